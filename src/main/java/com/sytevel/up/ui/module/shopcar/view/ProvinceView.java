/*
 * View contract for region selection: receives region entries for a given level, and an
 * address-saved signal.
 */
package com.sytevel.up.ui.module.shopcar.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.ProvinceResponse;

public interface ProvinceView extends BaseView {
    void showProvinces(ProvinceResponse response, int level);
    void onAddressSaved();
}
