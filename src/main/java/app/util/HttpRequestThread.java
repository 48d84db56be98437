package app.util;

import android.os.Handler;
import android.util.Log;

import com.dalvivio.cocosandroid.util.NetworkUtil;

import i.I;
import i.y;

import java.util.ArrayList;

/**
 * Adds each ErrorRecord's key and value to formBodyBuilder and hands the request to
 * NetworkUtil.client. The result reaches handler through NetworkResponseCallback.
 */
public final class HttpRequestThread extends Thread{

    public final ArrayList params;
    public final String url;
    public final Handler handler;


    public HttpRequestThread(ArrayList Params, String UrlService, Handler mainHandler) {
        params = Params;
        url = UrlService;
        handler = mainHandler;
    }

    @Override
    public void run() {
        super.run();
        y.a_2 formBodyBuilder = new y.a_2();
        // params must hold only ErrorRecord items. The cast is unchecked, so any other element
        // type throws ClassCastException here, outside the try.
        for (ErrorRecord post : (ArrayList<ErrorRecord>) params) {
            Log.d("NetworkUtil", "请求数据, " + post.key + ":" + post.value);
            formBodyBuilder.a(post.key, post.value);
        }

        I.a_2 r = new I.a_2();
        r.b(url);
        r.a(formBodyBuilder.a());
        I request = r.a();
        try {
            Log.d("NetworkUtil", "请求体" + request.toString());
            NetworkUtil.client.a(request).a(new NetworkResponseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
