/*
 * Wires RedEnvelopeActivity to its layout. The constructor fills seven view fields in the activity
 * from the source root and sends clicks on three of them, the open, close and check views, to
 * kaiClick, close and checkRedList. Each clickable view is also kept here so that unbind can
 * remove its listener after clearing the activity's fields. A second unbind throws because target
 * is already null.
 */
package com.sellerix.applications.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerix.applications.R;

public class RedEnvelopeActivity_ViewBinding implements Unbinder {
  private RedEnvelopeActivity target;

  private View btnOpenView;

  private View closeView;

  private View tvCheckView;

  @UiThread
  public RedEnvelopeActivity_ViewBinding(RedEnvelopeActivity target) {
    // This searches the whole window's decor view, so call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedEnvelopeActivity_ViewBinding(final RedEnvelopeActivity target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // One lookup serves both the kai field and the kaiClick handler. castView then checks that the
    // found view is an ImageView and fails with the description string if it is not.
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'kai' and method 'kaiClick'");
    target.kai = Utils.castView(view, R.id.btn_open, "field 'kai'", ImageView.class);
    btnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kaiClick();
      }
    });
    // close is both a field and a method on the activity: the click handler below calls the
    // method, while the assignment on the next line sets the field.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'checkRedList'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkRedList();
      }
    });
    target.tvBigRedEnvelope = Utils.findRequiredViewAsType(source, R.id.tv_big_red_envelope, "field 'tvBigRedEnvelope'", TextView.class);
    target.amount_detail_layout = Utils.findRequiredViewAsType(source, R.id.amount_detail_layout, "field 'amount_detail_layout'", LinearLayout.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopeActivity target = this.target;
    // target is read into a local before it is nulled, so the rest of the method can clear fields
    // while the binding already counts as unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.kai = null;
    target.close = null;
    target.tvCheck = null;
    target.tvBigRedEnvelope = null;
    target.amount_detail_layout = null;
    target.amount = null;

    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
  }
}
