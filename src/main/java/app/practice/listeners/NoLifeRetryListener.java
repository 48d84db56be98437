/*
 * Click handler on the no-life screen that shows the activity's rewarded ad only once it has
 * finished loading; otherwise the click does nothing.
 */
package app.practice.listeners;

import android.view.View;

import com.dalvivio.cocosandroid.practice.PracticeNoLifeActivity;

public class NoLifeRetryListener implements View.OnClickListener {

    public final PracticeNoLifeActivity activity;

    public NoLifeRetryListener(PracticeNoLifeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getRewardedAd().isLoaded()) {
            activity.getRewardedAd().show();
        }
    }
}
