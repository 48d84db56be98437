/*
 * Click handler that leaves the registration screen by finishing its RegisterActivity; nothing is
 * saved or launched.
 */
package app.cocos.ui.handlers;

import android.view.View;

import com.dalvivio.cocosandroid.activity.RegisterActivity;

public class RegisterCloseListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterCloseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
