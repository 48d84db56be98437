/*
 * Checks whether a string looks like an email address; null gives false rather than throwing.
 */
package com.dalvivio.cocosandroid.util;

import java.util.regex.Pattern;

public class RegexUtil {

    public static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
