package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.goods.response.UpdateAppResponse;

public interface UpdateAppView extends BaseView {
    void showUpdateApp(UpdateAppResponse response);

    /**
     * Download and install progress are separate floats, and their range is not fixed by the
     * signature.
     */
    void showDownloadProgress(float progress);

    void showInstallProgress(float progress);

    /**
     * The APK download failed, so the progress display must end.
     */
    void showDownloadFailed();
}
