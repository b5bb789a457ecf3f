/*
 * Lists cities as single text rows by giving TextListAdapter each item's name; everything else
 * about the list comes from ItemListAdapter.
 */
package com.sellerix.applications.adapter;

import android.content.Context;

import com.sellerix.applications.entity.CityResponseDTO;

import java.util.List;

public class CityAdapterForOpenBusiness extends TextListAdapter<CityResponseDTO> {

    public CityAdapterForOpenBusiness(Context context, List<CityResponseDTO> datas) {
        super(context, datas);
    }

    @Override
    protected String text(CityResponseDTO item) {
        return item.getName();
    }
}
