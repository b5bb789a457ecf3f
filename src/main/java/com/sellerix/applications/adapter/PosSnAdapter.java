/*
 * Shows each terminal as one item_pos_sn row with three labelled texts: its SN number, vendor and
 * model. ItemListAdapter handles inflation and reuse.
 */
package com.sellerix.applications.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sellerix.applications.R;
import com.sellerix.applications.entity.FindPosResponseDTO;

import java.util.List;

public class PosSnAdapter extends ItemListAdapter<FindPosResponseDTO> {

    public PosSnAdapter(Context context, List<FindPosResponseDTO> datas) {
        super(context, datas, R.layout.item_pos_sn);
    }

    /**
     * All three texts are rewritten on every call, so a reused row never shows an earlier
     * terminal; a null value appears as the text null after its label.
     */
    @Override
    protected void bind(View row, FindPosResponseDTO pos, int position) {
        ((TextView) row.findViewById(R.id.pos_num)).setText("终端SN号：" + pos.getPosnum());
        ((TextView) row.findViewById(R.id.pos_vendor)).setText("终端厂商：" + pos.getVendorName());
        ((TextView) row.findViewById(R.id.pos_model)).setText("终端型号：" + pos.getPosModel());
    }
}
