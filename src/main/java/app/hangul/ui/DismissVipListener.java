/*
 * Closes the second letter chart's VIP dialog from its cancel button, whatever button index the
 * dialog reports.
 */
package app.hangul.ui;

import android.content.DialogInterface;

/**
 * Cancel button of the second letter chart's VIP dialog: closes it.
 */
public class DismissVipListener implements DialogInterface.OnClickListener {

    public DismissVipListener(SecondLetterFragment owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
