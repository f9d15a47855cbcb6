// Stand-in for ConvenientBanner's Holder (com.bigkoo:convenientbanner), which no registry serves:
// the view holder of one banner page; the page view is handed to initView once, then updateUI binds data.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {

    protected Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
