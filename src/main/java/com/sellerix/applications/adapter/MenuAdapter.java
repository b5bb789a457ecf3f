package com.sellerix.applications.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellerix.applications.R;
import com.sellerix.applications.entity.HomeResponseDTO;

import java.util.List;

/**
 * The home menu grid. The tile with id "999999" toggles the extra tiles: it reads "更多" while
 * they are hidden and "收起" while they are shown (its extend flag).
 */
public class MenuAdapter extends ItemListAdapter<HomeResponseDTO> {

    private static final String MORE_ID = "999999";

    public MenuAdapter(Context context, List<HomeResponseDTO> datas) {
        super(context, datas, R.layout.item_menu);
    }

    @Override
    protected void bind(View row, HomeResponseDTO item, int position) {
        ImageView icon = row.findViewById(R.id.menu_icon);
        TextView name = row.findViewById(R.id.menu_name);
        // MORE_ID is compared first, so a null id falls to the normal branch.
        if (MORE_ID.equals(item.getId())) {
            // Clearing first stops a pending image load on a reused row from replacing the arrow.
            Glide.with(context).clear(icon);
            icon.setImageResource(item.isExtend() ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
            name.setText(item.isExtend() ? "收起" : "更多");
        } else {
            Glide.with(context).load(item.getMenuImg()).into(icon);
            name.setText(item.getMenuName());
        }
    }
}
