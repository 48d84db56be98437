/*
 * Click listener that closes the pronunciation practice screen by calling finish() on the activity
 * it was built with.
 */
package app.practice;

import android.view.View;

import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity;

public class FinishClickListener implements View.OnClickListener {

    public final DailyPhrasesPronunciationPraticeActivity activity;

    public FinishClickListener(DailyPhrasesPronunciationPraticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
