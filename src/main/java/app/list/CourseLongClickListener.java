/*
 * Forwards a row long press, with the position fixed when this listener was made, to the adapter's
 * item click listener.
 */
package app.list;

import android.view.View;

/**
 * Passes a row long press on to the adapter's item click listener.
 */
public class CourseLongClickListener implements View.OnLongClickListener {
    public final CourseListAdapter adapter;
    public final int position;

    public CourseLongClickListener(CourseListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        CourseListAdapter.getItemClickListener(adapter).onItemLongClick(position);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
