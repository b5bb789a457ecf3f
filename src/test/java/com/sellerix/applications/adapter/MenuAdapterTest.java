/*
 * Checks how MenuAdapter labels its tiles. An ordinary item shows its menu name, while the item
 * with id 999999 shows one of two fixed labels, picked by its extend flag. Each label is read from
 * the menu_name view of the row that getView builds.
 */
package com.sellerix.applications.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.sellerix.applications.R;
import com.sellerix.applications.entity.HomeResponseDTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private String label(MenuAdapter adapter, int position) {
        return ((TextView) adapter.getView(position, null, new FrameLayout(context))
                .findViewById(R.id.menu_name)).getText().toString();
    }

    @Test
    public void moreTileReadsMoreOrLessByItsExtendFlag() {
        HomeResponseDTO pay = new HomeResponseDTO();
        pay.setId("1");
        pay.setMenuName("收款");
        HomeResponseDTO more = new HomeResponseDTO();
        // No menu name is set on this item; its label comes from the id and the extend flag alone.
        more.setId("999999");
        List<HomeResponseDTO> list = new ArrayList<>();
        list.add(pay);
        list.add(more);
        MenuAdapter adapter = new MenuAdapter(context, list);

        assertEquals("收款", label(adapter, 0));
        // With extend left unset, the special tile reads 更多.
        assertEquals("更多", label(adapter, 1));

        HomeResponseDTO extra = new HomeResponseDTO();
        extra.setId("2");
        extra.setMenuName("办卡");
        List<HomeResponseDTO> extended = new ArrayList<>(list);
        extended.add(1, extra);
        // Extend is set on the same object, and a longer list with the extra item before it is
        // handed over. The special tile's label flips to 收起 and it moves to position 2.
        more.setExtend(true);
        adapter.setDatas(extended);

        assertEquals(3, adapter.getCount());
        assertEquals("办卡", label(adapter, 1));
        assertEquals("收起", label(adapter, 2));
    }
}
