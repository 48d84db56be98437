/*
 * Gives section headers a full row and category cells a single column in the phrases grid.
 */
package app.practice;

import androidx.recyclerview.widget.GridLayoutManager;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/**
 * Section headers take the whole row of the phrases grid (3 columns); category cells take one.
 */
public class PhrasesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final PhrasesFragment fragment;

    public PhrasesSpanSizeLookup(PhrasesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // The 3 must equal the GridLayoutManager's span count, or headers will not fill a whole
        // row.
        return PhrasesFragment.getAdapter(fragment).getSectionItemViewType(position)
                == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER ? 3 : 1;
    }
}
