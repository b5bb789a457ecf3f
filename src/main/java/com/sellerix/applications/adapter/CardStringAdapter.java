/*
 * Backs one list picker with one of three data sources, chosen once by mode in the constructor,
 * and shows every row as a single text in the item_text layout. getCount, getItem and getView each
 * branch on mode in the same way, so only the source for the current mode needs to be non-null.
 * setDatas replaces the industry list and refreshes the list view.
 */
package com.sellerix.applications.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellerix.applications.R;
import com.sellerix.applications.entity.IndustryNumResponseDTO;
import com.sellerix.applications.entity.LiquidationTypeResponseDTO;

import java.util.List;

/**
 * One list for three pickers, chosen by mode: 0x01 plain strings, 0x02 liquidation types,
 * 0x03 industries ("mcccode-jylb").
 */
public class CardStringAdapter extends BaseAdapter {

    private Context context;
    private String[] strings;
    private List<LiquidationTypeResponseDTO> liquidationTypes;
    private List<IndustryNumResponseDTO> industries;
    /**
     * Any value other than 0x01 or 0x02 falls through to the industry list.
     */
    private int mode;

    public CardStringAdapter(Context context, String[] strings, List<LiquidationTypeResponseDTO> liquidationTypes,
                             List<IndustryNumResponseDTO> industries, int mode) {
        this.context = context;
        this.strings = strings;
        this.liquidationTypes = liquidationTypes;
        this.industries = industries;
        this.mode = mode;
    }

    /**
     * Replaces only the industry list, which the adapter reads only when mode is neither 0x01 nor
     * 0x02.
     */
    public void setDatas(List<IndustryNumResponseDTO> industries) {
        this.industries = industries;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mode == 0x01) {
            return strings.length;
        } else if (mode == 0x02) {
            return liquidationTypes.size();
        }
        return industries.size();
    }

    @Override
    public Object getItem(int position) {
        if (mode == 0x01) {
            return strings[position];
        } else if (mode == 0x02) {
            return liquidationTypes.get(position);
        }
        return industries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reused rows are assumed to be TextViews inflated from item_text, and the cast below
            // relies on that.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        }
        String text;
        if (mode == 0x01) {
            text = strings[position];
        } else if (mode == 0x02) {
            text = liquidationTypes.get(position).getValue();
        } else {
            // For example, mcccode "5411" and jylb "retail" show as "5411-retail".
            text = industries.get(position).getMcccode() + "-" + industries.get(position).getJylb();
        }
        ((TextView) convertView).setText(text);
        return convertView;
    }
}
