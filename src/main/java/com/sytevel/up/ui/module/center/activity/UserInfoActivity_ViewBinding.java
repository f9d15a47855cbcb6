/*
 * Connects UserInfoActivity's layout to its fields and its click handler. The constructor looks up
 * each required view in the source and writes the four display views into the activity's fields.
 * It also attaches a DebouncingOnClickListener to seven buttons, each forwarding the click to
 * onViewClicked. The button views are kept in fields so unbind can detach their listeners and drop
 * every reference; unbind works once and throws on a second call.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here marks a binding that was already
     * unbound.
     */
    private UserInfoActivity target;

    private View mHeadBtn;
    private View mUserIdBtn;
    private View mUserNickNameBtn;
    private View mSexBtn;
    private View mAddressBtn;
    private View mAccountSafeBtn;
    private View mEnterSysBtn;

    /**
     * Must run on the UI thread. Each findRequired call throws if the id is missing from the
     * layout or the view has the wrong type, so layout edits must keep these ids and types.
     */
    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.mHeadImage, "field 'mHeadImage'", CircleImageView.class);
        target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.mUserIdTv, "field 'mUserIdTv'", TextView.class);
        target.mUserNickNameTv = Utils.findRequiredViewAsType(source, R.id.mUserNickNameTv, "field 'mUserNickNameTv'", TextView.class);
        target.mSexTv = Utils.findRequiredViewAsType(source, R.id.mSexTv, "", TextView.class);
        // One local is reused for every button lookup; the field assignment after each lookup is
        // what unbind later relies on.
        View view;
        view = Utils.findRequiredView(source, R.id.mHeadBtn, "method 'onViewClicked'");
        mHeadBtn = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has
        // finished dispatching, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mUserIdBtn, "method 'onViewClicked'");
        mUserIdBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mUserNickNameBtn, "method 'onViewClicked'");
        mUserNickNameBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSexBtn, "method 'onViewClicked'");
        mSexBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mAddressBtn, "method 'onViewClicked'");
        mAddressBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mAccountSafeBtn, "method 'onViewClicked'");
        mAccountSafeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layout id is mEnterSys while the stored field is mEnterSysBtn; unbind clears it
        // through the field name.
        view = Utils.findRequiredView(source, R.id.mEnterSys, "method 'onViewClicked'");
        mEnterSysBtn = view;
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
        // Copying target into a local first lets the null check reject a second unbind with
        // IllegalStateException before anything is cleared.
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadImage = null;
        target.mUserIdTv = null;
        target.mUserNickNameTv = null;
        target.mSexTv = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // listeners that point back into the activity.
        mHeadBtn.setOnClickListener(null);
        mHeadBtn = null;
        mUserIdBtn.setOnClickListener(null);
        mUserIdBtn = null;
        mUserNickNameBtn.setOnClickListener(null);
        mUserNickNameBtn = null;
        mSexBtn.setOnClickListener(null);
        mSexBtn = null;
        mAddressBtn.setOnClickListener(null);
        mAddressBtn = null;
        mAccountSafeBtn.setOnClickListener(null);
        mAccountSafeBtn = null;
        mEnterSysBtn.setOnClickListener(null);
        mEnterSysBtn = null;
    }
}
