package com.sytevel.up.ui.module.center.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.request.ModiFyInfoMationRequest;
import com.sytevel.lib_commom.api.newApi.response.OssFileResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.center.service.FileUploadApi;
import com.sytevel.up.ui.module.center.view.AvatarView;

/**
 * 上传头像并修改用户信息
 */
public class UserInfoPresenter2 extends BasePresenter<AvatarView, FileUploadApi> {
    public UserInfoPresenter2(String tag, Context context, FileUploadApi model, AvatarView view) {
        super(tag, context, model, view);
    }

    public void uploadAvatar(String filePath, final String fileName) {
        view.hideLoading();
        BaseActivityLifecycleCallbacks.putCall(tag, model.uploadFile(filePath, new IAsyncResultCallback<OssFileResponse>() {
            @Override
            public void onComplete(OssFileResponse ossFileResponse, Object o) {
                onAvatarUploaded(ossFileResponse,o);
            }

            void onAvatarUploaded(OssFileResponse ossFileResponse, Object o) {
                view.showContent();
                view.showAvatarUploaded(ossFileResponse, filePath, fileName);
            }

            @Override
            public void onError(NetworkException error, Object o) {
                view.showContent();
            }
        }, 0));
    }

    public void modifyInfo(ModiFyInfoMationRequest request) {
        view.hideLoading();
        BaseActivityLifecycleCallbacks.putCall(tag, model.modifyInfo(request, new IAsyncEmptyCallback() {

            @Override
            public void onComplete(Object t) {
                view.showContent();
                view.onAvatarSaved();
            }
            @Override
            public void onError(NetworkException error, Object o) {
                view.showContent();
                ToastUtils.showToast(context, error.getMessage());
            }
        }, 1));
    }

}
