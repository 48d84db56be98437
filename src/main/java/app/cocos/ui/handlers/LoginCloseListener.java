/*
 * Dismisses the login screen: a click on the attached view calls finish on the LoginActivity
 * passed to the constructor.
 */
package app.cocos.ui.handlers;

import android.view.View;

import com.dalvivio.cocosandroid.activity.LoginActivity;

public class LoginCloseListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginCloseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
