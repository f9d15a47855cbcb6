/*
 * Runs the after-sale flow for an AfterSaleView. It loads reasons, logistics companies, the paged
 * after-sale list and one request's detail, submits a request and its return logistics, and
 * uploads images with a separate token step. Most methods hide the loading indicator, hand a
 * request to the ApplyAfterApi model and register the returned call with the view. The upload and
 * token calls instead go through BaseActivityLifecycleCallbacks.putCall under the presenter tag.
 * Load errors share one mapping (10005 gives no network, 10002 gives error, any other code gives
 * content plus a toast) and then end any refresh. Both submits show a fixed failure toast for
 * every error code.
 */
package com.sytevel.up.ui.module.shopcar.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderDetailResponse;
import com.sytevel.lib_commom.api.newApi.request.ApplyAfterListRequest;
import com.sytevel.lib_commom.api.newApi.request.ApplyAfterRequest;
import com.sytevel.lib_commom.api.newApi.request.SubmitLogisticRequest;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterListResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterResonResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyDetailResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyLogisListResponse;
import com.sytevel.lib_commom.api.newApi.response.OssFileResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.ui.module.shopcar.model.ApplyAfterApi;
import com.sytevel.up.ui.module.shopcar.view.AfterSaleView;

import java.util.List;

public class ApplyAfterPresenter extends BasePresenter<AfterSaleView, ApplyAfterApi> {
    public ApplyAfterPresenter(String tag, Context context, ApplyAfterApi model, AfterSaleView view) {
        super(tag, context, model, view);
    }


    public void loadApplyReasons() {
        view.hideLoading();
        view.registerRequestState(model.getApplyReasons(new IAsyncResultCallback<List<ApplyAfterResonResponse>>() {
            @Override
            public void onComplete(List<ApplyAfterResonResponse> data, Object params) {
                onApplyReasonsLoaded(data, params);
            }

            private void onApplyReasonsLoaded(List<ApplyAfterResonResponse> data, Object params) {
                // A null or empty list skips showApplyReasons, but showContent still runs
                // afterwards, so an empty reason list leaves the view in its content state with
                // nothing new shown.
                if (data != null && !data.isEmpty()) {
                    view.showApplyReasons(data);
                    view.showContent();
                }
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object params) {
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else if (e.getCode() == 10002) {
                    view.showError();
                } else {
                    view.showContent();

                    ToastUtils.showToast(context,e.getDetail() != null ? e.getDetail() : e.getMessage() != null+"" ? e.getMessage():"");
                }
                // finishRefresh runs after every error branch, so any refresh in progress ends
                // whichever code came back.
                view.finishRefresh();
            }
        }, "sss"));


    }

    // 提交物流信息
    public void submitLogistic(SubmitLogisticRequest logisticRequest) {

        view.hideLoading();
        // Errors show one fixed toast whatever the code; success passes an empty string to
        // showAfterSaleMessage.
        view.registerRequestState(model.submitLogistic(logisticRequest, new IAsyncEmptyCallback() {
            @Override
            public void onComplete(Object params) {
                // showContent runs first, so the view leaves any status state before it handles
                // the message.
                view.showContent();
                view.showAfterSaleMessage("");
            }

            @Override
            public void onError(NetworkException e, Object params) {
                // There is no showNoNetwork or showError here: even code 10005 produces only this
                // toast and the content state.
                ToastUtils.showToast(context, "提交失败，请稍后再试！！");
                view.showContent();
            }
        }, "sss"));

    }


    /**
     * 加载物流公司
     */
    public void loadLogisticsCompanies() {
        view.hideLoading();
        view.registerRequestState(model.getLogisList(new IAsyncResultCallback<List<ApplyLogisListResponse>>() {
            @Override
            public void onComplete(List<ApplyLogisListResponse> data, Object params) {
                onLogisticsLoaded(data, params);
            }

            private void onLogisticsLoaded(List<ApplyLogisListResponse> data, Object params) {
                // This has the same shape as the reasons load: null or empty data skips
                // showLogisticsList but still ends in showContent.
                if (data != null && !data.isEmpty()) {
                    view.showLogisticsList(data);
                    view.showContent();
                }
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object params) {
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else if (e.getCode() == 10002) {
                    view.showError();
                } else {
                    view.showContent();
                    ToastUtils.showToast(context,e.getDetail() != null ? e.getDetail() : e.getMessage() != null+"" ? e.getMessage():"");
                }
                // As in the reasons load, the refresh ends after each error branch, including the
                // no-network and error states.
                view.finishRefresh();
            }
        }, "sss"));

    }


    /**
     * 加载退货列表
     */
    public void loadApplyAfterList(int page, int refreshType) {
        // Only refreshType 1 calls showLoading at this point, and any other value hides the
        // loader. The same value also selects the empty-list handling in the callback below.
        if (refreshType == 1) {
            view.showLoading();
        } else {
            view.hideLoading();
        }

        ApplyAfterListRequest request = new ApplyAfterListRequest();
        request.setPage(page);
        // A fixed page size of 10 is sent with every page, whatever refreshType is.
        request.setPageSize(10);
        // The stored user id must be a decimal integer string, because Integer.valueOf throws
        // NumberFormatException otherwise, before any request is built or sent.
        request.setUserId(Integer.valueOf(SharedPreferencesUtils.getInstance(context).getUserId()));

        view.hideLoading();
        view.registerRequestState(model.getApplyAfterList(request, new IAsyncResultCallback<ApplyAfterListResponse>() {
            @Override
            public void onComplete(ApplyAfterListResponse data, Object params) {
                onApplyAfterListLoaded(data, params);
            }

            private void onApplyAfterListLoaded(ApplyAfterListResponse data, Object params) {
                // With refreshType 1 and an empty list, only hideStatus runs, with no
                // finishRefresh. With refreshType 1 and entries, or any other refreshType, the
                // data and refreshType go to showApplyAfterList and the refresh ends. With a null
                // response the list step is skipped but finishRefresh still runs.
                if (refreshType == 1 && data != null && data.getList().isEmpty()) {
                    view.hideStatus();
                } else {
                    if (data != null) {
                        // refreshType is forwarded unchanged along with the data, so the view
                        // receives the same value the caller passed in.
                        view.showApplyAfterList(data, refreshType);
                        view.showContent();
                    }
                    view.finishRefresh();
                }

            }

            @Override
            public void onError(NetworkException e, Object params) {
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else if (e.getCode() == 10002) {
                    view.showError();
                } else {
                    view.showContent();

                    ToastUtils.showToast(context,e.getDetail() != null ? e.getDetail() : e.getMessage() != null+"" ? e.getMessage():"");
                }
                // The refresh ends on every error code, matching the other load methods in this
                // class.
                view.finishRefresh();
            }

        }, "sss"));

    }


    public void submitApplyAfter(ApplyAfterRequest applyAfterRequest) {
        view.hideLoading();
        // Only a non-empty returned string reaches showAfterSaleMessage; a null or empty result leaves the
        // view as it is.
        view.registerRequestState(model.submitApplyAfter(applyAfterRequest, new IAsyncResultCallback<String>() {
            @Override
            public void onComplete(String data, Object params) {
                onSubmitResult(data, params);
            }

            private void onSubmitResult(String data, Object params) {
                if (data != null && !data.isEmpty()) {
                    view.showAfterSaleMessage(data);
                    view.showContent();
                }
            }

            @Override
            public void onError(NetworkException e, Object params) {
                // Every error, whatever its code, gives this same toast and the content state; the
                // view gets no error or no-network screen.
                ToastUtils.showToast(context, "提交失败，请稍后再试！！！");
                view.showContent();
            }
        }, "sss"));

    }

    // 获取售后详细
    public void loadApplyDetail(ApplyAfterRequest request) {
        // Unlike the other loads, this one shows the loader first. On null data the callback calls
        // no view method at all.
        view.showLoading();
        view.registerRequestState(model.getApplyDetail(request, new IAsyncResultCallback<ApplyDetailResponse>() {
            @Override
            public void onComplete(ApplyDetailResponse data, Object params) {
                onApplyDetailLoaded(data, params);
            }

            private void onApplyDetailLoaded(ApplyDetailResponse data, Object params) {
                if (data != null) {
                    view.showApplyDetail(data);
                    view.showContent();

                }
            }

            @Override
            public void onError(NetworkException e, Object params) {
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else if (e.getCode() == 10002) {
                    view.showError();
                } else {
                    view.showContent();

                    ToastUtils.showToast(context,e.getDetail() != null ? e.getDetail() : e.getMessage() != null+"" ? e.getMessage():"");
                }
                // Only the error path calls finishRefresh; a successful detail load does not.
                view.finishRefresh();

            }
        }, "sss"));
    }


    // 上传图片
    public void uploadImage(String path, String yunUrl, OrderDetailResponse orderDetailResponse, int position) {
        view.hideLoading();
        // This call is registered through BaseActivityLifecycleCallbacks.putCall keyed by the
        // presenter tag, not through view.registerRequestState like the other requests here.
        BaseActivityLifecycleCallbacks.putCall(tag, model.uploadFile(path, new IAsyncResultCallback<OssFileResponse>() {
            @Override
            public void onComplete(OssFileResponse data, Object params) {
                onImageUploadedResult(data, params);
            }

            private void onImageUploadedResult(OssFileResponse data, Object params) {
                view.showContent();
                // path, yunUrl, orderDetailResponse and position are captured from the arguments
                // and returned unchanged with the upload result, so the view can match the
                // response to the upload it started.
                view.onImageUploaded(data, path, yunUrl, orderDetailResponse, position);
            }

            @Override
            public void onError(NetworkException e, Object params) {
                // A failed upload only restores content. The view gets no onImageUploaded call and
                // no message, so it must not rely on that callback to clean up after a failure.
                view.showContent();
            }
        }, 0));
    }


    public void requestToken(final getTokenRequest getTokenRequest, int position) {
        view.hideLoading();
        BaseActivityLifecycleCallbacks.putCall(tag, model.getToken(getTokenRequest, new IAsyncResultCallback<GetTokenResponse>() {
            @Override
            public void onComplete(GetTokenResponse data, Object params) {
                onTokenLoaded(data, params);
            }

            private void onTokenLoaded(GetTokenResponse data, Object params) {

                // position is echoed back with the token so the caller can tie it to the request
                // it issued. Unlike the upload success path, no showContent is called here.
                view.showUploadToken(data, position);
            }

            @Override
            public void onError(NetworkException e, Object params) {
                // A token failure only restores content; showUploadToken is not called, so no
                // follow-up upload starts from this path.
                view.showContent();

            }
        }, 0));
    }





}
