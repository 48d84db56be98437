/*
 * Handles the reply to a restore-purchase request made from the settings screen. It dismisses the
 * activity's loading dialog, then for arg1 1 parses msg.obj as JSON. Response code 10008 leads to
 * AES-decrypting "data" with the key, decoding it with ResponseDecoder and reading memberFlag. The
 * member flag in the activity's sp store is set from whether memberFlag equals 10006, and an alert
 * dialog reports the result either way. arg1 0 and other response codes are only logged.
 */
package app.cocos.ui.handlers;

import androidx.appcompat.app.AlertDialog;

import android.os.Handler;
import android.os.Message;
import android.util.Log;


import com.dalvivio.cocosandroid.activity.SettingActivity;

import app.util.crypto.AesCipher;
import app.util.crypto.ResponseDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RestorePurchaseHandler extends Handler {

    public final SettingActivity activity;
    /**
     * Key used with AesCipher.decrypt on the response's data field.
     */
    public final String key;

    public RestorePurchaseHandler(SettingActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.loadingDialog.dismiss();
        if(msg.arg1 == 0){
            Log.d("SettingActivity","连接失败 connect error");
        }
        else if(msg.arg1 == 1){
            String resultstr = (String) msg.obj;
            Log.d("SettingActivity",resultstr);
            try {
                JSONObject json = new JSONObject(resultstr);
                int responsemsg = json.getInt("msg");
                Log.d("SettingActivity","msg: "+responsemsg);
                if(responsemsg==10008){
                    String datastr = AesCipher.decrypt(json.getString("data"), key);
                    String decodeString = ResponseDecoder.decode(datastr);
                    JSONObject datajson = new JSONObject(decodeString);
                    // Only 10006 counts as membership; any other value, including 0, clears the
                    // stored member flag.
                    int memberFlag = datajson.getInt("memberFlag");
                    Log.i("SettingActivity","memberFlag: "+memberFlag);
                    if(memberFlag==10006){
                        activity.sp.setMember(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("提示");
                        builder.setMessage("恢复购买成功！");
                        builder.setNegativeButton("OK", null);
                        builder.show();
                    }
                    else{
                        activity.sp.setMember(false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("提示");
                        builder.setMessage("恢复购买失败！");
                        builder.setNegativeButton("OK", null);
                        builder.show();
                    }
                }
                else{
                    Log.d("SettingActivity","重连失败");
                }
            }
            catch (JSONException e) {
                // Bad JSON or a missing memberFlag ends here with no dialog and no change to the
                // stored member flag.
                e.printStackTrace();
            }

        }
    }
}
