/*
 * Forwards three remote calls to a MallApi instance that is created once per object: an address
 * list lookup, Zezo creation and a Zezo buy-currency query. Each method returns the request state
 * MallApi hands back, and results reach the caller only through the supplied callback together
 * with the context object.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.SendZezoRequest;
import com.sytevel.lib_commom.api.newApi.request.UserIdRequest;
import com.sytevel.lib_commom.api.newApi.response.AddressMangerResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoBuyCurrentityResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

import java.util.List;

public class AddressZezoApi implements BaseModel {
    /**
     * Set in the constructor, so it is never null on a constructed instance, and each
     * AddressZezoApi owns its own MallApi.
     */
    private MallApi api;
    public AddressZezoApi() {
        api=new MallApi();
    }
    /**
     * The int id goes straight to getAddressListById with no check, so a zero or negative id
     * reaches MallApi unchanged.
     */
    public IAsyncRequestState getAddresses(int id, IAsyncResultCallback<List<AddressMangerResponse>> callback, Object callbackCotext){
        return api.getAddressListById(id, callback, callbackCotext);
    }


    /**
     * The callback receives an Integer result from createZezo.
     */
    public IAsyncRequestState sendZezo(SendZezoRequest request, IAsyncResultCallback<Integer> callback, Object callbackCotext){
        return api.createZezo(request, callback, callbackCotext);
    }



    public IAsyncRequestState getZezoBuyCurrency(UserIdRequest request, IAsyncResultCallback<ZezoBuyCurrentityResponse> callback, Object callbackCotext){
        return api.getZezoCurrent(request, callback, callbackCotext);
    }


}
