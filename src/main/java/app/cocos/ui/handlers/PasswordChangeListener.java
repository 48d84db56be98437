/*
 * Positive-button handler of the password dialog built by UserInfoItemListener. It checks the
 * three fields in a fixed order: all filled, new password length, new password equal to the
 * confirmation, and new password different from the old one. The first rule that fails shows a
 * centered toast. Only when every rule passes does it call UserInfoActivity.changePassword with
 * the stored email and the old and new texts.
 */
package app.cocos.ui.handlers;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvivio.cocosandroid.activity.UserInfoActivity;
import com.cydanex.lib.R;

public class PasswordChangeListener implements DialogInterface.OnClickListener {
    public final UserInfoItemListener owner;
    public final EditText oldPasswordField;
    public final EditText newPasswordField;
    public final EditText confirmField;

    public PasswordChangeListener(UserInfoItemListener owner, EditText editText1, EditText editText2, EditText editText3) {
        this.owner = owner;
        this.oldPasswordField = editText1;
        this.newPasswordField = editText2;
        this.confirmField = editText3;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When all three fields are empty it shows no_password. The final else covers the mixed
        // case, such as old filled but new empty, with the same message.
        if (TextUtils.isEmpty(oldPasswordField.getText().toString()) && TextUtils.isEmpty(newPasswordField.getText().toString()) && TextUtils.isEmpty(confirmField.getText().toString())) {
            Toast toast = Toast.makeText(owner.activity.getApplicationContext(), R.string.no_password, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (!TextUtils.isEmpty(oldPasswordField.getText().toString()) && !TextUtils.isEmpty(newPasswordField.getText().toString()) && !TextUtils.isEmpty(confirmField.getText().toString())) {
            // The accepted length is 6 to 16 characters inclusive. "12345" (5) is rejected and
            // returns early, while a 16-character entry passes.
            if (newPasswordField.getText().toString().length() < 6 || newPasswordField.getText().toString().length() > 16) {
                Toast toast_toolong = Toast.makeText(owner.activity.getApplicationContext(), R.string.password_format, Toast.LENGTH_SHORT);
                toast_toolong.setGravity(Gravity.CENTER, 0, 0);
                toast_toolong.show();
                return;
            }
            // The mismatch check runs before the reuse check, so new "abcdef" with confirmation
            // "abcdeg" reports differ even if the old password is also "abcdef".
            if (!newPasswordField.getText().toString().equals(confirmField.getText().toString())) {
                Toast toast_two = Toast.makeText(owner.activity.getApplicationContext(), R.string.differ, Toast.LENGTH_LONG);
                toast_two.setGravity(Gravity.CENTER, 0, 0);
                toast_two.show();
            } else if (newPasswordField.getText().toString().equals(oldPasswordField.getText().toString())) {
                Toast newpass_old = Toast.makeText(owner.activity.getApplicationContext(), R.string.pass_old, Toast.LENGTH_LONG);
                newpass_old.setGravity(Gravity.CENTER, 0, 0);
                newpass_old.show();
            } else {
                try {
                    // The email comes from the activity's sp store, not from the dialog. Any
                    // exception is only printed.
                    UserInfoActivity.changePassword(owner.activity, owner.activity.sp.getEmail(), oldPasswordField.getText().toString(), newPasswordField.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast toast = Toast.makeText(owner.activity.getApplicationContext(), R.string.no_password, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
