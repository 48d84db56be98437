/*
 * Shows the VIP price fetched from the server. An arg1 of 0 logs a connection error. An arg1 of 1
 * carries the JSON body, and when its "msg" code is 20009 the encrypted "data" field is decrypted
 * with key, passed through ResponseDecoder and parsed for "price". The price is then written to
 * the activity's title view with a yuan sign in front; for example, price "30" shows ¥30.
 */
package app.cocos.ui.handlers;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.util.crypto.AesCipher;
import app.util.crypto.ResponseDecoder;

import com.dalvivio.cocosandroid.activity.VipMembershipActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class VipPriceHandler extends Handler {
    public final VipMembershipActivity activity;
    public final String key;

    public VipPriceHandler(VipMembershipActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String TAG = "VipMembershipActivity";
        if (msg.arg1 == 0) {
            Log.d(TAG, "连接失败 connect error");
            activity.loadingDialog.dismiss();
        } else if (msg.arg1 == 1) {
            String str = (String) msg.obj;
            Log.d(TAG,str);
            JSONObject json;
            try {
                json = new JSONObject(str);
                int code = json.getInt("msg");
                Log.d(TAG, "msg: " + code);
                if (code == 20009) {
                    String encryptMsg = json.getString("data");
                    String decryptMsg = AesCipher.decrypt(encryptMsg, key);
                    decryptMsg = ResponseDecoder.decode(decryptMsg);
                    JSONObject data = new JSONObject(decryptMsg);
                    String price = data.getString("price");
                    //设置价格
                    VipMembershipActivity.getTitleView(activity).setText("¥"+price);
                } else {
                    Log.d(TAG, "获取价格失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Placed after the try/catch, so the loading dialog also closes when parsing fails or
            // the code is not 20009.
            activity.loadingDialog.dismiss();
        }
    }
}
