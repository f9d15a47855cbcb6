/*
 * Shows a business area's introduction inside a WebView, taking the HTML string from the
 * arguments, or shows the no-data view when that string is missing or empty. initData reads the
 * string and calls loadHtml, which sets up the WebView and installs a client that keeps link taps
 * from navigating. That client's page-finished callback reads the webSettings field, which
 * loadHtml assigns in the same call that starts the load.
 */
package com.sytevel.up.ui.module.home.fragment.area;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

/**
 * Describe: （商圈首页）
 */
public class AreaAbstractFragment extends BaseFragment {
    @BindView(R.id.content_WebView)
    NestedScrollWebView mWebView;
    @BindView(R.id.nodata)
    LinearLayout mNodata;
    /**
     * Null when the fragment has no arguments.
     */
    private String htmlContent;
    /**
     * Kept so the page-finished callback can change the same settings object.
     */
    private WebSettings webSettings;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_area_abstract;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void initData() {
        AreaStatistics.onEvent(activity,"area_5");//商圈首页-介绍
        if (getArguments() != null) {
            htmlContent = getArguments().getString(ActivityLauncher.EXTRA_KEY);
        }
        if (!TextUtils.isEmpty(htmlContent)) {
            loadHtml(htmlContent);
        } else {
            ViewUtils.setViewVisibility(mNodata, View.VISIBLE);
        }
    }

    /**
     * Public and repeatable; each call loads the given HTML again and re-applies all settings.
     */
    public void loadHtml(String contentHtml) {
        mWebView.setVisibility(View.VISIBLE);
        // Asks parent views not to intercept the gesture, so an enclosing scrolling parent does
        // not take the WebView's swipes; returning false still lets the WebView handle the event.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((WebView) v).requestDisallowInterceptTouchEvent(true) ;
                return false;
            }
        });
        if (contentHtml != null && mWebView != null) {
            // The base URL and history URL are empty, and the fourth argument is passed as the
            // encoding.
            mWebView.loadDataWithBaseURL("", contentHtml, "text/html", "charset=UTF-8", "");
            mWebView.setFocusable(true);//设置焦点
            mWebView.setBackgroundColor(Color.TRANSPARENT);//设置背景色
            webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);//设置WebView是否使用js,默认false
            webSettings.setLoadsImagesAutomatically(true);//设置WebView是否加载图片
            webSettings.setTextSize(WebSettings.TextSize.NORMAL);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setBlockNetworkImage(false);// 解决图片不显示
            webSettings.setBuiltInZoomControls(false);//设置WebView的显示缩放控件,默认false
            webSettings.setSupportZoom(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setDisplayZoomControls(false);//设置在WebSettings和WebView总显示缩放控件,默认true
            webSettings.setAppCacheEnabled(true);// 设置H5的缓存打开,默认false
            webSettings.setAllowFileAccess(true);// 设置可以访问文件
            webSettings.setDomStorageEnabled(true);//设置使用LocalStorage,默认false
            // Uses any cached copy of a resource, even an expired one, and goes to the network
            // only when there is none.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.setWebViewClient(new AreaWebViewClient());
        }
    }

    private class AreaWebViewClient extends WebViewClient {

        /**
         * Returning true stops the WebView from opening any link, so tapping one does nothing
         * here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Clears the image block again once the page is done, so images may load.
            webSettings.setBlockNetworkImage(false);
        }
    }
}
