/*
 * Clears saved writing progress and then closes the writing screen when its dialog is confirmed.
 */
package app.practice;

import android.content.DialogInterface;

import com.dalvivio.cocosandroid.player.WritingPracticeActivity;

/**
 * Stores progress 0 for the current phraseType and practiceType, then closes the writing screen.
 */
public class ResetProgressAndExitListener implements DialogInterface.OnClickListener {
    
    public final BackClickListener owner;
    
    public ResetProgressAndExitListener(BackClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // phraseType comes from this activity, while practiceType is a static field of
        // WritingPracticeActivity.
        WritingPracticeActivity.getPrefsForProgress(owner.activity).saveProgress(owner.activity.phraseType, WritingPracticeActivity.practiceType, 0);
        // Progress is saved before finish, so the zero is stored even as the screen closes.
        owner.activity.finish();
    }
}
