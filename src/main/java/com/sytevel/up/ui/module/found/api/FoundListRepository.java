/*
 * Model for the post list screens. Each method passes its request, callback and tag straight to
 * one MallApi and returns that call's request-state handle. Both list methods take the same
 * FoundListRequest but deliver different response types. Results arrive later through the
 * callback.
 */
package com.sytevel.up.ui.module.found.api;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.sytevel.goods.request.FoundListRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListStartResponse;
import com.sytevel.lib_commom.api.newApi.request.AddLikeRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class FoundListRepository implements BaseModel {
    /**
     * One MallApi is created per repository and shared by every call.
     */
    MallApi client = new MallApi();

    public IAsyncRequestState requestFoundList(FoundListRequest request, IAsyncResultCallback<FoundListResponse> callback, Object tag) {
        return client.getFoundList(request, callback, tag);
    }

    /**
     * Takes the same request type as requestFoundList but delivers a FoundListStartResponse.
     */
    public IAsyncRequestState requestFoundListStart(FoundListRequest request, IAsyncResultCallback<FoundListStartResponse> callback, Object tag) {
        return client.getFoundListStart(request, callback, tag);
    }

    /**
     * 点赞
     */
    public IAsyncRequestState requestLike(AddLikeRequest request, IAsyncResultCallback<Boolean> callback, Object tag) {
        return client.addLike(request, callback, tag);
    }


    /**
     * 分享帖子
     */
    public IAsyncRequestState requestShare(CommonShareRequest request, IAsyncResultCallback<String> callback, Object tag) {
        return client.getCommonShareUrl(request, callback, tag);
    }

}
