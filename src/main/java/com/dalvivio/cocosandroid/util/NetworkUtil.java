/*
 * Holds the app's single shared OkHttpClient and the server address prefix. postRequest sends
 * error records to a URL on a new HttpRequestThread for each call, and the result is presumably
 * posted back through the given Handler. connectURL lets a system property replace the built-in
 * address.
 */
package com.dalvivio.cocosandroid.util;

import android.os.Handler;
import android.util.Log;

import app.util.ErrorRecord;
import app.util.HttpRequestThread;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class NetworkUtil {

    public static final String TAG = "NetworkUtil";

    //服务器接口地址前缀
    public static final String CONNECT_URL = "http://203.0.113.9";

    public static OkHttpClient client;

    public static int retryTimes;

    public static final int maxLoadTimes = 5;

    static {
        // all three client timeouts are 30 seconds
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        client = builder.build();
    }

    public static void postRequest(ArrayList<ErrorRecord> fields, String url, final Handler handler) {
        Log.d(TAG, "开始发送请求" + fields);
        // A new thread is started on every call with no pooling or limit, and the caller returns
        // at once.
        new HttpRequestThread(fields, url, handler).start();
    }

    // the system property "cocos.server.url" points the app at another server, e.g. the stand-in
    public static String connectURL() {
        return System.getProperty("cocos.server.url", CONNECT_URL);
    }
}
