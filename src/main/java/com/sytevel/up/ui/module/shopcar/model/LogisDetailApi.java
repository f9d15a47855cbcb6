/*
 * Returns a shipment detail for either an order or a refund, choosing the MallApi method from the
 * request's type field. It extends MallApi instead of holding an instance, so the two lookups are
 * called as inherited methods.
 */
package com.sytevel.up.ui.module.shopcar.model;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.LogisDetailRequest;
import com.sytevel.lib_commom.api.newApi.response.LogisDetailResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class LogisDetailApi extends MallApi implements BaseModel {

    /**
     * 获取物流详情
     *
     * @param logisDetailRequest
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState getLogisDetail(
            LogisDetailRequest logisDetailRequest,
            IAsyncResultCallback<LogisDetailResponse> callback, Object requestCode) {
        // Only type 1 selects order logistics. Every other value, including 0, goes to refund
        // logistics.
        if (logisDetailRequest.getType() == 1) {
            return getOrderLogistics(logisDetailRequest, callback, requestCode);
        } else {
            return getRefundLogistics(logisDetailRequest, callback, requestCode);
        }
    }
}
