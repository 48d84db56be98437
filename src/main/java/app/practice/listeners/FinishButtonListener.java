/*
 * Click handler that closes the practice finish screen by calling finish on the activity given at
 * construction.
 */
package app.practice.listeners;

import android.view.View;

import com.dalvivio.cocosandroid.practice.PracticeFinishActivity;

public class FinishButtonListener implements View.OnClickListener {
    public final PracticeFinishActivity activity;

    public FinishButtonListener(PracticeFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
