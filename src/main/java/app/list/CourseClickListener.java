/*
 * Forwards a row tap, with the position fixed when this listener was made, to the adapter's item
 * click listener.
 */
package app.list;

import android.view.View;

/**
 * Passes a row tap on to the adapter's item click listener.
 */
public class CourseClickListener implements View.OnClickListener {
    public final CourseListAdapter adapter;
    public final int position;

    public CourseClickListener(CourseListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Any exception from the forwarded call is printed, and the tap is dropped without
        // reaching the caller.
        try {
            CourseListAdapter.getItemClickListener(adapter).onItemClick(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
