/*
 * Grid adapter for consonant tiles: a caller-supplied header at position 0, then one tile per
 * entry of the hangul_consonants_titles array, which is read once in the constructor. Each tile
 * shows drawable "consonant<index>" and gets a ConsonantClickListener carrying the number after
 * the title's 9-character prefix. That listener reads and changes this adapter's freeLimit, asks
 * userManager for VIP status, and calls back into the VIP dialog, the storage permission dialog or
 * the detail activity. Each dialog's buttons go to separate listener classes that receive this
 * adapter.
 */
package app.hangul.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.activity.VipMembershipActivity;
import com.cydanex.lib.R;

import app.util.AppUtils;
import app.util.LifeCounter;

public class ConsonantAdapter extends RecyclerView.Adapter<ConsonantAdapter.ConsonantViewHolder> {

    public final LayoutInflater inflater;
    public String[] titles;
    /**
     * Intent extra name under which the detail activity receives the letter number.
     */
    public String selectExtraKey = "SELECT_LETTER";
    /**
     * Tiles whose zero-based index is this value or higher need VIP. The click listener sets it to
     * 0 for VIP users, which turns the check off for the rest of this adapter's life.
     */
    public int freeLimit = 9;
    /**
     * Shared instance from LifeCounter.getInstance; only its VIP status is read here.
     */
    public LifeCounter userManager;
    public final Context context;
    public View headerView;

    public ConsonantAdapter(Context context, View headerView) {
        this.context = context;
        this.headerView = headerView;
        this.inflater = LayoutInflater.from(context);
        loadTitles();
        userManager = LifeCounter.getInstance(context);
    }

    public static Context getContext(ConsonantAdapter adapter) {
        return adapter.context;
    }

    /**
     * Static entry point the click listener uses to show the VIP dialog.
     */
    public static void promptVipUpgrade(ConsonantAdapter adapter) {
        adapter.showVipDialog();
    }

    public void loadTitles() {
        // The length of this array fixes the tile count, and each entry's suffix after "consonant"
        // becomes the letter number.
        String[] stringArray = context.getResources().getStringArray(R.array.hangul_consonants_titles);
        titles = new String[stringArray.length];

        for (int i = 0; i < stringArray.length; i++) {
            titles[i] = stringArray[i];
        }

    }

    public void showStoragePermissionDialog() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.permission_dialog_title))
                .setMessage(context.getString(R.string.permission_dialog_message))
                .setNegativeButton(context.getString(R.string.cancel), new ConsonantStorageCancelListener(this))
                .setPositiveButton(context.getString(R.string.update), new ConsonantStorageConfirmListener(this))
                .create();
        // getButton returns the buttons only after the dialog is shown, so the colors are set
        // after show().
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorAccent));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    /**
     * Uses the same color steps as the permission dialog, with VIP text and its own listeners.
     */
    public final void showVipDialog() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.become_vip_dailog_title))
                .setMessage(context.getString(R.string.become_vip_dailog_msg))
                .setNegativeButton(context.getString(R.string.cancel), new ConsonantVipCancelListener(this))
                .setPositiveButton(context.getString(R.string.go_update), new ConsonantVipConfirmListener(this))
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorAccent));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);

    }

    public void openVipMembership() {
        // Starts the membership screen from the adapter's context.
        Intent intent = new Intent(context, VipMembershipActivity.class);
        context.startActivity(intent);
    }


    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(ConsonantViewHolder holder, final int position) {
        if (isHeaderPosition(position)) {
            return;
        }
        try {
            // Tile images go by row index, not title: position 1 loads drawable "consonant0".
            int resId = AppUtils.getResourceId("drawable", "consonant" + (position - 1), context);
            holder.image.setImageResource(resId);
            Log.i("AboutHangulDetailVowelsAdapter", "hangulVowelsTitles[position]:" + titles[position-1]);

            // strip the "consonant" prefix to get the letter number
            final String i = titles[position-1].substring(9);

            Log.i("AboutHangulDetailVowelsAdapter", "hangulVowelsTitles[position]:" + i);

            // The placeholder title gets no click listener, and a recycled tile drops its old one.
            if (!titles[position-1].equals("consonantnone555")) {

                // The row index drives the free-limit check, and the suffix becomes the extra.
                holder.itemView.setOnClickListener(new ConsonantClickListener(this,i,position-1));
            } else holder.itemView.setOnClickListener(null);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public ConsonantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The header view passes through unchanged.
            return new ConsonantViewHolder(headerView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consonants_grid_item, parent, false);
        return new ConsonantViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return !isHeaderPosition(position) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header.
        return titles.length + 1;
    }

    public boolean isHeaderPosition(int position) {
        return position == 0;
    }

    /**
     * Also wraps the header view, where image is null if the header lacks the id.
     */
    class ConsonantViewHolder extends RecyclerView.ViewHolder {
                public ImageView image;

        public ConsonantViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.hangul_vowel_box);


        }
    }

}
