/*
 * Opens WebActivity from the privacy agreement screen, passing the extra webname set to "privacy"
 * for WebActivity to read. The agreement screen is not finished and stays underneath.
 */
package app.cocos.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.dalvivio.cocosandroid.activity.PrivacyAgreeActivity;
import com.dalvivio.cocosandroid.activity.WebActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener{
    public final PrivacyAgreeActivity activity;

    public PrivacyPolicyClickListener(PrivacyAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("webname", "privacy");
        activity.startActivity(intent);
    }
}
