package com.sellerix.applications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sellerix.applications.api.ApiServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the backend stand-in in its seeded state, waiting on the main looper for the app's
 * answers, and starting the activity an activity asked for, as the system would.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** The stand-in in its seeded state; also re-arms ButterKnife's tap guard, which a tap an earlier test left pending keeps down. */
    public static ApiServer server() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ApiServer server = ApiServer.start();
        // Reset on every use, so what an earlier test changed does not carry over.
        server.reset();
        return server;
    }

    /** Runs the main looper (network answers arrive there) until the condition holds, for at most 15 s. */
    public static void waitFor(BooleanSupplier condition) {
        // Wall time, not looper time, since answers come from other threads.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            // idle runs only what is due now; the sleep lets other threads post their answers.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitForToast(String text) {
        // Only the latest toast counts; an earlier one with the same text does not satisfy this.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps and lets the main looper run, which also lets ButterKnife take the next tap. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Sets the text directly, with no key events.
     */
    public static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A version reply whose package is not on the server. */
    public static final String UPDATE_LOST = "{\"code\":\"0000\",\"msg\":\"\",\"response\":{\"url\":"
            + "\"http://www.server.example:9005/bright_apps/gone/app-release.apk\",\"version\":\"2.0\","
            + "\"versionId\":\"2\",\"updateFlag\":\"0\",\"content\":\"\"}}";

    /** Takes the update the latest dialog offers; its download fails, which closes the progress and says so. */
    public static void updateFails() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // The cast holds only if the positive tap made a ProgressDialog the latest dialog.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals("请求错误，请检查您的网络或稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /** Waits until {@code from} starts an activity, and returns that intent. */
    public static Intent waitForStart(Activity from) {
        Intent[] started = new Intent[1];
        // The array keeps the intent the lambda took, since getNextStartedActivity removes it from
        // the queue.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Creates, starts and resumes the activity {@code intent} names, as the system would on startActivity. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            // The intent must name its component; an implicit one has none and fails here with a
            // NullPointerException.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Installs the phone's media store: it names the file a camera intent is to write (the platform asks it for an
     * app below API 30), and answers the query for a picked image's file path.
     */
    public static MediaStoreProvider mediaStore() {
        // Registered under the authority "media", the one the platform's MediaStore uses.
        return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    public static class MediaStoreProvider extends ContentProvider {
        public File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // arg is kept as the file the camera is to write, so a later query reports its path.
            // Every call returns the same content URI.
            picture = new File(arg);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Before any call the cursor is empty; after one, each query gets one row, so the
            // projection must have exactly one column or addRow throws.
            if (picture != null) {
                cursor.addRow(new Object[]{picture.getPath()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports itself as PNG.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts, deletes and updates are not kept.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
