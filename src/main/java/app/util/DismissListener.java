/*
 * Dialog button handler that dismisses the dialog whichever button was pressed.
 */
package app.util;

import android.content.DialogInterface;

/** Closes the dialog. */
public final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
