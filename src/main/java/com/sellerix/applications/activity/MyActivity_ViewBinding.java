/*
 * Connects MyActivity's layout views to its fields and click handlers for ButterKnife. The
 * constructor looks up each required view in the source tree, assigns the nine annotated fields,
 * and attaches a DebouncingOnClickListener to each of the seventeen clickable views. Each listener
 * forwards to the matching handler. The clickable views are kept in fields so that unbind can
 * detach their listeners and clear the activity's fields afterwards. A binding can be unbound only
 * once.
 */
package com.sellerix.applications.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerix.applications.R;
import com.sellerix.applications.view.CircleImageView;

public class MyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks this binding as cleared.
   */
  private MyActivity target;

  /**
   * Each numbered field keeps one clickable view so unbind can remove its listener. The
   * constructor shows which R.id each field is paired with.
   */
  private View view2131230768;

  private View view2131230951;

  private View view2131230808;

  private View view2131230981;

  private View view2131231204;

  private View view2131230954;

  private View view2131231240;

  private View view2131231239;

  private View view2131231153;

  private View view2131231238;

  private View view2131230771;

  private View view2131231101;

  private View view2131230884;

  private View view2131231094;

  private View view2131230953;

  private View view2131230814;

  private View view2131230847;

  @UiThread
  public MyActivity_ViewBinding(MyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    View view;
    target.tv_verify_status = Utils.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'tv_verify_status'", TextView.class);
    // authentication_layout is looked up once and serves as both the field and the click source,
    // which is why its description names both.
    view = Utils.findRequiredView(source, R.id.authentication_layout, "field 'authentication_layout' and method 'authentication_layout'");
    target.authentication_layout = Utils.castView(view, R.id.authentication_layout, "field 'authentication_layout'", LinearLayout.class);
    view2131230768 = view;
    // Routes the click through doClick. Being a DebouncingOnClickListener, it ignores further
    // clicks that arrive in quick succession, so one tap cannot run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authentication_layout(p0);
      }
    });
    target.invite_code = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'invite_code'", TextView.class);
    target.invite_man = Utils.findRequiredViewAsType(source, R.id.invite_man, "field 'invite_man'", TextView.class);
    target.vip_level = Utils.findRequiredViewAsType(source, R.id.vip_level, "field 'vip_level'", TextView.class);
    target.vip_status_icon = Utils.findRequiredViewAsType(source, R.id.vip_status_icon, "field 'vip_status_icon'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_info_layout, "method 'myInfo'");
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_record_layout, "method 'collRecord'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collRecord(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_layout, "method 'order_layout'");
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order_layout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_pwd_layout, "method 'setUpdate_pwd'");
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpdate_pwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wealth_layout, "method 'myWealth'");
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myWealth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yong_jin_ti_xian_layout, "method 'yjtx'");
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yjtx(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yong_jin_ming_xi_layout, "method 'yjmx'");
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yjmx(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ti_xian_ming_xi_layout, "method 'txmx'");
    view2131231153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txmx(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yong_jin_ji_suan_anli_layout, "method 'yjjsal'");
    view2131231238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yjjsal(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ban_ka_ji_lu_layout, "method 'ban_ka_ji_lu_layout'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ban_ka_ji_lu_layout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shou_kuan_ji_lu_layout, "method 'shou_kuan_ji_lu_layout'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shou_kuan_ji_lu_layout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_right, "method 'vipStatusClick'");
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipStatusClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shen_ka_jin_du_layout, "method 'shen_ka_jin_du_layout'");
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shen_ka_jin_du_layout(p0);
      }
    });
    // onMyTeamLayoutClick and creditCardListClick take no View, so these two listeners discard p0.
    view = Utils.findRequiredView(source, R.id.my_team_layout, "method 'onMyTeamLayoutClick'");
    view2131230953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyTeamLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_card_list_layout, "method 'creditCardListClick'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.creditCardListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'exit'");
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit(p0);
      }
    });
  }

  /**
   * Reads target and sets it to null before anything else, so a second call throws
   * IllegalStateException instead of clearing again. It then nulls the activity's view fields and
   * detaches every stored view's listener, so those views no longer reach the activity through
   * their listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_verify_status = null;
    target.authentication_layout = null;
    target.invite_code = null;
    target.invite_man = null;
    target.vip_level = null;
    target.vip_status_icon = null;
    target.avatar = null;
    target.amount = null;
    target.sum = null;

    // Each stored view loses its listener before its field is cleared; the reference is needed to
    // make that call.
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
  }
}
