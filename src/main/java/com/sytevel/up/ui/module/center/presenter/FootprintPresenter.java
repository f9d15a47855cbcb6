/*
 * Loads the user's browsing history from FootApi and clears it, reporting to FootView.
 * loadFootprints stamps the request with the user id from SharedPreferencesUtils before sending
 * it. The request's load type decides whether showLoading runs first and is also passed through to
 * showFoot.
 */
package com.sytevel.up.ui.module.center.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.request.FootRequest;
import com.sytevel.lib_commom.api.newApi.response.FootReponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.ui.module.center.service.FootApi;
import com.sytevel.up.ui.module.center.view.FootView;

public class FootprintPresenter extends BasePresenter<FootView,FootApi> {

    public FootprintPresenter(String tag, Context context, FootApi model, FootView view) {
        super(tag, context, model, view);
    }

    public void loadFootprints(FootRequest request) {
        // Load type 1 is the only one that shows loading and the only one that turns an empty
        // result into the no-history message; other types just forward the result.
        if (request.getLoadTyp()==1){
            view.showLoading();
        }
        // Any user id already set on the request is overwritten with the stored one.
        int userId = SharedPreferencesUtils.getInstance(context).getUserIdInt();
        request.setUserId(userId);
        BaseActivityLifecycleCallbacks.putCall(tag, model.getFootList(request, new IAsyncResultCallback<FootReponse>() {
            @Override
            public void onComplete(FootReponse footReponse, Object userData) {
                handleFootList(footReponse,userData);
            }

            private void handleFootList(FootReponse footReponse, Object userData) {
                // With load type 1, a null response or an empty or null list calls hideStatus and
                // shows the empty message; with another type, the possibly null response still
                // goes to showFoot with that type, then showContent.
                if (footReponse==null|| footReponse.getList()==null ||footReponse.getList().isEmpty()){
                    if (request.getLoadTyp()==1){
                        view.hideStatus();
                        view.showMessage("你还没有浏览任何商品！");
                    }else{
                        view.showFoot(footReponse,request.getLoadTyp());
                        view.showContent();
                    }
                    return;
                }
                view.showFoot(footReponse,request.getLoadTyp());
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object userData) {
                // Errors only call showContent; no toast or error screen is shown.
                view.showContent();
            }
        },1));
    }

    public void clearFootprints() {
        BaseActivityLifecycleCallbacks.putCall(tag, model.clearFootList(new IAsyncEmptyCallback() {
            @Override
            public void onError(NetworkException e, Object userData) {
                ToastUtils.showToast(context,"清除失败，稍后再试");
            }

            @Override
            public void onComplete(Object userData) {
                // Success switches the view to its empty state directly, without reloading the
                // list; failure only shows a toast.
                view.showEmpty();
            }
        },1));

    }
}
