/*
 * Click listener that closes the play-list settings screen by finishing its activity.
 */
package app.practice;

import android.view.View;

import com.dalvivio.cocosandroid.player.PlayListSettingActivity;

public class PlayListCloseListener implements View.OnClickListener {
    public final PlayListSettingActivity activity;

    public PlayListCloseListener(PlayListSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
