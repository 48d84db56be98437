/*
 * Click handler on the no-life screen that opens the VIP membership activity with an explicit
 * intent.
 */
package app.practice.listeners;

import android.content.Intent;
import android.view.View;

import com.dalvivio.cocosandroid.activity.VipMembershipActivity;
import com.dalvivio.cocosandroid.practice.PracticeNoLifeActivity;

public class NoLifeVipListener implements View.OnClickListener {

    public final PracticeNoLifeActivity activity;

    public NoLifeVipListener(PracticeNoLifeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent activityIntent = new Intent(activity, VipMembershipActivity.class);
        // The no-life activity is not finished here, so it stays beneath the membership screen.
        activity.startActivity(activityIntent);
    }
}
