/*
 * Loads the two-level category tree through CategoryApi and feeds it to CategoryView: first-level
 * categories come from a freshly constructed request, second-level ones from a request carrying a
 * parent id. On failure both loads consult CategoryCache, so that when cached entries exist the
 * user only gets a toast, and the full error or no-network page is kept for the case where nothing
 * is cached.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.greendao.dblib.CategoryCache;
import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.goods.request.LeftCategoryRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.RightCategoryRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.LeftCategoryResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.contract.CategoryView;
import com.sytevel.up.ui.module.home.remote.CategoryApi;

public class CategoryPresenter extends BasePresenter<CategoryView, CategoryApi> {
    public CategoryPresenter(String tag, Context context, CategoryApi model, CategoryView view) {
        super(tag, context, model, view);
    }

    /**
     * 加载一级目录
     */
    public void loadLeftCategories() {
        view.showLoading();
        LeftCategoryRequest leftCategoryRequest = new LeftCategoryRequest();
        view.registerRequestState(model.getLeftCategory(leftCategoryRequest, new IAsyncResultCallback<LeftCategoryResponse>() {
            @Override
            public void onComplete(LeftCategoryResponse leftCategoryResponse, Object extra) {
                // Only a non-empty list is handed to the view; a null response or empty list hides
                // the status and shows plain content.
                if (leftCategoryResponse != null && leftCategoryResponse.getList() != null && leftCategoryResponse.getList().size() != 0) {
                    view.showLeftCategories(leftCategoryResponse);
                } else {
                    view.hideStatus();
                    view.showContent();
                }
            }

            @Override
            public void onError(NetworkException e, Object extra) {
                view.showContent();
                // 请求失败时读取本地缓存
                LeftCategoryResponse leftCategoryResponse = CategoryCache.getLeftCategories();
                // Example: the cache holds three entries and the code is 10005, so only the
                // disconnected toast appears; the cache is empty and the code is 500, so showError
                // is called.
                if (leftCategoryResponse != null && leftCategoryResponse.getList() != null && leftCategoryResponse.getList().size() > 0) {
                    if (e.getCode() == 10005) {
                        ToastUtils.showToast(context, "网络已断开");
                    } else ToastUtils.showToast(context, "网络错误");
                } else if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else view.showError();
            }
        }, 0));
    }

    /**
     * 加载二级目录
     */
    public void loadRightCategories(RightCategoryRequest rightCategoryRequest, boolean isShowload) {
        // isShowload false lets a refresh run without putting the view into the loading state.
        if (isShowload) {
            view.showLoading();
        }
        view.registerRequestState(model.getRightCategory(rightCategoryRequest, new IAsyncResultCallback<RightCategoryResponse>() {
            @Override
            public void onComplete(RightCategoryResponse rightCategoryResponse, Object extra) {
                // Success always calls showCategoryEmpty before showRightCategories and passes the
                // response unchecked, so a null response reaches the view.
                view.showCategoryEmpty();
                view.showRightCategories(rightCategoryResponse);
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object extra) {
                view.showCategoryEmpty();
                view.showContent();
                // The cache lookup is keyed by the request's parent id, so only categories cached
                // for that same parent prevent the error page.
                RightCategoryResponse kinds = CategoryCache.getRightCategories(rightCategoryRequest.getParentId());
                if (kinds != null && kinds.getList() != null && kinds.getList().size() > 0) {
                    if (e.getCode() == 10005) {
                        ToastUtils.showToast(context, "网络已断开");
                    } else ToastUtils.showToast(context, "网络错误");
                } else if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else view.showError();
            }
        }, 1));
    }
}
