/*
 * Extends BaseView with a single callback that receives the feature shop contents as a list of
 * FeatureShopContentResponse.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.goods.response.FeatureShopContentResponse;

import java.util.List;

public interface FeatureShopView extends BaseView {
    void showFeatureShopContents(List<FeatureShopContentResponse> featureShopContentResponses);
}
