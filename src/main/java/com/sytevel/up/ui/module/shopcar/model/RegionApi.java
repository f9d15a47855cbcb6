/*
 * Forwards region lookups and address updates to its own MallApi. Region data arrives as a
 * ProvinceResponse whether it is fetched whole or filtered by AddressListRequest.
 */
package com.sytevel.up.ui.module.shopcar.model;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.AddressListRequest;
import com.sytevel.lib_commom.api.newApi.request.AddressMangersRequest;
import com.sytevel.lib_commom.api.newApi.response.ProvinceResponse;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class RegionApi implements BaseModel {

    /**
     * Package-private and created in the constructor.
     */
    MallApi api;

    public RegionApi() {
        api = new MallApi();
    }

    /**
     * 获取区级列表
     *
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState getProvinces(
            IAsyncResultCallback<ProvinceResponse> callback, Object requestCode) {
        // Despite the method name, this forwards to getDistrictList, and it takes no filter.
        return api.getDistrictList(callback, requestCode);
    }

    /**
     * 通过条件查询区级别列表
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState queryAddressList(AddressListRequest request,
                                               IAsyncResultCallback<ProvinceResponse> callback, Object requestCode) {
        // Same response type as getProvinces, but the lookup is narrowed by the request's
        // conditions.
        return api.getDistrictListByRequest(request, callback, requestCode);
    }

    /**
     * 更新收获地址
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */

    public IAsyncRequestState updateAddress(AddressMangersRequest request,
                                            IAsyncEmptyCallback callback, Object requestCode) {
        // Updating uses saveAddress, the same MallApi call as AddressApi.saveAddress, so a single
        // endpoint handles both create and update.
        return api.saveAddress(request, callback, requestCode);
    }

}
