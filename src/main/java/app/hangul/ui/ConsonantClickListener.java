/*
 * Handles a tap on a consonant tile. It parses the letter number, ignores number 14, and then
 * takes one of three paths: it shows the adapter's VIP prompt, shows its storage permission
 * dialog, or starts the detail activity with the number as an int extra. Each path uses state read
 * from the adapter at click time.
 */
package app.hangul.ui;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dalvivio.cocosandroid.hangul.HangulVowelConsonantsDetailActivity;

import app.util.PermissionHelper;

public class ConsonantClickListener implements View.OnClickListener {
    public final ConsonantAdapter adapter;
    public final String letter;
    /**
     * Zero-based tile index, compared against the adapter's free limit.
     */
    public final int position;

    public ConsonantClickListener(ConsonantAdapter adapter, String letter, int position) {
        this.adapter = adapter;
        this.letter = letter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // A suffix that is not numeric throws NumberFormatException here, and nothing in this
        // method catches it.
        int i = Integer.valueOf(letter);

        Log.i("AboutHangulDetailVowelsAdapter", "onItemConsonantsViewClicked:" + i);

        if (i == 14) return;
        // VIP users have no free limit
        if (adapter.userManager.isVip()) adapter.freeLimit = 0;

        // With freeLimit 9, indexes 0 to 8 pass and 9 upward prompt; when freeLimit is 0, every
        // tile passes.
        if (adapter.freeLimit > 0 && position >= adapter.freeLimit)
            ConsonantAdapter.promptVipUpgrade(adapter);
        else {
            // Even a free tile opens only after write-storage permission is held; without it the
            // dialog is shown instead.
            if (!PermissionHelper.hasPermission(ConsonantAdapter.getContext(adapter), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                adapter.showStoragePermissionDialog();

            } else {
                Intent intent = new Intent(ConsonantAdapter.getContext(adapter), HangulVowelConsonantsDetailActivity.class);
                // The detail activity reads this int under the adapter's extra key.
                intent.putExtra(adapter.selectExtraKey, i);
                ConsonantAdapter.getContext(adapter).startActivity(intent);
            }
        }
    }
}
