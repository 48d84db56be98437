package app.practice;

import android.view.View;

import a.b.a.m;

import com.dalvivio.cocosandroid.player.WritingPracticeActivity;
import com.cydanex.lib.R;

/**
 * Leaves at once when nothing has been done yet. Otherwise it asks how to exit.
 */
public class BackClickListener implements View.OnClickListener {
    
    public final WritingPracticeActivity activity;
    
    public BackClickListener(WritingPracticeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (activity.currentIndex == 0 && activity.completedCount == 0) {
            activity.finish();
        } else {
            m.a_2 builder = new m.a_2(activity);
            builder.b(activity.getString(2131625879));
            // One choice saves completed plus current progress and the other saves 0. Both then
            // close the screen.
            builder.b(activity.getString(2131625878), new SaveProgressAndExitListener(this));
            builder.a(activity.getString(2131624572), new SaveAndExitListener(this));
            
            m dialog = builder.c();
            dialog.b(-1).setTextColor(activity.getResources().getColor(R.drawable.abc_list_selector_disabled_holo_light));
            dialog.b(-2).setTextColor(-7829368);
        }
    }
}
