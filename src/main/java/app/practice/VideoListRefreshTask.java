/*
 * A TimerTask that only raises the activity's needs-load flag through setNeedsLoad; it runs on the
 * Timer's thread and loads nothing itself.
 */
package app.practice;

import com.dalvivio.cocosandroid.player.VideoListActivity;

import java.util.TimerTask;

public class VideoListRefreshTask extends TimerTask {
    public final VideoListActivity activity;

    public VideoListRefreshTask(VideoListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        VideoListActivity.setNeedsLoad(activity, true);
    }
}
