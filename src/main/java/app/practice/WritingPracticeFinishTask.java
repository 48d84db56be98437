/*
 * Runs once an answer is done in writing practice. If words remain it moves on to the next one.
 * Otherwise it hides the keyboard, saves progress as 0 for this phrase type and practice type,
 * opens the finish screen with a fade and closes the practice activity.
 */
package app.practice;

import android.content.Intent;

import com.dalvivio.cocosandroid.player.WritingPracticeActivity;
import com.cydanex.lib.R;
import com.dalvivio.cocosandroid.practice.PracticeFinishActivity;

public class WritingPracticeFinishTask implements Runnable {
    public final WritingPracticeActivity.AnswerTextWatcher host;

    public WritingPracticeFinishTask(WritingPracticeActivity.AnswerTextWatcher watcher) {
        host = watcher;
    }

    @Override
    public void run() {
        // currentIndex below the list size means another word remains. Example: with 10 words,
        // index 9 shows the next one and index 10 ends the session.
        if (host.activity.currentIndex < WritingPracticeActivity.getWordList().size()) {
            WritingPracticeActivity.showNextWord(host.activity);
        } else {
            host.activity.hideKeyboard(host.activity);

            // Progress is saved as 0, so the next session for this type starts over.
            WritingPracticeActivity.getPrefs(host.activity).saveProgress(host.activity.phraseType, WritingPracticeActivity.practiceType, 0);

            Intent intent = new Intent(host.activity, PracticeFinishActivity.class);
            host.activity.startActivity(intent);

            host.activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);

            // finish() comes after startActivity and the transition, so the finish screen takes
            // the place of practice in the back stack.
            host.activity.finish();
        }
    }
}
