/*
 * Reads every activity the app's manifest declares through the package manager and builds each one
 * through setup, so any screen that throws while starting fails the test. The length check keeps
 * an empty list from passing without opening anything.
 */
package com.sellerix.applications.main;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EveryScreenTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyDeclaredActivityOpens() throws Exception {
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        assertFalse(activities.length == 0);
        for (ActivityInfo info : activities) {
            Intent intent = new Intent().setComponent(new ComponentName(info.packageName, info.name));
            Robolectric.buildActivity((Class<? extends Activity>) Class.forName(info.name), intent).setup();
            // Runs the work each screen posted while starting, so a failure in a posted task shows
            // up under that activity.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
