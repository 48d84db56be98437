/*
 * Forwards the upgrade button of the Hangul home's VIP dialog to
 * HangulContentFragment.openVipMembership, whatever button index the dialog reports.
 */
package app.hangul.ui;

import android.content.DialogInterface;

/**
 * Upgrade button of the Hangul home's VIP dialog: opens the VIP membership screen.
 */
public class VipUpgradeClickListener implements DialogInterface.OnClickListener {
    public final HangulContentFragment fragment;

    public VipUpgradeClickListener(HangulContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.openVipMembership();
    }
}
