/*
 * Handles the back control of the writing practice screen. It closes at once when nothing has been
 * practised, and otherwise asks whether to save before leaving, handing each choice to a dialog
 * listener that keeps a reference back to this object.
 */
package app.practice;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalvivio.cocosandroid.player.WritingPracticeActivity;
import com.cydanex.lib.R;

public class BackClickListener implements View.OnClickListener {
    
    public final WritingPracticeActivity activity;
    
    public BackClickListener(WritingPracticeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Both the current index and the completed count must be zero for the quiet exit; progress
        // in either one brings up the dialog.
        if (activity.currentIndex == 0 && activity.completedCount == 0) {
            activity.finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.save_progress_title));
            builder.setPositiveButton(activity.getString(R.string.save_and_exit), new SaveProgressAndExitListener(this));
            builder.setNegativeButton(activity.getString(R.string.exit_without_saving), new ResetProgressAndExitListener(this));
            
            AlertDialog dialog = builder.show();
            // The buttons can only be fetched after show() has built the dialog, so their colours
            // are set afterwards.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorAccent));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        }
    }
}
