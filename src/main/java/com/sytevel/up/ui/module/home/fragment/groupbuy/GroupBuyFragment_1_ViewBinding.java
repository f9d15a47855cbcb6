/*
 * Wires a GroupBuyFragment_1 to its layout. The constructor looks up each required view in source
 * by id, casts it to the field's type and stores it on the fragment. It also attaches a debounced
 * click handler to rl_more that forwards to the fragment's onViewClicked. unbind reverses this by
 * nulling every bound field and detaching that listener, and it may run only once per instance.
 */
package com.sytevel.up.ui.module.home.fragment.groupbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sytevel.lib_commom.widget.DeleteLineTextView;
import com.sytevel.up.R;
import com.sytevel.up.weight.SlideDetailsLayout;

public class GroupBuyFragment_1_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; unbind treats a null value as proof that it was
   * already called and throws.
   */
  private GroupBuyFragment_1 fragment;

  /**
   * Kept apart from fragment.rlMore so that unbind can still remove the click listener after the
   * fragment's fields are nulled.
   */
  private View rlMoreView;

  @UiThread
  public GroupBuyFragment_1_ViewBinding(final GroupBuyFragment_1 fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws if the id is missing from source or the view has a different type, so a
    // layout that drops one of these ids fails here rather than at first use.
    fragment.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", ConvenientBanner.class);
    fragment.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    fragment.mSubjectTv = Utils.findRequiredViewAsType(source, R.id.mSubjectTv, "field 'mSubjectTv'", TextView.class);
    fragment.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
    fragment.mMarkPrice = Utils.findRequiredViewAsType(source, R.id.mMarkPrice, "field 'mMarkPrice'", DeleteLineTextView.class);
    fragment.mGroupCount = Utils.findRequiredViewAsType(source, R.id.mGroup_count, "field 'mGroupCount'", TextView.class);
    fragment.sv_switch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'sv_switch'", SlideDetailsLayout.class);
    fragment.mScroView = Utils.findRequiredViewAsType(source, R.id.mScroView, "field 'mScroView'", ScrollView.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    fragment.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    fragment.tvAllGroup = Utils.findRequiredViewAsType(source, R.id.tv_all_group, "field 'tvAllGroup'", TextView.class);
    fragment.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyFragment_1 fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mBanner = null;
    fragment.mNameTv = null;
    fragment.mSubjectTv = null;
    fragment.mMoney = null;
    fragment.mMarkPrice = null;
    fragment.mGroupCount = null;
    fragment.sv_switch = null;
    fragment.mScroView = null;
    fragment.mRecyclerView = null;
    fragment.rlMore = null;
    fragment.tvAllGroup = null;
    fragment.v_line = null;

    // Removing the listener drops the view's reference to the fragment, which the anonymous click
    // handler captured.
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
  }
}
