/*
 * Handles the result message of a registration request on the Looper thread the Handler was
 * created on. It first dismisses the activity's loading dialog, then branches on arg1: 0 shows a
 * network-error toast, and 1 parses msg.obj as a JSON string. On response code 10023 the "data"
 * field is AES-decrypted with the key, passed through ResponseDecoder, and the userId and
 * accessToken are saved with loginName before MainActivity is launched. On 10021 an email-exists
 * toast is shown. For any other arg1 or code the handler only dismisses the dialog and logs.
 */
package app.cocos.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.dalvivio.cocosandroid.MainActivity;
import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.LoginActivity;
import com.dalvivio.cocosandroid.activity.RegisterActivity;

import app.util.crypto.AesCipher;
import app.util.crypto.ResponseDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResultHandler extends Handler {

    public final RegisterActivity activity;
    public final Context context;
    /**
     * Key passed to AesCipher.decrypt for the encrypted "data" field of a successful response.
     */
    public final String key;
    /**
     * Name entered by the user; it is stored as the login name on success because the decoded
     * response only supplies userId and accessToken.
     */
    public final String loginName;

    public RegisterResultHandler(RegisterActivity activity, Context context, String key, String loginName) {
        this.activity = activity;
        this.context = context;
        this.key = key;
        this.loginName = loginName;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Dismissed before branching so the dialog closes on every outcome, including network
        // errors and unknown codes.
        RegisterActivity.getLoadingDialog(activity).dismiss();
        if(msg.arg1 == 0){
            Toast toast = Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        else if(msg.arg1 == 1){
            // The sender must put the raw response body in obj as a String; any other type throws
            // ClassCastException, which the JSONException catch does not handle.
            String resultstr = (String) msg.obj;
            System.out.println(resultstr);
            try {
                JSONObject json = new JSONObject(resultstr);
                int responsemsg = json.getInt("msg");
                Log.d("RegisterActivity", "msg:"+responsemsg);
                if(responsemsg==10023){
                    // Decrypt runs before decode, and the decoded text must be a JSON object with
                    // userId and accessToken; otherwise getString throws and the user stays on
                    // this screen.
                    String datastr = AesCipher.decrypt(json.getString("data"), key);
                    String decodeString = ResponseDecoder.decode(datastr);
                    JSONObject datajson = new JSONObject(decodeString);
                    String userId = datajson.getString("userId");
                    String accessToken = datajson.getString("accessToken");
                    Log.d("RegisterActivity", responsemsg+", userId:"+userId);
                    Toast toast = Toast.makeText(context, R.string.register_success, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // All session fields are written before any activity is started or finished.
                    activity.sp.setLoggedIn(true);
                    activity.sp.setUserId(userId);
                    activity.sp.setLoginName(loginName);
                    activity.sp.setAccessToken(accessToken);
                    Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                    // MainActivity is started with the extra reconnectFlag set to 1.
                    intent.putExtra("reconnectFlag", 1);
                    activity.startActivity(intent);
                    activity.finish();
                    // Both the register screen and the static LoginActivity.instance are finished,
                    // so instance must be non-null here; a NullPointerException would not be
                    // caught below.
                    LoginActivity.instance.finish();
                }
                else if(responsemsg==10021){
                    Log.d("samplecorp", "email exist");
                    Toast toast = Toast.makeText(context, R.string.email_exists, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
            catch (JSONException e) {
                // Malformed JSON, a missing field or a non-integer msg ends here: the stack trace
                // is printed and no toast is shown.
                e.printStackTrace();
            }
        }
    }
}
