/*
 * Receives the result of the reset e-mail request on the handler's thread, closes the activity's
 * loading dialog and shows a centered toast. The sender puts a status in arg1, 0 for a connection
 * failure and 1 for a response, and for 1 it puts the raw JSON body in obj.
 */
package app.cocos.ui.handlers;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.dalvivio.cocosandroid.activity.ForgotPasswordEmailActivity;
import com.cydanex.lib.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler for the reset e-mail request.
 */
public class ForgotEmailHandler extends Handler {
    public final Context context;
    public final ForgotPasswordEmailActivity activity;

    public ForgotEmailHandler(ForgotPasswordEmailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Dismissed before any branch, so the dialog closes for every arg1 value, including values
        // other than 0 and 1, which show nothing else.
        activity.loadingDialog.dismiss();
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
                // getInt throws JSONException when "msg" is missing or not numeric; the catch
                // below then only prints the trace and no toast appears.
                int code = json.getInt("msg");
                String TAG = "ForgotPasswordEmail";
                Log.i(TAG, "msg:" + code);
                // Only 10073 counts as success; every other code shows the same failure message.
                if (code == 10073) {
                    Toast toast = Toast.makeText(context, R.string.emailsendsuccess, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    Log.d(TAG, "fail");
                    Toast toast = Toast.makeText(context, R.string.emailresetfalse, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
