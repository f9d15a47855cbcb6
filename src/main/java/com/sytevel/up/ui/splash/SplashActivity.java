/*
 * Shows the splash image for about a second while starting three background requests through
 * SplashPresenter: config, token refresh and price templates. Their results come back through the
 * SplashView methods and are saved to SharedPreferencesUtils or PriceTemplateDao. A worker thread
 * separately sleeps one second, then posts to jumpHandler, which picks StartActivity or
 * MainActivity from the first-enter flag and finishes this screen. Nothing ties the jump to the
 * requests finishing.
 */
package com.sytevel.up.ui.splash;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.ImageView;

import butterknife.BindView;

import com.greendao.dblib.PriceTemplateDao;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.newApi.request.RefreshTokenRequest;
import com.sytevel.lib_commom.api.newApi.response.ConfigResponse;
import com.sytevel.lib_commom.api.newApi.response.RefreshTokenResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoPriceTempLateResponse;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.MainActivity;

public class SplashActivity extends BaseActivity<SplashPresenter, SplashRepository> implements SplashView {

    @BindView(R.id.iv_start)
    ImageView iv_start;


    /**
     * A Handler built with no arguments uses the looper of the thread that creates it. This field
     * is set while the activity is constructed on the main thread, so handleMessage runs there
     * even though the message is sent from a worker thread.
     */
    private Handler jumpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The first-enter flag sends a new install to the guide pages in StartActivity.
            // StartActivity clears this flag when its button is pressed, so later launches go
            // straight to MainActivity.
            if (SharedPreferencesUtils.getInstance(context).getFirstEnter()) {
                ActivityLauncher.start(context, StartActivity.class);
            } else {
                ActivityLauncher.start(context, MainActivity.class);
            }
            // Removes the splash from the back stack, so pressing back on the next screen does not
            // return here.
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initModel() {
        // initData passes model into the presenter, so model has to be set before initData runs.
        model = new SplashRepository();
    }


    @Override
    public void initData() {
        presenter = new SplashPresenter(getClass().getName(), context, model, this);
        // The three requests start back to back, and their callbacks may arrive in any order, each
        // on its own.
        presenter.loadConfig();
        // Takes the stored user id, token and refresh token. onRefreshTokenLoaded writes the new
        // pair back to the same store.
        RefreshTokenRequest request = new RefreshTokenRequest();
        request.setUserId(SharedPreferencesUtils.getInstance(context).getUserIdInt());
        request.setToken(SharedPreferencesUtils.getInstance(context).getToken());
        request.setRefreshToken(SharedPreferencesUtils.getInstance(context).getRefreshToken());
        presenter.requestRefreshToken(request);
        presenter.loadPriceTemplate();
    }

    @Override
    public void initView() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sleeping on a worker thread keeps the main thread free to draw the splash during
                // the one-second wait.
                SystemClock.sleep(1000);
                jumpHandler.sendEmptyMessage(0);
            }
        }).start();
    }

    //图片加载容器
    @Override
    public void onConfigLoaded(ConfigResponse response) {
        // A null response leaves the previously saved picture prefix in place.
        if (response != null) {

            SharedPreferencesUtils.getInstance(context).savePicConfig(response.getBasePicPrefix());
        }
    }

    @Override
    public void onRefreshTokenLoaded(RefreshTokenResponse response) {
        if (response != null) {
            // The token and the refresh token are replaced together, so the stored pair stays
            // consistent.
            SharedPreferencesUtils.getInstance(context).saveToken(response.getToken());
            SharedPreferencesUtils.getInstance(context).saveRefreshToken(response.getRefreshToken());
        }
    }

    @Override
    public void onPriceTemplateLoaded(ZezoPriceTempLateResponse response) {
        // Saves only when both the response and its list are non-null.
        if (response != null && response.getList() != null) {
            PriceTemplateDao.savePriceTemplate(response);
        }
    }
}
