/*
 * Looks up the activity's four views in the given source view, assigns them to its fields and
 * routes clicks on the back view to onViewClicked; unbind reverses every assignment and detaches
 * the listener.
 */
package com.sytevel.up.ui.ynw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class YnwLoginActivity_ViewBinding implements Unbinder {
  private YnwLoginActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's own field has been cleared.
   */
  private View backView;

  @UiThread
  public YnwLoginActivity_ViewBinding(final YnwLoginActivity target, View source) {
    this.target = target;

    View view;
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'ivTitle'", ImageView.class);
    target.iv_hint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'iv_hint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // Looked up once and then cast, because the same view serves both the tvBack field and the
    // click handler; the debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YnwLoginActivity target = this.target;
    // A second unbind throws, since the first one nulls the target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.iv_hint = null;
    target.tvHint = null;
    target.tvBack = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
