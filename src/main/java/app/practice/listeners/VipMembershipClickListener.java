/*
 * The host fragment supplies both the context for the intent and the startActivity call;
 * requireContext throws IllegalStateException if the fragment is not attached to a context.
 */
package app.practice.listeners;

import android.content.Intent;
import android.view.View;

import com.dalvivio.cocosandroid.activity.VipMembershipActivity;

/**
 * Opens VipMembershipActivity from the practice tab.
 */
public class VipMembershipClickListener implements View.OnClickListener {
    public final PracticeHostFragment host;

    public VipMembershipClickListener(PracticeHostFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.requireContext(), VipMembershipActivity.class);
        host.startActivity(intent);
    }
}
