/*
 * Handles a tap on the first option button of the select-the-letter screen. It enables and
 * restyles submit, plays the letter sound for this listener's index and stores that index as the
 * answer that the answer listener later compares with the correct one. It then moves the checked
 * background from the previously selected button to option 1. The highlighted button is always
 * option 1, whatever index was passed in.
 */
package app.practice.listeners;

import android.view.View;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.practice.PracticeSelectRightLetterTwoActivity;

public class SelectLetterTwoChoiceFirstListener implements View.OnClickListener {
    public final PracticeSelectRightLetterTwoActivity activity;
    public final int index;

    public SelectLetterTwoChoiceFirstListener(PracticeSelectRightLetterTwoActivity activity,  int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        this.activity.submitButton.setEnabled(true);
        this.activity.submitButton.setBackgroundResource(R.drawable.submit_bg_selector);
        this.activity.audioHelper.playKoreanLetter(this.index, activity);
        PracticeSelectRightLetterTwoActivity.setAnswerIndex((PracticeSelectRightLetterTwoActivity) this.activity,  this.index);
        // Skips the clearing step when no button has been recorded as selected yet.
        if (PracticeSelectRightLetterTwoActivity.getSelectedButton(activity) != null) {
            PracticeSelectRightLetterTwoActivity.getSelectedButton(activity).setBackgroundResource(R.drawable.button_selector_unchecked);
        }

        PracticeSelectRightLetterTwoActivity.setSelectedButton(activity, PracticeSelectRightLetterTwoActivity.getOption1Button(activity));
        PracticeSelectRightLetterTwoActivity.getOption1Button(activity).setBackgroundResource(R.drawable.button_selector_checked);
    }
}
