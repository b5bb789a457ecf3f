/*
 * Checks that CountDownTimer writes the seconds left into its TextView on each tick, and that
 * cancel stops both the ticks and the finish.
 */
package com.sellerix.applications.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimersTest {

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void cancelledCountDownStops() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        // Starting disabled lets the last assertion show that cancel leaves the view disabled
        // rather than enabling it again.
        tv.setEnabled(false);
        CountDownTimer timer = new CountDownTimer(tv, 60000, 1000).start();
        // One 1000 ms tick of a 60000 ms count leaves 59 s.
        idleFor(1000);
        assertEquals("59秒后重发", tv.getText().toString());
        timer.cancel();
        // Runs past the whole 60 s, so any leftover tick or finish would have fired by now.
        idleFor(70000);
        assertEquals("59秒后重发", tv.getText().toString());
        assertFalse(tv.isEnabled());
    }
}
