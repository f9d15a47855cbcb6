/*
 * A single callback that hands over one selected province list item.
 */
package com.sytevel.up.ui.module.shopcar.listener;

import com.sytevel.lib_commom.api.newApi.response.ProvinceResponse;

public interface ProvinceSelectListener {
    void onProvinceSelected(ProvinceResponse.ListBean item);
}
