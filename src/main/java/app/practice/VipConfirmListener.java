/*
 * Opens the VIP page from the PhrasesFragment VIP dialog.
 */
package app.practice;

import android.content.DialogInterface;

/**
 * Positive button of the PhrasesFragment VIP dialog: opens the VIP membership page.
 */
public class VipConfirmListener implements DialogInterface.OnClickListener {
    public final PhrasesFragment fragment;

    public VipConfirmListener(PhrasesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Does not dismiss the dialog itself.
        fragment.openVipPage();
    }
}
