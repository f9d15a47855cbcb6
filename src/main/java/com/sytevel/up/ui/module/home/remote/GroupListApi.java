/*
 * Fetches a group list through a field-initialised MallApi, returns its request state and delivers
 * the GroupListResponse to the callback.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.GroupListRequest;
import com.sytevel.lib_commom.api.newApi.response.GroupListResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class GroupListApi implements BaseModel {
   private MallApi api = new MallApi();

   /**
    * The request is forwarded without any local check.
    */
   public IAsyncRequestState getGroupList(GroupListRequest request, IAsyncResultCallback<GroupListResponse> callback, Object callbackContext) {
      return api.getGroupList(request,callback,callbackContext);
   }
}
