/*
 * Shows a web page whose URL and title arrive as intent extras, or a no-data view when the URL is
 * empty. initView reads the extras and calls loadWebPage. loadWebPage shows the WebView, stops
 * parent views from taking its touches, starts the load and then applies the WebView settings and
 * client. There is no model or presenter, so both init hooks are empty.
 */
package com.sytevel.up.ui.module.home.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.lib_commom.widget.ItemWebView;

public class H5ShowActivity extends BaseActivity {

    @BindView(R.id.mWebView)
    ItemWebView mWebView;
    @BindView(R.id.nodata)
    LinearLayout mNodata;

    /**
     * Kept as a field so the web client's onPageFinished can reach it; loadWebPage assigns it
     * before it installs that client.
     */
    private WebSettings webSettings;
    private String url;
    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_show;
    }

    @Override
    public void initModel() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // A missing URL extra comes back as null, and TextUtils.isEmpty treats null as empty, so
        // the no-data view is shown instead.
        if(getIntent() != null){
             url = getIntent().getStringExtra(ActivityLauncher.KEY_URL);
            setTitleText(getIntent().getStringExtra(ActivityLauncher.KEY_TITLE));
            if(!TextUtils.isEmpty(url)){
                loadWebPage(url);
            }else{
                ViewUtils.setViewVisibility(mNodata, View.VISIBLE);
            }
        }

    }

    public void loadWebPage(String page){
        mWebView.setVisibility(View.VISIBLE);

        // On each touch the WebView asks its parents not to intercept the gesture, for example a
        // scrolling container. Returning false still leaves the event to the WebView's own
        // handling.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WebView webView = (WebView) v;
                webView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // A null page returns here, after the view is shown but before any load or settings.
        if (page == null || mWebView == null) {
            return;
        }
        mWebView.loadUrl(page);
        mWebView.setFocusable(true);
        // Color value 0 is fully transparent, so the layout behind shows through until the page
        // paints.
        mWebView.setBackgroundColor(0);
        webSettings = mWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        // A cached copy is used even if it has expired, and the network is used only when nothing
        // is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // These calls come after the settings above, and the last call wins, so built-in zoom
        // controls end up enabled.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.setWebViewClient(new PageWebViewClient());
    }

    private class PageWebViewClient extends WebViewClient {
        /**
         * Returning false lets this WebView load every navigation the page starts itself, so server
         * redirects and links inside the page open here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Makes sure network images are allowed once the page has finished loading.
            webSettings.setBlockNetworkImage(false);
        }
    }

}
