package app.util;

import android.os.Message;
import android.util.Log;

import com.dalvivio.cocosandroid.util.NetworkUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Passes results to the request thread's handler: arg1 1 with the body string in obj, or arg1 0
 * for a connection failure.
 */
public class NetworkResponseCallback implements Callback {

    public final HttpRequestThread requestThread;


    public NetworkResponseCallback(HttpRequestThread requestThread) {
        this.requestThread = requestThread;
    }

    @Override
    public void onFailure(Call call, final IOException exception) {
        Log.i("NetworkUtil", "异步请求返回参数" + exception.toString());
        // 超时则重新请求，最多5次
        if (exception instanceof SocketTimeoutException) {

            // retryTimes is a static counter shared by all requests. Once it reaches 5, a timeout is
            // reported like any other failure.
            if (NetworkUtil.retryTimes < NetworkUtil.maxLoadTimes) {
                // 超时次数增长
                NetworkUtil.retryTimes++;
                Log.i("NetworkUtil", "第" + NetworkUtil.retryTimes + "次请求");
                NetworkUtil.client.newCall(call.request()).enqueue(this);
                return;
            }

        }
        // Every failure that is not retried reaches the handler as arg1 0, so its loading dialog
        // closes and the connection error shows.
        Log.i("NetworkUtil", "连接异常" + exception.toString());
        Message message = Message.obtain();
        message.arg1 = 0;
        requestThread.handler.sendMessage(message);

    }


    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Log.i("NetworkUtil", "服务端返回数据");
        String content = response.body().string();
        Message message = Message.obtain();
        message.arg1 = 1;
        message.obj = content;
        requestThread.handler.sendMessage(message);
    }
}
