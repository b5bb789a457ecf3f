/*
 * Fills every contact field from the constructor's arguments straight after inflating the layout,
 * so the texts stay fixed for the life of the dialog. The close view does nothing but dismiss it.
 * Each id must exist in the layout, because every lookup is cast and used without a check.
 */
package com.sellerix.applications.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sellerix.applications.R;

/**
 * The customer-service contacts: hotline, national phone, QQ, service hours and address.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId, String hotPhone, String nationalPhone,
                        String qqNum, String serviceTime, String address) {
        super(context, themeResId);
        // The layout must be set before the findViewById calls, which search it.
        setContentView(R.layout.dialog_custom);
        ((TextView) findViewById(R.id.service_hot_phone)).setText(hotPhone);
        ((TextView) findViewById(R.id.service_national_phone)).setText(nationalPhone);
        ((TextView) findViewById(R.id.service_qq)).setText(qqNum);
        ((TextView) findViewById(R.id.service_time)).setText(serviceTime);
        ((TextView) findViewById(R.id.service_address)).setText(address);
        findViewById(R.id.service_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
