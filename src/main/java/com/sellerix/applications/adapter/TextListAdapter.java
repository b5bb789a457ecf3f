/*
 * Specialises ItemListAdapter for rows made of the item_text layout alone. Subclasses give the
 * text for an item, and bind sets it on the row, which is cast straight to a TextView.
 */
package com.sellerix.applications.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sellerix.applications.R;

import java.util.List;

/** A list of one text per item. */
public abstract class TextListAdapter<T> extends ItemListAdapter<T> {

    public TextListAdapter(Context context, List<T> datas) {
        super(context, datas, R.layout.item_text);
    }

    protected abstract String text(T item);

    @Override
    protected void bind(View row, T item, int position) {
        ((TextView) row).setText(text(item));
    }
}
