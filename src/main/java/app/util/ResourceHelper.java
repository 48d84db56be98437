/*
 * Both lookups resolve names at run time through Resources.getIdentifier, which returns 0 when no
 * resource of that type has the name.
 */
package app.util;

import android.content.Context;

/**
 * Looks the app's resources up by name, as the content database and the arrays name them.
 */
public final class ResourceHelper {

    /** The text of the string resource with this name; a name with no resource is shown as it is. */
    public static String getString(Context context, String name) {
        // For example, a name with no string resource behind it comes back unchanged, so raw
        // content text can pass through the same call.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }

    /** The id of the drawable with this name, or 0. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
