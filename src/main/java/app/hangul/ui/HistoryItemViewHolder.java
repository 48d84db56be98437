/*
 * Holds the views of one about-Hangul row, so the adapter binds its texts and tap without repeated
 * lookups.
 */
package app.hangul.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.R;

/**
 * One about-Hangul row: the whole row takes the tap, with a title and a description.
 */
public class HistoryItemViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final TextView titleView;
    public final TextView descriptionView;

    public HistoryItemViewHolder(View itemView) {
        super(itemView);
        // The tap target is the row itself, so container is the same view as itemView.
        container = itemView;
        titleView = itemView.findViewById(R.id.title);
        descriptionView = itemView.findViewById(R.id.subtitle);
    }
}
