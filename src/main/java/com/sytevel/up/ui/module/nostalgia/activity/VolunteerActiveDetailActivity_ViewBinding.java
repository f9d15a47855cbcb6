/*
 * Connects VolunteerActiveDetailActivity to its layout. The constructor looks up each required
 * view under the given root and assigns it to the activity's matching field. It also routes clicks
 * on four views to the activity's single onViewClicked handler. The four clickable views are held
 * here as well, so that unbind can detach their listeners. The constructor must run before the
 * activity touches any bound field, and unbind must run only once, after which those fields are
 * null again.
 */
package com.sytevel.up.ui.module.nostalgia.activity;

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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sytevel.lib_base.views.x5webview.view.X5WebView;
import com.sytevel.lib_commom.widget.ListenerScroView;
import com.sytevel.up.R;
import com.sytevel.up.weight.VolunteerButtonView;
import com.sytevel.up.weight.VolunteerTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VolunteerActiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private VolunteerActiveDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in the
   * activity's ll_comment field.
   */
  private View viewLlComment;

  private View viewTvCommentOrReply;

  /**
   * tv_reduce and tv_add get no field in the activity, so these two references exist solely for
   * listener removal.
   */
  private View viewTvReduce;

  private View viewTvAdd;

  /**
   * Each findRequiredViewAsType call throws IllegalStateException if the id is absent under source
   * or the view has another type, and the quoted string names the field in that error. Lookups run
   * in order, so a missing view stops binding partway, with earlier fields already set.
   */
  @UiThread
  public VolunteerActiveDetailActivity_ViewBinding(final VolunteerActiveDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mVolunteerButtonView = Utils.findRequiredViewAsType(source, R.id.mVolunteerButtonView, "field 'mVolunteerButtonView'", VolunteerButtonView.class);
    target.mScorView = Utils.findRequiredViewAsType(source, R.id.mScorView, "field 'mScorView'", ListenerScroView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.vp_item_goods_img, "field 'mBanner'", ConvenientBanner.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_goods_desc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tv_goods_desc'", TextView.class);
    target.tv_support_num = Utils.findRequiredViewAsType(source, R.id.tv_support_num, "field 'tv_support_num'", TextView.class);
    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    target.volunteer_tab = Utils.findRequiredViewAsType(source, R.id.volunteer_tab, "field 'volunteer_tab'", VolunteerTabView.class);
    target.wv_detail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wv_detail'", X5WebView.class);
    target.ll_comment_info = Utils.findRequiredViewAsType(source, R.id.ll_comment_info, "field 'll_comment_info'", LinearLayout.class);
    target.ll_good_some_info = Utils.findRequiredViewAsType(source, R.id.ll_good_some_info, "field 'll_good_some_info'", LinearLayout.class);
    // ll_comment is both a field and a click target, so it is fetched untyped first, then cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'll_comment' and method 'onViewClicked'");
    target.ll_comment = Utils.castView(view, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    viewLlComment = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, so one quick double tap cannot reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.mCommentRecyclerView, "field 'mCommentRecyclerView'", RecyclerView.class);
    target.top_tab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'top_tab'", VolunteerTabView.class);
    target.ll_comment_input = Utils.findRequiredViewAsType(source, R.id.ll_comment_input, "field 'll_comment_input'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_or_reply, "field 'tv_comment_or_reply' and method 'onViewClicked'");
    target.tv_comment_or_reply = Utils.castView(view, R.id.tv_comment_or_reply, "field 'tv_comment_or_reply'", TextView.class);
    viewTvCommentOrReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edt_comment_content = Utils.findRequiredViewAsType(source, R.id.edt_comment_content, "field 'edt_comment_content'", EditText.class);
    // Bound only for its click; the activity has no field for tv_reduce, and the error text names
    // only the method.
    view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onViewClicked'");
    viewTvReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerActiveDetailActivity target = this.target;
    // A second call finds target already null and fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree.
    target.mRefreshLayout = null;
    target.mVolunteerButtonView = null;
    target.mScorView = null;
    target.mBanner = null;
    target.tv_goods_title = null;
    target.tv_goods_desc = null;
    target.tv_support_num = null;
    target.tv_goods_num = null;
    target.volunteer_tab = null;
    target.wv_detail = null;
    target.ll_comment_info = null;
    target.ll_good_some_info = null;
    target.ll_comment = null;
    target.mCommentRecyclerView = null;
    target.top_tab = null;
    target.ll_comment_input = null;
    target.tv_comment_or_reply = null;
    target.edt_comment_content = null;

    // Each anonymous listener captured target, so removing the listeners ends the reference from
    // every clickable view back to the activity.
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewTvCommentOrReply.setOnClickListener(null);
    viewTvCommentOrReply = null;
    viewTvReduce.setOnClickListener(null);
    viewTvReduce = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
