/*
 * Handles the server's reply to a download-URL request for one file. arg1 tells a failed
 * connection from a received reply. A reply whose msg is 10094 holds encrypted data, which is
 * decrypted with this request's key, decoded and parsed. The inner data value is then downloaded
 * under fileName.
 */
package app.practice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import org.json.JSONObject;

import app.util.PermissionHelper;
import app.util.crypto.AesCipher;
import app.util.crypto.ResponseDecoder;

/**
 * The getDownloadFileUrl.do reply for one file of the video list: code 10094 carries the file's URL
 * (decrypted with the request's nonce), which is downloaded under fileName. Runs on the main looper,
 * since the request is made from a worker thread.
 */
public class DownloadUrlHandler extends Handler {
    /**
     * Must be the same value sent with the request, or decryption of the reply fails.
     */
    public final String key;
    public final String fileName;

    public DownloadUrlHandler(String key, String fileName) {
        // Bound to the main looper, so handleMessage runs on the UI thread even when the message
        // is sent from a worker.
        super(Looper.getMainLooper());
        this.key = key;
        this.fileName = fileName;
    }

    @Override
    public void handleMessage(Message msg) {
        // arg1 0 means the connection failed, and 1 means msg.obj holds the reply body as a
        // String; any other value is ignored.
        if (msg.arg1 == 0) {
            Log.d("VideoListAdapter", "连接失败 connect error");
        } else if (msg.arg1 == 1) {
            try {
                JSONObject jsonObject = new JSONObject((String) msg.obj);
                // Replies with any other code are dropped without a download.
                if (jsonObject.getInt("msg") == 10094) {
                    // Decrypt first, then decode; the result is JSON whose own "data" field is the
                    // file URL.
                    String data = ResponseDecoder.decode(AesCipher.decrypt(jsonObject.getString("data"), key));
                    PermissionHelper.downloadFile(new JSONObject(data).getString("data"), fileName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
