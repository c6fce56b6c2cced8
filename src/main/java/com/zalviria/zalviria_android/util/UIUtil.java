/*
 * Static helpers that read screen size and density from a Context, and one that decorates a
 * TextInputLayout hint. isXLargeScreen combines two separate checks: the configuration's size
 * bucket through computeLargeScreen, and the physical screen diagonal through isTablet.
 * getDisplayWidth needs the Context to be an Activity, while the other screen helpers accept any
 * Context. No state is kept between calls.
 */
package com.zalviria.zalviria_android.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Utility methods for UI.
 */
public class UIUtil {

    public static boolean computeLargeScreen(Context context) {
        // Masking keeps only the size bits of screenLayout, and the comparison relies on the size
        // constants rising in order from small to x-large.
        final int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static float dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest whole pixel, and the result is
        // widened back to float; e.g. 7dp at density 1.5 gives 10.5 + 0.5 = 11.0, so 11.
        return (int) (dipValue * metrics.density + 0.5f);
    }

    public static final int getDisplayWidth(final Context context) {
        // The cast throws ClassCastException unless the context is an Activity; widthPixels is
        // read from the default display's metrics.
        final DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Note that this actually determines if the screen diagonal is at least 6 inches (not necessarily a tablet).
     */
    public static boolean isTablet(Context context) {
        try {
            // Compute screen size
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Pixels divided by dots per inch on each axis give inches, and the diagonal is their
            // Pythagorean sum; e.g. 3 by 4 inches gives 5, below the threshold of 6.
            float screenWidth = dm.widthPixels / dm.xdpi;
            float screenHeight = dm.heightPixels / dm.ydpi;
            double size = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));
            return size >= 6;
        } catch (Exception ex) {
            // Any failure is logged and treated as not a tablet.
            Log.e("TAG_LOG", "Failed to compute screen size", ex);
            return false;
        }
    }

    /**
     * Computes whether the size of the context's view is x-large or, if this is not the case, whether the device is a
     * tablet.
     */
    public static boolean isXLargeScreen(Context context) {
        // Because of short-circuiting, isTablet runs only when the configuration does not already
        // report x-large.
        return computeLargeScreen(context) || isTablet(context);
    }

    public static void addAsteriskAfter(final TextInputLayout view) {
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        ssBuilder.append(view.getHint());
        // The red span covers only the appended " *", so the original hint keeps its color; e.g. a
        // 4-character hint gets the span from 4 to 6.
        int start = ssBuilder.length();
        ssBuilder.append(" *");
        int end = ssBuilder.length();
        ssBuilder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setHint(ssBuilder);
    }
}
