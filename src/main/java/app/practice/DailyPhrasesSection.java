/*
 * Builds the expandable daily-phrase section of a sectioned RecyclerView. Labels are resolved once
 * in the constructor. getContentItemsTotal tells the adapter how many rows to bind, and the header
 * tap hands this section to the listener, which can switch it with setExpanded.
 */
package app.practice;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydanex.lib.R;

import app.util.ResourceHelper;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

/**
 * The daily-phrase categories section: a header that expands or collapses it, then one row per
 * entry of phrases_titles_array with the icon icon_<row>. Collapsed, it shows the first 6 rows.
 */
public class DailyPhrasesSection extends Section {
    public final String title;
    public final HeaderToggleListener listener;
    public final Context context;
    /**
     * Starts expanded, so the first bind shows every label.
     */
    public boolean expanded = true;
    public String[] labels;

    public DailyPhrasesSection(String title, HeaderToggleListener listener, Context context) {
        super(SectionParameters.builder().headerResourceId(R.layout.hf__item_meme_header).itemResourceId(R.layout.hf__item_meme).build());
        this.title = title;
        this.listener = listener;
        this.context = context;
        // Read once here, so later changes to the array or locale do not reach an existing
        // section.
        String[] names = context.getResources().getStringArray(R.array.phrases_titles_array);
        labels = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            labels[i] = ResourceHelper.getString(context, names[i]);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getContentItemsTotal() {
        // With 10 labels, the section shows 10 rows when expanded and 6 when collapsed.
        return expanded ? labels.length : 6;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new SectionHeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new CategoryCellViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryCellViewHolder holder = (CategoryCellViewHolder) viewHolder;
        holder.titleView.setText(labels[position]);
        // The icon is chosen by row position, so row 0 shows icon_0 and row 5 shows icon_5.
        holder.iconView.setImageResource(ResourceHelper.getDrawableId(context, "icon_" + position));
        // The title is passed along so a listener shared by several sections can tell them apart.
        holder.itemView.setOnClickListener(v -> listener.onDailyItemClick(title, position));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        SectionHeaderViewHolder holder = (SectionHeaderViewHolder) viewHolder;
        holder.subtitleView.setText(title);
        // Chosen from the current expanded flag, so the header shows the new icon only after it is
        // bound again.
        holder.iconView.setImageResource(expanded ? R.drawable.ic_expand_more_black_24px : R.drawable.ic_expand_less_black_24px);
        // Passes this section so the listener can read isExpanded and flip it.
        holder.itemView.setOnClickListener(v -> listener.onToggleChanged(title, this));
    }

    /** Header taps and category taps, with this section's title. */
    public interface HeaderToggleListener {
        void onToggleChanged(String title, DailyPhrasesSection header);

        void onDailyItemClick(String title, int position);
    }
}
