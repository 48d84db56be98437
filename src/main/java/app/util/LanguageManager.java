/*
 * Keeps the app's display language as an index into languageCodes and applies it as a Locale.
 * initLanguage loads the names and codes from resources and reapplies the saved choice; the
 * lookups by code only find entries after it has filled the list. The index is saved in
 * UserSettings under KEY_LANGUAGE, where -1 means follow the system locale. wrapContext returns a
 * context with the locale applied. getLanguageCode caches an upper-case code, and setLanguage
 * clears that cache.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.util.ProjectApplication;

import java.util.LinkedList;
import java.util.Locale;

public final class LanguageManager {

    public static String logTag = "LanguageLocale";

    public static String currentLanguageCode;
    /**
     * Positions in this list are the language indices used across this class and saved under
     * KEY_LANGUAGE.
     */
    public static LinkedList<String> languageCodes = new LinkedList<String>();
    /**
     * Built-in names, replaced by the resource array once initLanguage runs.
     */
    public static String[] languageNames = {"English","中文简体","中文繁體","日本語","Español","Indonesian","ภาษาไทย","Tiếng Việt"};

    public static void initLanguage(Context context){
        languageNames = context.getResources().getStringArray(R.array.language_array);
        String[] langs = context.getResources().getStringArray(R.array.language_code_array);
        for (String lang : langs) {
            languageCodes.add(lang);
        }

        int preLanguageIndex = UserSettings.getDefault().getInt("KEY_LANGUAGE",-1);
        Log.i(logTag, "language initLanguage = " + preLanguageIndex);
        // Applies the stored index again and saves it back; -1 keeps following the system locale.
        setLanguage(context, preLanguageIndex);
    }

    public static Context wrapContext(Context context, int pos)
    {
        // On API 24 and later, the locale goes into a new configuration context; earlier versions
        // change the shared resources in place and return the same context.
        if (Build.VERSION.SDK_INT >= 24){
            return createLocalizedContext(context,pos);
        }
        else {
            setLanguage(context, pos);
            return context;
        }
    }

    public static Context createLocalizedContext(Context context, int pos) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale sysLocale = null;
        if (pos != -1) {
            sysLocale = indexToLocale(pos);
        } else {
            sysLocale = ProjectApplication.getAppContext().getResources().getConfiguration().locale;
        }
        configuration.setLocale(sysLocale);
        return context.createConfigurationContext(configuration);
    }

    public static String getLanguageCode()
    {
        if (TextUtils.isEmpty(currentLanguageCode))
        {
            int pos = getLanguageIndex();
            // An index past the end of the code list, as when initLanguage hasn't filled it, falls
            // back to EN.
            if (pos > languageCodes.size() - 1) {
                currentLanguageCode = "EN";
            }
            else {
                currentLanguageCode = languageCodes.get(pos).toUpperCase(Locale.US);
            }

            // Codes are normalized for outside use: JA becomes JP, and TW or HK become CN, so a
            // saved index whose code is tw returns CN.
            if (TextUtils.equals(currentLanguageCode, "JA"))
            {
                currentLanguageCode = "JP";
            }
            else if (TextUtils.equals(currentLanguageCode, "TW") || TextUtils.equals(currentLanguageCode, "HK"))
            {
                currentLanguageCode = "CN";
            }
        }
        return  currentLanguageCode;
    }

    public static void setLanguage(Context context, int pos) {
        // Clears the cache so the next getLanguageCode call works out the code for the new index.
        currentLanguageCode = null;
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale sysLocale = null;
        if (pos != -1) {
            sysLocale = indexToLocale(pos);
        } else {
            sysLocale = ProjectApplication.getAppContext().getResources().getConfiguration().locale;
        }

        // On API 24 and later, only the configuration object gets the locale and
        // updateConfiguration isn't called; before that, the resources are updated in place with
        // the current display metrics.
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocale(sysLocale);
        } else {
            configuration.locale = sysLocale;
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            resources.updateConfiguration(configuration, displayMetrics);
        }

        Log.i(logTag, "language setLanguage = " + pos + ",locale: " + sysLocale);
        // Saved even when it is -1, so choosing the system language replaces an earlier explicit
        // choice.
        UserSettings.getDefault().saveInt("KEY_LANGUAGE", pos);
    }

    /**
     * Returns the saved index, or works one out from the system locale. For example, ja_JP returns
     * the position of ja if ja is in the list, and zh_TW returns the position of tw. Mainland zh
     * returns 1, a Chinese region missing from the list returns 2, and en_US tries en and then us.
     * A locale that matches nothing returns 0.
     */
    public static int getLanguageIndex() {
        int preLanguageIndex = UserSettings.getDefault().getInt("KEY_LANGUAGE",-1);
        if (preLanguageIndex != -1) {
            return preLanguageIndex;
        }

        Locale locale = ProjectApplication.getAppContext().getResources().getConfiguration().locale;
        // The region follows the language, e.g. "zh_TW", except mainland China, which stays "zh".
        String language = Locale.CHINA.getCountry().equals(locale.getCountry()) ? locale.getLanguage() : locale.getLanguage() + "_" + locale.getCountry();
        Log.e(logTag, "language=" + language);
        String[] alllanguage = language.split("_");
        for(int i = 0; i < alllanguage.length; i++) {
            language = alllanguage[i].toLowerCase(Locale.US);
            if (language.contains("zh")) {
                if (alllanguage.length>1) {
                    try{
                        language = alllanguage[1];
                        language = language.toLowerCase(Locale.US);

                        int pos = languageCodes.indexOf(language);
                        if (pos != -1) {
                            return pos;
                        }
                    }catch(Exception e) {
                        return 1;
                    }
                } else {
                    return 1; //default zh
                }

                return 2;
            } else {
                int pos = languageCodes.indexOf(language);
                if (pos != -1) {
                    return pos;
                }
            }
        }

        return 0;
    }

    /**
     * Indices 1 and 2 always give simplified Chinese and Taiwan Chinese, whatever the code list
     * holds. Other in-range indices build a language-only Locale from the code, and out-of-range
     * ones fall back to English.
     */
    public static Locale indexToLocale(int pos) {
        if (pos == 1) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        if(pos == 2) {
            return Locale.TAIWAN;
        }
        if (pos < 0 || pos >= languageCodes.size()) {
            return new Locale("en");
        }

        return new Locale(languageCodes.get(pos));
    }

}
