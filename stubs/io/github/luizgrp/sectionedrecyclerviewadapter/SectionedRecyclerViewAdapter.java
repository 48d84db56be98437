/*
 * Stand-in for the sectioned RecyclerView adapter library (not served by Maven Central): only the
 * members this app calls, written from its callers.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter made of sections, each a header row and its items. */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM_LOADED = 1;

    private final List<Section> sections = new ArrayList<Section>();

    public void addSection(Section section) {
        sections.add(section);
    }

    public SectionAdapter getAdapterForSection(Section section) {
        return new SectionAdapter(this, section);
    }

    /** Adapter position of a section's header. */
    int sectionStart(Section section) {
        int start = 0;
        for (Section s : sections) {
            if (s == section) {
                return start;
            }
            // Every section counts a header row here and none is ever hidden, while the library
            // counts a header only for a section that has one and skips invisible sections.
            start += 1 + s.getContentItemsTotal();
        }
        throw new IllegalArgumentException("section not in adapter");
    }

    /** The section at an adapter position, and the position's place in it (-1 for the header). */
    private Object[] locate(int position) {
        for (int i = 0; i < sections.size(); i++) {
            Section s = sections.get(i);
            int size = 1 + s.getContentItemsTotal();
            if (position < size) {
                return new Object[]{i, position - 1};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("no item at " + position);
    }

    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % 2;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section s : sections) {
            count += 1 + s.getContentItemsTotal();
        }
        return count;
    }

    /** View types: section index * 2, plus 0 for its header and 1 for its items. */
    @Override
    public int getItemViewType(int position) {
        Object[] at = locate(position);
        // Here each section gets two view types, while the library reserves a larger block per
        // section that also covers footer, loading, failed and empty rows.
        return (Integer) at[0] * 2 + ((Integer) at[1] < 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM_LOADED);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = sections.get(viewType / 2);
        boolean header = viewType % 2 == VIEW_TYPE_HEADER;
        int layout = header ? section.parameters.headerResourceId : section.parameters.itemResourceId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object[] at = locate(position);
        Section section = sections.get((Integer) at[0]);
        if ((Integer) at[1] < 0) {
            section.onBindHeaderViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, (Integer) at[1]);
        }
    }
}
