/*
 * Drives one volunteer detail screen by loading the detail, paging comments, posting a comment or
 * a reply, fetching participant heads, building a welfare order and fetching share text. Beyond
 * the view, model and context inherited from BasePresenter, it stores nothing. Any value a
 * callback needs later, such as the comment text or the share type, is captured from a final
 * parameter. Error code 10005 leads to a no-network view or toast, and other codes lead to a
 * generic error. Which loading or dialog calls follow depends on the method and the outcome.
 */
package com.sytevel.up.ui.module.nostalgia.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerActiveDetailRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerAddRevertRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerCommentListRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerShareRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerSubmitCommentRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerUserHeadsRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunCommentListResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerAddRevertResultResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerDetailResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerSubmitCommentResultResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerUserHeadsResponse;
import com.sytevel.lib_commom.api.sytevel.order.request.WelfareSubmitOrderRequest;
import com.sytevel.lib_commom.api.sytevel.order.response.WefareBuildOrderReponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.nostalgia.volunteer.VolunteerApi;
import com.sytevel.up.ui.module.nostalgia.view.VolunteerDetailView;

/**
 * Presenter for the volunteer detail screen. Each method sends one request through the model,
 * registers it with the view through registerRequestState, and turns the result or NetworkException into
 * view calls.
 */
public class VolunteerDetailPresenter extends BasePresenter<VolunteerDetailView,VolunteerApi>{

    /**
     * Everything is handed to BasePresenter, and the methods below reach the view, model and
     * context only through the inherited fields.
     */
    public VolunteerDetailPresenter(String tag, Context context, VolunteerApi volunteerApi, VolunteerDetailView volunteerDetailView) {
        super(tag, context, volunteerApi, volunteerDetailView);
    }


    /**
     * Only a full load shows the loading indicator before the request. With false, the request
     * starts silently, yet a successful detail still calls hideLoading.
     */
    public void loadDetail(boolean fullLoad,int id){
        if(fullLoad){
            view.showLoading();
        }
        VolunteerActiveDetailRequest request = new VolunteerActiveDetailRequest();
        request.setId(id);
        view.registerRequestState(model.getActiveDetail(request, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object o, Object o1) {
                // The untyped result is cast before use, so a result of another type would throw
                // ClassCastException here rather than reach the view.
                onDetailLoaded((VolunteerDetailResponse) o,o1);
            }

            public void onDetailLoaded(VolunteerDetailResponse detailResponse, Object o) {
                // A null detail shows only the empty view, and hideLoading is called only on the
                // branch that has a detail to show.
                if (detailResponse == null) {
                    view.showEmptyView();
                } else {
                    view.showDetail(detailResponse);
                    view.hideLoading();
                }
            }

            @Override
            public void onError(NetworkException e, Object o) {
                // Loading and refresh are both cleared first, and then the code picks the screen:
                // 10005 shows the no-network view, and any other code, for example 500, shows the
                // generic error view.
                view.hideLoading();
                view.finishRefresh();
                // 10005: network connection lost
                if(e.getCode() == 10005){
                    view.showNoNetwork();
                }else {
                    view.showError();
                }
            }
        },"详情"));
    }

    /**
     * page and pageSize go into the request unchanged, and the view gets the page exactly as
     * returned, so deciding whether to append or replace is left to showComments.
     */
    public void loadComments(int page,int pageSize,String productId){
        VolunteerCommentListRequest volunteerCommentListRequest = new VolunteerCommentListRequest();
        volunteerCommentListRequest.setProductId(productId);
        volunteerCommentListRequest.setCurrentPage(page);
        volunteerCommentListRequest.setPageSize(pageSize);
        view.registerRequestState(model.getCommentList(volunteerCommentListRequest, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object o, Object o1) {
                onCommentsLoaded((VolunCommentListResponse) o,o1);
            }

            public void onCommentsLoaded(VolunCommentListResponse volunCommentListResponse, Object o) {
                // The page is forwarded without a null check, and loading and refresh are cleared
                // on both outcomes even though this method never showed loading itself.
                view.showComments(volunCommentListResponse);
                view.hideLoading();
                view.finishRefresh();
            }

            @Override
            public void onError(NetworkException e, Object o) {
                view.hideLoading();
                view.finishRefresh();
                // Errors surface only as a toast, and no error or empty view is shown for a failed
                // comment page.
                if(e.getCode() == 10005){
                    ToastUtils.showToast(context,"网络已断开");
                }else {
                    ToastUtils.showToast(context,"网络错误");
                }
            }
        },null));
    }


    /**
     * comment and productId are final because the success callback reports them back through
     * showNotice.
     */
    public void submitComment(final String comment,final String productId){
       VolunteerSubmitCommentRequest submitCommentRequest = new VolunteerSubmitCommentRequest();
       submitCommentRequest.setCommentContent(comment);
       submitCommentRequest.setProductId(productId);
       view.showLoading();
       view.registerRequestState(model.submitComment(submitCommentRequest, new IAsyncResultCallback() {
           @Override
           public void onComplete(Object o, Object o1) {
               onCommentSubmitted((VolunteerSubmitCommentResultResponse) o,o1);
           }

           public void onCommentSubmitted(VolunteerSubmitCommentResultResponse submitCommentResultResponse, Object o) {
               // The server's result object is not read; success is reported with the locally held
               // text and product id.
               view.showNotice(comment,productId);
               view.hideLoading();
           }

           @Override
           public void onError(NetworkException e, Object o) {
               // On failure the loading shown above is cleared, a toast is chosen by code 10005,
               // and showNotice is not called.
               view.hideLoading();
               if(e.getCode() == 10005){
                   ToastUtils.showToast(context,"网络已断开");
               }else {
                   ToastUtils.showToast(context,"网络错误");
               }
           }
       },null));
    }

    /**
     * The caller builds the whole reply request, and this method adds only the loading state and
     * the routing of the result.
     */
    public void addRevert(VolunteerAddRevertRequest addRevertRequest){
        view.showLoading();
        view.registerRequestState(model.addRevert(addRevertRequest, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object o, Object o1) {
                onRevertAdded((VolunteerAddRevertResultResponse) o,o1);
            }

            public void onRevertAdded(VolunteerAddRevertResultResponse response, Object o) {
                // The response is forwarded to showRevertResult even when it is null.
                view.showRevertResult(response);
                view.hideLoading();
            }

            @Override
            public void onError(NetworkException e, Object o) {
                view.hideLoading();
                if(e.getCode() == 10005){
                    ToastUtils.showToast(context,"网络已断开");
                }else {
                    ToastUtils.showToast(context,"网络错误");
                }
            }
        },null));
    }

    /**
     * No loading or refresh call is made on any path, so this request never ends an indicator that
     * another call started.
     */
    public void loadUserHeads(String productId){
        VolunteerUserHeadsRequest userHeadsRequest = new VolunteerUserHeadsRequest();
        userHeadsRequest.setProductId(productId);
        view.registerRequestState(model.getUserHeads(userHeadsRequest, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object o, Object o1) {
                onUserHeadsLoaded((VolunteerUserHeadsResponse) o,o1);
            }
            public void onUserHeadsLoaded(VolunteerUserHeadsResponse userHeadsResponse, Object o) {
                view.showUserHeads(userHeadsResponse);
            }

            @Override
            public void onError(NetworkException e, Object o) {
                if(e.getCode() == 10005){
                    ToastUtils.showToast(context,"网络已断开");
                }else {
                    ToastUtils.showToast(context,"网络错误");
                }
            }
        },null));
    }

    /**
     * On success, a non-null order goes to showBuildOrder and loading is hidden, while a null
     * order calls hideDialog instead.
     */
    public void buildOrder(final WelfareSubmitOrderRequest buildOrderRequest){
        view.showLoading();
        view.registerRequestState(model.buildWelfareOrder(buildOrderRequest, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object o, Object o1) {
                onOrderBuilt((WefareBuildOrderReponse) o,o1);
            }


            public void onOrderBuilt(WefareBuildOrderReponse wefareBuildOrderReponse, Object o) {
              if(wefareBuildOrderReponse != null){
                  view.showBuildOrder(wefareBuildOrderReponse);
                  view.hideLoading();
              }else {
                  view.hideDialog();
              }
            }

            @Override
            public void onError(NetworkException e, Object o) {
                // Only code 10005 clears loading and shows the no-network view; any other code
                // calls hideDialog and shows no message.
                if(e.getCode() == 10005){
                    view.hideLoading();
                    view.showNoNetwork();
                }else {
                    view.hideDialog();
                }
            }
        },Integer.valueOf(0)));
    }

    /**
     * The type is not part of the request. It is captured here and handed to showTip
     * along with the fetched content.
     */
    public void share(String productId, final int type){
        // The loading indicator appears before the request and is cleared on success only when
        // text arrives.
        view.showLoading();
        VolunteerShareRequest request = new VolunteerShareRequest();
        request.setProductId(productId);
        view.registerRequestState(model.share(request, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object o, Object o1) {
                onShareLoaded((String) o,o1);
            }

            public void onShareLoaded(String shareResult, Object o){
                // A non-null string goes to showTip together with the captured type, and a null
                // one calls hideDialog instead of hideLoading.
                if(shareResult != null){
                    view.showTip(shareResult,type);
                    view.hideLoading();
                }else {
                    view.hideDialog();
                }
            }

            @Override
            public void onError(NetworkException e, Object o) {
                // Errors are handled as in buildOrder, where 10005 means hideLoading plus the
                // no-network view and anything else means hideDialog.
                if(e.getCode() == 10005){
                    view.hideLoading();
                    view.showNoNetwork();
                }else {
                    view.hideDialog();
                }
            }
        },Integer.valueOf(0)));
    }

}
