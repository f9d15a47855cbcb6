/*
 * View contract for order uploads: receives each uploaded file's result with its remark, status,
 * order and both image and order positions, plus the onJudgeSubmitted signal.
 */
package com.sytevel.up.ui.module.shopcar.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_commom.api.newApi.response.OssFileResponse;

public interface OrderUploadView extends BaseView {
    void onOrderImageUploaded(OssFileResponse response, String remark, String status, OrdersResponse.ListBean orderBean, int imagePosition, int orderPosition);
    void onJudgeSubmitted();
}
