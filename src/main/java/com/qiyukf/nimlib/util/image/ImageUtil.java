/*
 * Reads only the image header through inJustDecodeBounds, so no pixels are loaded; a decode error
 * leaves negative sizes, which are clamped to 0.
 */
package com.qiyukf.nimlib.util.image;

import android.graphics.BitmapFactory;

public final class ImageUtil {

    /**
     * 只读图片头，返回 {宽, 高}；读不出时为 {0, 0}。
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}
