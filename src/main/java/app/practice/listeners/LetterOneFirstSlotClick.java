/*
 * Records a pick among the letter quiz's answer options: it turns on submitting, plays the letter
 * for the stored index, saves that index, and moves the checked look from the previous selection
 * to option button 1.
 */
package app.practice.listeners;

import android.view.View;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity;

/**
 * Handles a pick in one answer slot. index goes to the helper and becomes the selected index, but
 * the highlighted button is option button 1.
 */
public class LetterOneFirstSlotClick implements View.OnClickListener {

    public final PracticeWhatYouListenLetterOneActivity activity;
    public final int index;

    public LetterOneFirstSlotClick(PracticeWhatYouListenLetterOneActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Any pick makes submit usable and gives it its active background.
        activity.submitButton.setEnabled(true);
        activity.submitButton.setBackgroundResource(R.drawable.submit_bg_selector);
        activity.helper.playKoreanLetter(index, activity);
        PracticeWhatYouListenLetterOneActivity.setSelectedIndex(activity, index);
        // Null on the first pick. The old button is unchecked before the selection is replaced,
        // because afterwards its reference is gone; picking the same option again unchecks it and
        // then rechecks it.
        if (PracticeWhatYouListenLetterOneActivity.getSelectedButton(activity) != null) {
            PracticeWhatYouListenLetterOneActivity.getSelectedButton(activity).setBackgroundResource(R.drawable.button_selector_unchecked);
        }
        PracticeWhatYouListenLetterOneActivity.setSelectedButton(activity, PracticeWhatYouListenLetterOneActivity.getOptionButton1(activity));
        PracticeWhatYouListenLetterOneActivity.getOptionButton1(activity).setBackgroundResource(R.drawable.button_selector_checked);
    }
}
