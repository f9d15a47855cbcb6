/*
 * Model for the post-detail screen. Each method passes its request, callback and tag straight to
 * one MallApi and returns that call's request-state handle. Results arrive later through the
 * callback, not as the return value.
 */
package com.sytevel.up.ui.module.found.api;

import com.sytevel.lib_commom.api.sytevel.goods.request.CommentItemRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.EvaluationRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundEvaluationResponse;
import com.sytevel.lib_commom.api.newApi.request.AddLikeRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.response.EvaluationResponse;
import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class FoundDetailRepository implements BaseModel
{
    /**
     * One MallApi is created per repository and shared by all four calls.
     */
    MallApi client = new MallApi();

    /**
     * Loads a post's evaluations; the result comes back as a FoundEvaluationResponse in the
     * callback.
     */
    public IAsyncRequestState requestEvaluation(EvaluationRequest request, IAsyncResultCallback<FoundEvaluationResponse> callback, Object tag){return client.getFoundEvaluations(request, callback, tag);}
    /**
     * 评论/帖子评论_回复
     */
    public IAsyncRequestState requestComment(CommentItemRequest request, IAsyncResultCallback<EvaluationResponse> callback, Object tag){return client.submitComment(request,callback,tag);}
    /**
     * 点赞
     */
    public IAsyncRequestState requestLike(AddLikeRequest request, IAsyncResultCallback<Boolean> callback, Object tag)
    {return client.addLike(request,callback,tag);}
    /**
     * 分享帖子
     */
    public IAsyncRequestState requestShare(CommonShareRequest request, IAsyncResultCallback<String> callback, Object tag)
    {return client.getCommonShareUrl(request,callback,tag);}
}
