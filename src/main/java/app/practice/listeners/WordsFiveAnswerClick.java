/*
 * Grades the picked option in the five-option word quiz. It locks the options, compares the group
 * entry for the pick with the word position, and shows the correct or wrong panel. A wrong answer
 * also reveals the word and spends a life, and it may record a wrong-answer timestamp; with no
 * lives left, a non-member is sent to the no-life screen.
 */
package app.practice.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.practice.PracticeNoLifeActivity;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenWordsFiveActivity;

public class WordsFiveAnswerClick implements View.OnClickListener {

    public final PracticeWhatYouListenWordsFiveActivity activity;

    public WordsFiveAnswerClick(PracticeWhatYouListenWordsFiveActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View v) {

        // Hiding confirm and disabling all five options stops a second answer to the same word.
        activity.confirmButton.setVisibility(View.GONE);

        PracticeWhatYouListenWordsFiveActivity.getOptionButton0(activity).setEnabled(false);
        PracticeWhatYouListenWordsFiveActivity.getOptionButton1(activity).setEnabled(false);
        PracticeWhatYouListenWordsFiveActivity.getOptionButton2(activity).setEnabled(false);
        PracticeWhatYouListenWordsFiveActivity.getOptionButton3(activity).setEnabled(false);
        PracticeWhatYouListenWordsFiveActivity.getOptionButton4(activity).setEnabled(false);

        // The selected option is 1-based: option 1 reads index 0 of the current group.
        Integer letterIndex = PracticeWhatYouListenWordsFiveActivity.getCurrentGroup(activity)
                .get(PracticeWhatYouListenWordsFiveActivity.getSelectedOption(activity) - 1);
        if (letterIndex == PracticeWhatYouListenWordsFiveActivity.getWordPosition(activity)) {
            activity.panelOne.setVisibility(View.VISIBLE);
        } else {
            activity.panelTwo.setVisibility(View.VISIBLE);
            String text = activity.currentWord.getText();
            PracticeWhatYouListenWordsFiveActivity.getTitleText(activity).setVisibility(View.VISIBLE);
            PracticeWhatYouListenWordsFiveActivity.getTitleText(activity).setText(text);

            // Example: with 3 lives the count is set to 2 through the session, and the counter
            // text then shows the settings' count. With 0 lives nothing is spent.
            int lives = PracticeWhatYouListenWordsFiveActivity.getUserPrefs(activity).getLifeCount();
            if (lives > 0) {
                PracticeWhatYouListenWordsFiveActivity.getSession(activity).setLifeCount(--lives);
                Log.i("PracticeWhatYouListenWordsFiveActivity", "wrong time"+ PracticeWhatYouListenWordsFiveActivity.getAccount
                        (activity).getWrongTime());
                String value = PracticeWhatYouListenWordsFiveActivity.getLocalStore(activity).getWrongTime();
                // A timestamp is written only when the stored wrong time is empty, so an earlier
                // one is kept.
                if(value.equals("")){
                    long intervalUnit = System.currentTimeMillis();
                    Log.i("PracticeWhatYouListenWordsFiveActivity", "wrong time"+ intervalUnit);
                    PracticeWhatYouListenWordsFiveActivity.getCacheHolder(activity).setWrongTime(String.valueOf(intervalUnit));
                }
                PracticeWhatYouListenWordsFiveActivity.getCountText(activity).setText(String.valueOf(PracticeWhatYouListenWordsFiveActivity.getSetting(activity).getLifeCount
                        ()));
            } else if (!PracticeWhatYouListenWordsFiveActivity.getPlayerSettings(activity).isMember()) {
                Intent intent = new Intent(activity, PracticeNoLifeActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.dialog_slide_in, R.anim.dialog_slide_out);
                activity.finish();
            }
        }
    }
}
