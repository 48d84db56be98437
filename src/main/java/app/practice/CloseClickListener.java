/*
 * Click listener that closes the pronunciation settings screen by calling finish() on the activity
 * it was built with.
 */
package app.practice;

import android.view.View;

import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationSettingsActivity;

public class CloseClickListener implements View.OnClickListener {
    public final DailyPhrasesPronunciationSettingsActivity activity;

    public CloseClickListener(DailyPhrasesPronunciationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
