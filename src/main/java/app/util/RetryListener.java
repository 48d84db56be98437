/*
 * Meant as the button handler of a dialog that explains why permissions are needed.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/** Asks for the permissions again. */
public final class RetryListener implements DialogInterface.OnClickListener {
    public final Context context;

    public RetryListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The context must be an Activity; any other Context fails this cast with
        // ClassCastException.
        PermissionHelper.requestPermissions((Activity) context);
    }
}
