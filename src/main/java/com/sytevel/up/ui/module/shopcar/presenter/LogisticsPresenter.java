/*
 * Loads one order's logistics detail. It shows the loader, builds a LogisDetailRequest from the
 * order number and type, and registers the model call with the view. A null response shows a
 * message saying there is no logistics information yet and clears the status. A non-null response
 * is displayed, content is shown and any refresh ends.
 */
package com.sytevel.up.ui.module.shopcar.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.request.LogisDetailRequest;
import com.sytevel.lib_commom.api.newApi.response.LogisDetailResponse;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.shopcar.model.LogisDetailApi;
import com.sytevel.up.ui.module.shopcar.view.LogisticsDetailView;

public class LogisticsPresenter extends BasePresenter<LogisticsDetailView, LogisDetailApi> {

    public LogisticsPresenter(String tag, Context context, LogisDetailApi model, LogisticsDetailView view) {
        super(tag, context, model, view);
    }

    public void loadLogisticsDetail(String orderNumber, int logisticsOrderType) {
        view.showLoading();
        LogisDetailRequest logisDetailRequest = new LogisDetailRequest();
        logisDetailRequest.setOrderNumber(orderNumber);
        // logisticsOrderType is placed into the request as given; this presenter never checks its
        // value.
        logisDetailRequest.setType(logisticsOrderType);

        view.registerRequestState(model.getLogisDetail(logisDetailRequest, new IAsyncResultCallback<LogisDetailResponse>() {
            @Override
            public void onComplete(LogisDetailResponse data, Object params) {
                onLogisDetailLoaded(data, params);
            }

            private void onLogisDetailLoaded(LogisDetailResponse data, Object params) {
                // Only a null response counts as having no logistics; a non-null response is
                // always passed to showLogisticsDetail, whatever it contains.
                if(data == null){
                    view.showMessage("暂时没有物流信息");
                    view.hideStatus();
                }else{
                    view.showLogisticsDetail(data);
                    view.showContent();
                    view.finishRefresh();
                }


            }

            @Override
            public void onError(NetworkException e, Object params) {
                // Only 10005 gets its own state. Every other code just clears the status, with no
                // toast and no finishRefresh call.
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                }else {
                    view.hideStatus();
                }
            }
        }, "订单"));


    }
}
