/*
 * Counts down over the total and interval given to the constructor, both in milliseconds, and on
 * each tick turns the remaining time into hh:mm:ss text placed in a Message bundle under the key
 * time.
 */
package app.practice.listeners;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;

import com.dalvivio.cocosandroid.practice.CounterService;

import java.util.concurrent.TimeUnit;

public class CountdownTickTimer extends CountDownTimer {

    public final CounterService service;

    public CountdownTickTimer(CounterService service, long time, long delay) {
        super(time, delay);
        this.service = service;
    }

    /**
     * Minutes and seconds are what remains after whole hours and minutes: 3,725,000 ms gives 1 h,
     * 62 − 60 = 2 min and 3,725 − 3,720 = 5 s, so 01:02:05.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // remaining time as hh:mm:ss
        String text = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("time", text);
        message.setData(bundle);
    }

    @Override
    public void onFinish() {

    }
}
