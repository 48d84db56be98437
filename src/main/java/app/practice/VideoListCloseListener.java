/*
 * Closes the video list screen by finishing its VideoListActivity when the bound view is clicked.
 */
package app.practice;

import android.view.View;

import com.dalvivio.cocosandroid.player.VideoListActivity;

public class VideoListCloseListener implements
        View.OnClickListener {
    public final VideoListActivity activity;

    public VideoListCloseListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
