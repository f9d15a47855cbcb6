/*
 * Feeds region and address data to a ProvinceView through the RegionApi model. The two load
 * methods share one shape: they hide the loading indicator and register the call. On success they
 * pass the response to showProvinces together with the caller's index and switch to content, and
 * on a null response they only clear the status. They differ in the model call used and in whether
 * a request is sent. saveAddress sends an AddressMangersRequest through model.updateAddress and
 * maps errors to no network, error, or content plus a toast.
 */
package com.sytevel.up.ui.module.shopcar.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.request.AddressListRequest;
import com.sytevel.lib_commom.api.newApi.request.AddressMangersRequest;
import com.sytevel.lib_commom.api.newApi.response.ProvinceResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.shopcar.model.RegionApi;
import com.sytevel.up.ui.module.shopcar.view.ProvinceView;

public class AddressPresenter extends BasePresenter<ProvinceView, RegionApi> {
    public AddressPresenter(String tag, Context context, RegionApi model, ProvinceView view) {
        super(tag, context, model, view);
    }


    public void loadProvinces(int index) {
        // Loading is hidden before the request starts, so this load shows no loading state of its
        // own while it waits.
        view.hideLoading();
        view.registerRequestState(model.getProvinces(new IAsyncResultCallback<ProvinceResponse>() {
            @Override
            public void onComplete(ProvinceResponse data, Object params) {
                onProvincesLoaded(data, params);
            }

            private void onProvincesLoaded(ProvinceResponse data, Object params) {
                // Only null counts as no data here; a non-null response with no entries is still
                // passed to showProvinces and followed by showContent.
                if (data != null) {

                    // The callback captures index from the method argument and returns it
                    // unchanged, so loadProvinces(2) ends in showProvinces(data, 2).
                    view.showProvinces(data, index);
                    view.showContent();
                } else {
                    view.hideStatus();
                }
            }

            @Override
            public void onError(NetworkException e, Object params) {
                // Unlike the save path, every code other than 10005 goes to showError, and no
                // toast is shown.
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }

            }
        }, "地址"));
    }

    /**
     * 获取地址列表
     *
     * @param request
     */
    public void loadAddressList(AddressListRequest request, int index) {
        view.hideLoading();
        // The result has the same ProvinceResponse type and goes to the same showProvinces, so the
        // view can tell it apart from a province load only by the index passed in.
        view.registerRequestState(model.queryAddressList(request, new IAsyncResultCallback<ProvinceResponse>() {

            @Override
            public void onComplete(ProvinceResponse data, Object params) {
                onProvincesLoaded(data, params);
            }

            private void onProvincesLoaded(ProvinceResponse data, Object params) {
                if (data != null) {

                    // index is echoed back exactly as in loadProvinces, e.g.
                    // loadAddressList(request, 1) ends in showProvinces(data, 1).
                    view.showProvinces(data, index);
                    view.showContent();
                } else {
                    view.hideStatus();
                }
            }

            @Override
            public void onError(NetworkException e, Object params) {
                // The error handling copies loadProvinces: only 10005 gets the no-network state
                // and every other code shows the error state.
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }

            }
        }, "地址"));
    }


    /**
     * Success is reported to the view only through onAddressSaved; errors follow the
     * toast-or-state split.
     */
    public void saveAddress(AddressMangersRequest request) {
        view.registerRequestState(model.updateAddress(request, new IAsyncEmptyCallback() {
            @Override
            public void onComplete(Object params) {
                view.onAddressSaved();
            }

            @Override
            public void onError(NetworkException e, Object params) {
                // Only 10005 and 10002 get a status screen. Any other code keeps the content
                // visible and toasts the detail, else the message, else an empty string.
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else if (e.getCode() == 10002) {
                    view.showError();
                } else {
                    view.showContent();
                    ToastUtils.showToast(context, e.getDetail() != null ? e.getDetail() : e.getMessage() != null ? e.getMessage() : "");


                }

            }
        }, "sss"));

    }

}
