/*
 * Converts between millisecond durations and "mm:ss" text, and formats epoch timestamps in the
 * default locale and time zone.
 */
package com.dalvivio.cocosandroid.util;

import android.util.Log;

import java.text.SimpleDateFormat;

public class DateUtil {

    public static final String TAG = "DateUtil";

    public static String timeParse(long duration) {
        String time = "" ;
        // Rounds to the nearest second, so 125600 ms becomes 126 s and the result "02:06". Minutes
        // are not capped, so 3723000 ms gives "62:03".
        long totalSeconds = Math.round(duration / 1000.0) ;
        long minute = totalSeconds / 60 ;
        long seconds = totalSeconds % 60 ;

        if( minute < 10 ){
            time += "0";
        }
        time += minute + ":" ;

        if( seconds < 10 ){
            time += "0";
        }
        time += seconds ;

        return time ;
    }//分钟*60 + 秒

    public static long timeToInt(String time) {
        // Takes the last two characters as seconds and everything before the colon as minutes, so
        // "02:06" gives 126000.
        String strSeconds = time.substring(time.length()  - 2, time.length());
        String strMinutes = time.substring(0, time.length() - 3);
        long duration = (Long.valueOf(strMinutes) * 60 + Long.valueOf(strSeconds)) * 1000;
        return duration;
    }

    public static float timeTofolat(String time) {
        // Expects seconds with three decimals, so "01:02.500" splits into "01" and "02.500" and
        // gives 62500.0.
        String strSeconds = time.substring(time.length()  - 6, time.length());
        String strMinutes = time.substring(0, time.length() - 7);
        Log.i(TAG,"strMinutes:"+strMinutes);
        Log.i(TAG,"strSeconds:"+strSeconds);
        float duration = (
                Float.valueOf(strMinutes) * 60 + Float.valueOf(strSeconds)) * 1000;
        Log.i(TAG, "time:" + duration);
        return duration;
    }

    public static String timestampToString(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(timestamp);
    }
    //自定义时间，通过时间戳改变显示↓↓↓S

    public static String timestampToStringMonth(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd");
        return format.format(timestamp);
    }

}
