/*
 * Converts dp to pixels using the display density. The density is read from the default display's
 * metrics once and then cached in cachedDensity.
 */
package com.lordatix.lib_base.display;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class PixelUtil {

    /**
     * Density of the system resources, fixed when the class loads; dp2px does not use it.
     */
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    /**
     * A value of 0 means not yet read. getDensity fills it on first use and reads it again only if
     * it is set back to 0.
     */
    public static float cachedDensity = 0f;

    public static int dp2px(Context ctx, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: density 2.75 and 10 dp give
        // 27.5 + 0.5 = 28.
        return (int) (getDensity(ctx) * dp + 0.5);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        final Display display = wm.getDefaultDisplay();
        display.getMetrics(outMetrics);
        return outMetrics;
    }

    public static float getDensity(Context context) {
        if (cachedDensity == 0f) {
            DisplayMetrics metrics = getDisplayMetrics(context);
            cachedDensity = metrics.density;
        }
        return cachedDensity;
    }
}
