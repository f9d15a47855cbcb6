/*
 * Declares the callbacks that a volunteer detail screen implements, so its presenter can hand it
 * results. These are the detail content, a built order, a revert result, comments and user heads.
 * The presenter can also show tips and notices and close a dialog.
 */
package com.sytevel.up.ui.module.nostalgia.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunCommentListResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerAddRevertResultResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerDetailResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerUserHeadsResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.WefareBuildOrderReponse;

public interface VolunteerDetailView extends BaseView {
    void showDetail(VolunteerDetailResponse content);

    void showBuildOrder(WefareBuildOrderReponse orderNumber);

    void showRevertResult(VolunteerAddRevertResultResponse resultCode);

    void showComments(VolunCommentListResponse comments);

    void showUserHeads(VolunteerUserHeadsResponse content);

    /**
     * The meaning of the type code is set by the implementing view and its callers.
     */
    void showTip(String message, int type);

    void hideDialog();

    void showNotice(String title, String content);
}
