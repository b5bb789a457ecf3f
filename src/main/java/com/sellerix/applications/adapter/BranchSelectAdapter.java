/*
 * Lists branches as single text rows showing each item's name; row inflation and view reuse come
 * from TextListAdapter and ItemListAdapter.
 */
package com.sellerix.applications.adapter;

import android.content.Context;

import com.sellerix.applications.entity.BranchResponseDTO;

import java.util.List;

public class BranchSelectAdapter extends TextListAdapter<BranchResponseDTO> {

    public BranchSelectAdapter(Context context, List<BranchResponseDTO> datas) {
        super(context, datas);
    }

    @Override
    protected String text(BranchResponseDTO item) {
        return item.getName();
    }
}
