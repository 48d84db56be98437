/*
 * Handles the reply to a password change request. It dismisses the activity's loading dialog, then
 * picks a centered toast from arg1 and, for a delivered reply, from the integer "msg" field of the
 * JSON body in obj. Unlike the email handler, it changes no stored data and refreshes nothing.
 */
package app.cocos.ui.handlers;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.dalvivio.cocosandroid.activity.UserInfoActivity;
import com.cydanex.lib.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordChangeResultHandler extends Handler {
    public final UserInfoActivity activity;

    public PasswordChangeResultHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Runs before the switch, so the dialog closes even for an arg1 other than 0 or 1, which
        // shows nothing.
        UserInfoActivity.getLoadingDialog(activity).dismiss();
        switch (msg.arg1) {
            case 0:
                Toast toast_ifiled = Toast.makeText(activity, R.string.string_network_fail, Toast.LENGTH_SHORT);
                toast_ifiled.setGravity(Gravity.CENTER, 0, 0);
                toast_ifiled.show();
                break;
            case 1:
                // With arg1 1, obj is expected to hold the response body as a String; the cast
                // fails for any other type.
                String responseData = (String) msg.obj;
                System.out.println(responseData);
                try {
                    JSONObject object = new JSONObject(responseData);
                    // A missing or non-integer "msg" throws JSONException, which the catch only
                    // prints.
                    int code = object.getInt("msg");
                    if (code == 10061) {
                        Toast toast_change = Toast.makeText(activity, R.string.password_change_sucess, Toast.LENGTH_SHORT);
                        toast_change.setGravity(Gravity.CENTER, 0, 0);
                        toast_change.show();
                    } else if (code == 10062) {
                        Log.d("examplecorp", "password_error");
                        Toast newpass_old = Toast.makeText(activity, R.string.password_no_same, Toast.LENGTH_SHORT);
                        newpass_old.setGravity(Gravity.CENTER, 0, 0);
                        newpass_old.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
