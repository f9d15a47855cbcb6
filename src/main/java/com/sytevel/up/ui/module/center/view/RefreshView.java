package com.sytevel.up.ui.module.center.view;

import com.sytevel.lib_base.base.BaseView;

public interface RefreshView extends BaseView {
    void onRefresh();
}
