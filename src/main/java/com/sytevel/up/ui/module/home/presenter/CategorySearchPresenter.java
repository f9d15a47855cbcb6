/*
 * Fetches category goods and keyword search results through SearchApi for CategorySearchView.
 * Category loads check the list and fall back to a message when it is empty; searches pass the
 * response straight to the view and always end by calling showSearchEmpty and showContent, whether
 * they succeed or fail.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.goods.request.RightCategoryRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;
import com.sytevel.lib_commom.api.newApi.request.SearchRequest;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.contract.CategorySearchView;
import com.sytevel.up.ui.module.home.remote.SearchApi;

public class CategorySearchPresenter extends BasePresenter<CategorySearchView, SearchApi> {

    public CategorySearchPresenter(String tag, Context context, SearchApi model, CategorySearchView view) {
        super(tag, context, model, view);
    }


    /**
     * 加载二级目录
     */
    public void loadCategoryGoods(RightCategoryRequest rightCategoryRequest, boolean isShowload) {
        // Loading is only shown when isShowload is true, letting later pages load quietly.
        if (isShowload) {
            view.showLoading();
        }
        view.registerRequestState(model.getRightCategory(rightCategoryRequest, new IAsyncResultCallback<RightCategoryResponse>() {
            @Override
            public void onComplete(RightCategoryResponse rightCategoryResponse, Object extra) {
                // A null response, null list or size 0 shows the no-data message and hides the
                // status instead.
                if (rightCategoryResponse != null && rightCategoryResponse.getList() != null && rightCategoryResponse.getList().size() != 0) {
                    view.showRightCategories(rightCategoryResponse);
                    view.showContent();
                }else {
                    view.showMessage("暂无该类数据");
                    view.hideStatus();
                }
            }

            @Override
            public void onError(NetworkException e, Object extra) {
                // Failures show content first, then both a status page and a toast; 10005 gives
                // the no-network page with the disconnected toast.
                view.showContent();
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                    ToastUtils.showToast(context, "网络已断开");
                } else {
                    view.showError();
                    ToastUtils.showToast(context, "网络错误");
                }
            }
        }, 1));
    }

    //搜索商品
    public void searchGoods(SearchRequest searchRequest, boolean isShowload, boolean isMore) {
        // Three cases: isShowload false touches nothing; true with isMore true hides the loading
        // state; true with isMore false shows it.
        if (isShowload) {
            if (isMore) {
                view.hideLoading();
            } else view.showLoading();
        }
        view.registerRequestState(model.search(searchRequest, new IAsyncResultCallback<SearchResponse>() {
            @Override
            public void onComplete(SearchResponse searchResponse, Object extra) {
                // The response is not checked before use, and showSearchEmpty follows the result
                // every time.
                view.showSearchResult(searchResponse);
                view.showSearchEmpty();
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object extra) {
                view.showSearchEmpty();
                view.showContent();
            }
        }, 2));
    }
}
