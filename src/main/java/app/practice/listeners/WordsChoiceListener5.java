/*
 * Handles a tap on the fifth option of the listen-and-choose-words screen, in the same way as the
 * other option listeners. The confirm button is enabled and the option selected before gets its
 * plain background back. Option 5 is then recorded as selected and shown highlighted, and its
 * sound is played. The activity's 1-based selectedOption maps to buttons 0 through 4, so option 5
 * is button 4.
 */
package app.practice.listeners;

import android.view.View;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenWordsFiveActivity;

import app.model.PracticeItem;

public class WordsChoiceListener5 implements View.OnClickListener {

    public final PracticeItem choice;
    public final int index;
    public final PracticeWhatYouListenWordsFiveActivity activity;

    public WordsChoiceListener5(PracticeWhatYouListenWordsFiveActivity activity, PracticeItem choice, int index) {
        this.activity = activity;
        this.choice = choice;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.confirmButton.setEnabled(true);
        activity.confirmButton.setBackgroundResource(R.drawable.activity_main_enter_btn);
        // Any selectedOption outside 1 to 5 falls through every branch and leaves all buttons as
        // they are.
        if (PracticeWhatYouListenWordsFiveActivity.getSelectedOption(activity) == 1) {
            PracticeWhatYouListenWordsFiveActivity.getOptionButton0(activity).setBackgroundResource(R.drawable.option_img);
        } else if (PracticeWhatYouListenWordsFiveActivity.getSelectedOption(activity) == 2) {
            PracticeWhatYouListenWordsFiveActivity.getOptionButton1(activity).setBackgroundResource(R.drawable.option_img);
        } else if (PracticeWhatYouListenWordsFiveActivity.getSelectedOption(activity) == 3) {
            PracticeWhatYouListenWordsFiveActivity.getOptionButton2(activity).setBackgroundResource(R.drawable.option_img);
        } else if (PracticeWhatYouListenWordsFiveActivity.getSelectedOption(activity) == 4) {
            PracticeWhatYouListenWordsFiveActivity.getOptionButton3(activity).setBackgroundResource(R.drawable.option_img);
        } else if (PracticeWhatYouListenWordsFiveActivity.getSelectedOption(activity) == 5) {
            // this option is the one being selected, nothing to reset
        }
        // Recording 5 tells the next tap on another option to restore button 4's plain background.
        PracticeWhatYouListenWordsFiveActivity.setSelectedOption(activity, 5);
        PracticeWhatYouListenWordsFiveActivity.getOptionButton4(activity).setBackgroundResource(R.drawable.option_img_selected);

        // With no audio name, the sound is chosen by the index given at construction rather than
        // by a named asset.
        if (choice.getAudioName() == null) {
            activity.playerHelper.playKoreanLetter(index, activity);
        } else {
            activity.playerHelper.playAsset(activity, choice.getAudioName());
        }
    }

}
