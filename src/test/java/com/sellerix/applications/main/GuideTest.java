/*
 * Checks the first-run guide: it has three pages, and a click on a view of the last page starts
 * LauncherActivity and finishes the guide. A second GuideActivity built in the same test must go
 * straight to the launcher. The first pass must therefore leave a record that the guide was seen,
 * which is why both steps share one test.
 */
package com.sellerix.applications.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.sellerix.applications.LauncherActivity;
import com.sellerix.applications.R;
import com.sellerix.applications.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void firstStartShowsThreePagesAndTheLastOneLeadsOnLaterStartsGoStraightOn() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the last page without animation, then idles so the page's views are attached.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks whichever pager child has a listener instead of looking one up by id.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
