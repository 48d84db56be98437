/*
 * Sends a form-encoded POST built from ErrorRecord key/value pairs, queued on NetworkUtil's shared
 * OkHttp client. This thread only builds and queues the request; NetworkResponseCallback later
 * sends the handler arg1 1 with the body text on success, or arg1 0 on failure.
 */
package app.util;

import android.os.Handler;
import android.util.Log;

import com.dalvivio.cocosandroid.util.NetworkUtil;

import okhttp3.FormBody;
import okhttp3.Request;

import java.util.ArrayList;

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
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        // The raw list is cast element by element, so every entry must be an ErrorRecord.
        for (ErrorRecord post : (ArrayList<ErrorRecord>) params) {
            Log.d("NetworkUtil", "请求数据, " + post.key + ":" + post.value);
            formBodyBuilder.add(post.key, post.value);
        }

        Request.Builder r = new Request.Builder();
        r.url(url);
        r.post(formBodyBuilder.build());
        Request request = r.build();
        try {
            Log.d("NetworkUtil", "请求体" + request.toString());
            NetworkUtil.client.newCall(request).enqueue(new NetworkResponseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
