/*
 * Groups the collection calls (fetching the user's collections, fetching the shop collection list,
 * and deleting collections) as thin wrappers over a MallApi client created per instance. Each
 * method forwards its request, callback and tag unchanged and returns the IAsyncRequestState from
 * MallApi, so results arrive only through the callback.
 */
package com.sytevel.up.ui.module.center.service;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.CollectDeleteRequest;
import com.sytevel.lib_commom.api.newApi.request.GetCollectRequest;
import com.sytevel.lib_commom.api.newApi.response.GetCollectResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopCollectResponse;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class CollectApi  implements BaseModel {

    /**
     * Each CollectApi owns its own client; the field is package-private, so classes in this
     * package can reach it.
     */
    MallApi client;

    public CollectApi() {
        client = new MallApi();
    }
    /**
     * 我的收藏
     */
    public IAsyncRequestState getCollect(GetCollectRequest request, IAsyncResultCallback<GetCollectResponse> callback, Object tag) {
        return client.getCollectList(request, callback, tag);
    }

    /**
     * 继续买收藏
     */
    public IAsyncRequestState getShopCollect(GetCollectRequest request, IAsyncResultCallback<ShopCollectResponse> callback, Object tag) {
        return client.getShopCollectList(request, callback, tag);
    }

    /**
     * 删除收藏
     */
    public IAsyncRequestState deleteCollect(CollectDeleteRequest request, IAsyncEmptyCallback callback, Object tag) {
        return client.deleteCollect(request,callback, tag);
    }

}
