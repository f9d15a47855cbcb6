/*
 * A single wrapper that forwards a profile update to MallApi.updateUserInfo, the same call
 * FileUploadApi.modifyInfo makes, and returns MallApi's request state.
 */
package com.sytevel.up.ui.module.center.service;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.ModiFyInfoMationRequest;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class ProfileApi  implements BaseModel {

    MallApi client;

    public ProfileApi() {
        client = new MallApi();
    }

    /**
     * 修改信息
     */
    public IAsyncRequestState modifyInfo(ModiFyInfoMationRequest req, IAsyncEmptyCallback callback, Object tag) {
        return client.updateUserInfo(req, callback, tag);
    }
}
