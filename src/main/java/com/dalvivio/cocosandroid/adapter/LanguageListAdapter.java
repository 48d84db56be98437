/*
 * Lists language names in a RecyclerView and puts a check drawable on the selected row. A top line
 * is shown above the first row and a bottom line below the last. setItems replaces the array and
 * selection and rebinds every row. Every row's text view gets a LanguageSelectListener built with
 * this adapter, and the static accessors let that listener read the context and change
 * selectedIndex.
 */
package com.dalvivio.cocosandroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.list.LanguageSelectListener;

import butterknife.ButterKnife;

import com.dalvivio.cocosandroid.R;

public class LanguageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Position that shows the check; it is 0 until setItems supplies another value.
     */
    public int selectedIndex;
    public String items[];

    public static Context getContext(LanguageListAdapter adapter) {
        return adapter.context;
    }

    public static void setSelectedIndex(LanguageListAdapter adapter, int index) {
        adapter.selectedIndex = index;
    }

    public LanguageListAdapter(Context context) {
        this.context = context;
        this.selectedIndex = 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns 1 for every position, so this is the branch that runs.
        if(viewType==1){
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_language_list, parent, false);
            LanguageViewHolder holder = new LanguageViewHolder(view);
            setItemClickListener(view, holder);
            return holder;
        }
        return null;
    }

    public final void setItemClickListener(View view, LanguageViewHolder holder){
        holder.text.setOnClickListener(new LanguageSelectListener(this));
    }

    @Override
    public int getItemCount() {
        // Before setItems is called, items is null, so the count is 0 and onBindViewHolder is
        // never asked to index it.
        return items==null?0:items.length;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LanguageViewHolder)holder).bind(items[position],selectedIndex,position,getItemCount());
    }

    public void setItems(String[] items,int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.items = items;
        // A full rebind is needed because moving the selection changes two rows, the old checked
        // one and the new one.
        this.notifyDataSetChanged();
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder{
        public View start_line;
        public View end_line;
        public TextView text;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(String item, int selected,int position,int itemCount){
            text.setText(item);
            text.setTag(position);
            if(position==0){
                start_line.setVisibility(View.VISIBLE);
            }else {
                start_line.setVisibility(View.GONE);
            }
            // Example: with 3 items, row 0 shows start_line, row 2 shows end_line and row 1 shows
            // neither; a single item shows both.
            if(itemCount-1 == position){
                end_line.setVisibility(View.VISIBLE);
            }else {
                end_line.setVisibility(View.GONE);
            }
            // The check goes in the right-hand drawable slot. Other rows clear it because recycled
            // holders can still carry a check from an earlier bind.
            if(position == selected){
                text.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.check,0);
            }else {
                text.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
        }
    }

}
