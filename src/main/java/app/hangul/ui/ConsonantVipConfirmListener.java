/*
 * Forwards the upgrade button of the consonant grid's VIP dialog to
 * ConsonantAdapter.openVipMembership, whatever button index the dialog reports.
 */
package app.hangul.ui;

import android.content.DialogInterface;

/**
 * Upgrade button of the consonant grid's VIP dialog: opens the VIP membership screen.
 */
public class ConsonantVipConfirmListener implements DialogInterface.OnClickListener {
    public final ConsonantAdapter adapter;

    public ConsonantVipConfirmListener(ConsonantAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.openVipMembership();
    }
}
