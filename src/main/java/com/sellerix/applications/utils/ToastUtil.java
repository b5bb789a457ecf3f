/*
 * Shows short or long toasts through one private show method, which skips null messages.
 */
package com.sellerix.applications.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * A null message (a reply without msg) shows nothing.
     */
    public static void toastShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void toastLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        if (msg == null) {
            return;
        }
        // An empty string passes the null check and is still shown, as an empty toast.
        Toast.makeText(context, msg, duration).show();
    }
}
