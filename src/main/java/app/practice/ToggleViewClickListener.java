/*
 * Shows or hides the answer on the writing practice screen, with isAnswerPending as the switch
 * between the two states.
 */
package app.practice;

import android.os.Handler;
import android.view.View;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.player.WritingPracticeActivity;

public class ToggleViewClickListener implements View.OnClickListener {
    
    public final WritingPracticeActivity activity;
    
    public ToggleViewClickListener(WritingPracticeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (activity.isAnswerPending) {
            activity.skipView.setText(R.string.hide_answer);
            activity.isAnswerPending = false;
            activity.promptView.setVisibility(View.VISIBLE);
            activity.hintView.setVisibility(View.VISIBLE);
            
            // The first reveal for a word moves its answer state from 0 to 1 and schedules
            // DelayedToggleTask after 1.5 seconds; later reveals leave the state alone and
            // schedule nothing.
            if (WritingPracticeActivity.getAnswerStates(activity)[activity.currentIndex] == 0) {
                WritingPracticeActivity.getAnswerStates(activity)[activity.currentIndex] = 1;
                new Handler().postDelayed(new DelayedToggleTask(this), 1500L);
            }
        } else {
            // Hiding restores the label and hides the prompt and hint again; answer states are not
            // touched.
            activity.skipView.setText(R.string.dont_know);
            activity.isAnswerPending = true;
            activity.promptView.setVisibility(View.GONE);
            activity.hintView.setVisibility(View.GONE);
        }
    }
}
