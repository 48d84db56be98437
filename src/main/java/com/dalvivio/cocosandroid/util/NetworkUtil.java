package com.dalvivio.cocosandroid.util;

import android.os.Handler;
import android.util.Log;

import app.util.ErrorRecord;
import app.util.HttpRequestThread;

import i.F;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class NetworkUtil {

    public static final String TAG = "NetworkUtil";

    //服务器接口地址前缀
    public static final String CONNECT_URL = "http://203.0.113.9";

    public static F client;

    public static int retryTimes;

    public static final int maxLoadTimes = 5;

    static {
        // all three client timeouts are 30 seconds
        F.a_2 builder = new F.a_2();
        builder.b(30L, TimeUnit.SECONDS);
        builder.c(30L, TimeUnit.SECONDS);
        builder.a(30L, TimeUnit.SECONDS);
        client = builder.a();
    }

    public static void postRequest(ArrayList<ErrorRecord> errorRecords, String GET_CACHE, final Handler handler) {
        Log.d(TAG, "开始发送请求" + errorRecords);
        new HttpRequestThread(errorRecords, GET_CACHE, handler).start();
    }

    public static String connectURL() {
        return CONNECT_URL;
    }
}
