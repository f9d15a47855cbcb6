/*
 * Holder for one ConvenientBanner page: it finds mImage in the page view and loads the page's URL
 * into it with fit scaling and a default placeholder.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.up.R;

public class BannerImageHolderView extends Holder<String> {
    private ImageView imageView;
    private Activity activity;

    public BannerImageHolderView(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.mImage);
    }

    @Override
    public void updateUI(String data) {
        // Skips loading when the image view was not found or no activity was given.
        if  (imageView != null && activity != null)
            ImageLoader.loadFitImage(activity, data, imageView, R.mipmap.icon_c_default_2);
    }
}
