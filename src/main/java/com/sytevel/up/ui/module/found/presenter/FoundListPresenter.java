/*
 * Loads found-list pages and the start list for a FoundListView through FoundListRepository, and
 * sends like and share requests. On success a list result goes to the view; then, for page 1, the
 * DbCache entry for that type decides whether an empty-data message is shown. On failure the same
 * cache decides the outcome: with cached data the user only gets a toast, and without it the view
 * switches to a no-network or error screen. List callbacks call tryLazyLoad on success and
 * failure, which ends refresh and load-more indicators, and showLoading gates only the failure
 * screens.
 */
package com.sytevel.up.ui.module.found.presenter;

import android.content.Context;

import com.greendao.dblib.DbCache;
import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.goods.request.FoundListRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListStartResponse;
import com.sytevel.lib_commom.api.newApi.request.AddLikeRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.found.api.FoundListRepository;
import com.sytevel.up.ui.module.found.view.FoundListView;

public class FoundListPresenter extends BasePresenter<FoundListView, FoundListRepository> {

    public FoundListPresenter(String tag, Context context, FoundListRepository model, FoundListView view) {
        super(tag, context, model, view);
    }

    /**
     * FoundOneFragment passes showLoading true for the first load and retry, and false for refresh
     * and load-more.
     */
    public void loadList(final FoundListRequest request, final boolean showLoading) {
        if (showLoading) {
            view.hideLoading();

        }
        BaseActivityLifecycleCallbacks.putCall(tag, model.requestFoundList(request, new IAsyncResultCallback<FoundListResponse>() {
            @Override
            public void onComplete(FoundListResponse foundListResponse, Object tag) {
                view.showContent();
                view.tryLazyLoad();
                // showList runs before the cache check. In FoundOneFragment that call stores page
                // 1 with DbCache.saveDynamicFoundList, so the check below reads after that save.
                view.showList(foundListResponse);
                if (request.getPage() == 1) {
                    FoundListResponse response = null;
                    // Only "Video" and "Dynamic" read a cache; any other type leaves response
                    // null, so page 1 always ends with the empty-data message.
                    switch (request.getType()){
                        case "Video":
                            response = DbCache.getVideoFoundList();
                            break;
                        case "Dynamic":
                            response = DbCache.getDynamicFoundList();
                            break;
                    }

                    // Example: page 1 of Dynamic returns no items, the fragment caches that empty
                    // response, and this check then shows "暂时无数据啦..." and hides the status view.
                    if (response == null || response.getContent() == null
                            || response.getContent().size() <= 0) {
                        //为空
                        view.showMessage("暂时无数据啦...");
                        view.hideStatus();
                    }
                }
            }
            @Override
            public void onError(NetworkException exception, Object tag) {
                view.tryLazyLoad();
                view.showContent();
                // With showLoading false, a failure only ends the indicators and shows content.
                if (showLoading) {
                    FoundListResponse response = null;
                    switch (request.getType()){
                        case "Video":
                            response = DbCache.getVideoFoundList();
                            break;
                        case "Dynamic":
                            response = DbCache.getDynamicFoundList();
                            break;
                    }
                    // An empty cache gives a full-screen state chosen by code 10005; otherwise
                    // cached items stay visible and only a toast appears.
                    if (response == null || response.getContent() == null
                            || response.getContent().size() <= 0) {
                        if (exception.getCode() == 10005) {
                            //没网络
                            view.showNoNetwork();
                        } else {
                            //其他
                            view.showError();
                        }
                    } else {
                        //有缓存
                        if (exception.getCode() == 10005) {
                            //没网络
                            ToastUtils.showToast(context, "网络已断开");
                        } else {
                            //其他
                            ToastUtils.showToast(context, "网络错误");
                        }
                    }
                }
            }
        }, 0));
    }

    /**
     * Follows the loadList pattern with one start-list cache and no type switch, handing results
     * to showStartList.
     */
    public void loadStartList(final FoundListRequest request, final boolean showLoading) {
        if (showLoading) {
            view.hideLoading();
        }
        BaseActivityLifecycleCallbacks.putCall(tag, model.requestFoundListStart(request, new IAsyncResultCallback<FoundListStartResponse>() {
            @Override
            public void onComplete(FoundListStartResponse foundListResponse, Object tag) {
                view.tryLazyLoad();
                view.showContent();
                view.showStartList(foundListResponse);
                if (request.getPage() == 1) {
                    FoundListStartResponse response = DbCache.getFoundListStart();
                    // The empty message also appears when the network response is null; this
                    // presenter does not write this cache, so the check reads whatever was stored
                    // earlier.
                    if (foundListResponse == null || response == null || response.getContent() == null
                            || response.getContent().size() <= 0) {
                        //为空
                        view.showMessage("暂时无数据啦...");
                        view.hideStatus();
                    }
                }
            }

            @Override
            public void onError(NetworkException exception, Object tag) {
                view.tryLazyLoad();
                view.showContent();
                if (showLoading) {
                    FoundListStartResponse response = DbCache.getFoundListStart();
                    if (response == null || response.getContent() == null
                            || response.getContent().size() <= 0) {
                        if (exception.getCode() == 10005) {
                            //没网络
                            view.showNoNetwork();
                        } else {
                            //其他
                            view.showError();
                        }
                    } else {
                        //有缓存
                        if (exception.getCode() == 10005) {
                            //没网络
                            ToastUtils.showToast(context, "网络已断开");
                        } else {
                            //其他
                            ToastUtils.showToast(context, "网络错误");
                        }
                    }
                }
            }
        }, 1));
    }

    public void like(AddLikeRequest request, final int position) {
        view.hideLoading();
        BaseActivityLifecycleCallbacks.putCall(tag, model.requestLike(request, new IAsyncResultCallback<Boolean>() {
            @Override
            public void onComplete(Boolean aBoolean, Object tag) {
                view.showContent();
                // The server's result and the row position go to showLike unchanged; a failure
                // only calls showContent.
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
        // Unlike the list calls, the share call is registered through view.registerRequestState
        // rather than putCall.
        view.registerRequestState(model.requestShare(request, new IAsyncResultCallback<String>() {
            @Override
            public void onComplete(String s, Object tag) {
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
