/*
 * Fills the select-the-letter screen once the data loader has stored the word list and sent its
 * message; the message content is ignored. It refreshes the progress and question text, shuffles
 * the current options, then builds the option, image and bottom buttons in that order. Any
 * exception is printed and the remaining setup steps are skipped.
 */
package app.practice.listeners;

import android.os.Handler;
import android.os.Message;

import com.dalvivio.cocosandroid.practice.PracticeSelectRightLetterTwoActivity;

import java.util.Collections;

public class SelectLetterTwoHandler extends Handler {
    public final PracticeSelectRightLetterTwoActivity activity;

    public SelectLetterTwoHandler(PracticeSelectRightLetterTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        try {
            PracticeSelectRightLetterTwoActivity.invokeUpdateProgressUi(activity);
            PracticeSelectRightLetterTwoActivity.invokeUpdateQuestionText(activity);
            // Shuffles before the option buttons are filled, so the correct word can be on any
            // button.
            Collections.shuffle(PracticeSelectRightLetterTwoActivity.getCurrentOptions(activity));
            PracticeSelectRightLetterTwoActivity.invokeSetupOptionButtons(activity);
            PracticeSelectRightLetterTwoActivity.invokeSetupImageButton(activity);
            PracticeSelectRightLetterTwoActivity.invokeSetupBottomButtons(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
