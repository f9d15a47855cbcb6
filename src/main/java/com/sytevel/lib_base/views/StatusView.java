/*
 * Builds one white FrameLayout holding a centred ProgressBar and a message TextView, adds it
 * hidden to box, and shows it above the content with the parts each state needs. If box is not a
 * ViewGroup nothing is built, and every show, hide and release call then does nothing, as it also
 * does after release.
 */
package com.sytevel.lib_base.views;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Status pages (loading, no network, error, message) laid over the content of the R.id.box
 * container. The retry listener runs on the no-network and error pages, the empty listener on
 * the message page.
 */
public class StatusView {
    private ViewGroup box;
    private FrameLayout layer;
    private ProgressBar progress;
    private TextView message;
    private View custom;
    private View.OnClickListener retryClickListener;
    private View.OnClickListener emptyClickListener;

    public StatusView(Activity activity, View box) {
        if (box instanceof ViewGroup) {
            this.box = (ViewGroup) box;
            layer = new FrameLayout(activity);
            layer.setBackgroundColor(Color.WHITE);
            // Clickable, so touches on a status page do not fall through to the content below it.
            layer.setClickable(true);
            progress = new ProgressBar(activity);
            layer.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            message = new TextView(activity);
            message.setGravity(Gravity.CENTER);
            message.setTextColor(Color.GRAY);
            layer.addView(message, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            layer.setVisibility(View.GONE);
            this.box.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        this.retryClickListener = listener;
    }

    public void setOnEmptyClickListener(View.OnClickListener listener) {
        this.emptyClickListener = listener;
    }

    private void show(boolean loading, String text, View.OnClickListener clickListener) {
        // layer is null when box was not a ViewGroup or after release.
        if (layer == null) return;
        // A custom page from showLayout is removed on every state change, so at most one is
        // attached at a time.
        if (custom != null) {
            layer.removeView(custom);
            custom = null;
        }
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // A null text hides the message, e.g. showLoading passes null and only the spinner shows.
        message.setVisibility(text == null ? View.GONE : View.VISIBLE);
        message.setText(text);
        // A null listener clears the handler, so the loading page ignores taps while still
        // absorbing them.
        layer.setOnClickListener(clickListener);
        // Moves the layer to the end of box's children so it draws over content added after it.
        layer.bringToFront();
        layer.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        show(true, null, null);
    }

    public void hideLoading() {
        hideStatus();
    }

    public void hideStatus() {
        if (layer != null) layer.setVisibility(View.GONE);
    }

    public void showNoNetwork() {
        show(false, "网络已断开，点击重试", retryClickListener);
    }

    public void showError() {
        show(false, "加载失败，点击重试", retryClickListener);
    }

    public void showContent() {
        hideStatus();
    }

    public void showMessage(String text) {
        show(false, text, emptyClickListener);
    }

    /**
     * 以给定布局作为空页面
     */
    public void showLayout(int layoutRes) {
        // First shows the layer with no spinner and no message, then adds the inflated view on
        // top. The next show call removes that view again.
        show(false, null, emptyClickListener);
        if (layer == null) return;
        // Inflated with layer as the parent for its layout params but not attached, then added
        // explicitly.
        custom = LayoutInflater.from(layer.getContext()).inflate(layoutRes, layer, false);
        layer.addView(custom);
    }

    public void release() {
        if (box != null && layer != null) box.removeView(layer);
        // Cleared even when box was never a ViewGroup, so the object stays inert afterwards.
        layer = null;
    }
}
