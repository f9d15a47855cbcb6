/*
 * View contract for after-sale screens, receiving upload tokens and application lists with an
 * index, an application's detail, the reason and logistics lists, upload results and messages to
 * show.
 */
package com.sytevel.up.ui.module.shopcar.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderDetailResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterListResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterResonResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyDetailResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyLogisListResponse;
import com.sytevel.lib_commom.api.newApi.response.OssFileResponse;

import java.util.List;

public interface AfterSaleView extends BaseView {
    void showUploadToken(GetTokenResponse response, int index);
    void showApplyAfterList(ApplyAfterListResponse response, int index);
    void showApplyDetail(ApplyDetailResponse response);
    /**
     * Hands back the upload result together with the remark, status, order detail and position
     * that accompanied the upload.
     */
    void onImageUploaded(OssFileResponse response, String remark, String status, OrderDetailResponse detailResponse, int position);
    void showApplyReasons(List<ApplyAfterResonResponse> response);
    void showLogisticsList(List<ApplyLogisListResponse> response);
    void showAfterSaleMessage(String message);
}
