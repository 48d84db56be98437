/*
 * Binds lesson items to rows and reports through SectionListAdapter where each chapter starts, so
 * the list can show chapter headers. Data may arrive through setData from a loading thread and is
 * swapped in on the main thread. Taps go to the OnItemClickListener set with
 * setOnItemClickListener.
 */
package app.list;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydanex.lib.R;

import app.model.LessonItem;

import java.util.List;

/**
 * The lessons of the catalogue, each with its icon and title; the first lesson of each chapter
 * starts a section.
 */
public class LessonListAdapter extends RecyclerView.Adapter<LessonListAdapter.LessonViewHolder>
        implements SectionListAdapter {
    public Context context;
    public List<LessonItem> items;
    /**
     * Null until setOnItemClickListener runs; a tap before then fails inside the caught block.
     */
    public OnItemClickListener itemClickListener;

    public LessonListAdapter(Context context, List<LessonItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Called from the loading thread: the list is swapped on the main thread.
     */
    public void setData(final List<LessonItem> data) {
        // Posting keeps the swap and the notify on the main thread, where RecyclerView needs
        // adapter changes; the old list stays shown until the post runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                items = data;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean isHeader(int position) {
        // Position 0 always starts a section; later rows start one when their chapter's text form
        // differs from the row above, so chapters 1, 1, 2 give headers at 0 and 2.
        return position == 0 || !String.valueOf(items.get(position).getChapter())
                .equals(String.valueOf(items.get(position - 1).getChapter()));
    }

    @Override
    public String getHeaderText(int position) {
        // The same text form that isHeader compares.
        return String.valueOf(items.get(position).getChapter());
    }

    @Override
    public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LessonViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lesson, parent, false));
    }

    @Override
    public void onBindViewHolder(LessonViewHolder holder, final int position) {
        LessonItem lesson = items.get(position);
        holder.titleView.setText(lesson.getTitle());
        // The icon id is stored as text and parsed into a drawable resource id; a value that is
        // not a number throws here.
        holder.iconView.setImageResource(Integer.parseInt(lesson.getIconId()));
        // The position is captured at bind time, so a row that moves without rebinding reports its
        // old position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exceptions from the listener, including a null listener, are printed and
                // dropped.
                try {
                    itemClickListener.onItemClick(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position) throws Exception;

        /**
         * This adapter binds no long-press handler, so only code elsewhere calls this.
         */
        void onItemLongClick(int position);
    }

    public static class LessonViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;

        public LessonViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binds only set text and image.
            titleView = itemView.findViewById(R.id.lesson_item_title);
            iconView = itemView.findViewById(R.id.lesson_item_icon);
        }
    }
}
