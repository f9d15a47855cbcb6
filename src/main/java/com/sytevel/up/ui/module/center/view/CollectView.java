package com.sytevel.up.ui.module.center.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.GetCollectResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopCollectResponse;

public interface CollectView extends BaseView {
    void showGoods(GetCollectResponse response);

    void showShops(ShopCollectResponse response);

    void onCollectsDeleted();
}
