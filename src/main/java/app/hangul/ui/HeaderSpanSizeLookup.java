/*
 * Tells the Hangul home grid how many columns each adapter position spans, using the history
 * section's size and the fragment's sectioned adapter and span count.
 */
package app.hangul.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/**
 * Spans of the Hangul home grid: section headers and the about rows (the first section) take the
 * full width, letter tiles one column.
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HangulContentFragment fragment;
    public final HangulHistoryAdapter historyAdapter;

    public HeaderSpanSizeLookup(HangulContentFragment fragment, HangulHistoryAdapter historyAdapter) {
        this.fragment = fragment;
        this.historyAdapter = historyAdapter;
    }

    @Override
    public int getSpanSize(int position) {
        // The history section comes first, so its header is position 0 and its n items are
        // positions 1 to n; with 3 items, positions 0 to 3 span full width.
        if (position <= historyAdapter.getContentItemsTotal() || HangulContentFragment.getAdapter(fragment)
                .getSectionItemViewType(position) == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) {
            return HangulContentFragment.getSpanCount(fragment);
        }
        return 1;
    }
}
