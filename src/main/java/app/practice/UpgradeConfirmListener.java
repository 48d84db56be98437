/*
 * Starts the VIP membership flow when the lessons' VIP dialog is confirmed.
 */
package app.practice;

import android.content.DialogInterface;

/**
 * Opens the VIP membership screen from the lessons' VIP dialog.
 */
public class UpgradeConfirmListener implements DialogInterface.OnClickListener {
    public final LessonsCatalogueFragment fragment;

    public UpgradeConfirmListener(LessonsCatalogueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Does not dismiss the dialog itself.
        fragment.openVipMembership();
    }
}
