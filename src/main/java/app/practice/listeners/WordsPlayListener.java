/*
 * Replay button handler that plays the current word again, choosing between its 1-based position
 * and its asset file exactly as WordsFiveHandler did when the question was built.
 */
package app.practice.listeners;

import android.view.View;

import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenWordsFiveActivity;

public class WordsPlayListener implements View.OnClickListener {

    public final PracticeWhatYouListenWordsFiveActivity activity;

    public WordsPlayListener(PracticeWhatYouListenWordsFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentWord.getAudioPath() == null) {
            activity.playerHelper.playKoreanLetter(activity.getWordPosition(), activity);
        } else {
            activity.playerHelper.playAsset(activity, activity.currentWord.getAudioPath());
        }
    }
}
