/*
 * Reads the app's own version from the package manager. getVersionCode uses the context passed to
 * the constructor, and getVersionName works statically through BaseApplication.getInstance().
 * Neither method throws when the package cannot be found; each falls back to a default value
 * instead.
 */
package com.sellerix.applications.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.sellerix.applications.BaseApplication;

public class ConfigManager {
    private final Context context;

    public ConfigManager(Context context) {
        this.context = context;
    }

    /**
     * The installed versionCode, compared with the server's versionId; 0 if it cannot be read.
     */
    public int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A fallback of 0 is below any positive versionId the server may return.
            return 0;
        }
    }

    public static String getVersionName() {
        Context app = BaseApplication.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns an empty string, not null, so callers can show or concatenate it without a
            // null check.
            return "";
        }
    }
}
