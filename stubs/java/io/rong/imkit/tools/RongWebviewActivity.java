// Stand-in for RongCloud IMKit's web view screen (io.rong.imkit.tools.RongWebviewActivity), reached through the
// action io.rong.imkit.intent.action.webview with the extra "url".
package io.rong.imkit.tools;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class RongWebviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
