package app.practice;

import android.util.Log;

import com.dalvivio.cocosandroid.player.PlayListSettingActivity;
import com.xw.repo.BubbleSeekBar;

/**
 * Only onProgressChanged stores the speed. The other two callbacks ignore changes.
 */
public class PlayListSpeedListener implements BubbleSeekBar.OnProgressChangedListener {
    public final PlayListSettingActivity activity;

    public PlayListSpeedListener(PlayListSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
        // Stores the float value v as given. The log reads it back through accessSettings.
        PlayListSettingActivity.obtainSettings(activity).setPlayerSpeed(v);
        Log.i("PlayListSettingActivity", "sp.getPlayerSpeed()2: " + PlayListSettingActivity.accessSettings(activity).getPlayerSpeed());
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

    }
}
