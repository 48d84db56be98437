package app.cocos.ui.handlers;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvivio.cocosandroid.activity.UserInfoActivity;

public class ValueEditListener implements DialogInterface.OnClickListener {
    public final UserInfoItemListener owner;
    public final EditText inputField;

    public ValueEditListener(UserInfoItemListener owner, EditText editText) {
        this.owner = owner;
        this.inputField = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String oldUsername = owner.activity.sp.getName();
        if (inputField.getText().toString().equals(oldUsername)) {
        } else {
            Toast toast_change = Toast.makeText(owner.activity.getApplicationContext(), inputField.getText().toString(), Toast.LENGTH_LONG);
            toast_change.setGravity(Gravity.CENTER, 0, 0);
            toast_change.show();
            try {
                UserInfoActivity.changeEmail(owner.activity, inputField.getText().toString(), owner.userPreferences);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
