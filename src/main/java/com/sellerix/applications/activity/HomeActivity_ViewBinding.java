/*
 * Binds HomeActivity's view fields to the views with matching ids under a root view, and wires
 * four clickable views to the activity's handler methods. The one-argument constructor uses the
 * activity window's decor view as that root. Each lookup uses the required form of the Butter
 * Knife helper, so a missing id or a view of the wrong class fails during binding instead of
 * leaving a null field. unbind reverses this work once, nulling the activity's fields and
 * detaching the listeners it attached.
 */
package com.sellerix.applications.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerix.applications.R;
import com.sellerix.applications.view.ImageCycleView;
import com.sellerix.applications.view.NoScrollGridView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first thing in unbind, so a second unbind call finds null and throws instead of
   * re-clearing a detached activity.
   */
  private HomeActivity target;

  /**
   * The four click-bound views are kept only so unbind can remove their listeners; the activity
   * has no field for them.
   */
  private View primary5LayoutView;
  private View toVipView;
  private View headView;
  private View serviceView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Delegates with the decor view so lookups cover the whole window content, not one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", ImageCycleView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    target.more_menu_layout = Utils.findRequiredViewAsType(source, R.id.more_menu_layout, "field 'more_menu_layout'", LinearLayout.class);
    target.primary_0 = Utils.findRequiredViewAsType(source, R.id.primary_0, "field 'primary_0'", TextView.class);
    target.primary_1 = Utils.findRequiredViewAsType(source, R.id.primary_1, "field 'primary_1'", TextView.class);
    target.primary_2 = Utils.findRequiredViewAsType(source, R.id.primary_2, "field 'primary_2'", TextView.class);
    target.primary_3 = Utils.findRequiredViewAsType(source, R.id.primary_3, "field 'primary_3'", TextView.class);
    target.primary_4 = Utils.findRequiredViewAsType(source, R.id.primary_4, "field 'primary_4'", TextView.class);
    target.img_0 = Utils.findRequiredViewAsType(source, R.id.img_0, "field 'img_0'", ImageView.class);
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    target.img_3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img_3'", ImageView.class);
    target.img_4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img_4'", ImageView.class);
    target.primary_0_layout = Utils.findRequiredViewAsType(source, R.id.primary_0_layout, "field 'primary_0_layout'", CardView.class);
    target.primary_1_layout = Utils.findRequiredViewAsType(source, R.id.primary_1_layout, "field 'primary_1_layout'", CardView.class);
    target.primary_2_layout = Utils.findRequiredViewAsType(source, R.id.primary_2_layout, "field 'primary_2_layout'", CardView.class);
    target.primary_3_layout = Utils.findRequiredViewAsType(source, R.id.primary_3_layout, "field 'primary_3_layout'", CardView.class);
    target.primary_4_layout = Utils.findRequiredViewAsType(source, R.id.primary_4_layout, "field 'primary_4_layout'", CardView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    target.ic_vip = Utils.findRequiredViewAsType(source, R.id.ic_vip, "field 'ic_vip'", ImageView.class);
    target.news_title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'news_title'", TextView.class);
    // The description string names the handler method, so a missing view reports which click
    // method could not be bound.
    view = Utils.findRequiredView(source, R.id.primary_5_layout, "method 'getMore'");
    primary5LayoutView = view;
    // Butter Knife's debouncing listener drops further clicks until the current one has been
    // handled on the main thread, so rapid double taps call getMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_vip, "method 'toVIP'");
    toVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // toVIP takes no argument; the clicked view is discarded.
        target.toVIP();
      }
    });
    view = Utils.findRequiredView(source, R.id.head, "method 'headClick'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "method 'toService'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three handlers, toService receives the clicked view.
        target.toService(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads into a local before clearing the field, so the fields below can still be nulled
    // through it.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
    target.gridView = null;
    target.more_menu_layout = null;
    target.primary_0 = null;
    target.primary_1 = null;
    target.primary_2 = null;
    target.primary_3 = null;
    target.primary_4 = null;
    target.img_0 = null;
    target.img_1 = null;
    target.img_2 = null;
    target.img_3 = null;
    target.img_4 = null;
    target.primary_0_layout = null;
    target.primary_1_layout = null;
    target.primary_2_layout = null;
    target.primary_3_layout = null;
    target.primary_4_layout = null;
    target.scrollView = null;
    target.phone = null;
    target.vip = null;
    target.ic_vip = null;
    target.news_title = null;

    // Removing the listener releases the anonymous class, which holds the activity; without this
    // the view would keep calling into a finished activity.
    primary5LayoutView.setOnClickListener(null);
    primary5LayoutView = null;
    toVipView.setOnClickListener(null);
    toVipView = null;
    headView.setOnClickListener(null);
    headView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
