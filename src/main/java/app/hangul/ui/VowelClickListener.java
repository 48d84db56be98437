/*
 * Handles a tap on a vowel tile. It parses the letter number, ignores numbers 11 and 12, then
 * either prompts for VIP, asks for storage permission, or opens the detail activity with the
 * number as an int extra, using the adapter's state at click time.
 */
package app.hangul.ui;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dalvivio.cocosandroid.hangul.HangulVowelConsonantsDetailActivity;

import app.util.PermissionHelper;

public class VowelClickListener implements View.OnClickListener {
    public final VowelAdapter adapter;
    public final String letter;
    /**
     * Zero-based tile index, checked against the adapter's free limit.
     */
    public final int position;

    public VowelClickListener(VowelAdapter adapter, String letter, int position) {
        this.adapter = adapter;
        this.letter = letter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // A suffix that is not numeric throws NumberFormatException here, and this method does not
        // catch it.
        int i = Integer.valueOf(letter);

        Log.i("AboutHangulDetailVowelsAdapter", "onItemConsonantsViewClicked:" + i);

        if (i == 11 || i == 12) return;

        // VIP users have no free limit
        if (adapter.userManager.isVip()) adapter.freeLimit = 0;

        // With freeLimit 12, indexes 0 to 11 open and 12 upward prompt; a limit of 0 lets every
        // tile through.
        if (adapter.freeLimit > 0 && position >= adapter.freeLimit)
            VowelAdapter.promptVipUpgrade(adapter);
        else {
            // An allowed tile still needs write-storage permission before the detail screen opens.
            if (!PermissionHelper.hasPermission(VowelAdapter.getContext(adapter), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                adapter.showStoragePermissionDialog();

            } else {
                Intent intent = new Intent(VowelAdapter.getContext(adapter), HangulVowelConsonantsDetailActivity.class);
                // Stored as an int under the adapter's extra key.
                intent.putExtra(adapter.selectExtraKey, i);
                VowelAdapter.getContext(adapter).startActivity(intent);
            }
        }
    }
}
