/*
 * RecyclerView adapter that shows one caller-supplied header view at position 0, followed by one
 * detail row per PracticeItem in letters. getItemViewType returns 0 for the header and 1 for rows,
 * and onCreateViewHolder uses that to either wrap headerView or inflate a detail row. getItemCount
 * adds one for the header, so onBindViewHolder subtracts one to index the list and to build string
 * resource names. Each bind loads the row's drawable and texts by name and attaches fresh play,
 * title and stroke listeners that get this adapter and the row's letter. An exception during a
 * bind is printed and ends that bind.
 */
package app.hangul.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydanex.lib.R;

import app.model.PracticeItem;
import app.util.AppUtils;
import app.util.AudioPlayer;
import app.util.ResourceHelper;

import java.util.List;

public class AboutHangulDetailAdapter extends RecyclerView.Adapter<AboutHangulDetailAdapter.DetailViewHolder> {


    public final LayoutInflater inflater;
    /**
     * Used for every drawable and string lookup by name while binding.
     */
    public final Context context;

    /**
     * One view instance, so the adapter can hold only a single header.
     */
    public View headerView;
    public List<PracticeItem> letters;
    /**
     * One player per adapter instance, created in the constructor.
     */
    public AudioPlayer audioPlayer;


    public AboutHangulDetailAdapter(Context context, View headerView, List<PracticeItem> letters) {
        this.context = context;
        this.headerView = headerView;
        inflater = LayoutInflater.from(context);
        this.letters = letters;
        audioPlayer = new AudioPlayer();
    }

    /**
     * Static accessor that hands the adapter's context to other classes.
     */
    public static Context getContext(AboutHangulDetailAdapter adapter) {
        return adapter.context;
    }


    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(DetailViewHolder holder, final int position) {
        // The header's view arrives ready-made, so there is nothing to bind.
        if (isHeaderPosition(position)) {
            return;
        }
        // position 0 is the header, so items are shifted by one
        PracticeItem letter = letters.get(position - 1);
        Log.i("AboutHangulDetailVowelsAdapter", letter.toString());
        // For a letter whose id is 5, the name is "korean5big", resolved as a drawable resource.
        String uri = "korean" + letter.getLetterId() + "big";
        try {
            int resId = AppUtils.getResourceId("drawable", uri, this.context);
            holder.image.setImageResource(resId);
            // The texts are keyed by row index, not letter id: at position 3 this reads
            // "korean_final_consonants_2" and "korean_final_consonants_2_example", so these
            // strings must follow the list order.
            String consonantsName = "korean_final_consonants_" + (position - 1);
            holder.consonantTitle.setText(ResourceHelper.getString(this.context, consonantsName));
            String exampleName = "korean_final_consonants_" + (position - 1) + "_example";
            holder.exampleText.setText(ResourceHelper.getString(this.context, exampleName));

            // Unlike the two texts above, the title uses the item's own key.
            holder.titleView.setText(ResourceHelper.getString(this.context, letter.getTitleKey()));
            // A new listener is set on every bind, which replaces the one a recycled row held.
            holder.playButton.setOnClickListener(new PlayClickListener(this, letter));


            holder.titleView.setOnClickListener(new BatchimTitleClickListener(this, letter));
            holder.strokeButton.setOnClickListener(new StrokeClickListener(this, letter));


        } catch (Exception e) {
            // A missing resource stops the bind at that step; views set after it keep what a
            // recycled holder last showed.
            e.printStackTrace();
        }

    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type of 0 comes from getItemViewType for position 0 only.
        if (viewType == 0) {
            return new AboutHangulDetailAdapter.DetailViewHolder(this.headerView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consonants_detail_item, parent, false);
        return new AboutHangulDetailAdapter.DetailViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return !isHeaderPosition(position) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // An empty list still gives one row, the header.
        return letters.size() + 1;
    }

    public boolean isHeaderPosition(int position) {
        return position == 0;
    }

    /**
     * Serves both header and rows; on the header view the lookups return null for any id the
     * header lacks.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView titleView;
        public TextView playButton;
        public TextView strokeButton;
        public TextView consonantTitle;
        public TextView exampleText;

        public DetailViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            titleView = itemView.findViewById(R.id.letter_title);
            playButton = itemView.findViewById(R.id.letter_play_button);
            strokeButton = itemView.findViewById(R.id.letter_stroke_button);
            consonantTitle = itemView.findViewById(R.id.consonant_title);
            exampleText = itemView.findViewById(R.id.example_text);

        }
    }
}
