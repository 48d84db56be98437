/*
 * Binds ErrorRecord rows to a RecyclerView menu and reports taps and long presses by adapter
 * position. The items list is held, not copied, so the owner edits that list and then calls
 * refresh to redraw every row. A listener must be set through setOnItemClickListener before rows
 * can be tapped, because the row handlers call it without a null check.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.R;

import java.util.ArrayList;

import app.util.ErrorRecord;

/**
 * Menu rows: each ErrorRecord's key is the row title and its value the text shown at the end.
 */
public class ProfileMenuAdapter extends RecyclerView.Adapter<ProfileMenuAdapter.MenuViewHolder> {

    /**
     * May throw; the adapter catches the exception and prints it, so a failing click handler never
     * reaches the view system.
     */
    public interface ItemActionListener {
        void onItemClick(int position) throws Exception;

        void onItemLongClick(int position);
    }

    public final Context context;
    public final ArrayList<ErrorRecord> items;
    public ItemActionListener listener;

    public ProfileMenuAdapter(Context context, ArrayList<ErrorRecord> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(context).inflate(R.layout.item_profile_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        // Reads both texts from the same record, so key and value always come from the row at the
        // bound position.
        holder.title.setText(items.get(position).key);
        holder.value.setText(items.get(position).value);
        holder.itemView.setOnClickListener(v -> {
            try {
                // The position is looked up at tap time rather than captured at bind time, so rows
                // that moved since binding still report where they are now.
                listener.onItemClick(holder.getBindingAdapterPosition());
            } catch (Exception e) {
                // The exception is only printed, and the list stays as it was.
                e.printStackTrace();
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(holder.getBindingAdapterPosition());
            // Returning true consumes the long press, so no normal click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView value;

        public MenuViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.menu_title);
            value = itemView.findViewById(R.id.menu_value);
        }
    }
}
