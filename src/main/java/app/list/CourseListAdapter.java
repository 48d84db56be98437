/*
 * RecyclerView adapter for lesson dialogue rows, each showing a title, a subtitle resolved through
 * ResourceHelper, a detail line and a role icon. selectPosition stores the highlighted index,
 * scrolls it into view and rebinds every row, so bound rows switch between accent and normal
 * colors. Taps go to the listener set with setOnItemClickListener through per-row
 * CourseClickListener and CourseLongClickListener objects that hold this adapter and the position.
 * scrollToSelected does nothing while scrollState, stored through setScrollState, is not 0.
 */
package app.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanex.lib.R;

import app.model.CourseItem;
import app.util.ResourceHelper;

import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.CourseViewHolder> {
    public List<CourseItem> items;
    public Context context;
    /**
     * -1 means nothing is selected: no bound position matches it, so every row uses normal colors.
     */
    public int selectedPosition = -1;
    /**
     * Last RecyclerView scroll state; 0 is idle, and any other value makes scrollToSelected return
     * early.
     */
    public int scrollState = 0;

    public RecyclerView.OnScrollListener scrollListener = new CourseScrollListener(this);
    public CourseItemClickListener itemClickListener;
    /**
     * scrollToSelected casts this view's layout manager to LinearLayoutManager, so any other
     * manager type throws ClassCastException.
     */
    public RecyclerView recyclerView;

    public void selectPosition(int position) {
        // The index is stored before scrolling, and notifyDataSetChanged then rebinds the rows so
        // the old and new selection recolor.
        selectedPosition = position;
        scrollToSelected();
        notifyDataSetChanged();
    }

    public CourseListAdapter(List<CourseItem> items, Context context, RecyclerView recyclerView) {
        this.items = items;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public static CourseItemClickListener getItemClickListener(CourseListAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static int setScrollState(CourseListAdapter adapter, int state) {
        adapter.scrollState = state;
        return state;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_lesson_dialogue, parent, false);
        return new CourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, final int position) {
        try {
            // Handlers are attached only when a listener exists; rows bound before
            // setOnItemClickListener need another bind before they react.
            if (itemClickListener != null) {
                // Each bind creates new listener objects that capture this position and replace
                // those left on the recycled view.
                holder.itemView.setOnClickListener(new CourseClickListener(this, position));
                holder.itemView.setOnLongClickListener(new CourseLongClickListener(this, position));
            }
            String title = items.get(position).getTitle();
            String subtitle = items.get(position).getSubtitle();
            String detail = items.get(position).getDetail();

            holder.titleView.setText(title);
            holder.subtitleView.setText(ResourceHelper.getString(context, subtitle));
            holder.detailView.setText(detail);

            // Colors are set in both branches because a recycled view would otherwise keep the
            // previous row's colors.
            if (position == selectedPosition) {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.subtitleView.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.detailView.setTextColor(context.getResources().getColor(R.color.colorAccent));

            } else {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.lesson_title_text));
                holder.subtitleView.setTextColor(context.getResources().getColor(R.color.lesson_subtitle_text));
                holder.detailView.setTextColor(context.getResources().getColor(R.color.lesson_subtitle_text));
            }

            // Type "a" gets the lesson_role_a icon and any other value gets lesson_role_b; a null
            // type throws and is swallowed by the catch below.
            if(items.get(position).getType().equals("a")){
                holder.iconView.setImageResource(R.drawable.lesson_role_a);
            }
            else{
                holder.iconView.setImageResource(R.drawable.lesson_role_b);
            }

        } catch (Exception e) {
            // Any failure while binding, such as a position outside items, is printed and leaves
            // the holder partly filled.
            e.printStackTrace();
        }

    }

    @Override
    @SuppressLint("LongLogTag")
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(CourseItemClickListener listener) {
        itemClickListener = listener;
    }

    // Brings the selected item into view unless the list is being scrolled
    public void scrollToSelected() {

        if (scrollState != 0) {
            return;
        }

        // A null layout manager skips scrolling.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Example: firstVisibleItemPosition 5 and findLastVisibleItemPosition() 12 give 7;
            // selected 15 scrolls to 15 - 7 + 1 = 9, selected 3 to 3, selected 8 not at all.
            int visibleItemCount = layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // At or above the first visible row, the selection is placed at the top; at or past
            // the last visible row, it is placed at the bottom using the visible span.
            if (firstVisibleItemPosition >= selectedPosition) {
                layoutManager.scrollToPositionWithOffset(selectedPosition, 0);
            } else if (selectedPosition >= layoutManager.findLastVisibleItemPosition()) {
                layoutManager.scrollToPositionWithOffset(selectedPosition - visibleItemCount + 1, 0);
            }
        }
    }

    public interface CourseItemClickListener {
        /**
         * Declares Exception, so whatever invokes it must catch or declare it.
         */
        void onItemClick(int position) throws Exception;
        void onItemLongClick(int position);
    }

    class CourseViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public TextView detailView;
        public ImageView iconView;

        public CourseViewHolder(final View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.itemDetailCourseName);
            this.subtitleView = itemView.findViewById(R.id.itemDetailStudyProgress);
            this.detailView = itemView.findViewById(R.id.itemDetailUserName);
            this.iconView = itemView.findViewById(R.id.itemHeadImage);
        }
    }
}
