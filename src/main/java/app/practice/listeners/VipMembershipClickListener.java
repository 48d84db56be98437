package app.practice.listeners;

import android.content.Intent;
import android.view.View;

import com.dalvivio.cocosandroid.activity.VipMembershipActivity;

/**
 * Opens VipMembershipActivity; the Intent is built with host.k() and passed to host.a().
 */
public class VipMembershipClickListener implements View.OnClickListener {
    public final PracticeHostFragment host;

    public VipMembershipClickListener(PracticeHostFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.k(), VipMembershipActivity.class);
        host.a(intent);
    }
}
