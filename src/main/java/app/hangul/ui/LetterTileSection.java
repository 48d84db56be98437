/*
 * Builds each section from a titles string array read once in the constructor; subclasses only say
 * what a header tap and a tile tap do. The expanded flag decides both how many items the sectioned
 * adapter counts and what the header shows. The section never notifies the adapter itself, so code
 * that flips the flag with setExpanded must also tell the adapter about the getItemCount() tiles
 * added or removed.
 */
package app.hangul.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.R;

import app.practice.SectionHeaderViewHolder;
import app.util.ResourceHelper;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

/**
 * A home-screen section of letter tiles named by a titles array ("vowel1", "consonant11", ...): a
 * header that expands or collapses it, six tiles while collapsed and all once expanded. Tile n
 * shows the drawable prefix + n, as on the vowel and consonant screens; "...none555" entries take
 * no taps.
 */
public abstract class LetterTileSection extends Section {
    /**
     * Tiles shown while collapsed, and the base that getItemCount subtracts.
     */
    public static final int COLLAPSED_COUNT = 6;
    public final String sectionTitle;
    public final Context context;
    public final String prefix;
    public final String[] titles;
    /**
     * Starts collapsed, so a new section shows six tiles.
     */
    public boolean expanded = false;

    public LetterTileSection(String sectionTitle, Context context, int titlesId, String prefix) {
        super(SectionParameters.builder().headerResourceId(R.layout.section_footer_item_learn_more_view)
                .itemResourceId(R.layout.consonants_grid_item).build());
        this.sectionTitle = sectionTitle;
        this.context = context;
        this.prefix = prefix;
        // Read once here; the array's length is the expanded tile count.
        titles = context.getResources().getStringArray(titlesId);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** The tiles that expanding adds and collapsing removes: those past the first six. */
    public int getItemCount() {
        // With 24 titles this gives 18.
        return titles.length - COLLAPSED_COUNT;
    }

    @Override
    public int getContentItemsTotal() {
        return expanded ? titles.length : COLLAPSED_COUNT;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new SectionHeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // Tiles need no view lookups, so a bare anonymous holder wraps the ImageView.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        SectionHeaderViewHolder header = (SectionHeaderViewHolder) holder;
        header.subtitleView.setText(sectionTitle);
        // Holders are recycled, so every bind resets the arrow, the text and the click listener to
        // match the current state.
        header.iconView.setImageResource(expanded ? R.drawable.s_h_arrow_new_down : R.drawable.s_h_arrow_new_right);
        header.titleView.setText(expanded ? R.string.hide_more : R.string.learn_more_btn_title);
        header.itemView.setOnClickListener(view -> onHeaderClicked());
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(ResourceHelper.getDrawableId(context, prefix + position));
        // The image comes from prefix + position, while the reported index is parsed from the
        // title after the prefix: "consonant11" gives 11. A title ending in none555 gets no
        // listener, since "none555" would make parseInt throw.
        String title = titles[position];
        holder.itemView.setOnClickListener(title.endsWith("none555") ? null
                : view -> onTileClicked(Integer.parseInt(title.substring(prefix.length())), position));
    }

    /**
     * Called on a header tap; subclasses pass it to their listener together with the section.
     */
    abstract void onHeaderClicked();

    /** index: the letter's number (its SELECT_LETTER); freeIndex: the tile's place in the section. */
    abstract void onTileClicked(int index, int freeIndex);
}
