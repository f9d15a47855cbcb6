/*
 * Connects the views of an after-sale application screen to ApplyAfterSaleActivity. The
 * constructor finds each view by id in source, checks it against the field's widget type and
 * stores it on the target. For ten clickable views it also installs a listener that sends the
 * tapped view to the single onViewClicked(View) handler, which tells them apart by id. Those ten
 * views are kept in private fields, because two of them have no target field and unbind needs
 * every one to detach its listener. unbind reverses all of this and may run only once; the target
 * field, nulled on the first call, is the guard.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class ApplyAfterSaleActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private ApplyAfterSaleActivity target;

  /**
   * Private handles on each view that received a listener, used only by unbind to remove it again.
   */
  private View llPayBackView;
  private View llPaybackServersView;
  private View flOneView;
  private View flTwoView;
  private View flThereView;
  private View ivDOneView;
  private View ivDTwoView;
  private View ivDThereView;
  private View refundmentView;
  private View submitView;

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(final ApplyAfterSaleActivity target, View source) {
    this.target = target;

    // Reused for every clickable view. The view is found once with findRequiredView, then cast for
    // its field and given a listener, so the lookup is not repeated.
    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from source or the view is not of the given class. A mismatched layout therefore fails here
    // at bind time rather than later as a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivPayBack = Utils.findRequiredViewAsType(source, R.id.iv_pay_back, "field 'ivPayBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_back, "field 'llPayBack' and method 'onViewClicked'");
    target.llPayBack = Utils.castView(view, R.id.ll_pay_back, "field 'llPayBack'", LinearLayout.class);
    llPayBackView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread has finished dispatching the current one, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, which is why unbind must drop the listeners as
        // well as the fields.
        target.onViewClicked(v);
      }
    });
    target.ivPayGoodsBack = Utils.findRequiredViewAsType(source, R.id.iv_pay_goods_back, "field 'ivPayGoodsBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_payback_servers, "field 'llPaybackServers' and method 'onViewClicked'");
    target.llPaybackServers = Utils.castView(view, R.id.ll_payback_servers, "field 'llPaybackServers'", LinearLayout.class);
    llPaybackServersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFinlPrice = Utils.findRequiredViewAsType(source, R.id.tv_finlPrice, "field 'tvFinlPrice'", TextView.class);
    target.editFinlPrice = Utils.findRequiredViewAsType(source, R.id.edit_finl_price, "field 'editFinlPrice'", TextView.class);
    target.eidtMarkContent = Utils.findRequiredViewAsType(source, R.id.eidt_mark_content, "field 'eidtMarkContent'", EditText.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThere = Utils.findRequiredViewAsType(source, R.id.iv_there, "field 'ivThere'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_one, "field 'flOne' and method 'onViewClicked'");
    target.flOne = Utils.castView(view, R.id.fl_one, "field 'flOne'", FrameLayout.class);
    flOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_two, "field 'flTwo' and method 'onViewClicked'");
    target.flTwo = Utils.castView(view, R.id.fl_two, "field 'flTwo'", FrameLayout.class);
    flTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_there, "field 'flThere' and method 'onViewClicked'");
    target.flThere = Utils.castView(view, R.id.fl_there, "field 'flThere'", FrameLayout.class);
    flThereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three ivD image views are both fields and click sources, unlike ivOne, ivTwo and ivThere
    // above, which are fields only.
    view = Utils.findRequiredView(source, R.id.iv_d_one, "field 'ivDOne' and method 'onViewClicked'");
    target.ivDOne = Utils.castView(view, R.id.iv_d_one, "field 'ivDOne'", ImageView.class);
    ivDOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_d_two, "field 'ivDTwo' and method 'onViewClicked'");
    target.ivDTwo = Utils.castView(view, R.id.iv_d_two, "field 'ivDTwo'", ImageView.class);
    ivDTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_d_there, "field 'ivDThere' and method 'onViewClicked'");
    target.ivDThere = Utils.castView(view, R.id.iv_d_there, "field 'ivDThere'", ImageView.class);
    ivDThereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_refundment and tv_submit are bound only for clicks. The activity has no field for them,
    // so refundmentView and submitView are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.ll_refundment, "method 'onViewClicked'");
    refundmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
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
    ApplyAfterSaleActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later call hits the guard above.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even while the activity
    // object is still referenced.
    target.recyclerView = null;
    target.ivPayBack = null;
    target.llPayBack = null;
    target.ivPayGoodsBack = null;
    target.llPaybackServers = null;
    target.tvContent = null;
    target.tvFinlPrice = null;
    target.editFinlPrice = null;
    target.eidtMarkContent = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThere = null;
    target.flOne = null;
    target.flTwo = null;
    target.flThere = null;
    target.ivDOne = null;
    target.ivDTwo = null;
    target.ivDThere = null;

    // Each listener is removed before its handle is dropped. Otherwise the views would keep the
    // anonymous listeners, and through them the activity, reachable.
    llPayBackView.setOnClickListener(null);
    llPayBackView = null;
    llPaybackServersView.setOnClickListener(null);
    llPaybackServersView = null;
    flOneView.setOnClickListener(null);
    flOneView = null;
    flTwoView.setOnClickListener(null);
    flTwoView = null;
    flThereView.setOnClickListener(null);
    flThereView = null;
    ivDOneView.setOnClickListener(null);
    ivDOneView = null;
    ivDTwoView.setOnClickListener(null);
    ivDTwoView = null;
    ivDThereView.setOnClickListener(null);
    ivDThereView = null;
    refundmentView.setOnClickListener(null);
    refundmentView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
