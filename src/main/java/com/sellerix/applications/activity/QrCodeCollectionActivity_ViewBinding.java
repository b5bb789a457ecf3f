/*
 * Binds the views of QrCodeCollectionActivity's layout to that activity's fields and click
 * handlers, and undoes the binding in unbind. The two-argument constructor looks up each required
 * view under source by id, casts it to the field's type and assigns it to the target. Views that
 * carry a handler get a DebouncingOnClickListener that forwards to the matching target method, and
 * those views are also kept in this object's view fields. unbind runs once: it nulls the target's
 * bound fields, removes every listener it attached and drops its own references. A second call
 * throws.
 */
package com.sellerix.applications.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerix.applications.R;

public class QrCodeCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared.
   */
  private QrCodeCollectionActivity target;

  /**
   * Each view field holds one view that was given a click listener, kept only so unbind can detach
   * that listener later.
   */
  private View view2131230876;

  private View view2131231036;

  private View view2131231083;

  private View view2131230880;

  private View view2131230979;

  private View view2131231009;

  private View view2131231164;

  private View view2131231097;

  private View view2131231095;

  private View view2131230776;

  private View view2131230772;

  private View view2131231031;

  private View view2131231029;

  private View view2131231022;

  private View view2131231020;

  private View view2131231024;

  private View view2131231033;

  private View view2131231026;

  private View view2131230944;

  private View view2131231102;

  @UiThread
  public QrCodeCollectionActivity_ViewBinding(QrCodeCollectionActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeCollectionActivity_ViewBinding(final QrCodeCollectionActivity target, View source
      ) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view is not of the given class. The quoted description
    // names the field in that error, so a layout that lacks an id fails here, when binding, rather
    // than later.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.shanghu_name_text = Utils.findRequiredViewAsType(source, R.id.shanghu_name_text, "field 'shanghu_name_text'", EditText.class);
    target.telephone_name = Utils.findRequiredViewAsType(source, R.id.telephone_name, "field 'telephone_name'", TextView.class);
    target.telephone_name_text = Utils.findRequiredViewAsType(source, R.id.telephone_name_text, "field 'telephone_name_text'", EditText.class);
    target.geti_img = Utils.findRequiredViewAsType(source, R.id.geti_img, "field 'geti_img'", ImageView.class);
    // Views with both a field and a handler are found once as a plain View, then cast for the
    // field and kept for listener removal. The description names the field and the method so a
    // failure points to both.
    view = Utils.findRequiredView(source, R.id.geti_yonghu, "field 'geti_yonghu' and method 'geti_yonghu'");
    target.geti_yonghu = Utils.castView(view, R.id.geti_yonghu, "field 'geti_yonghu'", LinearLayout.class);
    view2131230876 = view;
    // The debouncing listener drops a click that comes while an earlier one is still being
    // handled, so a quick double tap calls the target method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because this target method takes a View. Handlers such as
        // proCityArea, onClick and the qi_ye_* methods are called with no argument, so each call
        // must match the target method's exact signature.
        target.geti_yonghu(p0);
      }
    });
    target.qiye_img = Utils.findRequiredViewAsType(source, R.id.qiye_img, "field 'qiye_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qiye_yonghu, "field 'qiye_yonghu' and method 'qiye_yonghu'");
    target.qiye_yonghu = Utils.castView(view, R.id.qiye_yonghu, "field 'qiye_yonghu'", LinearLayout.class);
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiye_yonghu(p0);
      }
    });
    // select_text is bound for display only, while the select view beside it carries the click
    // handler.
    target.select_text = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'select_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'select'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", TextView.class);
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select(p0);
      }
    });
    // These image views have no listener. Taps reach the target through their container views,
    // such as bank_zheng and qi_ye_bank_zheng, which are bound further down with listeners only.
    target.bank_zheng_img = Utils.findRequiredViewAsType(source, R.id.bank_zheng_img, "field 'bank_zheng_img'", ImageView.class);
    target.bank_fan_img = Utils.findRequiredViewAsType(source, R.id.bank_fan_img, "field 'bank_fan_img'", ImageView.class);
    target.shenfenz_zheng_img = Utils.findRequiredViewAsType(source, R.id.shenfenz_zheng_img, "field 'shenfenz_zheng_img'", ImageView.class);
    target.shenfenz_fan_img = Utils.findRequiredViewAsType(source, R.id.shenfenz_fan_img, "field 'shenfenz_fan_img'", ImageView.class);
    target.hand_idCard_img = Utils.findRequiredViewAsType(source, R.id.hand_idCard_img, "field 'hand_idCard_img'", ImageView.class);
    target.qi_ye_shenfenz_zheng_img = Utils.findRequiredViewAsType(source, R.id.qi_ye_shenfenz_zheng_img, "field 'qi_ye_shenfenz_zheng_img'", ImageView.class);
    target.qi_ye_shenfenz_fan_img = Utils.findRequiredViewAsType(source, R.id.qi_ye_shenfenz_fan_img, "field 'qi_ye_shenfenz_fan_img'", ImageView.class);
    target.qi_ye_bank_zheng_img = Utils.findRequiredViewAsType(source, R.id.qi_ye_bank_zheng_img, "field 'qi_ye_bank_zheng_img'", ImageView.class);
    target.qi_ye_bank_fan_img = Utils.findRequiredViewAsType(source, R.id.qi_ye_bank_fan_img, "field 'qi_ye_bank_fan_img'", ImageView.class);
    target.qi_ye_hand_idCard_img = Utils.findRequiredViewAsType(source, R.id.qi_ye_hand_idCard_img, "field 'qi_ye_hand_idCard_img'", ImageView.class);
    target.qi_ye_jing_ying_chang_suo_img = Utils.findRequiredViewAsType(source, R.id.qi_ye_jing_ying_chang_suo_img, "field 'qi_ye_jing_ying_chang_suo_img'", ImageView.class);
    target.qi_ye_yingyezhiz_img = Utils.findRequiredViewAsType(source, R.id.qi_ye_yingyezhiz_img, "field 'qi_ye_yingyezhiz_img'", ImageView.class);
    target.men_tou_img = Utils.findRequiredViewAsType(source, R.id.men_tou_img, "field 'men_tou_img'", ImageView.class);
    target.shou_yin_tai_img = Utils.findRequiredViewAsType(source, R.id.shou_yin_tai_img, "field 'shou_yin_tai_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hand_idCard, "field 'hand_idCard' and method 'hand_idCard'");
    target.hand_idCard = Utils.castView(view, R.id.hand_idCard, "field 'hand_idCard'", LinearLayout.class);
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hand_idCard(p0);
      }
    });
    // open_button is bound both as a Button field and as a click source.
    view = Utils.findRequiredView(source, R.id.open_button, "field 'open_button' and method 'open_button'");
    target.open_button = Utils.castView(view, R.id.open_button, "field 'open_button'", Button.class);
    view2131230979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_button(p0);
      }
    });
    // The handler name proCityArea differs from the field name pro_city_area, so the description
    // lists both.
    view = Utils.findRequiredView(source, R.id.pro_city_area, "field 'pro_city_area' and method 'proCityArea'");
    target.pro_city_area = Utils.castView(view, R.id.pro_city_area, "field 'pro_city_area'", TextView.class);
    view2131231009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proCityArea();
      }
    });
    // The two photo layouts are bound as fields only, with no listeners.
    target.ge_ti_photo_layout = Utils.findRequiredViewAsType(source, R.id.ge_ti_photo_layout, "field 'ge_ti_photo_layout'", LinearLayout.class);
    target.qi_ye_photo_layout = Utils.findRequiredViewAsType(source, R.id.qi_ye_photo_layout, "field 'qi_ye_photo_layout'", LinearLayout.class);
    target.detail_addr = Utils.findRequiredViewAsType(source, R.id.detail_addr, "field 'detail_addr'", EditText.class);
    // This view and every one after it are bound only for clicks: no target field is assigned, so
    // unbind just clears their listeners.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'onClick'");
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shenfenz_zheng, "method 'shenfenz_zheng'");
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shenfenz_zheng(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenfenz_fan, "method 'shenfenz_fan'");
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shenfenz_fan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_zheng, "method 'bank_zheng'");
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bank_zheng(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_fan, "method 'bank_fan'");
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bank_fan(p0);
      }
    });
    // The qi_ye_* handlers and those after them take no argument, so the clicked view is not
    // forwarded.
    view = Utils.findRequiredView(source, R.id.qi_ye_shenfenz_zheng, "method 'qi_ye_shenfenz_zheng'");
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qi_ye_shenfenz_zheng();
      }
    });
    view = Utils.findRequiredView(source, R.id.qi_ye_shenfenz_fan, "method 'qi_ye_shenfenz_fan'");
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qi_ye_shenfenz_fan();
      }
    });
    view = Utils.findRequiredView(source, R.id.qi_ye_bank_zheng, "method 'qi_ye_bank_zheng'");
    view2131231022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qi_ye_bank_zheng();
      }
    });
    view = Utils.findRequiredView(source, R.id.qi_ye_bank_fan, "method 'qi_ye_bank_fan'");
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qi_ye_bank_fan();
      }
    });
    view = Utils.findRequiredView(source, R.id.qi_ye_hand_idCard, "method 'qi_ye_hand_idCard'");
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qi_ye_hand_idCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.qi_ye_yingyezhiz, "method 'qi_ye_yingyezhiz'");
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qi_ye_yingyezhiz();
      }
    });
    view = Utils.findRequiredView(source, R.id.qi_ye_jing_ying_chang_suo, "method 'qi_ye_jing_ying_chang_suo'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qi_ye_jing_ying_chang_suo();
      }
    });
    view = Utils.findRequiredView(source, R.id.men_tou, "method 'men_tou'");
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.men_tou();
      }
    });
    // Last binding. Any new click binding needs its own view field here and a matching listener
    // removal in unbind.
    view = Utils.findRequiredView(source, R.id.shou_yin_tai, "method 'shou_yin_tai'");
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shou_yin_tai();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and then nulling the field makes a second unbind hit the null
    // check and throw.
    QrCodeCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 30 fields assigned in the constructor are nulled here, so the activity keeps no view
    // references after unbind.
    target.topTitle = null;
    target.shanghu_name_text = null;
    target.telephone_name = null;
    target.telephone_name_text = null;
    target.geti_img = null;
    target.geti_yonghu = null;
    target.qiye_img = null;
    target.qiye_yonghu = null;
    target.select_text = null;
    target.select = null;
    target.bank_zheng_img = null;
    target.bank_fan_img = null;
    target.shenfenz_zheng_img = null;
    target.shenfenz_fan_img = null;
    target.hand_idCard_img = null;
    target.qi_ye_shenfenz_zheng_img = null;
    target.qi_ye_shenfenz_fan_img = null;
    target.qi_ye_bank_zheng_img = null;
    target.qi_ye_bank_fan_img = null;
    target.qi_ye_hand_idCard_img = null;
    target.qi_ye_jing_ying_chang_suo_img = null;
    target.qi_ye_yingyezhiz_img = null;
    target.men_tou_img = null;
    target.shou_yin_tai_img = null;
    target.hand_idCard = null;
    target.open_button = null;
    target.pro_city_area = null;
    target.ge_ti_photo_layout = null;
    target.qi_ye_photo_layout = null;
    target.detail_addr = null;

    // The listener is removed before the reference is dropped, because the listener refers to the
    // target and would otherwise keep the activity reachable through the view. All 20 stored views
    // are handled the same way.
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230979.setOnClickListener(null);
    view2131230979 = null;
    view2131231009.setOnClickListener(null);
    view2131231009 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
  }
}
