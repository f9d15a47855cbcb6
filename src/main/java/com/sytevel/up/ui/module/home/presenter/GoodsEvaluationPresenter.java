/*
 * Loads paged product reviews through GoodsEvaluationApi into GoodsEvaluationView, registering the
 * returned call with BaseActivityLifecycleCallbacks under the presenter's tag.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.request.GoodsEvaluationRequest;
import com.sytevel.lib_commom.api.newApi.response.GoodsEvaluationResponse;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.contract.GoodsEvaluationView;
import com.sytevel.up.ui.module.home.remote.GoodsEvaluationApi;

public class GoodsEvaluationPresenter extends BasePresenter<GoodsEvaluationView, GoodsEvaluationApi> {

    public GoodsEvaluationPresenter(String tag, Context context, GoodsEvaluationApi model, GoodsEvaluationView view) {
        super(tag, context, model, view);
    }

    /**
     * 加载商品评价
     */
    public void loadEvaluations(final GoodsEvaluationRequest request, boolean page) {
        // showEvaluationEmpty runs before every request, and the boolean page flag only decides
        // whether the loading state appears.
        view.showEvaluationEmpty();
        // 加载状态
        if (page) {
            view.showLoading();
        }

        BaseActivityLifecycleCallbacks.putCall(tag, model.getGoodsEvaluation(request, new IAsyncResultCallback<GoodsEvaluationResponse>() {
            @Override
            public void onComplete(GoodsEvaluationResponse response, Object extra) {
                view.showContent();
                // The no-reviews message appears only for page 1; page 2 with an empty list just
                // passes the response on. showGoodsEvaluation runs in every success case.
                if (request != null && request.getPage() == 1) {
                    if (response.getList() == null || response.getList().size() <= 0) {
                        view.showMessage("暂无该商品评论");
                        view.hideStatus();
                    }
                }
                view.showGoodsEvaluation(response);
            }

            @Override
            public void onError(NetworkException e, Object extra) {
                // Errors restore content, reset the empty view, then choose the no-network page
                // for 10005 or the generic error page otherwise.
                view.showContent();
                view.showEvaluationEmpty();
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else view.showError();
            }
        }, 2));
    }
}
