/*
 * Builds the intent for this app's page in the system settings and starts it from the Hangul home
 * fragment; the other storage dialogs reuse appSettingsIntent.
 */
package app.hangul.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Settings button of the Hangul home's storage dialog: opens the app's page in the system
 * settings, where storage can be allowed.
 */
public class StorageSettingsClickListener implements DialogInterface.OnClickListener {
    public final HangulContentFragment fragment;

    public StorageSettingsClickListener(HangulContentFragment fragment) {
        this.fragment = fragment;
    }

    public static Intent appSettingsIntent(Context context) {
        // The data URI is package:<this app's package name>, which
        // ACTION_APPLICATION_DETAILS_SETTINGS uses to choose the app whose page opens.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startActivity(appSettingsIntent(fragment.requireContext()));
    }
}
