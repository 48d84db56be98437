/*
 * Click listener that closes the given UserInfoActivity by calling finish() on it, whatever view
 * was clicked.
 */
package app.cocos.ui.handlers;

import android.view.View;

import com.dalvivio.cocosandroid.activity.UserInfoActivity;

public class CloseActivityListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public CloseActivityListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
