/*
 * Binds the four views of CountryMeansFragment_3 from its layout and routes clicks on tv_send and
 * ll_tv_report to onViewClicked. unbind clears the fields and listeners again.
 */
package com.sytevel.up.ui.module.home.fragment.countrymeans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class CountryMeansFragment_3_ViewBinding implements Unbinder {
  private CountryMeansFragment_3 target;

  private View llTvReportView;

  private View tvSendView;

  @UiThread
  public CountryMeansFragment_3_ViewBinding(final CountryMeansFragment_3 target, View source) {
    this.target = target;

    View view;
    target.mCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mCommentRecyclerView'", RecyclerView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // The debouncing listener forwards clicks to the fragment's onViewClicked, which tells the two
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    // ll_tv_report has no field on the fragment. Its view is kept here only so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_tv_report, "method 'onViewClicked'");
    llTvReportView = view;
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
    CountryMeansFragment_3 target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentRecyclerView = null;
    target.editComment = null;
    target.tvSend = null;
    target.llEdit = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
    llTvReportView.setOnClickListener(null);
    llTvReportView = null;
  }
}
