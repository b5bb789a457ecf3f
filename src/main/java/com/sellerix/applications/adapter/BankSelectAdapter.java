package com.sellerix.applications.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellerix.applications.R;
import com.sellerix.applications.entity.BankResponseDTO;

import java.util.List;

public class BankSelectAdapter extends BaseAdapter {

    private Context context;
    private List<BankResponseDTO> datas;

    public BankSelectAdapter(Context context, List<BankResponseDTO> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setDatas(List<BankResponseDTO> datas) {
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
        ((TextView) convertView).setText(datas.get(position).getBankname());
        return convertView;
    }
}
