/*
 * Extends BaseView with callbacks for group-buy goods and for open-group data, each receiving its
 * own response type.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.GroupBuyGoodsResponse;
import com.sytevel.lib_commom.api.newApi.response.OpenGroupDataResponse;

public interface GroupBuyView extends BaseView {
    void showGroupBuyGoods(GroupBuyGoodsResponse response);

    void showOpenGroupData(OpenGroupDataResponse response);

}
