/*
 * Wraps two MallApi calls used in profile editing: uploading a local file by its path through the
 * OSS auth request, and updating user info. Both forward their arguments unchanged to a MallApi
 * built in the constructor and hand back its request state.
 */
package com.sytevel.up.ui.module.center.service;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.ModiFyInfoMationRequest;
import com.sytevel.lib_commom.api.newApi.response.OssFileResponse;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class FileUploadApi  implements BaseModel {

    MallApi client;
    public FileUploadApi() {
        client = new MallApi();
    }

    /**
     * oss图片上传
     */
    public IAsyncRequestState uploadFile( String filePath, IAsyncResultCallback<OssFileResponse> callback, Object tag) {
        // The path goes straight to getOssAuth, and the OssFileResponse is delivered only to the
        // callback.
        return client.getOssAuth( filePath, callback, tag);
    }
    /**
     * 修改用户信息
     */
    public IAsyncRequestState modifyInfo(ModiFyInfoMationRequest req, IAsyncEmptyCallback callback, Object tag) {
        return client.updateUserInfo(req, callback, tag);
    }
}
