/*
 * Closes the VIP membership screen: a click on the attached view calls finish on the
 * VipMembershipActivity given to the constructor.
 */
package app.cocos.ui.handlers;

import android.view.View;

import com.dalvivio.cocosandroid.activity.VipMembershipActivity;

public class VipCloseListener implements View.OnClickListener {
    public final VipMembershipActivity activity;

    public VipCloseListener(VipMembershipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
