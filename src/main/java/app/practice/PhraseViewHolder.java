/*
 * Holds one list row for a RecyclerView, looking up its text and image children once by numeric id
 * when the row view is created, so binding need not search again.
 */
package app.practice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class PhraseViewHolder extends RecyclerView.ViewHolder {

    public final View itemView;
    public final TextView textView;
    public final ImageView imageView;

    public PhraseViewHolder(View view) {
        super(view);
        itemView = view;
        textView = view.findViewById(2131296744);
        imageView = view.findViewById(2131296525);
    }
}
