/*
 * Model for the after-sale screens that forwards each call to its own MallApi. Most MallApi calls
 * here have different names from the wrappers: reasons map to getRefundReasons, logistics
 * submission to submitRefund, the carrier list to getDeliveryList, the application to applyRefund,
 * and detail and list to getRefundDetail and getRefundList. It also fetches an upload credential
 * and a chat token. Every method returns the request state, and results arrive through the
 * callback tagged with requestCode.
 */
package com.sytevel.up.ui.module.shopcar.model;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.newApi.request.ApplyAfterListRequest;
import com.sytevel.lib_commom.api.newApi.request.ApplyAfterRequest;
import com.sytevel.lib_commom.api.newApi.request.SubmitLogisticRequest;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterListResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterResonResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyDetailResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyLogisListResponse;
import com.sytevel.lib_commom.api.newApi.response.OssFileResponse;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

import java.util.List;

public class ApplyAfterApi implements BaseModel {
    /**
     * Package-private and created in the constructor, so it is never null after construction.
     */
    MallApi api;

    public ApplyAfterApi() {
        api = new MallApi();
    }

    /**
     * 获取申请原因
     *
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState getApplyReasons(
            IAsyncResultCallback<List<ApplyAfterResonResponse>> callback, Object requestCode) {
        // Takes no request object, and the reasons come back as a list through the callback.
        return api.getRefundReasons(callback, requestCode);
    }


    /**
     * 提交申请物流
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState submitLogistic(
            SubmitLogisticRequest request,
            IAsyncEmptyCallback callback, Object requestCode) {
        // Goes to submitRefund, not to a method named after logistics, and reports only success or
        // failure.
        return api.submitRefund(request, callback, requestCode);
    }


    /**
     * 获取申请物流列表
     *
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState getLogisList(
            IAsyncResultCallback<List<ApplyLogisListResponse>> callback, Object requestCode) {
        // Needs no request object, and the carrier entries come back as a list.
        return api.getDeliveryList(callback, requestCode);
    }

    /**
     * 申请订单售后
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState submitApplyAfter(
            ApplyAfterRequest request,
            IAsyncResultCallback<String> callback, Object requestCode) {
        // The callback receives a single String from applyRefund.
        return api.applyRefund(request, callback, requestCode);
    }

    /**
     * 获取申请详情
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState getApplyDetail(
            ApplyAfterRequest request,
            IAsyncResultCallback<ApplyDetailResponse> callback, Object requestCode) {
        // Uses the same ApplyAfterRequest type as submitApplyAfter, here passed to
        // getRefundDetail.
        return api.getRefundDetail(request, callback, requestCode);
    }

    /**
     * 获取申请售后列表
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState getApplyAfterList(
            ApplyAfterListRequest request,
            IAsyncResultCallback<ApplyAfterListResponse> callback, Object requestCode) {
        // Paging and filters travel in ApplyAfterListRequest, and the whole page comes back as one
        // ApplyAfterListResponse.
        return api.getRefundList(request, callback, requestCode);
    }

    /**
     * 获取阿里云文件上传凭证
     *
     * @param fileName
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState uploadFile(
            String fileName,
            IAsyncResultCallback<OssFileResponse> callback, Object requestCode) {
        // No file is sent here. Only the file name goes to getOssAuth, and the callback receives
        // an OssFileResponse that the caller uses for the actual upload.
        return api.getOssAuth(fileName, callback, requestCode);
    }

    /**
     * 获取聊天token
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState getToken(
            getTokenRequest request,
            IAsyncResultCallback<GetTokenResponse> callback, Object requestCode) {
        // Same MallApi call as OrderApi.getToken.
        return api.getChatToken(request, callback, requestCode);
    }
}
