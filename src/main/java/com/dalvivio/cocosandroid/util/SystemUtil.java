/*
 * The getters read Build, the default Locale and the package info at call time.
 */
package com.dalvivio.cocosandroid.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.UUID;

/**
 * Device facts sent with account requests, and small helpers.
 */
public class SystemUtil {

    /**
     * Each call returns a new random UUID, so it is not a stable device id.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String packageVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int dpToPx(int dp) {
        // Uses the system's display density, not the activity's resources, and rounds; at density
        // 3.0, 16 dp gives 48 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Writes an audio asset to a playable file; the app's audio assets are stored plain. */
    public static void DecFile(InputStream in, File out) throws IOException {
        // Copies in 8 KB chunks. Both streams are closed even when a read or write fails, and the
        // input is closed here, so the caller must not use it afterwards.
        try (OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
    }
}
