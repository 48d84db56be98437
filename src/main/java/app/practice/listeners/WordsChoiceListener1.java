/*
 * Click handler for option 1 of the listen-and-choose words practice. The activity's selected
 * option is the one shared state: WordsChoiceListener2 and 3 read and write the same value, and
 * each resets the button the previous pick coloured before claiming its own. Playback runs last,
 * after confirm and the colours are updated.
 */
package app.practice.listeners;

import android.view.View;

import app.model.PracticeItem;

import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenWordsFiveActivity;
import com.cydanex.lib.R;

/**
 * Picks option 1 (button 0): it resets the previous choice, highlights this one and plays the
 * word.
 */
public class WordsChoiceListener1 implements View.OnClickListener {

    public final PracticeWhatYouListenWordsFiveActivity activity;
    /**
     * Only its audio path is read, to decide between asset playback and playKoreanLetter.
     */
    public final PracticeItem word;
    public final int position;

    public WordsChoiceListener1(PracticeWhatYouListenWordsFiveActivity activity, PracticeItem word, int position) {
        this.activity = activity;
        this.word = word;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Any pick enables confirm, even if the same option is tapped again.
        activity.confirmButton.setEnabled(true);
        activity.confirmButton.setBackgroundResource(R.drawable.green_round_background);
        // Option numbers are 1-based and buttons 0-based, so option n is button n-1. The empty
        // branch leaves this button's colour to be set below. Any other value resets nothing.
        if (activity.getSelectedOption() == 1) {

        } else if (activity.getSelectedOption() == 2) {
            activity.getOptionButton1().setBackgroundResource(R.drawable.yellow_background);
        } else if (activity.getSelectedOption() == 3) {
            // Example: after option 3, tapping here turns button 2 yellow, stores 1 and turns
            // button 0 blue.
            activity.getOptionButton2().setBackgroundResource(R.drawable.yellow_background);
        } else if (activity.getSelectedOption() == 4) {
            activity.getOptionButton3().setBackgroundResource(R.drawable.yellow_background);
        } else if (activity.getSelectedOption() == 5) {
            activity.getOptionButton4().setBackgroundResource(R.drawable.yellow_background);
        }
        // Stored only after the reset above has read the previous value; the reset depends on that
        // old value, so the order matters.
        activity.setSelectedOption(1);
        activity.getOptionButton0().setBackgroundResource(R.drawable.blue_background);
        // A stored audio path wins; otherwise position goes to playKoreanLetter unchanged.
        if (word.getAudioPath() == null) {
            activity.playerHelper.playKoreanLetter(position, activity);
        } else {
            activity.playerHelper.playAsset(activity, word.getAudioPath());
        }
    }
}
