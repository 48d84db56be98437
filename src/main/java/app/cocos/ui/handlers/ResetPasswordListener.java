/*
 * Handles the confirm button of the new-password dialog in the forgot-password flow. It validates
 * the two fields, then builds a parameter map with the e-mail, the code and the hashed password.
 * It signs that map with a fresh 16-character nonce through RequestSigner and posts it to the
 * forgot-password endpoint under NetworkUtil.connectURL(). Before posting, it installs a
 * ForgotPasswordResultHandler on the activity and shows the loading dialog, which that handler
 * later dismisses.
 */
package app.cocos.ui.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import app.util.crypto.NonceGenerator;
import app.util.crypto.RequestSigner;

import com.dalvivio.cocosandroid.activity.ForgotPasswordEmailActivity;
import com.dalvivio.cocosandroid.util.MD5Util;
import com.dalvivio.cocosandroid.util.NetworkUtil;
import com.cydanex.lib.R;

import java.util.ArrayList;
import java.util.TreeMap;

public class ResetPasswordListener implements DialogInterface.OnClickListener {
    public final ForgotPasswordEmailActivity activity;
    public final EditText passwordField;
    public final EditText confirmField;
    public final String email;
    /**
     * Value sent under the "code" key, fixed when the dialog is built.
     */
    public final String code;
    public final Context context;

    public ResetPasswordListener(ForgotPasswordEmailActivity activity, EditText passwordField, EditText confirmField, String email, String code, Context context) {
        this.activity = activity;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.email = email;
        this.code = code;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Length is checked on the untrimmed text, 6 to 16 characters inclusive; for example,
        // "abcde" (5) is rejected and nothing is sent.
        if (passwordField.getText().toString().length() < 6 || passwordField.getText().toString().length() > 16) {
            Toast toast = Toast.makeText(activity.getApplicationContext(), R.string.passwordlength, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (!passwordField.getText().toString().equals(confirmField.getText().toString())) {
            Toast toast = Toast.makeText(activity.getApplicationContext(), R.string.comfirmpasswordwrong, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            // A TreeMap iterates its keys in sorted order, here code, email, password, whatever
            // order the puts happen in.
            TreeMap<String, Object> map = new TreeMap<>();

            map.put("email", email);
            map.put("code", code);
            // The hash is taken of the trimmed text, so leading or trailing spaces are dropped
            // even though they counted toward the length check.
            map.put("password", MD5Util.md5(passwordField.getText().toString().trim()));
            String nonce = NonceGenerator.generate(16);
            ArrayList data = null;
            try {
                data = RequestSigner.sign(map, nonce);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The result handler is installed before postRequest, which receives the handler read
            // back from the activity, so the reply is routed to this listener's handler.
            ForgotPasswordEmailActivity.setResultHandler(activity, new ForgotPasswordResultHandler(this));
            activity.loadingDialog.show();
            NetworkUtil.postRequest(data, NetworkUtil.connectURL() + "/chaojia_ssm_app/appuser/forgotPasswordRequest.do", ForgotPasswordEmailActivity.getResultHandler(activity));
        }
    }
}
