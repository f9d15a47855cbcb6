/*
 * Retrieves Zezo data through one MallApi made in the constructor: a detail by id, an account
 * list, price templates and a share link. Each method returns the request state and delivers the
 * response through its callback, and no method depends on another having run first.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.request.FreeDetealRequest;
import com.sytevel.lib_commom.api.newApi.response.FreeDetealResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoPriceTempLateResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoZGListResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class FreeGoodsApi implements BaseModel {
    private MallApi api;

    public FreeGoodsApi() {
        api = new MallApi();
    }


    /**
     * zezoId is forwarded as-is to getZezoDetail, with no check for zero or negative values.
     */
    public IAsyncRequestState getFreeDetail(int zezoId, IAsyncResultCallback<FreeDetealResponse> callback, Object callbackContext) {
        return api.getZezoDetail(zezoId, callback, callbackContext);
    }

    /**
     * Maps onto getZezoAccountList, and the callback type is ZezoZGListResponse.
     */
    public IAsyncRequestState getFreeGoodsList(FreeDetealRequest request, IAsyncResultCallback<ZezoZGListResponse> callback, Object callbackContext){
            return api.getZezoAccountList(request, callback, callbackContext);
    }

    /**
     * Needs no request object, only the callback and context passed to getZezoPriceTemplates.
     */
    public IAsyncRequestState getPriceTemplate( IAsyncResultCallback<ZezoPriceTempLateResponse> callback, Object callbackContext){
        return api.getZezoPriceTemplates(callback, callbackContext);
    }
    public IAsyncRequestState share(CommonShareRequest request, IAsyncResultCallback<String> callback, Object callbackContext){
        return api.getCommonShareUrl(request, callback, callbackContext);
    }

}
