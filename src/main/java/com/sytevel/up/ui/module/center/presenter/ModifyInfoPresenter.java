/*
 * Submits a profile change through ProfileApi and reports the result to RefreshView. Both outcomes
 * call showContent first. Success then calls onRefresh on the view, while failure shows the
 * exception message as a toast and makes no onRefresh call.
 */
package com.sytevel.up.ui.module.center.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.request.ModiFyInfoMationRequest;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.up.ui.module.center.service.ProfileApi;
import com.sytevel.up.ui.module.center.view.RefreshView;

public class ModifyInfoPresenter extends BasePresenter<RefreshView,ProfileApi> {

    public ModifyInfoPresenter(String tag, Context context, ProfileApi model, RefreshView refreshView) {
        super(tag, context, model, refreshView);
    }

    public void modifyInfo(ModiFyInfoMationRequest newModel) {
        view.hideLoading();
        // The request object is passed to modifyInfo as given; the empty callback carries no data
        // on success, so onRefresh is the view's only sign that the change went through.
        BaseActivityLifecycleCallbacks.putCall(tag, model.modifyInfo( newModel,new IAsyncEmptyCallback() {
            @Override
            public void onComplete(Object userData) {
                view.showContent();
                view.onRefresh();
            }
            @Override
            public void onError(NetworkException e, Object userData) {
                view.showContent();
                ToastUtils.showToast(context, e.getMessage());
            }
        } , 0));
    }
}
