package com.sytevel.up.ui.module.center.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.OssFileResponse;

public interface AvatarView extends BaseView {
    void showAvatarUploaded(OssFileResponse ossFileResponse, String filePath, String fileName);
    void onAvatarSaved();
}
