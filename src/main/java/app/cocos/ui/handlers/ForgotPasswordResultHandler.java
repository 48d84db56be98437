/*
 * Handles the server reply to the password reset request that ResetPasswordListener posts; that
 * listener installs this handler as the activity's result handler just before sending. Everything
 * is reached through the listener: the activity for its loading dialog, and the listener's context
 * for toasts. An arg1 of 0 means the connection failed. An arg1 of 1 means obj holds the response
 * JSON, whose integer "msg" code picks one of four toasts.
 */
package app.cocos.ui.handlers;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.cydanex.lib.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler for the password reset request sent by {@link ResetPasswordListener}.
 */

public class ForgotPasswordResultHandler extends Handler {
    /**
     * Listener that built this handler and holds the activity and context used here.
     */
    public final ResetPasswordListener form;

    public ForgotPasswordResultHandler(ResetPasswordListener form) {
        this.form = form;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Closed first, so the loading dialog shown by ResetPasswordListener goes away whatever
        // the outcome.
        form.activity.loadingDialog.dismiss();
        if (msg.arg1 == 0) {
            Toast toast = Toast.makeText(form.context, R.string.connect_error, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (msg.arg1 == 1) {
            String str = (String) msg.obj;
            System.out.println(str);
            JSONObject json;
            try {
                json = new JSONObject(str);
                int code = json.getInt("msg");
                String TAG = "ForgotPasswordEmail";
                Log.i(TAG, "msg:" + code);
                // 10089 is the only success code, and 10082 and 10088 get their own messages. Any
                // other code falls through to the generic failure toast; for example, 10073 would
                // show FindPasswordFailed here.
                if (code == 10089) {
                    Toast toast = Toast.makeText(form.context, R.string.passwordrestpsuccess, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (code == 10082) {
                    Log.d(TAG, "fail");
                    Toast toast = Toast.makeText(form.context, R.string.userNotExist, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (code == 10088) {
                    Log.d(TAG, "fail");
                    Toast toast = Toast.makeText(form.context, R.string.CannotproceesCheckcodeissent, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(form.context, R.string.FindPasswordFailed, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing "msg" ends here with only a printed trace, so the
                // user sees no toast.
                e.printStackTrace();
            }
        }
    }
}
