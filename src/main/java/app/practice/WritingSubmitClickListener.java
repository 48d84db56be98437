/*
 * Plays the spoken word for the current item of the writing practice list when that item has a
 * word, choosing the speaker call by the activity's phrase type.
 */
package app.practice;

import android.view.View;

import com.dalvivio.cocosandroid.player.WritingPracticeActivity;

import app.model.PhraseItem;

public class WritingSubmitClickListener implements View.OnClickListener {
    
    public final WritingPracticeActivity activity;
    
    public WritingSubmitClickListener(WritingPracticeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // currentIndex must be a valid position in the static word list, and an item whose word is
        // null produces no sound.
        if (((PhraseItem) WritingPracticeActivity.getWordList().get(activity.currentIndex)).word != null) {
            // For phraseType 0 the word plays from its encrypted asset, whatever the practiceType.
            // Any other phraseType plays the plain asset, and playAsset takes the activity first.
            if (activity.phraseType == 0) {
                if (WritingPracticeActivity.practiceType > 3) {
                    activity.wordSpeaker.playEncryptedAsset(((PhraseItem) WritingPracticeActivity.getWordList().get(activity.currentIndex)).word, activity);
                } else {
                    activity.wordSpeaker.playEncryptedAsset(((PhraseItem) WritingPracticeActivity.getWordList().get(activity.currentIndex)).word, activity);
                }
            } else {
                activity.wordSpeaker.playAsset(activity, ((PhraseItem) WritingPracticeActivity.getWordList().get(activity.currentIndex)).word);
            }
        }
    }
}
