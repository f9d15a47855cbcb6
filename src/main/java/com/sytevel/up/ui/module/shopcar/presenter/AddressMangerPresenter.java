/*
 * Drives an address list screen. Each public method hands a request to the AddressApi model,
 * registers the returned call with the view through registerRequestState, and turns the async
 * result into view state changes. A load either fills the list or clears the status and shows a
 * message, while the two write calls report success only through showAddressEmpty. All three
 * callbacks share one error mapping: code 10005 shows the no-network state, 10002 the error state,
 * and any other code restores content and shows a toast.
 */
package com.sytevel.up.ui.module.shopcar.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.request.AddressMangersRequest;
import com.sytevel.lib_commom.api.newApi.response.AddressMangerResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.shopcar.model.AddressApi;
import com.sytevel.up.ui.module.shopcar.view.AddressListView;

import java.util.List;

public class AddressMangerPresenter extends BasePresenter<AddressListView, AddressApi> {
    public AddressMangerPresenter(String tag, Context context, AddressApi model, AddressListView view) {

        super(tag, context, model, view);
    }


    public void loadAddresses(AddressMangersRequest request) {
        view.registerRequestState(model.getAddressList(request, new IAsyncResultCallback<List<AddressMangerResponse>>() {

            @Override
            public void onComplete(List<AddressMangerResponse> data, Object params) {
                onAddressesLoaded(data, params);
            }

            private void onAddressesLoaded(List<AddressMangerResponse> data, Object params) {
                // A null list and an empty one both fall into the else branch, so an empty list
                // gives hideStatus and then the message saying no address has been added;
                // showAddressList is never called with zero entries.
                if (data != null && data.size() > 0) {
                    // showContent runs after the list is handed over, so the content state appears
                    // only once the data is in place.
                    view.showAddressList(data);
                    view.showContent();
                } else {
                    view.hideStatus();
                    view.showMessage("你还没有添加地址！");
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
                    // Detail takes priority over message. With detail null and message "timeout"
                    // the toast reads "timeout", and with both null it shows an empty string.
                    ToastUtils.showToast(context, e.getDetail() != null ? e.getDetail() : e.getMessage() != null ? e.getMessage() : "");
                }
            }
        }, "sss"));

    }

    /**
     * This goes through model.deleteAddress. On success the view only gets showAddressEmpty, and no
     * list is reloaded here.
     */
    public void deleteAddress(AddressMangersRequest request) {
        view.registerRequestState(model.deleteAddress(request, new IAsyncEmptyCallback() {
            @Override
            public void onComplete(Object params) {
                view.showAddressEmpty();
            }

            @Override
            public void onError(NetworkException e, Object params) {
                // This mapping is identical in all three callbacks of this class, so a change to
                // how one code is handled has to be copied to each of them.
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

    /**
     * This goes through model.saveAddress. Success is reported with showAddressEmpty, the same
     * as the other write call.
     */
    public void setDefaultAddress(AddressMangersRequest request) {
        // The request is passed unchanged to model.saveAddress, so the caller must fill every
        // field that call reads before invoking this.
        view.registerRequestState(model.saveAddress(request, new IAsyncEmptyCallback() {
            @Override
            public void onComplete(Object params) {
                view.showAddressEmpty();
            }

            @Override
            public void onError(NetworkException e, Object params) {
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
