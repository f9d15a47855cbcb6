/*
 * Exposes the footprint list and clear-all calls by subclassing MallApi and calling its inherited
 * methods directly, unlike the sibling APIs that hold a MallApi field.
 */
package com.sytevel.up.ui.module.center.service;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.FootRequest;
import com.sytevel.lib_commom.api.newApi.response.FootReponse;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class FootApi extends MallApi implements BaseModel {

    /**
     * 我的足迹列表
     */
    public IAsyncRequestState getFootList(FootRequest req, IAsyncResultCallback<FootReponse> callback, Object tag) {
        return getFootprints(req, callback, tag);
    }

    /**
     * 删除足迹
     */
    public IAsyncRequestState clearFootList(IAsyncEmptyCallback callback, Object tag) {
        // No request is passed, so nothing here selects which records deleteAllViewRecords
        // removes.
        return deleteAllViewRecords(callback, tag);
    }
}
