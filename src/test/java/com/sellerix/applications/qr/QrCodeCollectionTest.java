/*
 * Robolectric tests of the merchant sign-up form, run against the ApiServer for the seeded phone.
 * Helpers drive the industry dialog, answer the area picker and camera requests directly, and
 * write the photo file the form reads. A signed A0005 request sent straight to the server reads
 * back what the form's B0004 uploads and B0005 submit stored. The tests cover a full submission,
 * switching between the two user types, and the order in which missing fields are reported.
 */
package com.sellerix.applications.qr;

import static com.sellerix.applications.AppTestSupport.tap;
import static com.sellerix.applications.AppTestSupport.text;
import static com.sellerix.applications.AppTestSupport.type;
import static com.sellerix.applications.AppTestSupport.waitFor;
import static com.sellerix.applications.AppTestSupport.waitForToast;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.sellerix.applications.AppTestSupport;
import com.sellerix.applications.BaseApplication;
import com.sellerix.applications.R;
import com.sellerix.applications.activity.QrCodeCollectionActivity;
import com.sellerix.applications.api.ApiServer;
import com.sellerix.applications.utils.SignatureAlgorithm;
import com.sellerix.applications.view.QrCodeDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class QrCodeCollectionTest {

    private static final String PHONE = "13800000000";

    /**
     * Kept to poll image(), which shows when a B0004 upload has been stored.
     */
    private ApiServer server;
    private AppTestSupport.MediaStoreProvider mediaStore;
    private QrCodeCollectionActivity form;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // The form's requests carry this phone, and ApiServer picks the user from the request's
        // phone before the session, so these tests need no login.
        BaseApplication.set("user_phone", PHONE);
        // Mounted storage lets the camera path write the picture file that mediaStore names.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        mediaStore = AppTestSupport.mediaStore();
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be tapped at once.
        form = Robolectric.buildActivity(QrCodeCollectionActivity.class).setup().get();
    }

    @Test
    public void filledFormUploadsPhotosAndOpensTheMerchant() throws Exception {
        type(form, R.id.shanghu_name_text, "老王面馆");
        type(form, R.id.telephone_name_text, PHONE);
        // With the default individual type, left 0 is the 餐饮 group and right 1 is its second
        // entry, 快餐店 (category 5814), in the A0006 answer.
        pickIndustry(0, 1);
        assertEquals("快餐店", text(form, R.id.select));

        tap(form, R.id.pro_city_area);
        // Answers the area picker's request directly; B0005 later splits the codes on "-" and
        // resolves 440000 and 440300 to the names A0005 returns.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("province", "广东省").putExtra("provinceId", "440000")
                .putExtra("city", "深圳市").putExtra("cityID", "440300"));
        assertEquals("广东省-深圳市", text(form, R.id.pro_city_area));

        type(form, R.id.detail_addr, "科技园一路8号");
        // an album pick the media store has no row for
        tap(form, R.id.shenfenz_zheng);
        // Item 1 is the album, while item 0 is the camera that upload() uses; the returned uri has
        // no media store row, so the form toasts and points to the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("出现错误，请使用相机拍照", ShadowToast.getTextOfLatestToast());

        int[] rows = {R.id.shenfenz_zheng, R.id.shenfenz_fan, R.id.bank_zheng, R.id.bank_fan, R.id.hand_idCard};
        // Action codes under which B0004 files each row's photo, in row order; upload waits on
        // that key.
        String[] actions = {"12", "15", "22", "25", "11"};
        for (int i = 0; i < rows.length; i++) {
            upload(rows[i], actions[i]);
        }
        assertNotNull(((ImageView) form.findViewById(R.id.hand_idCard_img)).getDrawable());
        tap(form, R.id.open_button);
        // Submission ends only after B0005 answers, so the test waits for the form to finish.
        waitFor(form::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // categoryName1 comes from B0005 finding 5814 in the 个体工商户 table, and verifyState becomes
        // 2 on submit.
        JSONObject merc = a0005(PHONE);
        assertEquals("老王面馆", merc.getString("payName"));
        assertEquals("广东省", merc.getString("proName"));
        assertEquals("深圳市", merc.getString("cityName"));
        assertEquals("科技园一路8号", merc.getString("address"));
        assertEquals("个体工商户", merc.getString("categoryName1"));
        assertEquals("快餐店", merc.getString("categoryName2"));
        assertEquals("2", merc.getString("verifyState"));
    }

    @Test
    public void switchingUserTypeMarksItShowsItsPhotosAndAsksItsIndustries() throws Exception {
        // The form opens on the individual type: its photo block shows and the two type markers
        // differ in colour.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ge_ti_photo_layout).getVisibility());
        assertTrue(colour(R.id.geti_img) != colour(R.id.qiye_img));
        int chosen = colour(R.id.geti_img);
        pickIndustry(0, 0);
        assertEquals("餐馆", text(form, R.id.select));

        // Switching to enterprise moves the chosen colour to its marker, swaps the photo blocks
        // and clears the picked industry.
        tap(form, R.id.qiye_yonghu);
        assertEquals(chosen, colour(R.id.qiye_img));
        assertFalse(chosen == colour(R.id.geti_img));
        assertEquals(View.GONE, form.findViewById(R.id.ge_ti_photo_layout).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.qi_ye_photo_layout).getVisibility());
        assertEquals("", text(form, R.id.select));
        // Under 企业用户, left 1 is the 服务 group and right 0 is 酒店住宿.
        pickIndustry(1, 0);
        assertEquals("酒店住宿", text(form, R.id.select));
        // Enterprise rows upload under their own action codes, 62 and 42.
        upload(R.id.men_tou, "62");
        upload(R.id.qi_ye_shenfenz_zheng, "42");

        tap(form, R.id.geti_yonghu);
        assertEquals(chosen, colour(R.id.geti_img));
        assertEquals(View.GONE, form.findViewById(R.id.qi_ye_photo_layout).getVisibility());
    }

    @Test
    public void openChecksTheFormInScreenOrderAndBackCloses() throws Exception {
        // Each tap reports only the first missing field in screen order; filling that field moves
        // the message on to the next one.
        tap(form, R.id.open_button);
        assertEquals("请填写商户名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.shanghu_name_text, "老王面馆");
        tap(form, R.id.open_button);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the mobile rule, giving the wrong-number message rather than the
        // empty-number one.
        type(form, R.id.telephone_name_text, "1380000");
        tap(form, R.id.open_button);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.telephone_name_text, PHONE);
        tap(form, R.id.open_button);
        assertEquals("请选择行业类别", ShadowToast.getTextOfLatestToast());
        pickIndustry(0, 0);
        tap(form, R.id.open_button);
        assertEquals("请选择商户地址", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.pro_city_area);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("province", "北京市").putExtra("provinceId", "110000")
                .putExtra("city", "北京市").putExtra("cityID", "110100"));
        tap(form, R.id.open_button);
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        type(form, R.id.detail_addr, "示例路1号");
        tap(form, R.id.open_button);
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        upload(R.id.shenfenz_zheng, "12");
        tap(form, R.id.open_button);
        assertEquals("请上传身份证反面", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // The checks stopped the form before any submit, so A0005 still has no payName for this
        // user.
        assertFalse(a0005(PHONE).has("payName"));

        tap(form, R.id.top_back_tv);
        assertTrue(form.isFinishing());
    }

    private int colour(int id) {
        // The markers' backgrounds must be ColorDrawables; anything else fails the cast.
        return ((ColorDrawable) form.findViewById(id).getBackground()).getColor();
    }

    /** Picks an industry in the QrCodeDialog the select row opens: a category on the left, an entry on the right. */
    private void pickIndustry(int left, int right) {
        tap(form, R.id.select);
        // The dialog opens only after the industry list has arrived, so the test polls for it
        // instead of reading it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof QrCodeDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.qr_left_list)).performItemClick(null, left, left);
        ((ListView) dialog.findViewById(R.id.qr_right_list)).performItemClick(null, right, right);
        // Picking a right-hand entry closes the dialog by itself.
        assertFalse(dialog.isShowing());
        // Runs what the pick posted, so the select row's text is set before callers read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes a photo for a row with the camera; waits until the stand-in holds it under the action code. */
    private void upload(int row, String action) throws Exception {
        // Clears earlier toasts so waitForToast matches this upload's B0004 message rather than a
        // previous one.
        ShadowToast.reset();
        tap(form, row);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent capture = shadowOf(form).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // No camera runs, so a 4×4 PNG is written where the form expects the capture; mkdirs
        // covers a missing folder.
        mediaStore.picture.getParentFile().mkdirs();
        try (FileOutputStream file = new FileOutputStream(mediaStore.picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        // The camera result carries no data, so the form has to read the file written above.
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor(() -> server.image(PHONE, action) != null);
        waitForToast("上传成功");
    }

    private static JSONObject a0005(String phone) throws Exception {
        // The same requestData JSON the app sends for A0005. Its sign is the MD5 hex from
        // SignatureAlgorithm, which ApiServer.signed checks, answering 9997 on a mismatch.
        String data = "{\"code\":\"A0005\",\"request\":{\"phone\":\"" + phone + "\"}}";
        // Only requestData is URL-encoded, because the hex sign has no characters that need
        // encoding.
        try (InputStream in = new URL("http://127.0.0.1:" + ApiServer.PORT + "/bright_apps/main.action?requestData="
                + URLEncoder.encode(data, "UTF-8") + "&sign=" + SignatureAlgorithm.getSign(data)).openStream()) {
            // Returns just the response object, in which A0005 lays the stored merchant fields
            // over its defaults.
            return new JSONObject(new String(in.readAllBytes(), UTF_8)).getJSONObject("response");
        }
    }
}
