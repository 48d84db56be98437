/*
 * Forwards a tap on a word row to the LessonWordsAdapter's click listener and swallows any
 * exception it throws.
 */
package app.list;

import android.view.View;

/**
 * Passes a row tap on to the adapter's item click listener.
 */
public class WordClickListener implements View.OnClickListener {
    public final LessonWordsAdapter adapter;
    /**
     * Fixed when the listener is built, so a row that moves keeps reporting the position it was
     * bound at.
     */
    public final int position;

    public WordClickListener(LessonWordsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            LessonWordsAdapter.getItemClickListener(adapter).onItemClick(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
