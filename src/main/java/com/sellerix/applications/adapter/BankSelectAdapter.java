/*
 * Lists banks as single text rows: TextListAdapter inflates and fills each row, and this class
 * supplies only each item's bank name.
 */
package com.sellerix.applications.adapter;

import android.content.Context;

import com.sellerix.applications.entity.BankResponseDTO;

import java.util.List;

public class BankSelectAdapter extends TextListAdapter<BankResponseDTO> {

    public BankSelectAdapter(Context context, List<BankResponseDTO> datas) {
        super(context, datas);
    }

    @Override
    protected String text(BankResponseDTO item) {
        return item.getBankname();
    }
}
