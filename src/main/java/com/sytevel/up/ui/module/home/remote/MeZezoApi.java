/*
 * Loads a Zezo list through getMyZezoList and builds share links, both through one MallApi created
 * in the constructor, and returns each call's request state.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.request.MeZezoRequest;
import com.sytevel.lib_commom.api.newApi.response.MeZezoResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class MeZezoApi implements BaseModel {
    private MallApi api;
    public MeZezoApi(){
        api =new MallApi();
    }
    /**
     * The MeZezoResponse arrives through the callback, and the request is not checked here.
     */
    public IAsyncRequestState getMeZezo(MeZezoRequest request, IAsyncResultCallback<MeZezoResponse> callback, Object callbackContext){
       return api.getMyZezoList(request, callback,callbackContext);
    }
    public IAsyncRequestState share(CommonShareRequest request, IAsyncResultCallback<String> callback, Object callbackContext){
        return api.getCommonShareUrl(request, callback, callbackContext);
    }
}
