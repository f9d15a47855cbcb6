/*
 * Extends BaseView with a paged comment list, a detail response and a single-item callback.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.CountryCommentList;
import com.sytevel.lib_commom.api.newApi.response.MeansDetealResponse;

public interface CommentListView extends BaseView {

    /**
     * refreshPage is passed alongside the list, and the implementer decides how to read it.
     */
    void showCommentList(CountryCommentList body, int refreshPage);

    void showMeansDetail(MeansDetealResponse body);

    /**
     * Pairs one ContentBean from CountryCommentList with an int position instead of passing the
     * whole list.
     */
    void showCommentItem(CountryCommentList.ContentBean body, int position);
}
