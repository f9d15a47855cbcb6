/*
 * Binds the goods fragment's views by resource id and wires the enter-shop click, then undoes both
 * on unbind. Each required lookup throws if the view is missing or has another type, and names the
 * field in the message. The enter-shop view is kept so that unbind can detach its listener. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.sytevel.up.ui.module.home.fragment.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sytevel.up.R;
import com.sytevel.up.weight.MyRecy;
import com.sytevel.up.weight.SlideDetailsLayout;

public class CommonGoodsFragment_1_ViewBinding implements Unbinder {
  private CommonGoodsFragment_1 target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View enterShopView;

  @UiThread
  public CommonGoodsFragment_1_ViewBinding(final CommonGoodsFragment_1 target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", ConvenientBanner.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mSubjectTv = Utils.findRequiredViewAsType(source, R.id.mSubjectTv, "field 'mSubjectTv'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
    target.mMarkPrice = Utils.findRequiredViewAsType(source, R.id.mMarkPrice, "field 'mMarkPrice'", TextView.class);
    target.mPointTv = Utils.findRequiredViewAsType(source, R.id.mPointTv, "field 'mPointTv'", TextView.class);
    target.sv_switch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'sv_switch'", SlideDetailsLayout.class);
    target.mScroView = Utils.findRequiredViewAsType(source, R.id.mScroView, "field 'mScroView'", ScrollView.class);
    target.mShopView = Utils.findRequiredViewAsType(source, R.id.mShopView, "field 'mShopView'", MyRecy.class);
    target.mShopTv = Utils.findRequiredViewAsType(source, R.id.mShopTv, "field 'mShopTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mEnterShop, "method 'onViewClicked'");
    enterShopView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonGoodsFragment_1 target = this.target;
    // target is read and cleared first, so a repeated unbind fails here instead of touching a
    // detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mNameTv = null;
    target.mSubjectTv = null;
    target.mMoney = null;
    target.mMarkPrice = null;
    target.mPointTv = null;
    target.sv_switch = null;
    target.mScroView = null;
    target.mShopView = null;
    target.mShopTv = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    enterShopView.setOnClickListener(null);
    enterShopView = null;
  }
}
