/*
 * Binds ProvinceListActivity's title and list views and sends clicks on top_back to toBack; unbind
 * reverses this and throws if it is called twice.
 */
package com.sellerix.applications.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerix.applications.R;

public class ProvinceListActivity_ViewBinding implements Unbinder {
  private ProvinceListActivity target;

  private View view2131231163;

  @UiThread
  public ProvinceListActivity_ViewBinding(ProvinceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvinceListActivity_ViewBinding(final ProvinceListActivity target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // view2131231163 holds the back view only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'toBack'");
    view2131231163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack(p0);
      }
    });
    // The lookup throws if the layout lacks listView or the view found is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title = null;
    target.listView = null;

    // Removing the listener stops later clicks from reaching the activity after unbind.
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
  }
}
