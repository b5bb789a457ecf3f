/*
 * Lists provinces as single text rows by giving TextListAdapter each item's province name;
 * TextListAdapter inflates item_text and sets the text.
 */
package com.sellerix.applications.adapter;

import android.content.Context;

import com.sellerix.applications.entity.ProvinceResponseDTO;

import java.util.List;

public class ProVinceAreaAdapter extends TextListAdapter<ProvinceResponseDTO> {

    public ProVinceAreaAdapter(Context context, List<ProvinceResponseDTO> datas) {
        super(context, datas);
    }

    @Override
    protected String text(ProvinceResponseDTO item) {
        return item.getProvinceName();
    }
}
