/*
 * Tests the business-area choice on the real-name screen, which goes through two screens: a
 * province list, then a city list for the chosen province. After each list screen is launched,
 * AuthFlow.answered waits for its loading dialog to close before the list is read. Results are
 * handed back by hand with receiveResult, from the city screen to the province screen and from the
 * province screen to the real-name screen. The row then shows province and city joined by a
 * hyphen, or stays empty when the user backs out.
 */
package com.sellerix.applications.auth;

import static com.sellerix.applications.AppTestSupport.tap;
import static com.sellerix.applications.AppTestSupport.text;
import static com.sellerix.applications.auth.AuthFlow.answered;
import static com.sellerix.applications.auth.AuthFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.sellerix.applications.AppTestSupport;
import com.sellerix.applications.R;
import com.sellerix.applications.activity.AuthMercInfoActivity;
import com.sellerix.applications.activity.CityListActivity;
import com.sellerix.applications.activity.ProvinceListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AreaPickerTest {

    @Before
    public void setUp() {
        // The server is set up for its data but not kept, as these tests read nothing back from
        // it.
        AppTestSupport.server();
    }

    @Test
    public void businessAreaThroughProvinceAndCityScreens() {
        AuthMercInfoActivity auth = open(AuthFlow.PHONE);
        tap(auth, R.id.select_business_area);
        // Kept so the province screen's result can be delivered against it.
        Intent toProvinces = shadowOf(auth).getNextStartedActivity();

        ProvinceListActivity provinces = AppTestSupport.launch(toProvinces);
        answered();
        assertEquals("选择省份", text(provinces, R.id.top_title));
        ListView provinceList = provinces.findViewById(R.id.listView);
        // The server supplies four provinces; the third one passes code 440000 to the city screen
        // as proCode.
        assertEquals(4, provinceList.getCount());
        shadowOf(provinceList).performItemClick(2);
        Intent toCities = shadowOf(provinces).getNextStartedActivity();
        assertEquals("440000", toCities.getStringExtra("proCode"));

        CityListActivity cities = AppTestSupport.launch(toCities);
        answered();
        assertEquals("选择城市", text(cities, R.id.top_title));
        ListView cityList = cities.findViewById(R.id.listView);
        assertEquals(2, cityList.getCount());
        // Picking a city finishes the city screen at once with its result.
        shadowOf(cityList).performItemClick(1);
        assertTrue(cities.isFinishing());

        ShadowActivity city = shadowOf(cities);
        // Each screen's own result code and intent are passed on rather than a forced RESULT_OK,
        // so the test checks what the screens set.
        shadowOf(provinces).receiveResult(toCities, city.getResultCode(), city.getResultIntent());
        // Receiving the city also makes the province screen finish with a result of its own.
        assertTrue(provinces.isFinishing());
        ShadowActivity province = shadowOf(provinces);
        shadowOf(auth).receiveResult(toProvinces, province.getResultCode(), province.getResultIntent());
        // Expected 广东省-深圳市: the province name, a hyphen, then the city name.
        assertEquals("广东省-深圳市", text(auth, R.id.select_business_area));
    }

    @Test
    public void backLeavesTheAreaUnchosen() {
        AuthMercInfoActivity auth = open(AuthFlow.PHONE);
        tap(auth, R.id.select_business_area);
        Intent toProvinces = shadowOf(auth).getNextStartedActivity();
        ProvinceListActivity provinces = AppTestSupport.launch(toProvinces);
        answered();

        // Backing out finishes the province screen without a chosen area, so delivering its result
        // leaves the row text empty.
        tap(provinces, R.id.top_back);
        assertTrue(provinces.isFinishing());
        ShadowActivity province = shadowOf(provinces);
        shadowOf(auth).receiveResult(toProvinces, province.getResultCode(), province.getResultIntent());
        assertEquals("", text(auth, R.id.select_business_area));
    }
}
