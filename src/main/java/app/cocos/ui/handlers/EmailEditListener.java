/*
 * Positive-button handler of the email dialog: it compares the typed text with the email stored in
 * the owner activity's preferences. When they differ, it echoes the text in a long toast and
 * starts UserInfoActivity.changeEmail with the owner's menu adapter.
 */
package app.cocos.ui.handlers;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvivio.cocosandroid.activity.UserInfoActivity;

public class EmailEditListener implements DialogInterface.OnClickListener {
    public final UserInfoItemListener owner;
    public final EditText inputField;

    public EmailEditListener(UserInfoItemListener owner, EditText editText) {
        this.owner = owner;
        this.inputField = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String oldEmail = owner.activity.sp.getEmail();
        // An unchanged email does nothing here: no toast and no request.
        if (inputField.getText().toString().equals(oldEmail)) {
        } else {
            Toast toast_change = Toast.makeText(owner.activity.getApplicationContext(), inputField.getText().toString(), Toast.LENGTH_LONG);
            toast_change.setGravity(Gravity.CENTER, 0, 0);
            toast_change.show();
            try {
                UserInfoActivity.changeEmail(owner.activity, inputField.getText().toString(), owner.menuAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
