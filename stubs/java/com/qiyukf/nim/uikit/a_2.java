// Stand-in for the chat UI kit's image loader: hands on to Glide (served); an empty url leaves the placeholder.
package com.qiyukf.nim.uikit;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class a_2 {

    public static void a(String url, ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (width > 0 && height > 0) {
            Glide.with(imageView.getContext()).load(url).override(width, height).into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }
}
