/*
 * Enables JavaScript and DOM storage and installs a page client and a chrome client. Both forward
 * page finish, progress and title to the one listener set by setOnWebViewListener. Each event is
 * dropped while no listener is set.
 */
package com.sytevel.lib_base.views.x5webview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.tencent.smtt.sdk.WebView;

/**
 * WebView with JavaScript on that reports loading progress, page title and page end to its
 * listener.
 */
public class X5WebView extends WebView {
    private OnWebViewListener onWebViewListener;

    public interface OnWebViewListener {
        void onProgressChanged(WebView webView, int progress);

        void onReceivedTitle(String title);

        void onPageFinished(WebView webView);
    }

    public interface WebViewCallback {
        void onProgressChanged(WebView webView, int progress);

        void onPageStarted(WebView webView);

        void onReceivedTitle(String title);
    }

    public X5WebView(Context context) {
        // Passes null attrs so that both constructors share the setup below.
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                // The base handler runs first, then the listener gets this view rather than the
                // view passed in.
                if (onWebViewListener != null) onWebViewListener.onPageFinished(X5WebView.this);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and may be reported several times for one page.
                if (onWebViewListener != null) onWebViewListener.onProgressChanged(X5WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                if (onWebViewListener != null) onWebViewListener.onReceivedTitle(title);
            }
        });
    }

    public void setOnWebViewListener(OnWebViewListener onWebViewListener) {
        this.onWebViewListener = onWebViewListener;
    }
}
