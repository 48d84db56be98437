/*
 * Click listener on the pronunciation practice screen that opens the pronunciation settings screen
 * with an explicit intent; the practice activity does not finish, so it stays beneath the new
 * screen.
 */
package app.practice;

import android.content.Intent;
import android.view.View;

import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationSettingsActivity;

public class OpenSettingsClickListener implements View.OnClickListener {

    public final DailyPhrasesPronunciationPraticeActivity activity;

    public OpenSettingsClickListener(DailyPhrasesPronunciationPraticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DailyPhrasesPronunciationSettingsActivity.class);
        activity.startActivity(intent);
    }
}
