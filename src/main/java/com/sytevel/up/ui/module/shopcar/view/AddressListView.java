/*
 * View contract for an address screen: delivers the fetched address list or signals that none
 * exist.
 */
package com.sytevel.up.ui.module.shopcar.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.AddressMangerResponse;

import java.util.List;

public interface AddressListView extends BaseView {
    void showAddressList(List<AddressMangerResponse> response);
    void showAddressEmpty();
}
