/*
 * Positive button of the back dialog. It stores progress as the completed count plus the current
 * index, keyed by phrase type and the static practice type, then closes the activity.
 */
package app.practice;

import android.content.DialogInterface;

import com.dalvivio.cocosandroid.player.WritingPracticeActivity;

public class SaveProgressAndExitListener implements DialogInterface.OnClickListener {
    
    public final BackClickListener owner;
    
    public SaveProgressAndExitListener(BackClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            WritingPracticeActivity.getPrefsForCount(owner.activity).saveProgress(owner.activity.phraseType, WritingPracticeActivity.practiceType, owner.activity.completedCount + owner.activity.currentIndex);
            owner.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
