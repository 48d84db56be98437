/*
 * Tap handler for option 3 of the words practice, one of a set of listeners sharing the activity's
 * selected option. The order is fixed: enable confirm, reset the previous pick's button from the
 * old value, record 3, colour button 2, then play audio. An exception in playback therefore leaves
 * the selection already updated.
 */
package app.practice.listeners;

import android.view.View;

import app.model.PracticeItem;

import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenWordsFiveActivity;
import com.cydanex.lib.R;

/**
 * Picks option 3 (button 2): it resets whichever option was chosen before, marks this one and
 * plays the word.
 */
public class WordsChoiceListener3 implements View.OnClickListener {

    public final PracticeWhatYouListenWordsFiveActivity activity;
    /**
     * Supplies the audio path; when it is null, position is played instead.
     */
    public final PracticeItem word;
    public final int position;

    public WordsChoiceListener3(PracticeWhatYouListenWordsFiveActivity activity, PracticeItem word, int position) {
        this.activity = activity;
        this.word = word;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Any selection enables confirm.
        activity.confirmButton.setEnabled(true);
        activity.confirmButton.setBackgroundResource(R.drawable.green_round_background);
        // Button index is always option number minus one. Option 3 needs no reset because it is
        // recoloured blue right after. Unknown values leave all buttons as they are.
        if (activity.getSelectedOption() == 1) {
            activity.getOptionButton0().setBackgroundResource(R.drawable.yellow_background);
        } else if (activity.getSelectedOption() == 2) {
            // Example: a prior pick of option 2 resets button 1 to yellow before button 2 turns
            // blue.
            activity.getOptionButton1().setBackgroundResource(R.drawable.yellow_background);
        } else if (activity.getSelectedOption() == 3) {

        } else if (activity.getSelectedOption() == 4) {
            activity.getOptionButton3().setBackgroundResource(R.drawable.yellow_background);
        } else if (activity.getSelectedOption() == 5) {
            activity.getOptionButton4().setBackgroundResource(R.drawable.yellow_background);
        }
        // Setting 3 before the chain would route every click into the empty branch and leave the
        // old pick blue.
        activity.setSelectedOption(3);
        activity.getOptionButton2().setBackgroundResource(R.drawable.blue_background);
        // With no audio path the word is played by position; otherwise by its path.
        if (word.getAudioPath() == null) {
            activity.playerHelper.playKoreanLetter(position, activity);
        } else {
            activity.playerHelper.playAsset(activity, word.getAudioPath());
        }
    }
}
