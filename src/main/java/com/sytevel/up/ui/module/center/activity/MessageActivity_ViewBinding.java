/*
 * Connects MessageActivity to its layout by finding the top bar's right button, its title text and
 * four MessageItemView rows in the source view and storing them in the activity's fields. Clicks
 * on the button and on all four rows go to the one target.onViewClicked handler. The five
 * clickable views are also kept here so that unbind can detach their listeners after it has nulled
 * the activity's fields.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.sytevel.up.weight.MessageItemView;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the bindings as already cleared.
   */
  private MessageActivity target;

  /**
   * Kept apart from target.top_bar_right_btn so that unbind can still remove this view's listener
   * after it has nulled the activity's field.
   */
  private View topBarRightView;
  private View messageItemOneView;
  private View messageItemTwoView;
  private View messageItemThreeView;
  private View messageItemFourView;

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent from
    // source. A layout without this id therefore fails here rather than later with a
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.top_bar_right_btn, "field 'top_bar_right_btn' and method 'onViewClicked'");
    target.top_bar_right_btn = Utils.castView(view, R.id.top_bar_right_btn, "field 'top_bar_right_btn'", LinearLayout.class);
    topBarRightView = view;
    // Each listener passes on the clicked view, so onViewClicked must tell the five sources apart
    // by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title gets no listener, so no extra reference to it is kept for unbind.
    target.tv_top_right_title = Utils.findRequiredViewAsType(source, R.id.tv_top_right_title, "field 'tv_top_right_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMessageItemOne, "field 'mMessageItemOne' and method 'onViewClicked'");
    target.mMessageItemOne = Utils.castView(view, R.id.mMessageItemOne, "field 'mMessageItemOne'", MessageItemView.class);
    messageItemOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMessageItemTwo, "field 'mMessageItemTwo' and method 'onViewClicked'");
    target.mMessageItemTwo = Utils.castView(view, R.id.mMessageItemTwo, "field 'mMessageItemTwo'", MessageItemView.class);
    messageItemTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMessageItemThree, "field 'mMessageItemThree' and method 'onViewClicked'");
    target.mMessageItemThree = Utils.castView(view, R.id.mMessageItemThree, "field 'mMessageItemThree'", MessageItemView.class);
    messageItemThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMessageItemFour, "field 'mMessageItemFour' and method 'onViewClicked'");
    target.mMessageItemFour = Utils.castView(view, R.id.mMessageItemFour, "field 'mMessageItemFour'", MessageItemView.class);
    messageItemFourView = view;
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
    // The target is copied to a local before this.target is cleared. The fields can then still be
    // nulled, while a second unbind call fails at the guard.
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bar_right_btn = null;
    target.tv_top_right_title = null;
    target.mMessageItemOne = null;
    target.mMessageItemTwo = null;
    target.mMessageItemThree = null;
    target.mMessageItemFour = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer reach the activity.
    topBarRightView.setOnClickListener(null);
    topBarRightView = null;
    messageItemOneView.setOnClickListener(null);
    messageItemOneView = null;
    messageItemTwoView.setOnClickListener(null);
    messageItemTwoView = null;
    messageItemThreeView.setOnClickListener(null);
    messageItemThreeView = null;
    messageItemFourView.setOnClickListener(null);
    messageItemFourView = null;
  }
}
