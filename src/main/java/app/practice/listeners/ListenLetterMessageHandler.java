/*
 * Refreshes the listen-letter screen whenever a message arrives: progress is updated first, then
 * the option, back and bottom buttons are set up, each through static helpers on the activity. The
 * message content is never read, so every message triggers the same refresh.
 */
package app.practice.listeners;

import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.runInitBackButton;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.runInitBottomButtons;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.runInitOptionButtons;
import static com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity.runUpdateProgress;

import android.os.Handler;
import android.os.Message;

import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity;

public class ListenLetterMessageHandler extends Handler {
    public final PracticeWhatYouListenLetterOneActivity activity;

    public ListenLetterMessageHandler(PracticeWhatYouListenLetterOneActivity activity) {this.activity = activity;}

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            runUpdateProgress(activity);
            runInitOptionButtons(activity);
            runInitBackButton(activity);
            runInitBottomButtons(activity);
        } catch (Exception e) {
            // An exception stops the remaining steps and is only printed, so the screen can be
            // left partly set up.
            e.printStackTrace();
        }

    }
}
