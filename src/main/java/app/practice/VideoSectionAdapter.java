/*
 * One collapsible section of a sectioned RecyclerView listing video categories. Row titles come
 * from the video_category_array resource, loaded into labels when the section is built, and row
 * icons come from drawables named by position. Taps on a row or on the header go to the
 * SectionListener with the section title.
 */
package app.practice;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cydanex.lib.R;

import app.util.LifeCounter;
import app.util.ResourceHelper;

import app.model.VideoItem;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class VideoSectionAdapter extends Section {
    public Context context;
    public final String title;
    public final List<VideoItem> items;


    public final SectionListener listener;

    /**
     * Starts expanded; while collapsed, the section reports 6 rows whatever the label count.
     */
    public boolean expanded = true;
    public LifeCounter prefs;

    public String[] labels;

    public VideoSectionAdapter(String title, List<VideoItem> items, SectionListener listener, Context context) {
        super(SectionParameters.builder().headerResourceId(R.layout.hf__item_meme_header).itemResourceId(R.layout.hf__item_meme).build());
        this.context = context;
        this.title = title;
        this.items = items;
        this.listener = listener;
        this.prefs = LifeCounter.getInstance(context);
        // context must be assigned before this call because loadLabels reads resources through it.
        loadLabels();
    }

    @Override
    public int getContentItemsTotal() {
        // With 10 labels, the section shows 10 rows expanded and 6 collapsed.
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

    public void loadLabels() {
        String[] arr = context.getResources().getStringArray(R.array.video_category_array);
        labels = new String[arr.length];
        for (int i = 0; i < arr.length; i++) {
            Log.e("VideoItemSection", arr[i]);
            // labels keeps the same length and order as the resource array, with each entry passed
            // through ResourceHelper.getString.
            labels[i] = ResourceHelper.getString(context, arr[i]);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryCellViewHolder holder = (CategoryCellViewHolder) viewHolder;

        // The library passes the row's position within this section, not within the whole
        // RecyclerView.
        holder.itemView.setOnClickListener(v -> {
            listener.onVideoItemClick(title, i);
        });
        // VIP status is read at bind time, so after it changes, rows show the new icons the next
        // time they are bound.
        if(prefs.isVip()) {
            Glide.with(holder.iconView.getContext()).load(ResourceHelper.getDrawableId(holder.iconView.getContext(), "video_" + i)).into(holder.iconView);
        }else {
            // Non-VIP users see only position 0 in colour; position 2, for example, loads the
            // drawable named video_2_gray.
            if (i < 1) {
                Glide.with(holder.iconView.getContext()).load(ResourceHelper.getDrawableId(holder.iconView.getContext(), "video_" + i)).into(holder.iconView);
            } else {
                Glide.with(holder.iconView.getContext()).load(ResourceHelper.getDrawableId(holder.iconView.getContext(), "video_" + i + "_gray")).into(holder.iconView);
            }
        }
        // Positions index labels directly, so a bound position must be below labels.length.
        holder.titleView.setText(labels[i]);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        final SectionHeaderViewHolder headerViewHolder = (SectionHeaderViewHolder) viewHolder;

        headerViewHolder.subtitleView.setText(title);
        // The arrow follows the expanded flag only when the header is bound; setExpanded by itself
        // does not redraw it.
        headerViewHolder.iconView.setImageResource(expanded ? R.drawable.ic_expand_more_black_24px : R.drawable.ic_expand_less_black_24px);

        headerViewHolder.itemView.setOnClickListener(v -> {
            // The header click passes this adapter to the listener, which can then call
            // setExpanded on it.
            listener.onToggleChanged(title, this);
        });
    }

    /**
     * Changes the row count that getContentItemsTotal reports from then on.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Implemented by the code that builds the section; it receives header toggles with this
     * section, and row taps with the row's position.
     */
    interface SectionListener {
        void onToggleChanged(String title, VideoSectionAdapter section);

        void onVideoItemClick(String title, int position);
    }
}
