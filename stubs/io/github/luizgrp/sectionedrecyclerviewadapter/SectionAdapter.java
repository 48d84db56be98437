/*
 * Stand-in for the sectioned RecyclerView adapter library (not served by Maven Central): only the
 * members this app calls, written from its callers.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

/** Notifies the adapter of changes inside one section, in positions relative to the section. */
public final class SectionAdapter {

    public final SectionedRecyclerViewAdapter adapter;
    public final Section section;

    SectionAdapter(SectionedRecyclerViewAdapter adapter, Section section) {
        this.adapter = adapter;
        this.section = section;
    }

    /** The adapter position of the section's first item. */
    public int itemStart() {
        // Always adds one for a header row, while the library adds it only when the section has a
        // header.
        return adapter.sectionStart(section) + 1;
    }

    public void notifyHeaderChanged() {
        adapter.notifyItemChanged(adapter.sectionStart(section));
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(itemStart() + positionStart, itemCount);
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(itemStart() + positionStart, itemCount);
    }
}
