/*
 * Contract for a UI that shows request state: it registers pending requests, shows messages,
 * switches among loading, empty, no-network, error and content states, and ends a refresh.
 */
package com.sytevel.lib_base.base;

import com.sytevel.net.request.IAsyncRequestState;

public interface BaseView {
    void registerRequestState(IAsyncRequestState asyncRequestState);

    void showMessage(String error);

    void showEmptyView();

    void showLoading();

    void hideLoading();

    void hideStatus();

    void showNoNetwork();

    void showError();

    void showContent();

    void finishRefresh();
}
