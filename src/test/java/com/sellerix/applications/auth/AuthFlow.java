package com.sellerix.applications.auth;

import static com.sellerix.applications.AppTestSupport.tap;
import static com.sellerix.applications.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.R;
import com.sellerix.applications.activity.AuthMercInfoActivity;


import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Driving the real-name screen as a user: its rows, the dialogs they open and the answers they wait for. */
final class AuthFlow {

    /**
     * Phone of a merchant who is not yet verified; the tests use 13900000000 for a verified one.
     */
    static final String PHONE = "13800000000";

    private AuthFlow() {
    }

    /** The preferences C0001 leaves for the user. */
    static void login(String phone) {
        BaseApplication.set("user_phone", phone);
        BaseApplication.set("invitecode", "CD456");
    }

    /** Opens the screen as the logged-in user once A0005 has answered. */
    static AuthMercInfoActivity open(String phone) {
        // The preferences must be set before the screen is built, since it shows the phone and
        // invite code on opening.
        login(phone);
        AuthMercInfoActivity a = Robolectric.buildActivity(AuthMercInfoActivity.class).setup().get();
        answered();
        return a;
    }

    /** Waits for the request just sent: its loading dialog closes once the answer is handled. */
    static void answered() {
        // Taken before waiting, so the wait follows the loading dialog and not a dialog the answer
        // opens later.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }

    /** Taps a row that asks the server, and returns the dialog it then shows. */
    static Dialog ask(Activity a, int id) {
        a.findViewById(id).performClick();
        answered();
        // Once the loading dialog has closed, the latest dialog is the one the answer opened.
        return ShadowDialog.getLatestDialog();
    }

    static ListView list(Dialog d) {
        return d.findViewById(R.id.listView);
    }

    static void choose(Dialog d, int position) {
        shadowOf(list(d)).performItemClick(position);
    }

    static void search(Dialog d, String keyword) {
        ((TextView) d.findViewById(R.id.station_key_words)).setText(keyword);
        d.findViewById(R.id.search).performClick();
    }

    /** The business area as ProvinceListActivity hands it back. */
    static void businessArea(Activity a) {
        tap(a, R.id.select_business_area);
        Intent started = shadowOf(a).getNextStartedActivity();
        // Skips the province and city screens by returning their result directly; the extra keys
        // must match the ones the screen reads.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("province", "广东省")
                .putExtra("provinceId", "440000").putExtra("city", "深圳市").putExtra("cityID", "440300"));
    }
}
