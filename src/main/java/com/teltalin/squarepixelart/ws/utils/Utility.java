/*
 * Screen size in pixels, read from the default display's DisplayMetrics. getMetrics fills a fresh
 * object on each call.
 */
package com.teltalin.squarepixelart.ws.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class Utility {

    public static int getScreenWidth(Activity activity) {
        return getDisplayMetrics(activity).widthPixels;
    }

    /**
     * Full height in pixels; MainActivity divides it by ten.
     */
    public static int getScreenHeigth(Activity activity) {
        return getDisplayMetrics(activity).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }
}
