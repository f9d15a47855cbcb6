/*
 * Binds FeatureShopActivity's view fields with ButterKnife. The constructor looks up each view by
 * id in source, casts it and assigns it to the activity, and attaches debounced click listeners on
 * search and share that forward to onViewClicked. unbind reverses this: it clears the fields,
 * detaches the listeners and allows only one call.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class FeatureShopActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private FeatureShopActivity target;

  /**
   * Kept so unbind can detach the click listeners it attached.
   */
  private View mSearchView;
  private View mShareView;

  @UiThread
  public FeatureShopActivity_ViewBinding(FeatureShopActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type, and the quoted text names the
    // field in the error.
    target.leftList = Utils.findRequiredViewAsType(source, R.id.left_list, "field 'leftList'", ListView.class);
    target.rightList = Utils.findRequiredViewAsType(source, R.id.right_list, "field 'rightList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mSearch, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.mSearch, "field 'mSearch'", ImageView.class);
    mSearchView = view;
    // Debouncing suppresses repeated clicks delivered in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShare, "field 'mShare' and method 'onViewClicked'");
    target.mShare = Utils.castView(view, R.id.mShare, "field 'mShare'", ImageView.class);
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtid = Utils.findRequiredViewAsType(source, R.id.edtid, "field 'edtid'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.leftList = null;
    target.rightList = null;
    target.mSearch = null;
    target.mShare = null;
    target.edtid = null;

    // Removing the listeners stops the views holding the anonymous classes that reference the
    // activity.
    mSearchView.setOnClickListener(null);
    mSearchView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
  }
}
