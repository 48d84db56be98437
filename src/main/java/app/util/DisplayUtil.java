/*
 * Divides pixels by display density and adds 0.5 before truncating, so 3 px at density 2 gives 2.
 */
package app.util;

import android.content.Context;

/**
 * Screen-size conversions.
 */
public final class DisplayUtil {

    /** Pixels to density-independent pixels, rounded. */
    public static int pxToDp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
