/*
 * Shows a page in a web view, either by loading a URL or by rendering an HTML string, and sets the
 * screen title, with both taken from the launching intent. Back navigates inside the web view
 * while it has history. onDestroy detaches the web view and tears it down before the base class
 * cleanup runs.
 */
package com.sytevel.up.ui.module.center.activity;

import android.graphics.PixelFormat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.views.x5webview.view.X5WebView;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.up.R;

public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.webView)
    X5WebView mWebView;
    @BindView(R.id.box)
    FrameLayout mWebViewContainer;

    private String mTitle;
    /**
     * Intent data, treated as a URL when it starts with "http" and otherwise as HTML markup.
     */
    private String mContentOrUrl;

    @Override
    protected void initTag() {
        tag = "UserAgreementActivity";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initModel() {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * 初始化布局,设置好依赖
     */
    @Override
    public void initView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        //设置webView
        mWebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        //webView content
        mContentOrUrl = getIntent().getStringExtra(ActivityLauncher.EXTRA_DATA);
        //webView title
        mTitle = getIntent().getStringExtra(ActivityLauncher.EXTRA_TITLE);
        //设置title
        setTitleText(mTitle);
        //校验数据
        if (mWebView != null) {
            // A missing extra leaves the web view empty.
            if (mContentOrUrl != null) {
                // The prefix check also matches "https". Any other text is rendered directly as
                // HTML in text/html.
                if (mContentOrUrl.startsWith("http")) {
                    mWebView.loadUrl(mContentOrUrl);
                } else {
                    mWebView.loadDataWithBaseURL("", mContentOrUrl, "text/html", "charset=UTF-8", "");
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here only when mWebView.canGoBack() holds. Otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the view leaves its container first, then loading stops, scripts are
        // turned off, and history and child views are cleared before destroy is called.
        if (mWebViewContainer != null && mWebView != null) {
            mWebViewContainer.removeView(mWebView);
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
