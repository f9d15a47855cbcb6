/*
 * Handles detail and comment calls, all sharing one MallApi made in the constructor: one detail
 * fetch, one comment list fetch, and two calls that take a CountryCommentRequest. Each returns
 * MallApi's request state, and responses are delivered to the callback.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.CountryCommentRequest;
import com.sytevel.lib_commom.api.newApi.request.MeansDetealRequest;
import com.sytevel.lib_commom.api.newApi.response.CountryCommentList;
import com.sytevel.lib_commom.api.newApi.response.MeansDetealResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class CountryCommentApi implements BaseModel {
    MallApi api;
    public CountryCommentApi(){
       api=new MallApi();
    }
    /**
     * Takes the same MeansDetealRequest type as getCountryCommentList, so one request object fits
     * both calls.
     */
    public IAsyncRequestState getMeansDetail(MeansDetealRequest request, IAsyncResultCallback<MeansDetealResponse> callback, Object callbackContext){
        return api.getMeansDetail(request,callback,callbackContext);
    }
    /**
     * Forwards to postCountryComment. The callback is typed to a single
     * CountryCommentList.ContentBean rather than a whole list.
     */
    public IAsyncRequestState getCountryComment(CountryCommentRequest request, IAsyncResultCallback<CountryCommentList.ContentBean> callback, Object callbackContext){
        return api.postCountryComment(request,callback,callbackContext);
    }
    /**
     * Forwards to likeCountryComment with the same request type as getCountryComment, and the
     * callback gets a Boolean.
     */
    public IAsyncRequestState submitCountryComment(CountryCommentRequest request, IAsyncResultCallback<Boolean> callback, Object callbackContext){
        return api.likeCountryComment(request,callback,callbackContext);
    }
    //评论列表
    public IAsyncRequestState getCountryCommentList(MeansDetealRequest request, IAsyncResultCallback<CountryCommentList> callback, Object callbackContext){
        return api.getCountryComments(request,callback,callbackContext);
    }


}
