package com.sellerix.applications.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
public class MenuAdapter extends BaseAdapter {

    private static final String MORE_ID = "999999";

    private Context context;
    private List<HomeResponseDTO> datas;

    public MenuAdapter(Context context, List<HomeResponseDTO> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setDatas(List<HomeResponseDTO> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
        }
        ImageView icon = (ImageView) convertView.findViewById(R.id.menu_icon);
        TextView name = (TextView) convertView.findViewById(R.id.menu_name);
        HomeResponseDTO item = datas.get(position);
        if (MORE_ID.equals(item.getId())) {
            Glide.with(context).clear(icon);
            icon.setImageResource(item.isExtend() ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
            name.setText(item.isExtend() ? "收起" : "更多");
        } else {
            Glide.with(context).load(item.getMenuImg()).into(icon);
            name.setText(item.getMenuName());
        }
        return convertView;
    }
}
