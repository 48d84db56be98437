/*
 * Handles a tap on the second option of the words practice. It keeps the activity's selected
 * option, which WordsChoiceListener1 and 3 also use, in step with the button colours: the old
 * pick's button is reset, the value becomes 2, and button 1 is marked. Sound plays only after
 * these updates.
 */
package app.practice.listeners;

import android.view.View;

import app.model.PracticeItem;

import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenWordsFiveActivity;
import com.cydanex.lib.R;

/**
 * Picks option 2 (button 1): it resets the previous choice to yellow, turns this button blue and
 * plays the word.
 */
public class WordsChoiceListener2 implements View.OnClickListener {

    public final PracticeWhatYouListenWordsFiveActivity activity;
    /**
     * Read only for its audio path.
     */
    public final PracticeItem word;
    /**
     * Handed to playKoreanLetter when word has no audio path.
     */
    public final int position;

    public WordsChoiceListener2(PracticeWhatYouListenWordsFiveActivity activity, PracticeItem word, int position) {
        this.activity = activity;
        this.word = word;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Confirm becomes usable as soon as any option is picked.
        activity.confirmButton.setEnabled(true);
        activity.confirmButton.setBackgroundResource(R.drawable.green_round_background);
        // Option n corresponds to button n-1. The empty branch skips this button because it is
        // coloured blue below. Values outside 1 to 5 reset nothing.
        if (activity.getSelectedOption() == 1) {
            // Example: a previous pick of option 1 turns button 0 yellow here before button 1 is
            // marked.
            activity.getOptionButton0().setBackgroundResource(R.drawable.yellow_background);
        } else if (activity.getSelectedOption() == 2) {

        } else if (activity.getSelectedOption() == 3) {
            activity.getOptionButton2().setBackgroundResource(R.drawable.yellow_background);
        } else if (activity.getSelectedOption() == 4) {
            activity.getOptionButton3().setBackgroundResource(R.drawable.yellow_background);
        } else if (activity.getSelectedOption() == 5) {
            activity.getOptionButton4().setBackgroundResource(R.drawable.yellow_background);
        }
        // Written after the branch chain reads the old value, so the reset targets the earlier
        // button rather than this one.
        activity.setSelectedOption(2);
        activity.getOptionButton1().setBackgroundResource(R.drawable.blue_background);
        // Path playback takes precedence. Without a path, position is passed to playKoreanLetter as
        // given.
        if (word.getAudioPath() == null) {
            activity.playerHelper.playKoreanLetter(position, activity);
        } else {
            activity.playerHelper.playAsset(activity, word.getAudioPath());
        }
    }
}
