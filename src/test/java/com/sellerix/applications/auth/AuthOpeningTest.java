/*
 * Tests how the real-name screen opens for two users. For 13800000000 the test first stores
 * merchant fields on the test server with merchant(phone, key, value, ...). The screen must show
 * each stored value in a disabled field, while fields the server left empty stay editable, and the
 * submit button is enabled on the round_login_bg background. For 13900000000, which the server
 * already holds as verified, the button shows the verified text, is disabled and uses
 * round_gray_bg.
 */
package com.sellerix.applications.auth;

import static com.sellerix.applications.AppTestSupport.text;
import static com.sellerix.applications.auth.AuthFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.sellerix.applications.AppTestSupport;
import com.sellerix.applications.R;
import com.sellerix.applications.activity.AuthMercInfoActivity;
import com.sellerix.applications.api.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthOpeningTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    @Test
    public void prefilledFieldsAreLockedAndUnverifiedUserMaySubmit() {
        // Arguments alternate key and value, and they are set before open so the screen receives
        // them when it first loads.
        server.merchant(AuthFlow.PHONE, "settleName", "李四", "crpIdNo", "110101199001011234",
                "cardNo", "6222020000000000000", "bankpro", "广东省", "headquartersbank", "招商银行");
        AuthMercInfoActivity a = open(AuthFlow.PHONE);

        assertEquals("实名认证", text(a, R.id.top_title));
        assertEquals(AuthFlow.PHONE, text(a, R.id.telephone));
        // CD456 is the invite code that AuthFlow.login writes into preferences, shown unchanged.
        assertEquals("CD456", text(a, R.id.tv_invite_code));
        assertEquals("李四", text(a, R.id.et_name));
        assertFalse(a.findViewById(R.id.et_name).isEnabled());
        assertFalse(a.findViewById(R.id.et_id_number).isEnabled());
        assertFalse(a.findViewById(R.id.et_bank_card_number).isEnabled());
        assertEquals("广东省", text(a, R.id.tv_province));
        assertFalse(a.findViewById(R.id.province).isEnabled());
        assertEquals("招商银行", text(a, R.id.tv_head_bank));
        assertFalse(a.findViewById(R.id.bank_select).isEnabled());
        // what the server left empty stays open
        assertTrue(a.findViewById(R.id.et_phone).isEnabled());
        assertTrue(a.findViewById(R.id.city).isEnabled());
        assertTrue(a.findViewById(R.id.comp_type_layout).isEnabled());

        Button submit = a.findViewById(R.id.submit);
        assertEquals("实名认证", submit.getText().toString());
        assertTrue(submit.isEnabled());
        // getCreatedFromResId gives the drawable resource the background was built from, which
        // tells the two button styles apart.
        assertEquals(R.drawable.round_login_bg, shadowOf(submit.getBackground()).getCreatedFromResId());
    }

    @Test
    public void verifiedUserSeesDisabledButton() {
        // This phone is not set up here; its name and verified state come from data the server
        // already holds.
        AuthMercInfoActivity a = open("13900000000");

        assertEquals("王经理", text(a, R.id.et_name));
        Button submit = a.findViewById(R.id.submit);
        assertEquals("已认证", submit.getText().toString());
        assertFalse(submit.isEnabled());
        assertEquals(R.drawable.round_gray_bg, shadowOf(submit.getBackground()).getCreatedFromResId());
    }
}
