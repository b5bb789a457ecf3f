/*
 * Returns the current display width in pixels from the context's resource display metrics.
 */
package com.sellerix.applications.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
