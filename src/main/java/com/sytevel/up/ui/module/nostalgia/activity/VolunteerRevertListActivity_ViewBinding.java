/*
 * Connects VolunteerRevertListActivity to its layout. The constructor fills the activity's nine
 * view fields from source and sends clicks on the like row, the reply row and the send button to
 * the activity's onViewClicked. Those three clickable views have no activity field and are kept
 * here only so that unbind can remove their listeners. unbind clears everything and may run only
 * once.
 */
package com.sytevel.up.ui.module.nostalgia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class VolunteerRevertListActivity_ViewBinding implements Unbinder {
  private VolunteerRevertListActivity target;

  private View viewLlClickLove;

  private View viewLlRepy;

  private View viewTvSend;

  /**
   * Every lookup throws IllegalStateException when the id is missing under source or the view has
   * another type, which stops binding with the earlier fields already assigned.
   */
  @UiThread
  public VolunteerRevertListActivity_ViewBinding(final VolunteerRevertListActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivThumbs = Utils.findRequiredViewAsType(source, R.id.iv_thumbs, "field 'ivThumbs'", ImageView.class);
    target.tvLoveCount = Utils.findRequiredViewAsType(source, R.id.tv_love_count, "field 'tvLoveCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_click_love, "method 'onViewClicked'");
    viewLlClickLove = view;
    // Debouncing stops two rapid taps from both reaching onViewClicked, so, for example, one reply
    // cannot be sent twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repy, "method 'onViewClicked'");
    viewLlRepy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewTvSend = view;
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
    VolunteerRevertListActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity release its views, and clearing the listeners ends the
    // captured reference from each clickable view back to the activity.
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivThumbs = null;
    target.tvLoveCount = null;
    target.tvContent = null;
    target.recyclerView = null;
    target.editComment = null;
    target.llEdit = null;

    viewLlClickLove.setOnClickListener(null);
    viewLlClickLove = null;
    viewLlRepy.setOnClickListener(null);
    viewLlRepy = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
