/*
 * Process-wide holder for the user_msg_set SharedPreferences file, reached through getDefault. The
 * preferences are opened lazily from the application context on first use. saveInt writes with
 * commit, which is synchronous, so the value has been written when the call returns.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvivio.cocosandroid.util.ProjectApplication;

public class UserSettings {

    public static UserSettings instance = null;
    public String prefsName = "UserMsgSetting";
    public SharedPreferences preferences = null;

    /**
     * getInstance(true) replaces the shared instance, which drops its cached preferences until the
     * next read opens them again.
     */
    public static UserSettings getInstance(boolean forceNew) {

        synchronized (UserSettings.class) {
            if(instance == null || forceNew == true)
                instance = new UserSettings();

            return instance;
        }
    }

    public static UserSettings getDefault() {
        return getInstance(false);
    }

    public SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = ProjectApplication.getAppContext().getSharedPreferences("user_msg_set", Context.MODE_MULTI_PROCESS);
        }
        return preferences;
    }

    public void saveInt(String key, int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, value);
        editor.commit();
    }

    public SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    public int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }
}
