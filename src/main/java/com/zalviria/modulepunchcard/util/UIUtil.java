/*
 * Screen-size checks for choosing tablet behaviour. isXLargeScreen is true when either the
 * configuration's size bucket is at least XLARGE or the physical diagonal, computed from pixel
 * counts and dpi, is at least 7 inches.
 */
package com.zalviria.modulepunchcard.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;

public class UIUtil {

    public static boolean computeLargeScreen(Context context)
    {
        // The mask keeps only the screen-size bits, and XLARGE is the largest bucket, so this is
        // true for xlarge screens.
        if ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE)
        {
            return true;
        }

        return false;
    }

    /**
     * The context must be an Activity, or the cast throws a ClassCastException.
     */
    public static final int getDisplayWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);

        return metrics.widthPixels;
    }

    public static boolean isTablet(Context context)
    {
        boolean xlarge = false;
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // For example, 1200 by 1920 pixels at 240 dpi gives 5 by 8 inches, a diagonal of about
            // 9.4, so the device counts as a tablet.
            float widthInches = metrics.widthPixels / metrics.xdpi;
            float heightInches = metrics.heightPixels / metrics.ydpi;
            double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
            if (diagonalInches >= 7.0) {
                //Device is a 7" tablet
                xlarge = true;
            }
        } catch(Exception e) {
            // Any error while measuring is logged and the method returns false.
            Log.e("TAG_LOG", "Failed to compute screen size", e);
        }

        return xlarge;
    }

    public static boolean isXLargeScreen(Context context)
    {
        return computeLargeScreen(context) || isTablet(context);
    }
}
