/*
 * Loads a group list through GroupListApi and shows it on GroupListView. The request's load type
 * decides whether the full-screen loading state appears, and it is passed back with the result to
 * showGroupList. Failures restore content and then show the no-network state for code 10005 or the
 * error state otherwise.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.request.GroupListRequest;
import com.sytevel.lib_commom.api.newApi.response.GroupListResponse;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.remote.GroupListApi;
import com.sytevel.up.ui.module.home.contract.GroupListView;

public class GroupListPresenter extends BasePresenter<GroupListView, GroupListApi> {
    public GroupListPresenter(String tag, Context context, GroupListApi model, GroupListView view) {
        super(tag, context, model, view);
    }

    /**
     * request is final so the callback can read getLoadTyp again. A load type of 1 shows the
     * loading state, and any other value, for example 2, calls hideLoading instead.
     */
    public void loadGroupList(final GroupListRequest request) {
        if (request.getLoadTyp() == 1) {
            view.showLoading();
        } else {
            view.hideLoading();
        }
        view.registerRequestState(model.getGroupList(request, new IAsyncResultCallback<GroupListResponse>() {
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
            public void onComplete(GroupListResponse groupListResponse, Object extra) {
                view.showGroupList(groupListResponse, request.getLoadTyp());
                view.showContent();
            }
        }, 0));
    }
}
