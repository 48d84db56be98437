/*
 * Click listener for the profile VIP card that opens the VIP membership screen from the fragment's
 * context.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import com.dalvivio.cocosandroid.activity.VipMembershipActivity;

public class VipBannerClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public VipBannerClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.requireContext(), VipMembershipActivity.class);
        fragment.startActivity(intent);
    }
}
