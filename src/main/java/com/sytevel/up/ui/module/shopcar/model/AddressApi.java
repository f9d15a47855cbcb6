/*
 * Forwards address list, save and delete requests to a MallApi instance owned by this model. Each
 * call returns the request state from MallApi, and its result goes to the given callback, tagged
 * with requestCode.
 */
package com.sytevel.up.ui.module.shopcar.model;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.AddressMangersRequest;
import com.sytevel.lib_commom.api.newApi.response.AddressMangerResponse;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

import java.util.List;

public class AddressApi implements BaseModel {

    /**
     * Package-private and created once per AddressApi, so each model instance sends requests
     * through its own MallApi.
     */
    MallApi api;

    public AddressApi() {
        api = new MallApi();
    }

    /**
     * 获取地址列表
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState getAddressList(
            AddressMangersRequest request,
            IAsyncResultCallback<List<AddressMangerResponse>> callback, Object requestCode) {
        // The list comes back as List<AddressMangerResponse> through the callback, not as the
        // return value.
        return api.getAddressList(request, callback, requestCode);
    }

    /**
     * 保存收获地址
     *
     * @param requsest
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState saveAddress(
            AddressMangersRequest requsest,
            IAsyncEmptyCallback callback, Object requestCode) {
        // Saving takes the same request type as listing. RegionApi.updateAddress forwards to this
        // same MallApi method.
        return api.saveAddress(requsest, callback, requestCode);
    }

    /**
     * 删除收获地址
     *
     * @param requsest
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState deleteAddress(
            AddressMangersRequest requsest,
            IAsyncEmptyCallback callback, Object requestCode) {
        // Deleting takes the full AddressMangersRequest and reports only success or failure
        // through the empty callback.
        return api.deleteAddress(requsest, callback, requestCode);
    }
}
