/*
 * Binds RecertifyInfoActivity's views for ButterKnife. The constructor looks up the
 * rejected-reason text and the recertify button in the given root view, stores the text in the
 * activity and sends the button's clicks to onViewClicked. unbind undoes both, and it can run only
 * once.
 */
package com.sellerix.applications.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerix.applications.R;

public class RecertifyInfoActivity_ViewBinding implements Unbinder {
  private RecertifyInfoActivity target;

  private View view2131230878;

  @UiThread
  public RecertifyInfoActivity_ViewBinding(RecertifyInfoActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecertifyInfoActivity_ViewBinding(final RecertifyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rejectedReason = Utils.findRequiredViewAsType(source, R.id.rejected_reason, "field 'rejectedReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_recertify, "method 'onViewClicked'");
    // The button is held here only so that unbind can detach its listener; the activity has no
    // field for it.
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecertifyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rejectedReason = null;

    view2131230878.setOnClickListener(null);
    view2131230878 = null;
  }
}
