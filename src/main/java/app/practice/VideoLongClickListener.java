/*
 * Forwards a long press on a video row to the adapter's listener.
 */
package app.practice;

import android.view.View;

/**
 * A long press on a video row: passes its position to the adapter's listener.
 */
public class VideoLongClickListener implements View.OnLongClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public VideoLongClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        VideoListAdapter.getListener(adapter).onItemLongClick(position);
        // Returning true consumes the long press, so no tap follows.
        return true;
    }
}
