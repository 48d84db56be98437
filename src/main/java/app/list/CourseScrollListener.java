/*
 * Forwards each scroll-state change of the course list to the adapter, which keeps the state.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells the adapter whether the list is being scrolled, so it does not jump to the selected row
 * meanwhile.
 */
public class CourseScrollListener extends RecyclerView.OnScrollListener {
    public final CourseListAdapter adapter;

    public CourseScrollListener(CourseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // newState is RecyclerView's SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING or
        // SCROLL_STATE_SETTLING value.
        CourseListAdapter.setScrollState(adapter, newState);
    }
}
