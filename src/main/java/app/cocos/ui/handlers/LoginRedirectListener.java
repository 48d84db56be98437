/*
 * Dialog button callback that opens the login screen by starting LoginActivity from the
 * SettingActivity held by the given SettingMenuListener; the dialog and button index are ignored.
 */
package app.cocos.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalvivio.cocosandroid.activity.LoginActivity;

public class LoginRedirectListener implements DialogInterface.OnClickListener {
    public final SettingMenuListener menuListener;

    public LoginRedirectListener(SettingMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(menuListener.activity, LoginActivity.class);
        menuListener.activity.startActivity(intent);
    }
}
