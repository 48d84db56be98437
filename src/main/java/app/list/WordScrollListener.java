/*
 * Reports the list's scroll state to the adapter each time it changes.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells the adapter whether the list is being scrolled, so it does not jump to the selected row
 * meanwhile.
 */
public class WordScrollListener extends RecyclerView.OnScrollListener {
    public final LessonWordsAdapter adapter;

    public WordScrollListener(LessonWordsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // newState is one of RecyclerView's SCROLL_STATE values: idle, dragging or settling.
        LessonWordsAdapter.setScrollState(adapter, newState);
    }
}
