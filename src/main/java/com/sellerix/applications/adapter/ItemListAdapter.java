/*
 * Base for list adapters whose rows all share one layout. It inflates that layout when no row can
 * be reused and leaves filling the row to the subclass's bind, which gets the item and its
 * position.
 */
package com.sellerix.applications.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** A list of items, each shown in a row made from one layout. */
public abstract class ItemListAdapter<T> extends BaseAdapter {

    protected Context context;
    private List<T> datas;
    private int layout;

    public ItemListAdapter(Context context, List<T> datas, int layout) {
        this.context = context;
        this.datas = datas;
        this.layout = layout;
    }

    /**
     * Called for every shown row, whether fresh or reused, so implementations must set every view
     * they touch.
     */
    protected abstract void bind(View row, T item, int position);

    /**
     * Stores the given list itself rather than a copy, then tells the list view to redraw.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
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
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        bind(convertView, datas.get(position), position);
        return convertView;
    }
}
