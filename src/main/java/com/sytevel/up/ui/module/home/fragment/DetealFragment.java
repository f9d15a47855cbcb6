/*
 * Displays an HTML string passed in the fragment's arguments inside an embedded web view. initData
 * reads the string stored under ActivityLauncher.ARGUMENT_KEY and hands it to loadHtml. loadHtml
 * loads it as inline page content, then configures the view's settings and installs a client that
 * blocks link navigation. The settings object is kept in a field because that client turns network
 * image loading back on after each page finishes.
 */
package com.sytevel.up.ui.module.home.fragment;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.up.R;
import com.sytevel.lib_commom.widget.ItemWebView;

public class DetealFragment extends BaseFragment {
    /**
     * Assigned only inside loadHtml, before the client that reads it is installed.
     */
    private WebSettings settings;

    @BindView(R.id.mWebView)
    ItemWebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deteal;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initData() {
        // getArguments() must be non-null here; the string is treated as markup, not as an
        // address.
        loadHtml(getArguments().getString(ActivityLauncher.ARGUMENT_KEY));
    }

    public void loadHtml(String url) {
        if (url != null && mWebView != null) {
            // The parameter is passed as page data with a text/html mime type, so it is rendered
            // directly rather than navigated to.
            mWebView.loadDataWithBaseURL("", url, "text/html", "charset=UTF-8", "");
            mWebView.setFocusable(false);
            // Color value 0 is fully transparent, so the fragment's own background shows behind
            // the page.
            mWebView.setBackgroundColor(0);
            settings = mWebView.getSettings();
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadWithOverviewMode(true);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setBlockNetworkImage(false);
            settings.setBuiltInZoomControls(false);
            settings.setSupportZoom(false);
            settings.setUseWideViewPort(true);
            settings.setDisplayZoomControls(false);
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            mWebView.setWebViewClient(new DetailWebViewClient());
        }
    }

    private class DetailWebViewClient extends WebViewClient {

        // Links inside the detail page are not followed
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The client is only set at the end of loadHtml, after settings is assigned, so the
            // field is non-null here.
            settings.setBlockNetworkImage(false);
        }
    }
}
