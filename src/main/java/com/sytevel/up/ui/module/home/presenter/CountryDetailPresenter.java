/*
 * Backs a country-detail screen through CommentListView and CountryCommentApi. It shows a means
 * detail and a paged comment list, and it also posts and likes comments. Each method passes the
 * request handle from the api to registerRequestState and turns the callback into view calls. The
 * detail and list loads use the full-screen loading state and map failures to the no-network state
 * for code 10005 or to the error state otherwise. The comment and like calls keep the screen as it
 * is and report failures with a toast. New and changed comments both reach the view through
 * showCommentItem, told apart by the position argument.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.request.CountryCommentRequest;
import com.sytevel.lib_commom.api.newApi.request.MeansDetealRequest;
import com.sytevel.lib_commom.api.newApi.response.CountryCommentList;
import com.sytevel.lib_commom.api.newApi.response.MeansDetealResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.remote.CountryCommentApi;
import com.sytevel.up.ui.module.home.contract.CommentListView;

public class CountryDetailPresenter extends BasePresenter<CommentListView, CountryCommentApi> {
    public CountryDetailPresenter(String tag, Context context, CountryCommentApi model, CommentListView view) {
        super(tag, context, model, view);
    }

    public void loadMeansDetail(MeansDetealRequest request) {
        view.showLoading();
        view.registerRequestState(model.getMeansDetail(request, new IAsyncResultCallback<MeansDetealResponse>() {
            @Override
            public void onError(NetworkException exception, Object extra) {
                view.showContent();
                if (exception.getCode() == 10005) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
            }

            @Override
            public void onComplete(MeansDetealResponse detealResponse, Object extra) {
                view.showMeansDetail(detealResponse);
                view.showContent();
            }
        }, 0));
    }

    /**
     * On success the returned comment goes to showCommentItem with position -1. likeComment
     * instead sends a null item with the liked row's position. A null result skips the view
     * update, but content is still restored.
     */
    public void loadComments(CountryCommentRequest request) {
        view.hideLoading();
        view.registerRequestState(model.getCountryComment(request, new IAsyncResultCallback<CountryCommentList.ContentBean>() {
            @Override
            public void onError(NetworkException exception, Object extra) {
                view.showContent();
                // A failure shows only a toast, so the current list stays on screen instead of
                // switching to an error state.
                ToastUtils.showToast(context, "评论失败，请稍后再试！！");
            }

            @Override
            public void onComplete(CountryCommentList.ContentBean contentBean, Object extra) {
                if (contentBean != null) {
                    view.showCommentItem(contentBean, -1);
                }
                view.showContent();
            }
        }, 0));
    }

    /**
     * position is the row of the liked comment, and it is final so that the callback can pass it
     * back. Any non-null Boolean, true or false, takes the success path here.
     */
    public void likeComment(CountryCommentRequest request, final int position) {
        view.hideLoading();
        view.registerRequestState(model.submitCountryComment(request, new IAsyncResultCallback<Boolean>() {
            @Override
            public void onError(NetworkException exception, Object extra) {
                view.showContent();
                ToastUtils.showToast(context, "点赞失败，请稍后再试！！");
            }

            @Override
            public void onComplete(Boolean aBoolean, Object extra) {
                if (aBoolean != null) {
                    view.showCommentItem(null, position);
                }
                view.showContent();
            }
        }, 0));
    }

    /**
     * page starts at 1. Only the first page shows the full-screen loading state, so later pages
     * load beneath the list that is already shown.
     */
    public void loadCommentList(MeansDetealRequest request, final int page) {
        if (page == 1) {
            view.showLoading();
        }
        view.registerRequestState(model.getCountryCommentList(request, new IAsyncResultCallback<CountryCommentList>() {
            @Override
            public void onError(NetworkException exception, Object extra) {
                view.showContent();
                if (exception.getCode() == 10005) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
            }

            @Override
            public void onComplete(CountryCommentList countryCommentList, Object extra) {
                // An empty result on page 1 shows a no-comments message and hides the status
                // layer. On later pages, the empty or null result is still passed to
                // showCommentList with its page; for example, page 3 returning no content still
                // calls showCommentList(list, 3).
                if (countryCommentList != null && countryCommentList.getContent() != null && !countryCommentList.getContent().isEmpty()) {
                    view.showCommentList(countryCommentList, page);
                    view.showContent();
                } else {
                    if (page == 1) {
                        view.showMessage("暂无评论数据");
                        view.hideStatus();
                    } else {
                        view.showCommentList(countryCommentList, page);
                        view.showContent();
                    }
                }
            }
        }, 0));
    }
}
