/*
 * Forwards a tap on a video row to the adapter's listener and swallows any exception it throws.
 */
package app.practice;

import android.view.View;

/**
 * A tap on a video row: passes its position to the adapter's listener.
 */
public class VideoClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    /**
     * Captured when the row is bound, not looked up at tap time.
     */
    public final int position;

    public VideoClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            VideoListAdapter.getListener(adapter).onItemClick(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
