/*
 * Callbacks FoundListPresenter invokes: list and start-list results, a like outcome by position,
 * share data with its bean, and tryLazyLoad after every list and start-list result.
 */
package com.sytevel.up.ui.module.found.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListStartResponse;

public interface FoundListView extends BaseView {


    void showList(FoundListResponse response);

    void showStartList(FoundListStartResponse response);

    void showLike(Boolean isLike, int position);

    void showShare(String qrData, FoundListResponse.ContentBean bean);

    void tryLazyLoad();
}
