package com.sellerix.applications.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellerix.applications.R;
import com.sellerix.applications.entity.CityResponseDTO;

import java.util.List;

public class CityAdapterForOpenBusiness extends BaseAdapter {

    private Context context;
    private List<CityResponseDTO> datas;

    public CityAdapterForOpenBusiness(Context context, List<CityResponseDTO> datas) {
        this.context = context;
        this.datas = datas;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        }
        ((TextView) convertView).setText(datas.get(position).getName());
        return convertView;
    }
}
