/*
 * Settings screen that shows the app version and the size of the cache folder, clears the cache
 * after a confirm dialog, and opens the about page. Cache size is read on a worker thread and sent
 * as message 1 with a size string to cacheHandler, which updates the text and hides the loading
 * view on the handler's thread. Clearing runs on another worker thread and then calls
 * refreshCacheSize, so the loading shown at confirm ends when the new size arrives.
 */
package com.sytevel.up.ui.module.center.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.views.dialog.CommonDialog;
import com.sytevel.lib_commom.GNCommonApplication;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.DialogHelper;
import com.sytevel.lib_utils.AppUtils;
import com.sytevel.lib_utils.CacheUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.visonTv)
    TextView visonTv;
    @BindView(R.id.cacheTv)
    TextView cacheTv;

    private String versionName;

    /**
     * Built with the no-argument constructor while the activity is created, so it handles messages
     * on that thread's looper; views are touched only here, not in the worker threads.
     */
    private Handler cacheHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String size = msg.getData().getString("size");
                    // The null check on cacheTv covers a message arriving after the views are
                    // unbound; loading is hidden either way.
                    if (size != null && cacheTv != null) {
                        cacheTv.setText(size);
                    }
                    hideLoading();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initModel() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onLoadFinished() {
        setTitleText(R.string.setting);
        versionName = AppUtils.getVersionName(this);

        ViewUtils.setViewText(visonTv, versionName + "");

        refreshCacheSize();
    }

    @OnClick({R.id.aboutGnBtn, R.id.clearCacheBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aboutGnBtn://关于
                AreaStatistics.onEvent(context, "center_10");
                // Records an analytics event, then opens UserAgreementActivity with a fixed page
                // address and an empty second argument.
                ActivityLauncher.start(context, UserAgreementActivity.class, "http://203.0.113.10/app_share/#/pages/agreement/agreement","");

                break;
            case R.id.clearCacheBtn:
                DialogHelper.showNonCancelableDialog(this, new CommonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                CacheUtils.clearAllCache(context);
                                // refreshCacheSize starts its own thread, so this worker only
                                // clears and hands off.
                                refreshCacheSize();
                            }
                        }).start();
                    }
                }, "确定清除本地缓存？", "", "");
                break;
        }
    }

    public void refreshCacheSize() {
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String cacheSize = CacheUtils.getFormattedFolderSize(GNCommonApplication.getContext().getCacheDir());
                            Message message = cacheHandler.obtainMessage();
                            message.what = 1;
                            Bundle bundle = new Bundle();
                            bundle.putString("size", cacheSize);
                            message.setData(bundle);
                            cacheHandler.sendMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        ).start();
    }
}
