/*
 * Collapsible section for the sectioned RecyclerView library. The header shows the section title,
 * an arrow and a show-more or hide label, and each item shows a title and a description. In the
 * constructor, each key in the hangul_history_titles array is resolved once to its string and to
 * the string under key plus "_desc". The expanded flag picks between three items and all of them.
 * setExpanded only changes the flag, so nothing on screen changes until the section is rebound.
 * Header and item clicks go to the HistoryListener with this section's title.
 */
package app.hangul.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydanex.lib.R;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import app.practice.SectionHeaderViewHolder;
import app.util.LifeCounter;
import app.util.ResourceHelper;

public class HangulHistoryAdapter extends Section {
    public String[] titles;
    public String[] descriptions;
    public String sectionTitle;
    public boolean expanded = false;
    public Context context;
    public LifeCounter userManager;
    public HistoryListener listener;


    public HangulHistoryAdapter(String sectionTitle, HistoryListener historyListener, Context context) {
        super(createSectionParameters());
        this.context = context;
        this.sectionTitle = sectionTitle;
        this.listener = historyListener;
        userManager = LifeCounter.getInstance(context);
        loadSectionTitles();
    }

    /**
     * Sets the layouts inflated for the header and for each item row.
     */
    private static SectionParameters createSectionParameters() {
        SectionParameters.Builder builder = SectionParameters.builder();
        builder.headerResourceId(R.layout.section_footer_item_learn_more_view);
        builder.itemResourceId(R.layout.section_item_learn_more_view);

        return builder.build();
    }

    // collapsed sections show only the first three items
    @Override
    public int getContentItemsTotal() {
        // Assumes at least three titles; with fewer, onBindItemViewHolder would index past the
        // arrays.
        return this.expanded ? titles.length : 3;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new SectionHeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new HistoryItemViewHolder(view);
    }

    public void loadSectionTitles() {
        String[] titles = context.getResources().getStringArray(R.array.hangul_history_titles);
        this.titles = new String[titles.length];
        this.descriptions = new String[titles.length];

        for (int i = 0; i < titles.length; i++) {
            Log.e("HangulHistorySection", titles[i]);
            // For key "k", the title is the string named "k" and the description is the string
            // named "k_desc".
            this.titles[i] = ResourceHelper.getString(context, titles[i]);
            this.descriptions[i] = ResourceHelper.getString(context, titles[i] + "_desc");
        }
    }


    public boolean isExpanded() {
        return this.expanded;
    }

    /** The rows that expanding adds and collapsing removes: those past the first three. */
    public int getItemCount() {
        // With 8 titles, this gives 5 rows that expanding adds.
        return titles.length - 3;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final HistoryItemViewHolder holder = (HistoryItemViewHolder) viewHolder;
        // The position is read at click time from the whole adapter, minus one for a header. This
        // gives the item index only when this section's header sits at adapter position 0.
        holder.container.setOnClickListener(view -> listener.onItemClicked(this.sectionTitle, holder.getAdapterPosition() - 1));
        holder.titleView.setText(this.titles[position]);
        holder.descriptionView.setText(this.descriptions[position]);

    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        final SectionHeaderViewHolder shHeaderViewHolder = (SectionHeaderViewHolder) holder;
        shHeaderViewHolder.subtitleView.setText(this.sectionTitle);

        // Arrow and label both follow expanded: a down arrow with hide_more when open, a right
        // arrow with learn_more_btn_title when closed.
        shHeaderViewHolder.iconView.setImageResource(this.expanded ? R.drawable.s_h_arrow_new_down : R.drawable.s_h_arrow_new_right);
        if (this.expanded) {

            shHeaderViewHolder.titleView.setText(R.string.hide_more);
        } else {
            shHeaderViewHolder.titleView.setText(R.string.learn_more_btn_title);
        }
        // Passes this section so the listener can read and change its expanded state.
        shHeaderViewHolder.itemView.setOnClickListener(view -> listener.onHeaderClicked(sectionTitle, this));
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Callbacks that receive header clicks, and item clicks with the item index.
     */
    interface HistoryListener {
        void onHeaderClicked(String section, HangulHistoryAdapter adapter);

        void onItemClicked(String section, int position);
    }
}
