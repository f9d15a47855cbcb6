/*
 * Fetches group-buy goods by id and sends open-group data, both through a MallApi made in the
 * constructor. Each method returns the request state and delivers its result to the callback.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.OpenGroupDataRequest;
import com.sytevel.lib_commom.api.newApi.response.GroupBuyGoodsResponse;
import com.sytevel.lib_commom.api.newApi.response.OpenGroupDataResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class OpenGroupApi implements BaseModel {
    private MallApi api;

    public OpenGroupApi() {
        api = new MallApi();
    }

    /**
     * goodsId passes straight to getGroupBuyGoods with no range check.
     */
    public IAsyncRequestState getGroupBuyGoods(int goodsId, IAsyncResultCallback<GroupBuyGoodsResponse> callback, Object callbackContext) {
        return api.getGroupBuyGoods(goodsId, callback, callbackContext);
    }

    /**
     * Forwards to getOpenGroupList, and the callback receives an OpenGroupDataResponse.
     */
    public IAsyncRequestState openGroup(OpenGroupDataRequest request, IAsyncResultCallback<OpenGroupDataResponse> callback, Object callbackContext) {
        return api.getOpenGroupList(request, callback, callbackContext);
    }


}
