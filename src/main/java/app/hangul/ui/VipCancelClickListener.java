/*
 * Closes the Hangul home's VIP dialog from its cancel button without opening the membership
 * screen.
 */
package app.hangul.ui;

import android.content.DialogInterface;

/**
 * Cancel button of the Hangul home's VIP dialog: closes it.
 */
public class VipCancelClickListener implements DialogInterface.OnClickListener {

    public VipCancelClickListener(HangulContentFragment owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
