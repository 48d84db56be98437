/*
 * Caches a video row's icon and title views so binding does not search the layout again.
 */
package app.practice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydanex.lib.R;

/**
 * Holds the icon and title views of one video row, looked up once when the holder is created.
 */
public class CategoryCellViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;
    /**
     * Holds the same view that the superclass stores as itemView.
     */
    public final View itemView;

    public CategoryCellViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // findViewById returns null if the row layout lacks these ids, and binding would then
        // fail.
        this.titleView = itemView.findViewById(R.id.textGenerated);
        this.iconView = itemView.findViewById(R.id.image);
    }
}
