/*
 * Robolectric tests of DialogUtils: the loading dialog stays up on back, and the confirm dialog
 * shows its text, ignores back, and on its button closes and finishes the activity.
 */
package com.sellerix.applications.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.sellerix.applications.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @Test
    public void loadingForAnActivityIgnoresTheBackKey() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = DialogUtils.loading(activity);
        dialog.show();

        dialog.onBackPressed();

        assertTrue(dialog.isShowing());
    }

    @Test
    public void confirmDialogButtonClosesAndFinishesTheActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogUtils.confirmDialog(activity, "认证信息已提交");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("认证信息已提交", ((TextView) dialog.findViewById(R.id.tip_content)).getText().toString());

        // Back leaves the confirm dialog up, so its button is the only way out.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tip_button).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
