/*
 * Looks up the views of AuthMercInfoActivity's layout, stores them in the activity's fields, and
 * wires click listeners that forward each click to a handler method on the activity. The
 * constructor does all the lookups in a fixed order and keeps every view that got a listener in
 * its own field. unbind() later walks the same views in reverse: it clears the activity's fields,
 * removes the listeners and drops the kept views. Build it on the UI thread once the layout
 * exists, and call unbind() at most once, because a second call throws.
 */
package com.sellerix.applications.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerix.applications.R;

/**
 * Implements ButterKnife's Unbinder contract, so the owner keeps this object and calls unbind() to
 * release every view reference that binding put in place.
 */
public class AuthMercInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound until unbind() runs. unbind() sets it to null and uses that
   * null as its "already cleared" marker.
   */
  private AuthMercInfoActivity target;

  /**
   * Each of the twenty view fields keeps one view that received a click listener, so unbind() can
   * detach that listener. Views bound only into activity fields, with no listener, are not kept
   * here.
   */
  private View view2131231210;

  private View view2131231209;

  private View view2131231014;

  private View view2131230802;

  private View view2131230775;

  private View view2131230783;

  private View view2131231084;

  private View view2131231050;

  private View view2131231049;

  private View view2131230809;

  private View view2131231052;

  private View view2131231123;

  private View view2131231235;

  private View view2131231164;

  private View view2131230776;

  private View view2131230772;

  private View view2131231097;

  private View view2131231095;

  private View view2131231236;

  private View view2131230880;

  /**
   * Binds against the activity's whole window. setContentView must already have run, or the
   * required lookups find nothing and throw.
   */
  @UiThread
  public AuthMercInfoActivity_ViewBinding(AuthMercInfoActivity target) {
    // The window's decor view is the root of the whole view tree, so lookups search everything the
    // activity shows, including the title bar views such as top_back_tv.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is "required". ButterKnife's Utils throws IllegalStateException if an id is
   * absent, or if the view is not of the requested class. If that happens partway through, the
   * fields set so far stay assigned on the target, and no binding object is returned to unbind
   * them.
   */
  @UiThread
  public AuthMercInfoActivity_ViewBinding(final AuthMercInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, so that one
    // found instance serves both uses.
    View view;
    // findRequiredViewAsType combines the lookup and the cast. The quoted description only appears
    // in the exception message: a missing top_title fails with a message naming field 'top_title'.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.scan_business_license = Utils.findRequiredViewAsType(source, R.id.scan_business_license, "field 'scan_business_license'", TextView.class);
    target.business_lic_name_tag = Utils.findRequiredViewAsType(source, R.id.business_lic_name_tag, "field 'business_lic_name_tag'", TextView.class);
    target.et_business_reg_name = Utils.findRequiredViewAsType(source, R.id.et_business_reg_name, "field 'et_business_reg_name'", EditText.class);
    target.business_lic_num_tag = Utils.findRequiredViewAsType(source, R.id.business_lic_num_tag, "field 'business_lic_num_tag'", TextView.class);
    target.et_business_reg_number = Utils.findRequiredViewAsType(source, R.id.et_business_reg_number, "field 'et_business_reg_number'", EditText.class);
    target.scan_id = Utils.findRequiredViewAsType(source, R.id.scan_id, "field 'scan_id'", TextView.class);
    target.id_number_tag = Utils.findRequiredViewAsType(source, R.id.id_number_tag, "field 'id_number_tag'", TextView.class);
    target.et_id_number = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'et_id_number'", EditText.class);
    target.name_tag = Utils.findRequiredViewAsType(source, R.id.name_tag, "field 'name_tag'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.valid_term_tag = Utils.findRequiredViewAsType(source, R.id.valid_term_tag, "field 'valid_term_tag'", TextView.class);
    // When a view needs both a field and a click handler, it is found once untyped and then cast.
    // The description names the field and the method, so a failure points at both.
    view = Utils.findRequiredView(source, R.id.valid_kaishi, "field 'valid_kaishi' and method 'valid_kaishi'");
    target.valid_kaishi = Utils.castView(view, R.id.valid_kaishi, "field 'valid_kaishi'", TextView.class);
    // Kept so unbind() can remove this listener later. The activity field alone would not be
    // enough, because unbind() nulls the fields first.
    view2131231210 = view;
    // DebouncingOnClickListener accepts one click and then ignores further clicks on any
    // debouncing listener until the main thread gets to re-enable them. A double tap therefore
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter rather than this.target, so the captured activity
        // reference lives as long as the listener stays attached. unbind() detaches every listener
        // to end that.
        target.valid_kaishi(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.valid_jieshu, "field 'valid_jieshu' and method 'valid_jieshu'");
    target.valid_jieshu = Utils.castView(view, R.id.valid_jieshu, "field 'valid_jieshu'", TextView.class);
    view2131231209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valid_jieshu(p0);
      }
    });
    // rela_sfz_fan, scan_bank_card and scan_bank_card_fan are only stored on the activity. No
    // click handling is attached to them here.
    target.rela_sfz_fan = Utils.findRequiredViewAsType(source, R.id.rela_sfz_fan, "field 'rela_sfz_fan'", RelativeLayout.class);
    target.scan_bank_card = Utils.findRequiredViewAsType(source, R.id.scan_bank_card, "field 'scan_bank_card'", LinearLayout.class);
    target.scan_bank_card_fan = Utils.findRequiredViewAsType(source, R.id.scan_bank_card_fan, "field 'scan_bank_card_fan'", LinearLayout.class);
    target.bank_number_tag = Utils.findRequiredViewAsType(source, R.id.bank_number_tag, "field 'bank_number_tag'", TextView.class);
    target.et_bank_card_number = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'et_bank_card_number'", EditText.class);
    target.phone_tag = Utils.findRequiredViewAsType(source, R.id.phone_tag, "field 'phone_tag'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.province_tag = Utils.findRequiredViewAsType(source, R.id.province_tag, "field 'province_tag'", TextView.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    // The clickable province row (a RelativeLayout) and the tv_province text inside it are
    // separate views. Clicks land on the row and reach setTv_province, which receives the row, not
    // the text view, as its argument.
    view = Utils.findRequiredView(source, R.id.province, "field 'province' and method 'setTv_province'");
    target.province = Utils.castView(view, R.id.province, "field 'province'", RelativeLayout.class);
    view2131231014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTv_province(p0);
      }
    });
    target.city_tag = Utils.findRequiredViewAsType(source, R.id.city_tag, "field 'city_tag'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    // The city row follows the same pattern as province: tv_city is bound just before it as the
    // displayed text, and the RelativeLayout row carries the listener.
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'setTv_city'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", RelativeLayout.class);
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTv_city(p0);
      }
    });
    target.head_bank_tag = Utils.findRequiredViewAsType(source, R.id.head_bank_tag, "field 'head_bank_tag'", TextView.class);
    target.tv_head_bank = Utils.findRequiredViewAsType(source, R.id.tv_head_bank, "field 'tv_head_bank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_select, "field 'bank_select' and method 'bankSelectOnclick'");
    target.bank_select = Utils.castView(view, R.id.bank_select, "field 'bank_select'", RelativeLayout.class);
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankSelectOnclick(p0);
      }
    });
    target.branch_bank_tag = Utils.findRequiredViewAsType(source, R.id.branch_bank_tag, "field 'branch_bank_tag'", TextView.class);
    target.tv_branch_bank = Utils.findRequiredViewAsType(source, R.id.tv_branch_bank, "field 'tv_branch_bank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.branch_select, "field 'branch_select' and method 'branchSelectOnclick'");
    target.branch_select = Utils.castView(view, R.id.branch_select, "field 'branch_select'", RelativeLayout.class);
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.branchSelectOnclick(p0);
      }
    });
    target.business_area_tag = Utils.findRequiredViewAsType(source, R.id.business_area_tag, "field 'business_area_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_business_area, "field 'select_business_area' and method 'select_business_area'");
    target.select_business_area = Utils.castView(view, R.id.select_business_area, "field 'select_business_area'", TextView.class);
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_business_area(p0);
      }
    });
    target.liquidation_type = Utils.findRequiredViewAsType(source, R.id.liquidation_type, "field 'liquidation_type'", TextView.class);
    target.tv_liquidation_type = Utils.findRequiredViewAsType(source, R.id.tv_liquidation_type, "field 'tv_liquidation_type'", TextView.class);
    // Here the field, the view id and the handler method all share the name rela_liquidation_type.
    // Renaming any one of them on the activity must be matched in this file.
    view = Utils.findRequiredView(source, R.id.rela_liquidation_type, "field 'rela_liquidation_type' and method 'rela_liquidation_type'");
    target.rela_liquidation_type = Utils.castView(view, R.id.rela_liquidation_type, "field 'rela_liquidation_type'", RelativeLayout.class);
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rela_liquidation_type(p0);
      }
    });
    target.industry_number = Utils.findRequiredViewAsType(source, R.id.industry_number, "field 'industry_number'", TextView.class);
    // et_industry_number is bound as a TextView, so the activity may only use TextView members on
    // it. The same holds for et_terminal_sn_num, et_terminal_vendor and et_terminal_type below.
    target.et_industry_number = Utils.findRequiredViewAsType(source, R.id.et_industry_number, "field 'et_industry_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_industry_number, "field 'rela_industry_number' and method 'rela_industry_number'");
    target.rela_industry_number = Utils.castView(view, R.id.rela_industry_number, "field 'rela_industry_number'", RelativeLayout.class);
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rela_industry_number(p0);
      }
    });
    // comp_type_layout gets a handler but has no label or text field bound next to it.
    // select_company_type is bound separately further down.
    view = Utils.findRequiredView(source, R.id.comp_type_layout, "field 'comp_type_layout' and method 'compTypeSelect'");
    target.comp_type_layout = Utils.castView(view, R.id.comp_type_layout, "field 'comp_type_layout'", RelativeLayout.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.compTypeSelect(p0);
      }
    });
    target.terminal_sn_num = Utils.findRequiredViewAsType(source, R.id.terminal_sn_num, "field 'terminal_sn_num'", TextView.class);
    target.et_terminal_sn_num = Utils.findRequiredViewAsType(source, R.id.et_terminal_sn_num, "field 'et_terminal_sn_num'", TextView.class);
    // The handler name setrela_terminal_number differs from the field name rela_terminal_number.
    // Only the method string in the description and the doClick call tie them together.
    view = Utils.findRequiredView(source, R.id.rela_terminal_number, "field 'rela_terminal_number' and method 'setrela_terminal_number'");
    target.rela_terminal_number = Utils.castView(view, R.id.rela_terminal_number, "field 'rela_terminal_number'", RelativeLayout.class);
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setrela_terminal_number(p0);
      }
    });
    target.terminal_vendor = Utils.findRequiredViewAsType(source, R.id.terminal_vendor, "field 'terminal_vendor'", TextView.class);
    target.et_terminal_vendor = Utils.findRequiredViewAsType(source, R.id.et_terminal_vendor, "field 'et_terminal_vendor'", TextView.class);
    // rela_vendor and rela_type are looked up without listeners, so unbind() only nulls their
    // activity fields and has no listener to detach.
    target.rela_vendor = Utils.findRequiredViewAsType(source, R.id.rela_vendor, "field 'rela_vendor'", RelativeLayout.class);
    target.terminal_type = Utils.findRequiredViewAsType(source, R.id.terminal_type, "field 'terminal_type'", TextView.class);
    target.et_terminal_type = Utils.findRequiredViewAsType(source, R.id.et_terminal_type, "field 'et_terminal_type'", TextView.class);
    target.rela_type = Utils.findRequiredViewAsType(source, R.id.rela_type, "field 'rela_type'", RelativeLayout.class);
    target.text_zd = Utils.findRequiredViewAsType(source, R.id.text_zd, "field 'text_zd'", TextView.class);
    target.lin_zd = Utils.findRequiredViewAsType(source, R.id.lin_zd, "field 'lin_zd'", LinearLayout.class);
    // The submit button is debounced like the other handlers, so rapid repeated taps inside one
    // main-loop pass call submit only once.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.activity_merchants_join = Utils.findRequiredViewAsType(source, R.id.activity_merchants_join, "field 'activity_merchants_join'", LinearLayout.class);
    target.select_company_type = Utils.findRequiredViewAsType(source, R.id.select_company_type, "field 'select_company_type'", TextView.class);
    target.et_business_name = Utils.findRequiredViewAsType(source, R.id.et_business_name, "field 'et_business_name'", EditText.class);
    // yanzhengma is stored as a TextView field, and clicks on it are routed to getVerCode, a
    // method whose name differs from the field's.
    view = Utils.findRequiredView(source, R.id.yanzhengma, "field 'yanzhengma' and method 'getVerCode'");
    target.yanzhengma = Utils.castView(view, R.id.yanzhengma, "field 'yanzhengma'", TextView.class);
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerCode(p0);
      }
    });
    target.et_ver_code = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'et_ver_code'", EditText.class);
    // tv_invite_code is requested as an EditText despite its tv_ prefix. The cast checks the real
    // class, so the layout must declare an EditText or a subclass of it for this id.
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", EditText.class);
    target.detail_addr = Utils.findRequiredViewAsType(source, R.id.detail_addr, "field 'detail_addr'", EditText.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
    // The six ImageView fields are display targets only. Their clickable counterparts (bank_zheng,
    // bank_fan, shenfenz_zheng, shenfenz_fan, hand_idCard, yingyezhiz) are bound further down with
    // handlers and no activity field.
    target.bank_zheng_img = Utils.findRequiredViewAsType(source, R.id.bank_zheng_img, "field 'bank_zheng_img'", ImageView.class);
    target.bank_fan_img = Utils.findRequiredViewAsType(source, R.id.bank_fan_img, "field 'bank_fan_img'", ImageView.class);
    target.shenfenz_zheng_img = Utils.findRequiredViewAsType(source, R.id.shenfenz_zheng_img, "field 'shenfenz_zheng_img'", ImageView.class);
    target.shenfenz_fan_img = Utils.findRequiredViewAsType(source, R.id.shenfenz_fan_img, "field 'shenfenz_fan_img'", ImageView.class);
    target.hand_idCard_img = Utils.findRequiredViewAsType(source, R.id.hand_idCard_img, "field 'hand_idCard_img'", ImageView.class);
    target.yingyezhiz_img = Utils.findRequiredViewAsType(source, R.id.yingyezhiz_img, "field 'yingyezhiz_img'", ImageView.class);
    // top_back_tv has a handler but no field on the activity. It is never cast, and the kept view
    // field is the only reference this class holds to it.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'onclick'");
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // From here on, each view is bound for its click handler alone. Its kept view field is the
    // only way unbind() can reach it to remove the listener.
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
    // The handler setyingyezhiz is called for clicks on yingyezhiz. The matching image,
    // yingyezhiz_img, was bound earlier as a separate field.
    view = Utils.findRequiredView(source, R.id.yingyezhiz, "method 'setyingyezhiz'");
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setyingyezhiz(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_idCard, "method 'hand_idCard'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hand_idCard(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local before it is cleared, so the rest of the method can still
    // write to the activity.
    AuthMercInfoActivity target = this.target;
    // The first call finds a non-null target and proceeds; any later call sees null and throws, so
    // clearing happens exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work means that if the clearing below fails
    // partway, a retry still throws instead of clearing twice.
    this.target = null;

    // Nulling every field bound by the constructor stops the activity from holding views past
    // unbind(). Activity code that touches these fields afterwards gets a NullPointerException.
    target.top_title = null;
    target.scan_business_license = null;
    target.business_lic_name_tag = null;
    target.et_business_reg_name = null;
    target.business_lic_num_tag = null;
    target.et_business_reg_number = null;
    target.scan_id = null;
    target.id_number_tag = null;
    target.et_id_number = null;
    target.name_tag = null;
    target.et_name = null;
    target.valid_term_tag = null;
    target.valid_kaishi = null;
    target.valid_jieshu = null;
    target.rela_sfz_fan = null;
    target.scan_bank_card = null;
    target.scan_bank_card_fan = null;
    target.bank_number_tag = null;
    target.et_bank_card_number = null;
    target.phone_tag = null;
    target.et_phone = null;
    target.province_tag = null;
    target.tv_province = null;
    target.province = null;
    target.city_tag = null;
    target.tv_city = null;
    target.city = null;
    target.head_bank_tag = null;
    target.tv_head_bank = null;
    target.bank_select = null;
    target.branch_bank_tag = null;
    target.tv_branch_bank = null;
    target.branch_select = null;
    target.business_area_tag = null;
    target.select_business_area = null;
    target.liquidation_type = null;
    target.tv_liquidation_type = null;
    target.rela_liquidation_type = null;
    target.industry_number = null;
    target.et_industry_number = null;
    target.rela_industry_number = null;
    target.comp_type_layout = null;
    target.terminal_sn_num = null;
    target.et_terminal_sn_num = null;
    target.rela_terminal_number = null;
    target.terminal_vendor = null;
    target.et_terminal_vendor = null;
    target.rela_vendor = null;
    target.terminal_type = null;
    target.et_terminal_type = null;
    target.rela_type = null;
    target.text_zd = null;
    target.lin_zd = null;
    target.submit = null;
    target.activity_merchants_join = null;
    target.select_company_type = null;
    target.et_business_name = null;
    target.yanzhengma = null;
    target.et_ver_code = null;
    target.tv_invite_code = null;
    target.detail_addr = null;
    target.telephone = null;
    target.bank_zheng_img = null;
    target.bank_fan_img = null;
    target.shenfenz_zheng_img = null;
    target.shenfenz_fan_img = null;
    target.hand_idCard_img = null;
    // The activity fields are cleared at this point. The listener removal below uses only this
    // class's own kept view fields.
    target.yingyezhiz_img = null;

    // Removing each listener breaks the view-to-listener-to-activity chain created by the
    // anonymous classes, which captured the activity through the constructor parameter.
    view2131231210.setOnClickListener(null);
    // The kept reference is dropped after its listener is removed, so this binding object no
    // longer pins the view either.
    view2131231210 = null;
    view2131231209.setOnClickListener(null);
    view2131231209 = null;
    view2131231014.setOnClickListener(null);
    view2131231014 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    // The back view and the five image-picking views that follow had no activity field. These kept
    // fields are the only place their listeners get removed.
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131230880.setOnClickListener(null);
    // After this last pair, all twenty kept view fields are null and every listener installed by
    // the constructor has been detached.
    view2131230880 = null;
  }
}
