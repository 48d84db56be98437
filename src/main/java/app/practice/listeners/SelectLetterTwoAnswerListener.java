/*
 * Checks the chosen option of a select-the-letter question when submit is tapped. A right answer
 * reveals the content layout. A wrong one reveals the bottom layout with the correct letter and
 * takes one life, stamping the wrong time if none is stored yet. With no lives left and unlimited
 * lives not set, it instead replaces the screen with the no-life activity. Both indices are read
 * from the activity, so a choice listener must have stored the answer index before this runs.
 */
package app.practice.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.model.PracticeItem;
import app.util.LifeCounter;
import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.practice.PracticeNoLifeActivity;
import com.dalvivio.cocosandroid.practice.PracticeSelectRightLetterTwoActivity;

public class SelectLetterTwoAnswerListener implements View.OnClickListener {
    public final PracticeSelectRightLetterTwoActivity activity;

    public SelectLetterTwoAnswerListener(PracticeSelectRightLetterTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onClick(View view) {
        // Submit is hidden so one question is checked only once.
        this.activity.submitButton.setVisibility(View.GONE);
        int lives;
        // The correct index is 1-based, as the get(correctIndex - 1) below shows, so the answer
        // index must be on the same scale; equality is the only test of a right answer.
        if (PracticeSelectRightLetterTwoActivity.getAnswerIndex(activity) == PracticeSelectRightLetterTwoActivity.getCorrectIndex(activity)) {
            this.activity.contentLayout.setVisibility(View.VISIBLE);
        } else {
            this.activity.bottomLayout.setVisibility(View.VISIBLE);
            // Example: a correct index of 3 shows the letter of wordList.get(2).
            String correctText = ((PracticeItem) PracticeSelectRightLetterTwoActivity.getWordList(activity).get(PracticeSelectRightLetterTwoActivity.getCorrectIndex(activity) - 1)).getLetter();
            PracticeSelectRightLetterTwoActivity.getScoreText(activity).setVisibility(View.VISIBLE);
            PracticeSelectRightLetterTwoActivity.getScoreText(activity).setText(correctText);
            lives = PracticeSelectRightLetterTwoActivity.getPreferences(activity).getLives();
            String tag;
            // Only a positive count is decremented, so this listener never drives lives below
            // zero.
            if (lives > 0) {
                LifeCounter lifeCounter = PracticeSelectRightLetterTwoActivity.getSettings(activity);
                --lives;
                lifeCounter.setLives(lives);
                tag = "PracticeSelectRightLetterTwoActivity";
                StringBuilder message = new StringBuilder();
                message.append("wrong time");
                message.append(PracticeSelectRightLetterTwoActivity.getProfile(activity).getWrongTime());
                Log.i(tag, message.toString());
                // The wrong time is written only while it is empty, so a stored stamp is kept and
                // later wrong answers do not overwrite it.
                if (PracticeSelectRightLetterTwoActivity.getUserPrefs(activity).getWrongTime().equals("")) {
                    long currentTimeMillis = System.currentTimeMillis();
                    StringBuilder timeMessage = new StringBuilder();
                    timeMessage.append("wrong time");
                    timeMessage.append(currentTimeMillis);
                    Log.i("PracticeSelectRightLetterTwoActivity", timeMessage.toString());
                    PracticeSelectRightLetterTwoActivity.getAppPrefs(activity).setWrongTime(String.valueOf(currentTimeMillis));
                }

                // The lives label is refreshed from the stored count after the decrement, not from
                // the local variable.
                PracticeSelectRightLetterTwoActivity.getLivesText(activity).setText(String.valueOf(PracticeSelectRightLetterTwoActivity.getSharedPrefs(activity).getLives()));
            } else if (!PracticeSelectRightLetterTwoActivity.getPrefsStore(activity).hasUnlimitedLives()) {
                Intent intent = new Intent(activity, PracticeNoLifeActivity.class);
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
                this.activity.finish();
            }
        }

    }
}
