/*
 * Shows a web page in an X5 web view and lets the page's script open a native share dialog through
 * a bridge object named JSOPEN. The launching intent supplies the URL and an optional title.
 * initView reads them, sets the title, installs the title listener and the bridge, then loads the
 * page. While the web view has history, Back steps through it. onDestroy tears the web view down
 * before the base cleanup runs, and onResume/onPause report matching page start and end events to
 * the analytics agent, both keyed by the same tag.
 */
package com.sytevel.up.ui.module.nostalgia.activity;

import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.views.x5webview.view.X5WebView;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.up.R;
import com.tencent.smtt.sdk.WebView;

public class QrqWbActivity extends BaseActivity {
    /**
     * Serves as both the base-class page name and the analytics key, so the start and end events
     * in onResume and onPause always carry the same name.
     */
    private final String tag = "QrqWbActivity";
    /**
     * Stays null when the intent has no URL extra, and is passed unchecked to loadUrl.
     */
    private String url;
    /**
     * Besides being the initial bar text, a non-null value decides whether titles reported by the
     * page replace the bar text later.
     */
    private String title;
    /**
     * Filled by QrqWbActivity_ViewBinding from the layout; unbind sets it back to null.
     */
    @BindView(R.id.forum_context)
    X5WebView mWebView;
    @BindView(R.id.web_layout)
    RelativeLayout web_layout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrq_wb;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initPageName() {
        pageName = tag;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Both branches of the ternary yield the extra's own value, so each field is simply the
        // extra or null.
        url = getIntent().getStringExtra(ActivityLauncher.EXTRA_URL) == null ? null : getIntent().getStringExtra(ActivityLauncher.EXTRA_URL);
        title = getIntent().getStringExtra(ActivityLauncher.EXTRA_TITLE) == null ? null : getIntent().getStringExtra(ActivityLauncher.EXTRA_TITLE);
        // With no title extra, the bar keeps whatever the layout or base class shows, and page
        // titles are ignored too.
        if (title != null) {
            setTitleText(title);
        }
        // Of the three callbacks, only onReceivedTitle changes anything; progress and
        // page-finished events are ignored.
        mWebView.setOnWebViewListener(new X5WebView.OnWebViewListener() {
            @Override
            public void onProgressChanged(WebView webView, int i) {


            }

            @Override
            public void onReceivedTitle(String s) {
                // only pages opened with a title follow the page's own title
                if (title != null && s != null) {
                    setTitleText(s);
                }
            }

            @Override
            public void onPageFinished(WebView webView) {


            }


        });
        // The bridge is registered before loadUrl so that page script can reach window.JSOPEN from
        // its first run.
        mWebView.addJavascriptInterface(new WebJsInterface(), "JSOPEN");
        mWebView.loadUrl(url);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed by the web view while canGoBack() returns true. Only otherwise does it reach
        // the default handling and onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // The checks skip teardown when the bindings were already cleared.
        if (web_layout != null && mWebView != null) {
            // The view is detached from its parent before it is destroyed. Loading is stopped and
            // JavaScript is disabled first, so the page cannot call the bridge during teardown;
            // destroy comes last because the earlier calls need a live view.
            web_layout.removeView(mWebView);
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
        }

        super.onDestroy();
    }


    public class WebJsInterface {
        @JavascriptInterface
        public void openShare(String title, String summary, String detail, String imageUrl) {
            // Bridge calls arrive on the web view's background thread; the dialog is built and shown on
            // the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each openShare call builds a new dialog, so repeated calls from the page
                    // stack separate dialogs.
                    ShareDialog mShareDialog = new ShareDialog(context, QrqWbActivity.this.context, 2, "");
                    mShareDialog.setShareCallback(new ShareDialog.ShareCallback() {
                        @Override
                        public void onShareSuccess() {
                            ToastUtils.showToast(context, "分享成功");
                        }

                        @Override
                        public void onShareFailed() {
                            ToastUtils.showToast(context, "分享失败");
                        }

                        @Override
                        public void onShareCancel() {
                            ToastUtils.showToast(context, "分享已取消");
                        }

                        @Override
                        public void onShareStart() {

                        }
                    });

                    // The page's arguments are mapped onto ItemDetail: summary goes to subtitle,
                    // and imageUrl goes to the summary field.
                    ItemDetail mDetail = new ItemDetail();
                    mDetail.setDetail(detail);
                    mDetail.setSubtitle(summary);
                    mDetail.setTitle(title);
                    mDetail.setSummary(imageUrl);
                    mShareDialog.setItemDetail(mDetail);
                    // prepare runs before show so the dialog is built from the item detail that
                    // was just set.
                    mShareDialog.prepare();
                    mShareDialog.show();
                }
            });
        }

        @JavascriptInterface
        public void openSendGoods() {
        }

        @JavascriptInterface
        public void openPublicWelfare() {

        }

        @JavascriptInterface
        public void openPublicWelfareDetail(String title) {

        }

        @JavascriptInterface
        public void openFestivalAllFreeGoodsDetail(String activityUuid, long startTime, long endTime) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        String nomCode = tag;
        com.analytics.agent.AreaStatistics.onPageStart(nomCode);
        com.analytics.agent.AreaStatistics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        String nomCode = tag;
        com.analytics.agent.AreaStatistics.onPageEnd(nomCode);
        com.analytics.agent.AreaStatistics.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation runs after the base Back handling, which normally finishes the
        // activity.
        playExitAnimation();
    }

}
