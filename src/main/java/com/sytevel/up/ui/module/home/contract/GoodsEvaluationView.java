/*
 * Extends BaseView with an evaluation data callback and a separate empty-state call that takes no
 * argument.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.GoodsEvaluationResponse;

public interface GoodsEvaluationView extends BaseView {
    void showGoodsEvaluation(GoodsEvaluationResponse response);

    void showEvaluationEmpty();
}
