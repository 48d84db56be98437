/*
 * RecyclerView adapter for lesson word rows showing a title, a subtitle and a detail line.
 * selectPosition logs and stores the highlighted index, scrolls it into view when scrollState is
 * 0, and rebinds all rows so their colors follow the selection. Row taps reach the listener set
 * through setOnItemClickListener via per-row WordClickListener and WordLongClickListener objects
 * that hold this adapter and the position.
 */
package app.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanex.lib.R;

import app.model.WordItem;
import app.util.ResourceHelper;

import java.util.List;

public class LessonWordsAdapter extends RecyclerView.Adapter<LessonWordsAdapter.WordViewHolder> {
    public List<WordItem> items;
    public Context context;
    /**
     * -1 means no selection, so every row is drawn in normal colors.
     */
    public int selectedPosition = -1;
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * 0 is RecyclerView's idle state; scrollToSelected does nothing while this holds any other
     * value.
     */
    public int scrollState = 0;
    public WordItemClickListener itemClickListener;
    /**
     * Its layout manager must be a LinearLayoutManager, because scrollToSelected casts to it.
     */
    public RecyclerView recyclerView;

    public LessonWordsAdapter(List<WordItem> items, Context context, RecyclerView recyclerView) {
        this.scrollListener = new WordScrollListener(this);
        this.items = items;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public static WordItemClickListener getItemClickListener(LessonWordsAdapter adapter) {
        return adapter.itemClickListener;
    }

    /**
     * Returns the given state so the store can be used inside an expression.
     */
    public static int setScrollState(LessonWordsAdapter adapter, int state) {
        adapter.scrollState = state;
        return state;
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_lesson_word, parent, false);
        return new WordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WordViewHolder holder, final int position) {
        try {
            // With no listener set, rows bound now get no click handlers until they are bound
            // again.
            if (itemClickListener != null) {
                // New listener objects capture this bind's position and replace any left on the
                // recycled view.
                holder.itemView.setOnClickListener(new WordClickListener(this, position));
                holder.itemView.setOnLongClickListener(new WordLongClickListener(this, position));
            }

            String title = items.get(position).getTitle();
            // Only the subtitle goes through ResourceHelper.getString; title and detail are shown as
            // stored.
            String subtitle = ResourceHelper.getString(context, items.get(position).getSubtitle());
            String detail = items.get(position).getDetail();

            holder.titleView.setText(title);
            holder.subtitleView.setText(subtitle);
            holder.detailView.setText(detail);

            // Both branches set colors because a recycled view keeps those of its previous row.
            if (position == selectedPosition) {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.subtitleView.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.detailView.setTextColor(context.getResources().getColor(R.color.colorAccent));
            } else {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.lesson_title_text));
                holder.subtitleView.setTextColor(context.getResources().getColor(R.color.lesson_subtitle_text));
                holder.detailView.setTextColor(context.getResources().getColor(R.color.lesson_subtitle_text));
            }
        } catch (Exception e) {
            // Errors such as an out-of-range position are printed, leaving the row partly bound.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(WordItemClickListener listener) {
        itemClickListener = listener;
    }

    @SuppressLint("LongLogTag")
    public void selectPosition(int position) {
        Log.i("LessonDetailWordsRVAdapter",  "setPlayItem:"+position);
        // Stored before scrollToSelected reads it; notifyDataSetChanged then recolors the old and
        // new rows.
        selectedPosition = position;
        scrollToSelected();
        notifyDataSetChanged();
    }

    // Brings the selected item into view unless the list is being scrolled
    public void scrollToSelected() {

        if(scrollState != 0){
            return;
        }

        // A null layout manager skips scrolling.
        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        if(layoutManager != null) {
            int visibleItemCount = layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // Example: first 10 and findLastVisibleItemPosition() 16 give a count of 6; selected 4
            // scrolls to 4, selected 20 to 15, selected 12 not at all.
            if (firstVisibleItemPosition >= selectedPosition) {
                layoutManager.scrollToPositionWithOffset(selectedPosition, 0);
            } else if (selectedPosition >= layoutManager.findLastVisibleItemPosition()) {
                layoutManager.scrollToPositionWithOffset(selectedPosition - visibleItemCount + 1, 0);
            }
        }
    }

    public interface WordItemClickListener {
        /**
         * Declares Exception, so whoever invokes it has to catch or declare it.
         */
        void onItemClick(int position) throws Exception;
        void onItemLongClick(int position);
    }

    class WordViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public TextView detailView;

        public WordViewHolder(final View itemView) {
            super(itemView);
            // The ids must exist in item_lesson_word; otherwise the views stay null and setText
            // throws into the bind catch.
            this.titleView = itemView.findViewById(R.id.itemLessonWordTitle);
            this.subtitleView = itemView.findViewById(R.id.itemLessonWordSubtitle);
            this.detailView = itemView.findViewById(R.id.itemLessonWordDetail);
        }
    }
}
