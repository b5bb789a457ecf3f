package com.sellerix.applications.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellerix.applications.R;
import com.sellerix.applications.entity.BranchResponseDTO;

import java.util.List;

public class BranchSelectAdapter extends BaseAdapter {

    private Context context;
    private List<BranchResponseDTO> datas;

    public BranchSelectAdapter(Context context, List<BranchResponseDTO> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setDatas(List<BranchResponseDTO> datas) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        }
        ((TextView) convertView).setText(datas.get(position).getName());
        return convertView;
    }
}
