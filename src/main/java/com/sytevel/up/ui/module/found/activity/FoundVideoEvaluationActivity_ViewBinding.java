/*
 * Connects the activity's annotated fields and click handler to views in an inflated layout. The
 * constructor looks up each field's view by id, failing with a message naming the field if it is
 * missing or of the wrong type, and sets it on the activity. Five clickable views get debounced
 * listeners that all forward to onViewClicked, which tells them apart by id. unbind reverses this
 * by nulling the fields and detaching the listeners; it may run once only.
 */
package com.sytevel.up.ui.module.found.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.sytevel.up.video.GNCoverVideo;
import com.sytevel.up.weight.MyRecy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class FoundVideoEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private FoundVideoEvaluationActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View sendEvaluationView;

  private View enterShopView;

  /**
   * Must run on the UI thread after the layout holding all these ids is inflated.
   */
  @UiThread
  public FoundVideoEvaluationActivity_ViewBinding(final FoundVideoEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // a layout change shows up at bind time.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", MyRecy.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.div2 = Utils.findRequiredViewAsType(source, R.id.div2, "field 'div2'", RelativeLayout.class);
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", GNCoverVideo.class);
    target.mCoutent = Utils.findRequiredViewAsType(source, R.id.mCoutent, "field 'mCoutent'", TextView.class);
    target.mShareTv = Utils.findRequiredViewAsType(source, R.id.mShareTv, "field 'mShareTv'", TextView.class);
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.mMessageTv, "field 'mMessageTv'", TextView.class);
    target.mLoveCheck = Utils.findRequiredViewAsType(source, R.id.mLoveCheck, "field 'mLoveCheck'", ImageView.class);
    target.mLoveTv = Utils.findRequiredViewAsType(source, R.id.mLoveTv, "field 'mLoveTv'", TextView.class);
    target.mEditv = Utils.findRequiredViewAsType(source, R.id.mEditv, "field 'mEditv'", EditText.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.mHeadIv, "field 'mHeadIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn1, "method 'onViewClicked'");
    btn1View = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not send a comment
    // or like twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn2 is bound too, but onViewClicked does nothing for it.
    view = Utils.findRequiredView(source, R.id.btn2, "method 'onViewClicked'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'onViewClicked'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSendEvaluation, "method 'onViewClicked'");
    sendEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEnterShop, "method 'onViewClicked'");
    enterShopView = view;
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
    FoundVideoEvaluationActivity target = this.target;
    // Calling unbind a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshView = null;
    target.div2 = null;
    target.gsyVideoPlayer = null;
    target.mCoutent = null;
    target.mShareTv = null;
    target.mMessageTv = null;
    target.mLoveCheck = null;
    target.mLoveTv = null;
    target.mEditv = null;
    target.mHeadIv = null;
    target.mNameTv = null;

    // Detaching the listeners drops their references to the activity, letting it be freed after
    // destruction.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    sendEvaluationView.setOnClickListener(null);
    sendEvaluationView = null;
    enterShopView.setOnClickListener(null);
    enterShopView = null;
  }
}
