package com.sytevel.up.ui.module.shopcar.view;

public interface ActionCallback {
    void onRefresh();
    void onOrderDeleted();
    void onLoadComplete();
}
