/*
 * Closes the lesson detail screen: any click on the view it is attached to calls finish on the
 * owning LessonDetailActivity.
 */
package app.cocos.ui.handlers;

import android.view.View;

import com.dalvivio.cocosandroid.activity.LessonDetailActivity;

public class LessonCloseListener implements View.OnClickListener {
    public final LessonDetailActivity activity;

    public LessonCloseListener(LessonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
