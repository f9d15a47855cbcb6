/*
 * Sends evaluation, comment, like and share requests for a FoundEvaluationView through
 * FoundDetailRepository, each with a callback that reports back to the view. evaluate, comment and
 * like register their call under the presenter's tag through
 * BaseActivityLifecycleCallbacks.putCall, and each callback calls showContent whether it succeeds
 * or fails. Results reach the view through showEvaluation, showComment, showLike and showShare.
 */
package com.sytevel.up.ui.module.found.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.goods.request.CommentItemRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.EvaluationRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundEvaluationResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;
import com.sytevel.lib_commom.api.newApi.request.AddLikeRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.response.EvaluationResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.found.api.FoundDetailRepository;
import com.sytevel.up.ui.module.found.view.FoundEvaluationView;

public class FoundEvaluationPresenter extends BasePresenter<FoundEvaluationView, FoundDetailRepository> {

    public FoundEvaluationPresenter(String tag, Context context, FoundDetailRepository model, FoundEvaluationView view) {
        super(tag, context, model, view);
    }

    /**
     * showLoading decides only whether hideLoading is called first and whether a failure changes
     * the screen state; success always runs showContent, finishRefresh and showEvaluation.
     */
    public void evaluate(final EvaluationRequest request, final boolean showLoading) {
        if (showLoading) {
            view.hideLoading();
        }
        BaseActivityLifecycleCallbacks.putCall(tag, model.requestEvaluation(request, new IAsyncResultCallback<FoundEvaluationResponse>() {
            @Override
            public void onComplete(FoundEvaluationResponse foundEvaluationResponse, Object tag) {
                view.showContent();
                // finishRefresh is called on both success and failure, so the view's loading
                // indicator is always ended.
                view.finishRefresh();
                view.showEvaluation(foundEvaluationResponse);
            }

            @Override
            public void onError(NetworkException exception, Object tag) {
                view.finishRefresh();
                view.showContent();
                if (showLoading) {
                    // Code 10005 takes the no-network screen and any other code the error screen;
                    // with showLoading false, a failure only ends the refresh and shows content.
                    if (exception.getCode() == 10005) {
                        //没网络
                        view.showNoNetwork();
                    } else {
                        //其他
                        view.showError();
                    }
                }
            }
        }, 0));
    }

    /**
     * A failed comment shows nothing beyond showContent, since the 10005 branch is empty.
     */
    public void comment(CommentItemRequest request) {
        view.hideLoading();
        BaseActivityLifecycleCallbacks.putCall(tag, model.requestComment(request, new IAsyncResultCallback<EvaluationResponse>() {
            @Override
            public void onComplete(EvaluationResponse evaluationResponse, Object tag) {
                view.showContent();
                view.showComment(evaluationResponse);
            }

            @Override
            public void onError(NetworkException exception, Object tag) {
                view.showContent();
                if (exception.getCode() == 10005) {
                    //没网络
                }
            }
        }, 1));
    }

    /**
     * The row position is passed through unchanged to showLike, along with the server's result, so
     * the view can update that row.
     */
    public void like(AddLikeRequest request, final int position) {
        view.hideLoading();
        BaseActivityLifecycleCallbacks.putCall(tag, model.requestLike(request, new IAsyncResultCallback<Boolean>() {
            @Override
            public void onComplete(Boolean aBoolean, Object tag) {
                view.showContent();
                view.showLike(aBoolean, position);
            }

            @Override
            public void onError(NetworkException exception, Object tag) {
                view.showContent();
            }
        }, 3));
    }

    public void share(CommonShareRequest request, final FoundListResponse.ContentBean bean) {
        view.hideLoading();
        // The share call is registered through view.registerRequestState, not
        // BaseActivityLifecycleCallbacks.putCall.
        view.registerRequestState(model.requestShare(request, new IAsyncResultCallback<String>() {
            @Override
            public void onComplete(String s, Object tag) {
                // showShare runs before showContent; a failure only shows a toast, worded by
                // whether the code is 10005.
                view.showShare(s, bean);
                view.showContent();
            }

            @Override
            public void onError(NetworkException exception, Object tag) {
                view.showContent();
                if (exception.getCode() == 10005) {
                    //没网络
                    ToastUtils.showToast(context, "网络已断开");
                } else {
                    //其他
                    ToastUtils.showToast(context, "网络错误");
                }
            }
        }, 5));

    }

}
