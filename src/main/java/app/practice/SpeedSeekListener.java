package app.practice;

import android.util.Log;

import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationSettingsActivity;
import com.xw.repo.BubbleSeekBar;

/**
 * Only onProgressChanged stores the chosen speed. The other two callbacks ignore changes.
 */
public class SpeedSeekListener implements BubbleSeekBar.OnProgressChangedListener {
    public final DailyPhrasesPronunciationSettingsActivity activity;

    public SpeedSeekListener(DailyPhrasesPronunciationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
        // Stores the float value v as given. The log reads it back through fetchSettings.
        DailyPhrasesPronunciationSettingsActivity.getSettings(activity).setPronunciationSpeed(v);
        Log.i("DailyPhrasesPronunciationSettingsActivity", "sp.getPronunciationSpeed()2: " + DailyPhrasesPronunciationSettingsActivity.fetchSettings(activity).getPronunciationSpeed());
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

    }
}
