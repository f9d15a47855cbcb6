/*
 * Model for posting order reviews: it gets an upload credential for a review image and submits the
 * review entries, both through its own MallApi.
 */
package com.sytevel.up.ui.module.shopcar.model;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.OrderJudgeRequest;
import com.sytevel.lib_commom.api.newApi.response.OssFileResponse;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

import java.util.List;

public class OrderJudgeApi implements BaseModel {
    MallApi api;

    public OrderJudgeApi() {
        api = new MallApi();
    }

    /**
     * 上传评价的图片
     *
     * @param fileName
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState uploadFile(
            String fileName,
            IAsyncResultCallback<OssFileResponse> callback, Object requestCode) {
        // Only the file name is sent here. The callback's OssFileResponse is used by the caller to
        // upload the image.
        return api.getOssAuth(fileName, callback, requestCode);
    }

    /**
     * 提交评价信息
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState submitJudge(
            List<OrderJudgeRequest> request,
            IAsyncEmptyCallback callback, Object requestCode) {
        // All review entries in the list go in one submitOrderComment call, with a single success
        // or failure result.
        return api.submitOrderComment(request, callback, requestCode);
    }

}
