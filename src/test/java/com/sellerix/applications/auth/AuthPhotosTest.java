/*
 * Tests the photo rows of the real-name screen. Each row offers camera or album, shows the picture
 * it gets back and uploads it to the test server under an action code: 22 for the bank_zheng row
 * and 30 for the yingyezhiz row. The camera path writes a real PNG into the file the media store
 * provider hands out, then delivers an OK result with no data. The album path feeds in a file URI,
 * then a media URI with no entry yet, and checks that both end in the error toast without an
 * upload, before a URI that resolves to a file uploads.
 */
package com.sellerix.applications.auth;

import static com.sellerix.applications.AppTestSupport.tap;
import static com.sellerix.applications.AppTestSupport.waitForToast;
import static com.sellerix.applications.auth.AuthFlow.PHONE;
import static com.sellerix.applications.auth.AuthFlow.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.sellerix.applications.AppTestSupport;
import com.sellerix.applications.R;
import com.sellerix.applications.activity.AuthMercInfoActivity;
import com.sellerix.applications.api.ApiServer;
import com.sellerix.applications.utils.StringTools;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AuthPhotosTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ApiServer server;
    private AuthMercInfoActivity a;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // Every test starts on the screen already opened for PHONE.
        a = open(PHONE);
    }

    /**
     * Writes a 40 by 30 ARGB PNG at full quality so the screen has a real image to decode; parent
     * folders are created first because the target folder may not exist yet.
     */
    private static File picture(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private Intent choosePhoto(int row, int item) {
        tap(a, row);
        ShadowAlertDialog choice = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Both rows offer the same two choices: index 0 is the camera, index 1 the album.
        assertArrayEquals(new CharSequence[]{"相机拍摄", "手机相册"}, choice.getItems());
        choice.clickOnItem(item);
        // The camera or gallery intent, kept so the result is delivered against it.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The image shown in the row is the one the server received under the row's action code. */
    private void assertUploaded(int imageViewId, String action) {
        waitForToast("上传成功");
        // The shown bitmap is encoded with StringTools.bitmapToBase64, and the server's stored
        // string for this row's action code must be equal to it.
        Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(imageViewId)).getDrawable()).getBitmap();
        assertEquals(StringTools.bitmapToBase64(shown), server.image(PHONE, action));
    }

    @Test
    public void cameraPhotoShowsAndUploads() throws IOException {
        // Storage is marked mounted and the media store is set up before the tap, so the camera
        // choice runs against both.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppTestSupport.MediaStoreProvider gallery = AppTestSupport.mediaStore();
        Intent capture = choosePhoto(R.id.bank_zheng, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The target file is bank_zheng.png, and the picture is written into it only after the
        // tap, as a camera would.
        assertEquals("bank_zheng.png", gallery.picture.getName());
        picture(gallery.picture);

        // The camera result carries no data; the screen has to find the picture in the file it
        // handed out.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        assertUploaded(R.id.bank_zheng_img, "22");
    }

    @Test
    public void albumPhotoShowsAndUploads() throws IOException {
        Intent pick = choosePhoto(R.id.yingyezhiz, 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // a picked file the media store cannot name
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture(tmp.newFile("a.png")))));
        assertEquals("出现错误，请使用相机拍照", ShadowToast.getTextOfLatestToast());
        // Nothing was stored under the album row's action code.
        assertNull(server.image(PHONE, "30"));

        // nor one the media store has no row for
        AppTestSupport.MediaStoreProvider gallery = AppTestSupport.mediaStore();
        Intent picked = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
        // Cleared so the next toast check cannot pass on the toast from the previous attempt.
        ShadowToast.reset();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals("出现错误，请使用相机拍照", ShadowToast.getTextOfLatestToast());

        // Once the provider has a picture, the same URI resolves and the upload goes through.
        gallery.picture = picture(tmp.newFile("b.png"));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, picked);
        assertUploaded(R.id.yingyezhiz_img, "30");
    }
}
