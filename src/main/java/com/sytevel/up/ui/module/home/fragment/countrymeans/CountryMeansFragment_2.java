/*
 * Shows an HTML string in a web view inside a pager page. setHtml stores the markup and loads it
 * at once if the view is bound; otherwise initView loads the stored copy later. loadHtml
 * configures the view's touch handling, settings and client on every call. Link taps are kept from
 * navigating the view away from the loaded markup.
 */
package com.sytevel.up.ui.module.home.fragment.countrymeans;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.sytevel.lib_base.base.ViewPagerBaseFragment;
import com.sytevel.up.R;
import com.sytevel.lib_commom.widget.ItemWebView;

public class CountryMeansFragment_2 extends ViewPagerBaseFragment {
    /**
     * Shared with DetailWebViewClient, which sets it again when a page finishes; loadHtml assigns
     * it before installing that client.
     */
    private WebSettings settings;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_country_means_fragment_2;
    }

    @BindView(R.id.mWeb)
    ItemWebView mWebView;


    @Override
    public void initView() {
        loadHtml(html);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Holds the last markup passed to setHtml so initView can load it once views are bound.
     */
    private String html="";

    public void setHtml(String html){
        this.html=html;
        loadHtml(html);
    }

    public void loadHtml(String html) {
        // Does nothing when html is null or the view is not bound yet.
        if (html != null&&mWebView!=null) {
            // Asks parents such as the pager not to take over the gesture, and returns false so
            // the web view still handles the touch itself.
            mWebView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    ((WebView) view).requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
            mWebView.loadDataWithBaseURL("", html, "text/html", "charset=UTF-8", "");
            mWebView.setFocusable(true);
            // Color 0 is fully transparent, so the page background shows through.
            mWebView.setBackgroundColor(0);
            settings = mWebView.getSettings();
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setTextSize(WebSettings.TextSize.NORMAL);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadWithOverviewMode(true);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setBlockNetworkImage(false);
            settings.setBuiltInZoomControls(false);
            settings.setSupportZoom(false);//不支持缩放
            settings.setUseWideViewPort(true);
            settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
            // Prefers cached resources and uses the network only when nothing is cached.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            mWebView.setWebViewClient(new DetailWebViewClient());
        }
    }

    private class DetailWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Lets network images load once the page has finished.
            settings.setBlockNetworkImage(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true means the web view itself does not load any navigated URL.
            return true;
        }
    }

}
