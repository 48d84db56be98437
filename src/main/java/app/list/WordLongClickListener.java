/*
 * Forwards a long press on a word row to the LessonWordsAdapter's click listener.
 */
package app.list;

import android.view.View;

/**
 * Passes a row long press on to the adapter's item click listener.
 */
public class WordLongClickListener implements View.OnLongClickListener {
    public final LessonWordsAdapter adapter;
    public final int position;

    public WordLongClickListener(LessonWordsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        LessonWordsAdapter.getItemClickListener(adapter).onItemLongClick(position);
        // Returning true marks the long press as handled, so no tap is delivered after it.
        return true;
    }
}
