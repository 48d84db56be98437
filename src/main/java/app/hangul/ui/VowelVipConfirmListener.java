/*
 * Forwards the upgrade button of the vowel grid's VIP dialog to VowelAdapter.openVipMembership,
 * whatever button index arrives.
 */
package app.hangul.ui;

import android.content.DialogInterface;

/**
 * Upgrade button of the vowel grid's VIP dialog: opens the VIP membership screen.
 */
public class VowelVipConfirmListener implements DialogInterface.OnClickListener {
    public final VowelAdapter adapter;

    public VowelVipConfirmListener(VowelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.openVipMembership();
    }
}
