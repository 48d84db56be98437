/*
 * Checks the answer picked in the translate-sentence exercise when submit is tapped. The slot
 * listeners store a 1-based selected slot on the activity. onClick maps that slot to a letter
 * index and compares it with the target index. A match reveals the left layout. A miss reveals the
 * right layout with the target's display text, takes a life through the activity's session
 * objects, and opens the no-lives screen when none are left and no reward is held.
 */
package app.practice.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.practice.PracticeNoLifeActivity;
import com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity;

import app.model.PracticeItem;

public class AnswerCheckClickListener implements View.OnClickListener {

    public final PracticeTranslateThisSentenceFourActivity activity;

    public AnswerCheckClickListener(PracticeTranslateThisSentenceFourActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View v) {
        // Hiding submit and disabling all five letter buttons freezes the choice, so later taps
        // cannot change the result shown below.
        activity.submitButton.setVisibility(View.GONE);
        PracticeTranslateThisSentenceFourActivity.getLetterButton1(activity).setEnabled(false);
        PracticeTranslateThisSentenceFourActivity.getLetterButton2(activity).setEnabled(false);
        PracticeTranslateThisSentenceFourActivity.getLetterButton3(activity).setEnabled(false);
        PracticeTranslateThisSentenceFourActivity.getLetterButton4(activity).setEnabled(false);
        PracticeTranslateThisSentenceFourActivity.getLetterButton5(activity).setEnabled(false);

        // Both sides are 1-based: selected slot 2 reads position 1 of the current letter indices,
        // and that value is compared with the target index as it is.
        if(PracticeTranslateThisSentenceFourActivity.getCurrentLetterIndices(activity).get(PracticeTranslateThisSentenceFourActivity.getSelectedIndex(activity)-1) == PracticeTranslateThisSentenceFourActivity.getTargetIndex(activity)){
            activity.leftLayout.setVisibility(View.VISIBLE);
        }
        else{
            activity.rightLayout.setVisibility(View.VISIBLE);
            // The target index is 1-based here too, so target 3 shows the display text of the item
            // at position 2.
            PracticeItem practiceItem = PracticeTranslateThisSentenceFourActivity.getLetters(activity).get(PracticeTranslateThisSentenceFourActivity.getTargetIndex(activity) - 1);
            String targetString = practiceItem.getDisplayText();

            PracticeTranslateThisSentenceFourActivity.getTitleText(activity).setVisibility(View.VISIBLE);
            PracticeTranslateThisSentenceFourActivity.getTitleText(activity).setText(targetString);

            int lives = PracticeTranslateThisSentenceFourActivity.getLoginSession(activity).getLives();
            // A life is taken only while the count is above zero, so this path never takes it
            // below zero. The count label is then refreshed from the settings session.
            if(lives > 0){
                PracticeTranslateThisSentenceFourActivity.getUserSession(activity).setLives(--lives);
                // An epoch-millisecond timestamp is written only when the stored wrong time reads
                // as an empty string.
                if(PracticeTranslateThisSentenceFourActivity.getMemberSession(activity).getWrongTime().equals("")){
                    long wrongTime = System.currentTimeMillis();
                    Log.i("PracticeTranslateThisSentenceFourActivity", "wrong time" + wrongTime);
                    PracticeTranslateThisSentenceFourActivity.getProgressSession(activity).setWrongTime(String.valueOf(wrongTime));
                }

                PracticeTranslateThisSentenceFourActivity.getCountText(activity).setText(String.valueOf(PracticeTranslateThisSentenceFourActivity.getSettingsSession(activity).getLives()));
            }
            else{
                // With no lives and no reward, the no-lives screen replaces this exercise. With a
                // reward, nothing more happens after the wrong answer is shown.
                if(!PracticeTranslateThisSentenceFourActivity.getRewardSession(activity).hasReward()){
                    Intent intent = new Intent(activity, PracticeNoLifeActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
                    activity.finish();
                }
            }
        }
    }
}
