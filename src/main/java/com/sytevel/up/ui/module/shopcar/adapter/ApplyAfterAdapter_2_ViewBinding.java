/*
 * ButterKnife binding that copies four required views from a source view into the matching fields
 * of ApplyAfterAdapter_2 and clears them again on unbind. A missing id makes
 * findRequiredViewAsType throw during construction.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class ApplyAfterAdapter_2_ViewBinding implements Unbinder {
  private ApplyAfterAdapter_2 target;

  @UiThread
  public ApplyAfterAdapter_2_ViewBinding(ApplyAfterAdapter_2 target, View source) {
    this.target = target;

    target.ivPayBack = Utils.findRequiredViewAsType(source, R.id.iv_pay_back, "field 'ivPayBack'", ImageView.class);
    target.llPayBack = Utils.findRequiredViewAsType(source, R.id.ll_pay_back, "field 'llPayBack'", LinearLayout.class);
    target.ivPayGoodsBack = Utils.findRequiredViewAsType(source, R.id.iv_pay_goods_back, "field 'ivPayGoodsBack'", ImageView.class);
    target.llPaybackServers = Utils.findRequiredViewAsType(source, R.id.ll_payback_servers, "field 'llPaybackServers'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterAdapter_2 target = this.target;
    // target also serves as the bound flag, so a second unbind throws instead of silently clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayBack = null;
    target.llPayBack = null;
    target.ivPayGoodsBack = null;
    target.llPaybackServers = null;
  }
}
