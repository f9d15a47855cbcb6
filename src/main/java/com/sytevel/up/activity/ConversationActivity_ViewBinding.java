/*
 * Looks up the two toolbar views in the source view and assigns them into ConversationActivity's
 * package-visible fields. Missing views are reported by findRequiredViewAsType. unbind clears the
 * fields and the target. A second unbind call throws IllegalStateException, because the target has
 * already been nulled.
 */
package com.sytevel.up.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class ConversationActivity_ViewBinding implements Unbinder {
    private ConversationActivity target;

    @UiThread
    public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
        this.target = target;

        target.tv_top_right_title = Utils.findRequiredViewAsType(source, R.id.tv_top_right_title, "field 'tv_top_right_title'", TextView.class);
        target.top_bar_right_btn = Utils.findRequiredViewAsType(source, R.id.top_bar_right_btn, "field 'top_bar_right_btn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConversationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_top_right_title = null;
        target.top_bar_right_btn = null;
    }
}
