/*
 * Handles the reply to a player list request on the thread that owns this handler. It always
 * closes the activity's loading dialog first. For a successful reply whose msg field is 10094, it
 * decrypts the data field with the key, parses the decoded text as JSON and passes that object's
 * own data string to PermissionHelper.downloadFile.
 */
package app.practice;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dalvivio.cocosandroid.player.PlayerListActivity;

import app.util.crypto.AesCipher;
import app.util.crypto.ResponseDecoder;
import app.util.PermissionHelper;

import org.json.JSONObject;

public class PlayerListMessageHandler extends Handler {
    public final String key;
    public final PlayerListActivity activity;

    public PlayerListMessageHandler(PlayerListActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        PlayerListActivity.getLoadingDialog(activity).dismiss();
        //msg.arg1区分连接是否成功，1为成功，0为失败
        if (msg.arg1 == 0) {
            Log.d("PlayerListActivity", "连接失败 connect error");
        } else if (msg.arg1 == 1) {
            // On success, obj holds the raw response body as a String; a body that is not JSON, or
            // lacks msg or data, throws and is printed by the catch.
            String result = (String) msg.obj;
            Log.d("PlayerListActivity", result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("msg");
                Log.d("PlayerListActivity","msg: " + code);
                if(code == 10094) {
                    String orgin = jsonObject.getString("data");
                    String downloadUrls = ResponseDecoder.decode(AesCipher.decrypt(orgin, key));
                    JSONObject downloadUrlsObj = new JSONObject(downloadUrls);
                    String oriDownloadUrls = downloadUrlsObj.getString("data");
                    Log.i("PlayerListActivity", "oriDownloadUrls: " + oriDownloadUrls);
                    PermissionHelper.downloadFile(oriDownloadUrls);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
