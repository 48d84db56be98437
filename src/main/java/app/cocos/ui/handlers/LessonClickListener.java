/*
 * View click listener constructed with the LessonDetailActivity it belongs to, which it keeps as a
 * public field.
 */
package app.cocos.ui.handlers;

import android.view.View;

import com.dalvivio.cocosandroid.activity.LessonDetailActivity;

public class LessonClickListener implements View.OnClickListener {
    public final LessonDetailActivity activity;

    public LessonClickListener(LessonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
