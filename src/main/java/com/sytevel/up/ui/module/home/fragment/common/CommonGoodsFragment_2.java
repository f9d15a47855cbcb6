/*
 * Shows an HTML string in an ItemWebView. Content can be supplied through setContent at any time.
 * If the web view is not bound yet, loadHtml does nothing, and initView loads the stored string
 * once the view exists. Every load also applies the display settings and a client that stops link
 * taps from navigating.
 */
package com.sytevel.up.ui.module.home.fragment.common;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.up.R;
import com.sytevel.lib_commom.widget.ItemWebView;

public class CommonGoodsFragment_2 extends BaseFragment {

    @BindView(R.id.mWebView)
    ItemWebView mWebView;

    private WebSettings webSettings;
    private String content = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deteal;
    }

    @Override
    public void initView() {
        loadHtml(content);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initData() {
    }

    public void setContent(String content) {
        this.content = content;
        loadHtml(this.content);
    }

    /**
     * @param content
     * @method loadHtml
     * @description 加载Html
     */
    public void loadHtml(String content) {

        // Null content or an unbound view skips the load entirely and nothing is queued, so the
        // string has to be passed again later, as initView does.
        if (content == null || mWebView == null) {

        } else {

            // The settings below are applied after this load call and are applied again on every
            // load.
            mWebView.loadDataWithBaseURL("", content, "text/html", "charset=UTF-8", "");

            mWebView.setFocusable(false);//取消焦点
            mWebView.setBackgroundColor(0); // 设置背景色
            webSettings = mWebView.getSettings();

//        缩小内容以适应屏幕宽度
            webSettings.setLoadWithOverviewMode(true);
//        开启javaScript
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadsImagesAutomatically(true);     //支持自动加载图片
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setBlockNetworkImage(false);
            webSettings.setBuiltInZoomControls(false);//关闭内置的缩放控件
            webSettings.setSupportZoom(false);//不支持缩放
            webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
            webSettings.setDisplayZoomControls(false);//隐藏缩放控件
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存，没有缓存时从网络加载
            mWebView.setWebViewClient(new DetailWebClient());
        }
    }

    private class DetailWebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Network images are unblocked again once the page has finished.
            webSettings.setBlockNetworkImage(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true means the WebView never navigates on link taps; the tap is swallowed.
            return true;
        }
    }
}
