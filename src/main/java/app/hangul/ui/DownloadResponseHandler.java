/*
 * Handler that processes the result of a download request. arg1 0 means the connection failed and
 * is only logged; arg1 1 carries a response string in obj. When that JSON's "msg" equals 10094,
 * its "data" field is decrypted with secretKey, decoded, and parsed again as JSON. The inner
 * "data" string is then passed to PermissionHelper.downloadFile as the URL, together with
 * rawFileName minus its first 13 characters.
 */
package app.hangul.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dalvivio.cocosandroid.hangul.HangulVowelConsonantsDetailActivity;

import app.util.PermissionHelper;
import app.util.crypto.AesCipher;
import app.util.crypto.ResponseDecoder;

import org.json.JSONObject;

public class DownloadResponseHandler extends Handler {
    public final HangulVowelConsonantsDetailActivity activity;

    public final String secretKey;
    public final String rawFileName;

    public DownloadResponseHandler(HangulVowelConsonantsDetailActivity activity, String secretKey, String rawFileName) {
        this.activity = activity;
        this.secretKey = secretKey;
        this.rawFileName = rawFileName;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any arg1 other than 0 or 1 is ignored.
        int msgType = msg.arg1;

        if (msgType == 0) {
            Log.d("HangulVowelConsonantsDetailActivity", "连接失败 connect error");
        } else if (msgType == 1) {
            String response = (String) msg.obj;
            Log.d("HangulVowelConsonantsDetailActivity", response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                int msgCode = jsonObject.getInt("msg");
                Log.d("HangulVowelConsonantsDetailActivity", "msg: " + msgCode);
                // Any other code is ignored without logging.
                if (msgCode == 10094) {
                    String data = jsonObject.getString("data");

                    // The order matters: decrypt first, then decode, then parse. Any failure in
                    // the chain is caught below, and no download starts.
                    String result = AesCipher.decrypt(data, secretKey);
                    result = ResponseDecoder.decode(result);
                    JSONObject obj = new JSONObject(result);
                    String oriDownloadUrls = obj.getString("data");

                    // substring(13) drops the "letterdetail/" prefix
                    Log.i("HangulVowelConsonantsDetailActivity", "oriDownloadUrls: " + oriDownloadUrls+"fileName:"+rawFileName.substring(13));
                    PermissionHelper.downloadFile(oriDownloadUrls, rawFileName.substring(13));


                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
