/*
 * Shows the categories in the left list and the chosen category's entries in the right, through
 * two NameAdapters whose checked index drives the highlight. The constructor restores leftNum and
 * rightNum. A left tap reports its index and refills the right list. A right tap looks up the
 * entry under the checked category, reports through four callbacks and dismisses.
 * leftAdapter.checked is the state both lists share.
 */
package com.sellerix.applications.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellerix.applications.R;
import com.sellerix.applications.adapter.TextListAdapter;
import com.sellerix.applications.entity.QrCodeGetiLeftDTO;
import com.sellerix.applications.entity.QrCodeResponseRightDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level industry picker: categories on the left, the chosen category's entries on the right.
 * Picking an entry reports it and closes the dialog. The positions last used on each side are
 * reported too, so that the next dialog opens where this one was left.
 */
public class QrCodeDialog extends Dialog {

    public interface Callback {
        void btnInClick(String name, String categoryCode);

        void btnNumClick(String biaoshi, int num);

        void btnListClick(List<QrCodeGetiLeftDTO> list, String biaoshi);

        void btnRightNumClick(int rightNum, String biaoshi);
    }

    /**
     * Kept by reference and indexed by both click handlers, so its order must match the left rows.
     */
    private final List<QrCodeGetiLeftDTO> list;
    private final String businessType;
    private final Callback callback;
    private final NameAdapter leftAdapter;
    private final NameAdapter rightAdapter;
    private final ListView rightList;

    public QrCodeDialog(List<QrCodeGetiLeftDTO> list, String businessType, int leftNum, int rightNum,
                        Context context, int themeResId, Callback callback) {
        super(context, themeResId);
        this.list = list;
        this.businessType = businessType;
        this.callback = callback;
        setContentView(R.layout.dialog_qr_code);

        List<String> leftNames = new ArrayList<>();
        for (QrCodeGetiLeftDTO category : list) {
            leftNames.add(category.getName());
        }
        leftAdapter = new NameAdapter(context, leftNames, leftNum);
        // The right list starts empty with no highlighted row (-1); showChildren fills it.
        rightAdapter = new NameAdapter(context, new ArrayList<String>(), -1);
        ListView leftList = findViewById(R.id.qr_left_list);
        rightList = findViewById(R.id.qr_right_list);
        leftList.setAdapter(leftAdapter);
        rightList.setAdapter(rightAdapter);
        // leftNum must be a valid index, because showChildren reads list.get(leftNum).
        // showChildren scrolls the right list to row 0, so the restored rightNum is applied after
        // it.
        showChildren(leftNum);
        rightList.setSelection(rightNum);

        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The left index is reported before the right list is refilled.
                callback.btnNumClick(businessType, position);
                showChildren(position);
            }
        });
        rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry is taken from the data under the checked category rather than from the
                // row text, so its name and categoryCode stay paired.
                QrCodeResponseRightDTO child = list.get(leftAdapter.checked).getList().get(position);
                // Reports in a fixed order: the right index, then the whole list, then the chosen
                // name and code; only after that is the dialog dismissed.
                callback.btnRightNumClick(position, businessType);
                callback.btnListClick(list, businessType);
                callback.btnInClick(child.getName(), child.getCategoryCode());
                dismiss();
            }
        });
        findViewById(R.id.qr_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void showChildren(int leftPosition) {
        // checked is the only record of the current category, and the right click handler reads
        // it.
        leftAdapter.checked = leftPosition;
        leftAdapter.notifyDataSetChanged();
        List<String> names = new ArrayList<>();
        for (QrCodeResponseRightDTO child : list.get(leftPosition).getList()) {
            names.add(child.getName());
        }
        rightAdapter.setDatas(names);
        // A newly chosen category shows its entries from the top.
        rightList.setSelection(0);
    }

    private static class NameAdapter extends TextListAdapter<String> {
        int checked;

        NameAdapter(Context context, List<String> names, int checked) {
            super(context, names);
            this.checked = checked;
        }

        @Override
        protected String text(String item) {
            return item;
        }

        @Override
        protected void bind(View row, String item, int position) {
            super.bind(row, item, position);
            // The checked row gets a white background and blue text, and every other row a
            // transparent background and dark grey text. The cast on the next line requires each
            // row to be a TextView.
            row.setBackgroundColor(position == checked ? Color.WHITE : Color.TRANSPARENT);
            ((TextView) row).setTextColor(position == checked ? 0xFF1E88E5 : 0xFF333333);
        }
    }
}
