/*
 * Processes the login response on the handler's thread. It closes the loading dialog, reports
 * failures with a toast, and on success stores the session in the activity's sp preferences and
 * moves to MainActivity. The sender puts 0 in arg1 for a connection error, or 1 with the JSON body
 * in obj. On success, the "data" string is decrypted with key through AesCipher, passed through
 * ResponseDecoder and parsed again as JSON. That JSON supplies the user id, the access token and
 * the membership flag.
 */
package app.cocos.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import app.util.crypto.AesCipher;
import app.util.crypto.ResponseDecoder;

import com.dalvivio.cocosandroid.MainActivity;
import com.dalvivio.cocosandroid.activity.LoginActivity;
import com.cydanex.lib.R;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHandler extends Handler {

    public final LoginActivity activity;
    public final Context context;
    /**
     * Key handed to AesCipher.decrypt for the response's "data" field.
     */
    public final String key;
    /**
     * Login name saved to preferences on success; it comes from the constructor because the
     * response is never read for it.
     */
    public final String email;

    public LoginHandler(LoginActivity activity, Context context, String key, String email) {
        this.activity = activity;
        this.context = context;
        this.key = key;
        this.email = email;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        LoginActivity.getLoadingDialog(activity).dismiss();
        if (msg.arg1 == 0) {
            Toast toast = Toast.makeText(context, R.string.connect_error, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (msg.arg1 == 1) {
            String str = (String) msg.obj;
            System.out.println(str);
            JSONObject json;
            try {
                json = new JSONObject(str);
                int code = json.getInt("msg");
                String TAG = "LoginActivity";
                Log.d(TAG, "msg:" + code);
                // Only code 10007 is success; any other code is reported as a username and
                // password mismatch.
                if (code == 10007) {
                    String encryptMsg = json.getString("data");
                    String decryptMsg = AesCipher.decrypt(encryptMsg, key);
                    // Decrypting and decoding must both happen before the result can be parsed as
                    // JSON; a JSONException from the decoded text lands in the catch below.
                    decryptMsg = ResponseDecoder.decode(decryptMsg);
                    JSONObject data = new JSONObject(decryptMsg);
                    String userId = data.getString("userId");
                    String token = data.getString("accessToken");
                    Log.d(TAG, code + ", userId: " + userId);
                    Toast toast = Toast.makeText(context, R.string.loginsuccess, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // Save login state
                    activity.sp.setLoggedIn(true);
                    activity.sp.setLoginName(email);
                    activity.sp.setUserId(userId);
                    activity.sp.setAccessToken(token);
                    // A memberFlag of 10006 marks the account as a member. Any other value, such
                    // as 0, explicitly clears the flag, so an earlier member state from another
                    // account does not linger.
                    int isPro = data.getInt("memberFlag");
                    Log.i(TAG, "memberFlag: " + isPro);
                    if (isPro == 10006)
                        activity.sp.setMember(true); // member
                    else
                        activity.sp.setMember(false);

                    // launch MainActivity
                    Intent intent = new Intent(context, MainActivity.class);
                    // ask MainActivity to reconnect after login
                    intent.putExtra("reconnectFlag", 1);
                    activity.startActivity(intent);
                    // Finishing the login screen means pressing back in MainActivity does not
                    // return to it.
                    activity.finish();

                } else {
                    Log.d(TAG, "fail");
                    Toast toast = Toast.makeText(context, R.string.usernameandpasswordnotmacth, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
