/*
 * Handles a tap on an answer option in the listen-letter question by storing the choice on the
 * activity through its static accessors. It plays the option's sound and moves the checked
 * background to the tapped button.
 */
package app.practice.listeners;

import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getOptionButton4;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.getSelectedButton;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.setSelectedButton;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.setSelectedIndex;

import android.view.View;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity;

/**
 * Handles a tap on an answer option. It enables submit, plays the sound for optionIndex and
 * records optionIndex as the selection.
 */
public class LetterOneFourthSlotClick implements View.OnClickListener {
    public final PracticeWhatYouListenLetterOneActivity activity;
    public final int optionIndex;

    public LetterOneFourthSlotClick(PracticeWhatYouListenLetterOneActivity activity, int optionIndex) {
        this.activity = activity;
        this.optionIndex = optionIndex;
    }

    @Override
    public void onClick(View view) {
        // Submit becomes usable only once an option has been picked.
        activity.submitButton.setEnabled(true);
        activity.submitButton.setBackgroundResource(R.drawable.submit_bg_selector);
        // Plays the sound for optionIndex before the selection is stored.
        activity.helper.playKoreanLetter(optionIndex, activity);
        setSelectedIndex(activity, optionIndex);
        // Reset the previous highlight before setting the new one; there is none on the first tap.
        if (getSelectedButton(activity) != null) {
            getSelectedButton(activity).setBackgroundResource(R.drawable.button_selector_unchecked);
        }
        // Always stores and highlights the fourth option button, whatever optionIndex is.
        setSelectedButton(activity, getOptionButton4(activity));
        getOptionButton4(activity).setBackgroundResource(R.drawable.button_selector_checked);
    }
}
