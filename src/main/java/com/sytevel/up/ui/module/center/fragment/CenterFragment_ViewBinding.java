package com.sytevel.up.ui.module.center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.sytevel.up.weight.CollectBarView;
import com.sytevel.up.weight.ImageMessageView;
import com.sytevel.up.weight.OrderBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CenterFragment_ViewBinding implements Unbinder {
    private CenterFragment target;

    private View messageBtnView;
    private View settingView;
    private View piontCenterView;
    private View userMessageView;
    private View inviteBtnView;
    private View purseBtnView;

    @UiThread
    public CenterFragment_ViewBinding(final CenterFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.messageBtn, "field 'messageBtn' and method 'onViewClicked'");
        target.messageBtn = Utils.castView(view, R.id.messageBtn, "field 'messageBtn'", ImageMessageView.class);
        messageBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
        target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageMessageView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.mHeadImage, "field 'mHeadImage'", CircleImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mPiontCenter, "field 'mPiontCenter' and method 'onViewClicked'");
        target.mPiontCenter = Utils.castView(view, R.id.mPiontCenter, "field 'mPiontCenter'", ImageView.class);
        piontCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCollectBarView = Utils.findRequiredViewAsType(source, R.id.mCollectBarView, "field 'mCollectBarView'", CollectBarView.class);
        target.mOrderBarView = Utils.findRequiredViewAsType(source, R.id.mOrderBarView, "field 'mOrderBarView'", OrderBarView.class);
        target.invite_point = Utils.findRequiredViewAsType(source, R.id.invite_point, "field 'invite_point'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mUserMessage, "method 'onViewClicked'");
        userMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mInviteBtn, "method 'onViewClicked'");
        inviteBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mPurseBtn, "method 'onViewClicked'");
        purseBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        CenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.messageBtn = null;
        target.setting = null;
        target.mHeadImage = null;
        target.mNameTv = null;

        target.mPiontCenter = null;
        target.mCollectBarView = null;
        target.mOrderBarView = null;
        target.invite_point = null;


        messageBtnView.setOnClickListener(null);
        messageBtnView = null;
        settingView.setOnClickListener(null);
        settingView = null;

        piontCenterView.setOnClickListener(null);
        piontCenterView = null;
        userMessageView.setOnClickListener(null);
        userMessageView = null;
        inviteBtnView.setOnClickListener(null);
        inviteBtnView = null;
        purseBtnView.setOnClickListener(null);
        purseBtnView = null;

    }
}
