/*
 * Reads a value from the application's manifest meta-data through the PackageManager.
 */
package com.cydanex.lib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ShadowUtils {

    /** The application's manifest meta-data value under key, or null. */
    public static String getMetaDataValueByKey(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none; a non-string value is turned into
            // text by String.valueOf, so an integer comes back as its digits.
            return info.metaData == null || info.metaData.get(key) == null ? null : String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
