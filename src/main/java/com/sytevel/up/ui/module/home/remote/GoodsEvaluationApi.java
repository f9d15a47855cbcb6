/*
 * Requests goods evaluations by forwarding the request, callback and context to
 * getGoodsEvaluations on its own MallApi and returning the request state.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.GoodsEvaluationRequest;
import com.sytevel.lib_commom.api.newApi.response.GoodsEvaluationResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class GoodsEvaluationApi implements BaseModel {
    private MallApi api = new MallApi();

    /**
     * The response comes back through the callback as a GoodsEvaluationResponse.
     */
    public IAsyncRequestState getGoodsEvaluation(GoodsEvaluationRequest request, IAsyncResultCallback<GoodsEvaluationResponse> callback, Object callbackContext) {
        return api.getGoodsEvaluations(request,callback,callbackContext);
    }
}
