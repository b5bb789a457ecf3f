/*
 * Binds SetPwdActivity's two password fields and its title text, and hooks the back and submit
 * views to the activity's onclick and submit methods, each of which receives the clicked view.
 * unbind clears the three fields, detaches both listeners and may be called only once.
 */
package com.sellerix.applications.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerix.applications.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  private View topBackTvView;

  private View submitView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // The search root defaults to the decor view, so the layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.pwd_text = Utils.findRequiredViewAsType(source, R.id.pwd_text, "field 'pwd_text'", EditText.class);
    target.pwd2_text = Utils.findRequiredViewAsType(source, R.id.pwd2_text, "field 'pwd2_text'", EditText.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'onclick'");
    topBackTvView = view;
    // Clicks pass through ButterKnife's debouncing listener, so rapid repeat taps on back do not
    // all reach onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwd_text = null;
    target.pwd2_text = null;
    target.topTitle = null;

    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
