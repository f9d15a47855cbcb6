/*
 * Drives the order review screen. Images are uploaded one at a time through uploadFile, and the
 * finished list of reviews is sent with submitJudge. Uploads are stored with
 * BaseActivityLifecycleCallbacks.putCall under the presenter tag, while the submission goes
 * through view.registerRequestState. Each upload echoes the caller's path, key, order and
 * positions back to the view, so the view can place the returned file without keeping its own
 * record of pending uploads.
 */
package com.sytevel.up.ui.module.shopcar.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_commom.api.newApi.request.OrderJudgeRequest;
import com.sytevel.lib_commom.api.newApi.response.OssFileResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.shopcar.model.OrderJudgeApi;
import com.sytevel.up.ui.module.shopcar.view.OrderUploadView;

import java.util.List;

public class OrderEvaluatePresenter extends BasePresenter<OrderUploadView, OrderJudgeApi> {
    public OrderEvaluatePresenter(String tag, Context context, OrderJudgeApi model, OrderUploadView view) {
        super(tag, context, model, view);
    }

    /**
     * 上传文件，结果连同传入的参数一起交给界面
     */
    public void uploadJudgeImage(final String filePath, final String fileKey, final OrdersResponse.ListBean order, final int position, final int picPosition) {
        view.hideLoading();
        // The parameters are final so the anonymous callback can capture them. They reach
        // onOrderImageUploaded exactly as passed, together with the server's OssFileResponse.
        BaseActivityLifecycleCallbacks.putCall(tag, model.uploadFile(filePath, new IAsyncResultCallback<OssFileResponse>() {

            @Override
            public void onComplete(OssFileResponse result, Object tag) {
                view.showContent();
                view.onOrderImageUploaded(result, filePath, fileKey, order, position, picPosition);
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                // A failed upload only restores the content. The view gets no callback naming the
                // file, order or picture position that failed.
                view.showContent();
            }
        }, 0));
    }

    /**
     * 发布评论
     */
    public void submitJudge(List<OrderJudgeRequest> requestList) {
        // Submission uses the visible loading state. Both callbacks later clear it with
        // showContent.
        view.showLoading();
        view.registerRequestState(model.submitJudge(requestList, new IAsyncEmptyCallback() {

            @Override
            public void onComplete(Object tag) {
                // On success the view gets onJudgeSubmitted followed by showContent. On error the
                // message is shown as a toast.
                view.onJudgeSubmitted();
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                ToastUtils.showToast(context, e.getMessage());
                view.showContent();
            }
        }, 0));
    }

}
