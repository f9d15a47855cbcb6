/*
 * Shows an HTML string in a web view. setHtmlContent stores the markup and loads it at once, and
 * initView loads whatever was stored, so content set before the view is bound still appears once
 * it exists. loadHtml does nothing while either the markup or mWebView is null. Each load
 * reapplies the settings and installs a client that keeps link taps from navigating away.
 */
package com.sytevel.up.ui.module.home.fragment.groupbuy;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.up.R;
import com.sytevel.lib_commom.widget.ItemWebView;

public class GroupBuyFragment_2 extends BaseFragment {
    /**
     * The non-null default keeps initView's call from being skipped by loadHtml's null check.
     */
    private String htmlContent = "";
    @BindView(R.id.mWebView)
    ItemWebView mWebView;
    private WebSettings webSettings;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_buy_fragment_2;
    }

    @Override
    public void initView() {
        loadHtml(htmlContent);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initData() {

    }

    public void setHtmlContent(String content) {
        htmlContent
                = content;
        loadHtml(htmlContent);
    }
    public void loadHtml(String para) {
        if (para != null && mWebView != null) {
            mWebView.loadDataWithBaseURL("", para, "text/html", "charset=UTF-8", "");
            // The view is made not focusable so it does not take focus from surrounding views. A
            // color of 0 is fully transparent, so the parent background shows through.
            mWebView.setFocusable(false);
            mWebView.setBackgroundColor(0);
            webSettings = mWebView.getSettings();
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setBlockNetworkImage(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSupportZoom(false);
            webSettings.setUseWideViewPort(true);

            webSettings.setDisplayZoomControls(false);
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            mWebView.setWebViewClient(new PageWebViewClient());
        }
    }
    private class PageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning true tells the web view the URL was handled, so tapping a link never
            // replaces the loaded content.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webSettings.setBlockNetworkImage(false);

        }

    }
}
