/*
 * The owning activity forwards onKeyDown here. The helper records a pending first press in
 * waitingSecondBack and clears it after the interval with a delayed Runnable on the main thread.
 */
package com.sellerix.applications.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * Back pressed twice within 2 s finishes the activity; the first press only shows a hint.
 */
public class DoubleClickExitHelper {
    private static final long EXIT_INTERVAL = 2000;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean waitingSecondBack = false;
    private Toast backToast;

    private final Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            waitingSecondBack = false;
        }
    };

    public DoubleClickExitHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // The key is not consumed, so the activity's normal handling still runs for keys other
            // than Back.
            return false;
        }
        if (waitingSecondBack) {
            // Drops the pending reset so it cannot fire after finish(). backToast is non-null at
            // this point because the flag is set only in the same step that creates the toast.
            handler.removeCallbacks(resetRunnable);
            backToast.cancel();
            activity.finish();
        } else {
            waitingSecondBack = true;
            backToast = Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT);
            backToast.show();
            handler.postDelayed(resetRunnable, EXIT_INTERVAL);
        }
        // Back is consumed in both branches, so the default back behaviour never runs.
        return true;
    }
}
