/*
 * Click handler for accepting the privacy agreement: it stores the agreed flag through the
 * activity's sp object, then starts MainActivity.
 */
package app.cocos.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.dalvivio.cocosandroid.MainActivity;
import com.dalvivio.cocosandroid.activity.PrivacyAgreeActivity;

public class PrivacyAgreeConfirmListener implements View.OnClickListener {
    public final PrivacyAgreeActivity activity;

    public PrivacyAgreeConfirmListener(PrivacyAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is saved first, so it is already set even if starting MainActivity throws.
        activity.sp.setPrivacyAgreed(true);
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
