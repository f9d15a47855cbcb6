/*
 * Loads images into ImageView targets with Glide. Each method first resolves data to a URL: a
 * string containing "http" anywhere is used unchanged, and any other string is appended to the
 * prefix from SharedPreferencesUtils.getPicConfig(). Null or empty data, and in most overloads a
 * null target, skip the load silently. The cropped and fit variants attach RequestOptions from
 * croppedOptions or fitOptions, which use one drawable as both placeholder and error image and
 * cache only the transformed resource on disk.
 */
package com.sytevel.lib_commom.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.sytevel.lib_commom.R;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.net.utils.SharedPreferencesUtils;

public class ImageLoader {

    public static void loadThumbnail(Context context, String data, ImageView targetView) {
        // Off the main thread the call returns without loading, with no exception and no callback.
        if (!Util.isOnMainThread()) {
            return;
        }
        if(data!=null&&!TextUtils.isEmpty(data)){
            if (data.contains("http")) {
                if (context != null) {
                    // Both branches append StringUtils2.getEmptyString(150) after the resolved
                    // path.
                    Glide.with(context).load(data+ StringUtils2.getEmptyString(150)).into(targetView);
                }
            } else {
                if (context != null){
                    // For example, data "goods/1.jpg" loads getPicConfig() + "goods/1.jpg",
                    // followed by the same suffix as the http branch.
                    Glide.with(context).load(SharedPreferencesUtils.getInstance(context).getPicConfig() + data+ StringUtils2.getEmptyString(150)).into(targetView);
                }
            }
        }
    }

    public static void loadImage(Context context, String data, ImageView targetView) {
        if (!Util.isOnMainThread()) {
            return;
        }
        if(data!=null&&!TextUtils.isEmpty(data)&&targetView!=null){
            if (data.contains("http")) {
                if (context != null) {
                    Glide.with(context).load(data).into(targetView);
                }
            } else {
                if (context != null){
                    Glide.with(context).load(SharedPreferencesUtils.getInstance(context).getPicConfig() + data).into(targetView);
                }
            }
        }
    }

    /**
     * Lint's API-level warning is suppressed for Activity.isDestroyed(). Glide rejects loads
     * started for a destroyed activity, so this check returns early instead.
     */
    @SuppressLint("NewApi")
    public static void loadCroppedImage(Activity activity, String data, ImageView targetView, int defaultImg) {
        if (activity.isDestroyed())  {
            return;
        }
        if(data!=null&&!TextUtils.isEmpty(data)&&targetView!=null){
            if (data.contains("http")) {
                if (activity != null) {
                    Glide.with(activity).load(data).apply(croppedOptions(defaultImg)).into(targetView);
                }
            } else {
                if (activity != null) {
                    // Relative paths ignore defaultImg and use R.mipmap.icon_z_default1 as
                    // placeholder and error image; only http URLs use the caller's drawable.
                    Glide.with(activity).load(SharedPreferencesUtils.getInstance(activity).getPicConfig() + data).apply(croppedOptions(R.mipmap.icon_z_default1)).into(targetView);
                }
            }
        }
    }

    @SuppressLint("NewApi")
    public static void loadFitImage(Activity activity, String data, ImageView targetView, int defaultImg) {
        if (activity.isDestroyed())  {
            return;
        }
        if(data!=null&&!TextUtils.isEmpty(data)&&targetView!=null){
            if (data.contains("http")) {
                if (activity != null) {
                    Glide.with(activity).load(data).apply(fitOptions(defaultImg)).into(targetView);
                }
            } else {
                if (activity != null) {
                    // As in the cropped Activity overload, relative paths fall back to
                    // R.mipmap.icon_z_default1 instead of defaultImg.
                    Glide.with(activity).load(SharedPreferencesUtils.getInstance(activity).getPicConfig() + data).apply(fitOptions(R.mipmap.icon_z_default1)).into(targetView);
                }
            }
        }
    }

    /**
     * This Context overload has no main-thread or destroyed-activity guard; it only checks data,
     * targetView and context.
     */
    public static void loadCroppedImage(Context context, String data, ImageView targetView, int defaultImg) {
        if(data!=null&&!TextUtils.isEmpty(data)&&targetView!=null){
            if (data.contains("http")) {
                if (context != null) {
                    Glide.with(context).load(data).apply(croppedOptions(defaultImg)).into(targetView);
                }
            } else {
                if (context != null)
                    Glide.with(context).load(SharedPreferencesUtils.getInstance(context).getPicConfig() + data).
                            apply(croppedOptions(R.mipmap.icon_z_default1)).into(targetView);
            }
        }
    }

    public static void loadFitImage(Context context, String data, ImageView targetView, int defaultImg) {
        if(data!=null&&!TextUtils.isEmpty(data)&&targetView!=null){
            if (data.contains("http")) {
                if (context != null) {
                    Glide.with(context).load(data).apply(fitOptions(defaultImg)).into(targetView);
                }
            } else {
                // Relative paths here use R.mipmap.icon_c_default_2, a different fallback drawable
                // from the Activity overload of loadFitImage.
                if (context != null)
                    Glide.with(context).load(SharedPreferencesUtils.getInstance(context).getPicConfig() + data).
                            apply(fitOptions(R.mipmap.icon_c_default_2)).into(targetView);
            }
        }
    }

    /**
     * centerCrop scales the image to fill the view and crops the overflow.
     * DiskCacheStrategy.RESOURCE keeps the decoded, transformed image on disk rather than the
     * original download.
     */
    private static RequestOptions croppedOptions(int defaultImg) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultImg)
                .error(defaultImg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        return options;
    }

    /**
     * Same options as croppedOptions except fitCenter, which scales the whole image to fit inside
     * the view without cropping.
     */
    private static RequestOptions fitOptions(int defaultImg) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultImg)
                .error(defaultImg)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        return options;
    }

}
