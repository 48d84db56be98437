/*
 * Checkbox listener that writes the play-list autoplay setting. The stored flag always equals
 * isChecked, although each branch reaches the settings through a different accessor.
 */
package app.practice;

import android.widget.CompoundButton;

import com.dalvivio.cocosandroid.player.PlayListSettingActivity;

public class PlayListCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PlayListSettingActivity activity;

    public PlayListCheckedListener(PlayListSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PlayListSettingActivity.getSettings(activity).setAutoPlay(true);
        } else {
            PlayListSettingActivity.fetchSettings(activity).setAutoPlay(false);
        }
    }
}
