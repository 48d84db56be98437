package app.hangul.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A simple view holder for a single character card.
 */
public class LetterViewHolder extends RecyclerView.ViewHolder {

    public View view;
    public ImageView imageView;

    public LetterViewHolder(View itemView) {
        super(itemView);
        view = itemView;
        // Looked up once per holder. The cast throws if that id is not an ImageView.
        imageView = (ImageView) itemView.findViewById(2131296497);
    }
}
