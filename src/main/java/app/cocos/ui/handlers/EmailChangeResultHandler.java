/*
 * Handles the reply to an email change request as a Message: it dismisses the activity's loading
 * dialog and then shows a centered toast. An arg1 of 0 means the request did not complete. An arg1
 * of 1 means obj holds the response body, whose integer "msg" field decides the outcome. On the
 * success code, the entered value becomes the stored login name, the activity's items are reloaded
 * and the adapter is refreshed.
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

import app.list.ProfileMenuAdapter;

public class EmailChangeResultHandler extends Handler {
    public final UserInfoActivity activity;
    /**
     * The email the user entered; it is written to preferences only when the reply code is 10055.
     */
    public final String value;
    public final ProfileMenuAdapter callback;

    public EmailChangeResultHandler(UserInfoActivity activity, String value, ProfileMenuAdapter callback) {
        super();
        this.activity = activity;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Dismissed before the switch, so the dialog closes for every arg1, including values that
        // show no toast.
        UserInfoActivity.getLoadingDialog(activity).dismiss();
        switch (msg.arg1) {
            case 0:
                Toast toast_ifiled = Toast.makeText(activity, R.string.string_network_fail, Toast.LENGTH_SHORT);
                toast_ifiled.setGravity(Gravity.CENTER, 0, 0);
                toast_ifiled.show();

                break;
            case 1:
                String responseData = (String) msg.obj;
                System.out.println(responseData);
                try {
                    JSONObject object = new JSONObject(responseData);
                    // getInt throws JSONException when "msg" is missing or not numeric; the catch
                    // only prints it, so the user sees nothing.
                    int code = object.getInt("msg");
                    if (code == 10055) {
                        Toast toast_change = Toast.makeText(activity, R.string.password_change_sucess, Toast.LENGTH_SHORT);
                        toast_change.setGravity(Gravity.CENTER, 0, 0);
                        toast_change.show();
                        // The preference is set before reloadItems so the reloaded items read the
                        // new name; callback.refresh then redraws the list.
                        activity.sp.setLoginName(value);
                        UserInfoActivity.reloadItems(activity);
                        callback.refresh();
                    } else if (code == 10057) {
                        Log.d("examplecorp", "fail");
                        Toast toast_fail = Toast.makeText(activity, R.string.string_fail, Toast.LENGTH_SHORT);
                        toast_fail.setGravity(Gravity.CENTER, 0, 0);
                        toast_fail.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
