/*
 * Extends BaseView with Zezo purchase info, a send callback and an address list tied to one
 * product.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.request.SendZezoRequest;
import com.sytevel.lib_commom.api.newApi.response.AddressMangerResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoBuyCurrentityResponse;

import java.util.List;

public interface ZezoBuyView extends BaseView {
    void showZezoBuyInfo(ZezoBuyCurrentityResponse response);

    /**
     * Position is a boxed Integer, so null is a possible argument.
     */
    void showSendZezo(SendZezoRequest requset, Integer position);

    /**
     * Pairs the address list with one ZeroProductListBean nested in ZezoBuyCurrentityResponse.
     */
    void showAddressList(List<AddressMangerResponse> data, ZezoBuyCurrentityResponse.ZeroProductListBean eroProductBean);
}
