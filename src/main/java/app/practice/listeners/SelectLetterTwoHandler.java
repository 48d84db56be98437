package app.practice.listeners;

import android.os.Handler;
import android.os.Message;

import com.dalvivio.cocosandroid.practice.PracticeSelectRightLetterTwoActivity;

import java.util.Collections;

/**
 * Rebuilds the whole question screen once the word list has loaded. Any message triggers it,
 * whatever its code.
 */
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
            PracticeSelectRightLetterTwoActivity.invokeSetupOptionButtons(activity);
            // Shuffles after the option buttons are set up and before the image and bottom
            // buttons. Moving it changes which order each step sees.
            Collections.shuffle(PracticeSelectRightLetterTwoActivity.getCurrentOptions(activity));
            PracticeSelectRightLetterTwoActivity.invokeSetupImageButton(activity);
            PracticeSelectRightLetterTwoActivity.invokeSetupBottomButtons(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
