/*
 * RecyclerView adapter for the practice menu list. The constructor copies the practiceMenu string
 * array into titles, which fixes the row count, and fetches the LifeCounter whose unlock state
 * decides whether later rows look locked. Each bind sets an icon by position and unlock state,
 * reads the title from resources again, and attaches a MenuItemClickListener built from the
 * adapter and position; the callback registered through setOnItemClickListener is exposed by the
 * static getItemClickListener.
 */
package app.practice.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LifeCounter;
import app.util.ResourceHelper;

import com.cydanex.lib.R;

public class PracticeMenuAdapter extends RecyclerView.Adapter<PracticeMenuAdapter.MenuItemHolder> {

    public final LayoutInflater inflater;
    public String[] titles;
    public final Context context;
    public LifeCounter progress;

    public ItemClickCallback itemClickListener;

    public PracticeMenuAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        loadTitles();
        this.progress = LifeCounter.getInstance(context);
    }

    /**
     * Returns null until setOnItemClickListener has been called.
     */
    public static ItemClickCallback getItemClickListener(PracticeMenuAdapter adapter) {
        return adapter.itemClickListener;
    }

    public void loadTitles() {
        String[] menuList = context.getResources().getStringArray(R.array.practiceMenu);

        titles = new String[menuList.length];
        for (int i = 0; i < menuList.length; i++) {
            titles[i] = menuList[i];
        }
    }

    public void setOnItemClickListener(ItemClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickCallback {
        /**
         * Receives the adapter position of the tapped row and may throw.
         */
        void onItemClick(int p) throws Exception;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(MenuItemHolder holder, final int position) {
        try {
            // Holders are recycled, so each bind clears the title and clickability left by an
            // earlier row before deciding anew.
            holder.title.setText("");
            holder.itemView.setClickable(false);
            String[] menuList = context.getResources().getStringArray(R.array.practiceMenu);
            // While locked, positions 0 to 2 load practiceN and later rows practiceN_gray, e.g.
            // position 5 loads practice5_gray; once unlocked every row loads practiceN.
            if (!progress.isUnlocked()) {
                if (position < 3) {
                    holder.icon.setImageResource(ResourceHelper.getDrawableId(context, "practice" + position));
                } else {
                    holder.icon.setImageResource(ResourceHelper.getDrawableId(context, "practice" + position + "_gray"));
                }
            } else {
                holder.icon.setImageResource(ResourceHelper.getDrawableId(context, "practice" + position));
            }
            Log.i("AboutHangulDetailVowelsAdapter","hangulVowelsTitles[position]:"+titles[position]);
            if (position == 14 || position == 20) { // items 14 and 20 stay untitled and not clickable

            } else {
                // The text comes from a fresh read of the resource array at the same index, not
                // from titles.
                holder.title.setText(menuList[position]);
                holder.itemView.setClickable(true);
                holder.itemView.setOnClickListener(new MenuItemClickListener(this, position));
            }
        } catch (Exception e) {
            // Any exception is only printed; the row keeps whatever was set before it was thrown.
            e.printStackTrace();
        }
    }

    @Override
    public MenuItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_practice_menu, parent, false);
        MenuItemHolder viewHolder = new MenuItemHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    class MenuItemHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public MenuItemHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.menuIconImageView);
            title = (TextView) itemView.findViewById(R.id.menuItemView);
        }
    }
}
