/*
 * Click handler for the no-life screen that just finishes the activity passed to its constructor.
 */
package app.practice.listeners;

import android.view.View;

import com.dalvivio.cocosandroid.practice.PracticeNoLifeActivity;

public class NoLifeCloseListener implements View.OnClickListener {

    public final PracticeNoLifeActivity activity;

    public NoLifeCloseListener(PracticeNoLifeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
