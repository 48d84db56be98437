/*
 * Click handler that closes the privacy agreement screen by finishing the PrivacyAgreeActivity it
 * was built with, without recording any choice.
 */
package app.cocos.ui.handlers;

import android.view.View;

import com.dalvivio.cocosandroid.activity.PrivacyAgreeActivity;

public class PrivacyAgreeCloseListener implements View.OnClickListener {
    public final PrivacyAgreeActivity activity;

    public PrivacyAgreeCloseListener(PrivacyAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
