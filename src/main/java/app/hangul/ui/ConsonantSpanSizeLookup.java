/*
 * Tells a GridLayoutManager how many columns each item on the consonants screen spans, asking the
 * activity's adapter about every position. Headers stretch across a full row while letter tiles
 * share it. activity.adapter is read on every call, so it must be set before the grid lays out.
 */
package app.hangul.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalvivio.cocosandroid.hangul.HangulConsonantsActivity;

public class ConsonantSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HangulConsonantsActivity activity;
    public final GridLayoutManager gridManager;

    public ConsonantSpanSizeLookup(HangulConsonantsActivity activity, GridLayoutManager gridManager) {
        this.activity = activity;
        this.gridManager = gridManager;
    }
    @Override
    public int getSpanSize(int position) {
        // Header positions take gridManager.getSpanCount() spans; every other item takes a single span.
        return (activity.adapter.isHeaderPosition(position)) ? gridManager.getSpanCount() : 1;
    }
}
