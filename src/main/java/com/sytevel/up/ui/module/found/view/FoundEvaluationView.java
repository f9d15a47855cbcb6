/*
 * Callbacks FoundEvaluationPresenter invokes with results: evaluation and comment responses, a
 * like outcome with its row position, share data with its content bean, and finishRefresh after
 * every evaluate result.
 */
package com.sytevel.up.ui.module.found.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundEvaluationResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;
import com.sytevel.lib_commom.api.newApi.response.EvaluationResponse;

public interface FoundEvaluationView extends BaseView {
    void showEvaluation(FoundEvaluationResponse response);
    void showComment(EvaluationResponse response);
    void showLike(Boolean isLike, int position);
    void showShare(String qrData, FoundListResponse.ContentBean bean);

    void finishRefresh();
}
