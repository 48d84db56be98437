/*
 * Receives the create-order response for the VIP purchase and, on success, starts payment. An arg1
 * of 0 only logs a connection error; an arg1 of 1 carries the JSON body in obj. When the "msg"
 * code is 20002, the "data" field is decrypted with key, run through ResponseDecoder and parsed to
 * get the order string. PayRunnable then hands that string to PayTask on a new thread.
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

public class OrderHandler extends Handler {
    public final VipMembershipActivity activity;
    public final String key;

    public OrderHandler(VipMembershipActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void handleMessage(Message msg) {
        // Dismissed before anything else, so the loading dialog closes on every outcome.
        activity.loadingDialog.dismiss();
        super.handleMessage(msg);
        String TAG = "VipMembershipActivity";
        if (msg.arg1 == 0) {
            Log.d(TAG, "连接失败 connect error");
        } else if (msg.arg1 == 1) {
            String str = (String) msg.obj;
            Log.d(TAG, str);
            JSONObject json;
            try {
                json = new JSONObject(str);
                int code = json.getInt("msg");
                Log.d(TAG, "msg: " + code);
                // Any other code ends here after the log line; no payment starts and the user sees
                // no message.
                if (code == 20002) {
                    String encryptMsg = json.getString("data");
                    String decryptMsg = AesCipher.decrypt(encryptMsg, key);
                    decryptMsg = ResponseDecoder.decode(decryptMsg);
                    JSONObject data = new JSONObject(decryptMsg);
                    String orderInfo = data.getString("orderIfo");
                    Log.i(TAG, "orderIfo: " + orderInfo);

                    // PayRunnable reaches the activity through this handler, but it posts its
                    // result to the activity's own handler rather than to this one.
                    PayRunnable payRunnable = new PayRunnable(this, orderInfo);
                    // Pay on a background thread
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
