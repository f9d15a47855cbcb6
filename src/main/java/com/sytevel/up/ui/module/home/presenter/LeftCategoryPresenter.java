/*
 * Loads the left category list through LeftCategoryApi, using a new empty request, and shows it on
 * LeftCategoryView. If the request fails, it falls back to the categories held by CategoryCache.
 * Cached entries are shown together with a toast. Only when the cache is empty or missing does the
 * screen switch to a no-network or error state.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.greendao.dblib.CategoryCache;
import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.goods.request.LeftCategoryRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.LeftCategoryResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.remote.LeftCategoryApi;
import com.sytevel.up.ui.module.home.contract.LeftCategoryView;

/**
 * 左侧分类页面
 */

public class LeftCategoryPresenter extends BasePresenter<LeftCategoryView, LeftCategoryApi> {

    public LeftCategoryPresenter(String tag, Context context, LeftCategoryApi model, LeftCategoryView view) {
        super(tag, context, model, view);
    }

    public void loadLeftCategory() {
        view.showLoading();
        LeftCategoryRequest request = new LeftCategoryRequest();
        view.registerRequestState(model.getLeftCategory(request, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object result, Object tag) {
                onCategorySuccess((LeftCategoryResponse) result, tag);
            }

            public void onCategorySuccess(LeftCategoryResponse response, Object tag) {
                // A null response, a null list or an empty list hides the status view instead of
                // showing categories. showContent runs afterwards in both cases.
                if (response != null && response.getList() != null && response.getList().size() != 0) {
                    view.showLeftCategories(response);
                } else {
                    view.hideStatus();
                }
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.showContent();
                // fall back to the cached categories when the request fails
                LeftCategoryResponse response = CategoryCache.getLeftCategories();
                // With a cache of 12 entries, for example, the list is shown and the error code
                // only picks the toast text. With 0 entries nothing is shown, and code 10005 leads
                // to showNoNetwork while any other code leads to showError.
                if (response != null && response.getList() != null && response.getList().size() > 0) {
                    view.showLeftCategories(response);
                    if (e.getCode() == 10005) {
                        ToastUtils.showToast(context, "网络已断开");
                    } else {
                        ToastUtils.showToast(context, "网络错误");
                    }
                } else {
                    if (e.getCode() == 10005) {
                        view.showNoNetwork();
                    } else {
                        view.showError();
                    }
                }
            }
        }, 0));
    }
}
