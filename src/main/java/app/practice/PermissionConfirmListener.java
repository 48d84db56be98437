/*
 * Sends the user from a PhrasesFragment dialog to this app's system settings page.
 */
package app.practice;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Positive button of the PhrasesFragment storage-permission dialog: opens this app's settings page,
 * where the permission can be granted.
 */
public class PermissionConfirmListener implements DialogInterface.OnClickListener {
    public final PhrasesFragment fragment;

    public PermissionConfirmListener(PhrasesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_APPLICATION_DETAILS_SETTINGS expects a "package:" URI that names the app whose
        // page opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        // Started from the fragment, so requireContext throws if the fragment is no longer
        // attached.
        fragment.startActivity(intent);
    }
}
