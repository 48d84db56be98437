/*
 * Positive-button handler of the rename dialog. It reads the typed text and, only when that text
 * differs from the stored username, passes it to UserInfoActivity.changeUsername with the owner's
 * activity and menu adapter.
 */
package app.cocos.ui.handlers;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dalvivio.cocosandroid.activity.UserInfoActivity;

public class NameEditListener implements DialogInterface.OnClickListener {
    public final UserInfoItemListener owner;
    public final EditText inputField;

    public NameEditListener(UserInfoItemListener activity, EditText editText) {
        this.owner = activity;
        this.inputField = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String oldName = owner.activity.sp.getUsername();
        // Identical text sends no request. The comparison is exact, so "Bob " against "Bob" still
        // triggers a change.
        if (inputField.getText().toString().equals(oldName)) {
        } else {
            // Exceptions from changeUsername are only printed, and the dialog closes either way.
            try {
                UserInfoActivity.changeUsername(owner.activity, inputField.getText().toString(), owner.menuAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
