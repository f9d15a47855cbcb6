/*
 * Facade for the volunteer-activity screens. Each method hands its request, callback and tag
 * unchanged to one MallApi call and returns the request state that call produces. Several method
 * names differ from the MallApi calls they use, so the mapping is written at each call. The class
 * holds no state besides its requester.
 */
package com.sytevel.up.ui.module.nostalgia.volunteer;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerActiveDetailRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerAddRevertRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerCommentListRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerShareRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerSubmitCommentRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerUserHeadsRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunCommentListResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerAddRevertResultResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerDetailResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerSubmitCommentResultResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerUserHeadsResponse;
import com.sytevel.lib_commom.api.sytevel.order.request.WelfareSubmitOrderRequest;
import com.sytevel.lib_commom.api.sytevel.order.response.WefareBuildOrderReponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class VolunteerApi implements BaseModel {
    /**
     * Each VolunteerApi instance creates and keeps its own MallApi.
     */
    private MallApi requester = new MallApi();

    public IAsyncRequestState buildWelfareOrder(WelfareSubmitOrderRequest request, IAsyncResultCallback<WefareBuildOrderReponse> callback, Object tag) {
        // Order building goes to MallApi.buildWelfareOrder, and the callback receives a
        // WefareBuildOrderReponse.
        return requester.buildWelfareOrder(request, callback, tag);
    }

    public IAsyncRequestState getActiveDetail(VolunteerActiveDetailRequest request, IAsyncResultCallback<VolunteerDetailResponse> callback, Object tag) {
        // The activity detail comes from MallApi.getHometownDetail, not from a detail call named
        // after volunteers.
        return requester.getHometownDetail(request, callback, tag);
    }


    /**
     * 获取 家乡评论列表
     */
    public IAsyncRequestState getCommentList(VolunteerCommentListRequest request, IAsyncResultCallback<VolunCommentListResponse> callback, Object tag) {
        // Forwards to MallApi.getWelfareComments, and the callback receives a
        // VolunCommentListResponse.
        return requester.getWelfareComments(request, callback, tag);
    }

    /**
     * 提交评论
     */
    public IAsyncRequestState submitComment(VolunteerSubmitCommentRequest request, IAsyncResultCallback<VolunteerSubmitCommentResultResponse> callback, Object tag) {
        // A new comment is sent through MallApi.submitWelfareComment.
        return requester.submitWelfareComment(request, callback, tag);
    }

    /**
     * 提交回复
     */
    public IAsyncRequestState addRevert(VolunteerAddRevertRequest request, IAsyncResultCallback<VolunteerAddRevertResultResponse> callback, Object tag) {
        // A reply to an existing comment is sent through MallApi.submitWelfareRevert.
        return requester.submitWelfareRevert(request, callback, tag);
    }

    /**
     * 获取用户头像
     */
    public IAsyncRequestState getUserHeads(VolunteerUserHeadsRequest request, IAsyncResultCallback<VolunteerUserHeadsResponse> callback, Object tag) {
        // The avatars come from MallApi.getWelfareProperties, typed as a
        // VolunteerUserHeadsResponse.
        return requester.getWelfareProperties(request, callback, tag);
    }

    /**
     * 任务分享
     */
    public IAsyncRequestState share(VolunteerShareRequest request, IAsyncResultCallback<String> callback, Object tag) {
        // Forwards to MallApi.getShareUrl; the callback receives a plain String rather than a
        // response object.
        return requester.getShareUrl(request, callback, tag);
    }


}
