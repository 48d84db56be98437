package com.dalvivio.cocosandroid.practice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import app.practice.listeners.CountdownTickTimer;
import app.practice.listeners.ServiceCallback;

public class CounterService extends Service {

    public CountDownTimer countDownTimer;

    public CounterService() {
        // The timer spans 1000 * 60 * 60 * 5 = 18,000,000 ms (five hours) and ticks every 1000 ms.
        // It is built with this service before onCreate runs, and nothing in this class starts it.
        countDownTimer = new CountdownTickTimer(this,1000 * 60 * 60 * 5, 1000);
   }

    @Override
    public IBinder onBind(Intent intent) {
        // In onBind(), return an IBinder. This IBinder will be Binder.
        // This Binder object is returned for service connection, a component can get this binder Object by
        // getting Service Connection Event. So like this following code, we should create our private Binder.
        Log.i("CounterService", "onBind Start!");

        // The returned binder also implements ServiceCallback, so a bound client can cast it to
        // that interface.
        return new CounterBinder();
    }

    // this Binder is for connecting Service connection.
    private class  CounterBinder extends Binder implements ServiceCallback {

    }


    @Override
    public void onCreate() {
        Log.i("CounterService", "onCreate Start!");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.i("CounterService", "onDestroy Start!");

        super.onDestroy();
    }

    //onStartCommand can get Intent, so this event is for getting Intent and Service work.
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("CounterService", "onStartCommand() executed");

        // The start mode is whatever Service.onStartCommand returns by default, and starting does
        // not touch the timer.
        return super.onStartCommand(intent, flags, startId);
    }


}
