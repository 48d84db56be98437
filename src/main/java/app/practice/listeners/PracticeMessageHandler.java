/*
 * Runs the activity's four screen-setup steps each time a message reaches this handler.
 */
package app.practice.listeners;

import android.os.Handler;
import android.os.Message;

import com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity;

public class PracticeMessageHandler extends Handler {

    public final PracticeTranslateThisSentenceFourActivity activity;

    public PracticeMessageHandler(PracticeTranslateThisSentenceFourActivity activity) {
        // The no-argument Handler constructor binds to the Looper of the thread that creates it.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The steps run in this order. An exception is printed and swallowed, so it skips the
        // steps after it.
        try {
            PracticeTranslateThisSentenceFourActivity.runInitBottomButtons(activity);
            PracticeTranslateThisSentenceFourActivity.runUpdateProgress(activity);
            PracticeTranslateThisSentenceFourActivity.runShowTranslation(activity);
            PracticeTranslateThisSentenceFourActivity.runInitLetterButtons(activity);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
}
