/*
 * Caches a section header row's title, subtitle and icon views.
 */
package app.practice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.R;

/**
 * Looks up the title, subtitle and icon views once per row. The casts require those ids to be a
 * TextView and an ImageView in the row layout.
 */
public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;

    public SectionHeaderViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;

        // A view with one of these ids but the wrong class fails here with a ClassCastException
        // when the holder is created.
        titleView = (TextView) itemView.findViewById(R.id.title);
        subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
        iconView = (ImageView) itemView.findViewById(R.id.icon);
    }
}
