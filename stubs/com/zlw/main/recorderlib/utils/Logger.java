/*
 * Stand-in for ZlwAudioRecorder's Logger (library not served by Maven Central): writes a formatted
 * line to the Android log.
 */
package com.zlw.main.recorderlib.utils;

import android.util.Log;

public class Logger {

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
