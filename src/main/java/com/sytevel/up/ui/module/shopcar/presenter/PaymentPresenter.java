/*
 * Sends payment and order-creation requests through the OrderPayApi model and routes their results
 * to an OrderPayApplyView. applyPayment and rechargePhone both deliver an OrderPayApplyResponse to
 * showPayApply together with a pay type from the caller. submitOrder, submitOrderForPay and
 * joinGroup post different requests but share the same handling of a String[] result. The
 * presenter keeps no state beyond what the base presenter holds.
 */
package com.sytevel.up.ui.module.shopcar.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.order.request.GroupJoinSubmitRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderPayApplyRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderSubmitRequest;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderPayApplyResponse;
import com.sytevel.lib_commom.api.newApi.request.PhoneRechangeRequest;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.shopcar.model.OrderPayApi;
import com.sytevel.up.ui.module.shopcar.view.OrderPayApplyView;

public class PaymentPresenter extends BasePresenter<OrderPayApplyView,OrderPayApi> {


    public PaymentPresenter(String tag, Context context, OrderPayApi model,
                       OrderPayApplyView view) {
        super(tag, context, model, view);
    }

    /**
     * Unlike the other methods, this does not call hideLoading before sending. payType is not put
     * on the request; it is only passed back to the view with the response.
     */
    public void applyPayment(OrderPayApplyRequest request,final String payType){
        view.registerRequestState(model.applyPay(request, new IAsyncResultCallback<OrderPayApplyResponse>(){
            @Override
            public void onComplete(OrderPayApplyResponse response, Object tag) {

                onApplyResponse(response,tag);

            }
            private void onApplyResponse(OrderPayApplyResponse response,Object tag){

                // A null response skips showPayApply, but showContent is still called, so the view
                // leaves its loading state either way.
                if (response != null){
                    view.showPayApply(response,payType);
                }
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                // The user sees a fixed message, while the network details go only to the "dev"
                // log.
                view.showContent();
                ToastUtils.showToast(context,"\u8bf7\u6c42\u652f\u4ed8\u5f02\u5e38 \u7a0d\u540e\u518d\u8bd5");
                LogUtils.logError("dev",e.getDetail() != null ? e.getDetail() : null + "" != e.getMessage() ? e.getMessage() : null + "" != e.getMessage() ? e.getMessage() : "");
            }
        },"\u652f\u4ed8"));
    }

    public void submitOrder(OrderSubmitRequest request){
        view.hideLoading();
        // The String[] result, named uuids, goes to showUploadedImages; a null result only hides
        // the status view. Neither success path calls showContent.
        view.registerRequestState(model.submitOrder(request,new IAsyncResultCallback<String[]>(){

            @Override
            public void onComplete(String[] response, Object tag) {
                onSubmitResult(response,tag);
            }
            private void onSubmitResult(final String[] uuids,Object t){
                if (uuids == null){
                    view.hideStatus();
                }else {
                    view.showUploadedImages(uuids);
                }
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                // The same fixed toast and showContent are used for every error code.
                ToastUtils.showToast(context,"\u8bf7\u6c42\u5f02\u5e38 \u7a0d\u540e\u518d\u8bd5");
                view.showContent();
            }
        },"ddd"));
    }

    /**
     * Same result handling as submitOrder, but the request goes through createGroup (/group/create).
     */
    public void submitOrderForPay(OrderSubmitRequest request){
        view.hideLoading();
        // Result and error handling are the same as submitOrder; only the model call differs.
        view.registerRequestState(model.createGroup(request,new IAsyncResultCallback<String[]>(){

            @Override
            public void onComplete(String[] response, Object tag) {
                onSubmitResult(response,tag);
            }
            private void onSubmitResult(final String[] uuids,Object t){
                if (uuids == null){
                    view.hideStatus();
                }else {
                    view.showUploadedImages(uuids);
                }
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                ToastUtils.showToast(context,"\u8bf7\u6c42\u5f02\u5e38 \u7a0d\u540e\u518d\u8bd5");
                view.showContent();
            }
        },"ddd"));
    }

    public void joinGroup(GroupJoinSubmitRequest request){
        view.hideLoading();
        // Joining a group takes a GroupJoinSubmitRequest but is handled the same way as the two
        // submit methods.
        view.registerRequestState(model.joinGroup(request,new IAsyncResultCallback<String[]>(){

            @Override
            public void onComplete(String[] response, Object tag) {
                onSubmitResult(response,tag);
            }
            private void onSubmitResult(final String[] uuids,Object t){
                if (uuids == null){
                    view.hideStatus();
                }else {
                    view.showUploadedImages(uuids);
                }
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                ToastUtils.showToast(context,"\u8bf7\u6c42\u5f02\u5e38 \u7a0d\u540e\u518d\u8bd5");
                view.showContent();
            }
        },"ddd"));
    }



    /**
     * This goes through rechargePhone2. ipayType is returned with the response exactly as payType
     * is in applyPayment.
     */
    public void rechargePhone(PhoneRechangeRequest request, final String ipayType){
        view.hideLoading();
        view.registerRequestState(model.rechargePhone2(request,new IAsyncResultCallback<OrderPayApplyResponse>(){

            @Override
            public void onComplete(OrderPayApplyResponse response, Object tag) {
                onRechargeResponse(response,tag);
            }
            private void onRechargeResponse(OrderPayApplyResponse response,Object t){

                if (response != null){
                    view.showPayApply(response,ipayType);
                }
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                // The view returns to content before the fixed error toast, whatever the error
                // code.
                view.showContent();
                ToastUtils.showToast(context,"\u8bf7\u6c42\u5f02\u5e38 \u7a0d\u540e\u518d\u8bd5");
            }
        },"\u624b\u673a\u5145\u503c"));
    }
}
