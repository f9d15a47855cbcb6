/*
 * Gets a list of recharge amounts and a text looked up from a phone number, both through one
 * MallApi built in the constructor.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

import java.util.List;

public class PriceListApi implements BaseModel {
    private MallApi api;
    public PriceListApi(){
        api=new MallApi();
    }
    /**
     * Amounts come back from getRechargeList as a List of Double, and no request object is needed.
     */
    public IAsyncRequestState getPriceList( IAsyncResultCallback<List<Double>> callback,Object callbackContext){
        return api.getRechargeList(callback,callbackContext);
    }
    /**
     * phone goes unchanged to getPhoneOrigin, and the result is a String.
     */
    public IAsyncRequestState getPriceText(String phone, IAsyncResultCallback<String> callback,Object callbackContext){
        return api.getPhoneOrigin(phone,callback,callbackContext);
    }
}
