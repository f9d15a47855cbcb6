/*
 * View contract that receives a logistics detail response to display.
 */
package com.sytevel.up.ui.module.shopcar.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.LogisDetailResponse;

public interface LogisticsDetailView extends BaseView {
    void showLogisticsDetail(LogisDetailResponse detailResponse);
}
