package com.sellerix.applications.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellerix.applications.R;
import com.sellerix.applications.entity.FindPosResponseDTO;

import java.util.List;

public class PosSnAdapter extends BaseAdapter {

    private Context context;
    private List<FindPosResponseDTO> datas;

    public PosSnAdapter(Context context, List<FindPosResponseDTO> datas) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pos_sn, parent, false);
        }
        FindPosResponseDTO pos = datas.get(position);
        ((TextView) convertView.findViewById(R.id.pos_num)).setText("终端SN号：" + pos.getPosnum());
        ((TextView) convertView.findViewById(R.id.pos_vendor)).setText("终端厂商：" + pos.getVendorName());
        ((TextView) convertView.findViewById(R.id.pos_model)).setText("终端型号：" + pos.getPosModel());
        return convertView;
    }
}
