package app.hangul.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalvivio.cocosandroid.hangul.HangulVowelsActivity;

/**
 * Gives header items the full span of the characters grid.
 */
public class HangulSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final HangulVowelsActivity activity;
    public final GridLayoutManager layoutManager;

    public HangulSpanSizeLookup(HangulVowelsActivity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    /**
     * Called for each position during layout, so activity.adapter must already be set. Headers
     * take layoutManager.getSpanCount() spans and every other cell takes one.
     */
    @Override
    public int getSpanSize(int position) {
        if (activity.adapter.isHeaderPosition(position)) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
