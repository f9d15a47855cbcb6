/*
 * Provides a FrameLayout subclass as the fragment's view and keeps it so callers can reach it
 * through getContentLayout. Each onCreateView creates a new ContentLayout. The getter therefore
 * returns null before the first call and the latest instance afterwards.
 */
package com.sytevel.up.ui.module.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 拼单详情的商品页
 */
public class ShareGoodsFragment extends Fragment {

    private ContentLayout contentLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentLayout = new ContentLayout(inflater.getContext());
        return contentLayout;
    }

    public ContentLayout getContentLayout() {
        return contentLayout;
    }

    /**
     * 商品内容区，回到本页时重新激活
     */
    public static class ContentLayout extends FrameLayout {

        public ContentLayout(Context context) {
            super(context);
        }

        /**
         * Inactive means disabled and INVISIBLE, which unlike GONE keeps its space in the layout.
         */
        public void setActive(boolean active) {
            setEnabled(active);
            setVisibility(active ? VISIBLE : INVISIBLE);
        }
    }
}
