/*
 * Checks that CardStringAdapter shows one of three lists, picked by its last constructor argument:
 * 0x01 takes the String array, 0x02 the liquidation-type list and 0x03 the industry list, with the
 * other list arguments null. Each row is read by calling getView with no recycled view and taking
 * the text of the TextView it returns. The industry mode also covers setDatas swapping in a new
 * list.
 */
package com.sellerix.applications.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.sellerix.applications.entity.IndustryNumResponseDTO;
import com.sellerix.applications.entity.LiquidationTypeResponseDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardStringAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private String text(CardStringAdapter adapter, int position) {
        // A null convertView makes the adapter build a fresh row; the FrameLayout only serves as
        // its parent.
        return ((TextView) adapter.getView(position, null, new FrameLayout(context))).getText().toString();
    }

    private IndustryNumResponseDTO industry(String mcc, String name) {
        IndustryNumResponseDTO dto = new IndustryNumResponseDTO();
        dto.setMcccode(mcc);
        dto.setJylb(name);
        return dto;
    }

    @Test
    public void eachModeShowsItsOwnList() {
        CardStringAdapter strings = new CardStringAdapter(context, new String[]{"是", "否"}, null, null, 0x01);
        assertEquals(2, strings.getCount());
        // String mode shows the array element as it is.
        assertEquals("否", text(strings, 1));

        LiquidationTypeResponseDTO t1 = new LiquidationTypeResponseDTO();
        t1.setKey("1");
        t1.setValue("T1结算");
        CardStringAdapter types = new CardStringAdapter(context, null, Collections.singletonList(t1), null, 0x02);
        assertEquals(1, types.getCount());
        // Type mode shows the value, not the key.
        assertEquals("T1结算", text(types, 0));

        List<IndustryNumResponseDTO> industries = new ArrayList<>();
        industries.add(industry("5411", "超市"));
        industries.add(industry("5812", "餐饮"));
        CardStringAdapter industry = new CardStringAdapter(context, null, null, industries, 0x03);
        assertEquals(2, industry.getCount());
        // Industry rows join the MCC code and the name with a hyphen: 5812 and 餐饮 give 5812-餐饮.
        assertEquals("5812-餐饮", text(industry, 1));

        // After setDatas, the count and positions follow the new one-element list.
        industry.setDatas(Collections.singletonList(industries.get(1)));
        assertEquals(1, industry.getCount());
        assertEquals("5812-餐饮", text(industry, 0));
    }
}
