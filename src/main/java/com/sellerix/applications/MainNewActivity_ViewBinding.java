/*
 * Connects MainNewActivity to its layout. It finds eight views by id and writes them into the
 * activity's fields, then attaches debounced click listeners to the three tab layouts that call
 * myClick, homeClick and shareClick. The clicked views are kept so unbind can detach their
 * listeners. unbind clears the fields and listeners and is allowed only once; a second call throws
 * IllegalStateException.
 */
package com.sellerix.applications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; a null value marks the bindings as already cleared.
   */
  private MainNewActivity target;

  /**
   * The three layout views are kept only so unbind can remove their click listeners.
   */
  private View myTabLayout; //我的

  private View homeTabLayout;//首页

  private View shareTabLayout;//推广

  @UiThread
  public MainNewActivity_ViewBinding(MainNewActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainNewActivity_ViewBinding(final MainNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has the wrong type; the quoted string
    // names the field in that error.
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'mTabHost'", TabHost.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadioGroup'", RadioGroup.class);
    target.radio_home =  Utils.findRequiredViewAsType(source, R.id.radio_home, "field 'radio_home'", RadioButton.class);
    target.radio_my =  Utils.findRequiredViewAsType(source, R.id.radio_my, "field 'radio_my'", RadioButton.class);
    target.radio_share =  Utils.findRequiredViewAsType(source, R.id.radio_share, "field 'radio_share'", RadioButton.class);

    target.tab_text_home =  Utils.findRequiredViewAsType(source, R.id.tab_text_home, "field 'tab_text_home'", TextView.class);
    target.tab_text_my =  Utils.findRequiredViewAsType(source, R.id.tab_text_my, "field 'tab_text_my'", TextView.class);
    target.tab_text_share =  Utils.findRequiredViewAsType(source, R.id.tab_text_share, "field 'tab_text_share'", TextView.class);

    // The description string names the handler method in the error raised when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.my_tab_layout, "method 'myClick'");
    myTabLayout = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
    // forwards the click to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tab_layout, "method 'homeClick'");
    homeTabLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tab_layout, "method 'shareClick'");
    shareTabLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewActivity target = this.target;
    // Guards against a second unbind once the bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call hits the guard above.
    this.target = null;

    target.mTabHost = null;
    target.mRadioGroup = null;
    target.radio_home = null;
    target.radio_my =  null;
    target.radio_share = null;
    target.tab_text_home =  null;
    target.tab_text_my =  null;
    target.tab_text_share =  null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    myTabLayout.setOnClickListener(null);
    myTabLayout = null;
    homeTabLayout.setOnClickListener(null);
    homeTabLayout = null;
    shareTabLayout.setOnClickListener(null);
    shareTabLayout = null;
  }
}
