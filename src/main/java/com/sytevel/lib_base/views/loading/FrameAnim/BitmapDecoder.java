/*
 * Decodes a raw resource into a BitmapDrawable sized near a requested width and height, reusing
 * results through a BitmapCache. A first pass reads only the image bounds, calculateInSampleSize
 * turns them into a power-of-two downscale factor, and the cache is then checked by resource name.
 * Only on a miss does decodeResource run the full decode, trying to write into a pooled bitmap
 * taken from the cache, and the new drawable is stored in the cache before being returned.
 */
package com.sytevel.lib_base.views.loading.FrameAnim;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RawRes;

import java.io.IOException;
import java.io.InputStream;

/**
 * @Description: Bitmap操作
 */
public class BitmapDecoder {

    /**
     * 通过资源ID解码出指定需求（宽高）的BitmapDrawable
     */
    static BitmapDrawable decodeSampledResource(Resources resources, @RawRes int resourceId, int reqWidth, int reqHeight, BitmapCache cache) {
        //解码资源
        //先解析不分配内存
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: it fills outWidth and outHeight without allocating pixels, and
        // calculateInSampleSize needs both.
        options.inJustDecodeBounds = true;
        InputStream boundsStream = resources.openRawResource(resourceId);
        try {
            BitmapFactory.decodeStream(boundsStream, null, options);
        } finally {
            closeQuietly(boundsStream);
        }

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        //以当前图片的ResourceName这个资源名称作为key ，解出来过了就不用重复解了，直接从缓存里获取
        String imageKey = resources.getResourceName(resourceId);
        // The key ignores reqWidth and reqHeight, so a later request for the same resource at
        // another size gets the first cached drawable.
        BitmapDrawable bitmap = cache.get(imageKey);
        if (bitmap == null) {
            bitmap = decodeResource(resources, resourceId, cache, options);
            cache.put(imageKey, bitmap);
        }

        return bitmap;
    }

    /**
     * 根据解析后的图片属性options解析图片，最终做一些处理
     */
    @NonNull
    private static BitmapDrawable decodeResource(Resources resources, @RawRes int resourceId, BitmapCache cache, BitmapFactory.Options options) {
        //Android 3.0（API level 11）引入了一个新属性inBitmap  ，使用options.inBitmap与BitmapFactory.Options一起从内存缓存功能，已经释放的bitmap中重用Bitmap。也就是用这个bitmap来将当前解析出的图片填充其中，
        applyReusableBitmap(options, cache);
        // Must be cleared after the bounds pass, or decodeStream would again return only bounds
        // and no bitmap.
        options.inJustDecodeBounds = false;
        // A new stream is opened because the bounds pass read and closed the first one.
        InputStream stream = resources.openRawResource(resourceId);
        BitmapDrawable bitmap;
        try {
            bitmap = new BitmapDrawable(resources, BitmapFactory.decodeStream(stream, null, options));
        } finally {
            closeQuietly(stream);
        }
        return bitmap;
    }

    /**
     * Close errors are swallowed so they never replace a decode result or an exception already
     * leaving the try block.
     */
    private static void closeQuietly(InputStream stream) {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * 绑定复用对象
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void applyReusableBitmap(BitmapFactory.Options options, BitmapCache cache) {
        // inBitmap only works with mutable bitmaps so force the decoder to
        // return mutable bitmaps.
        options.inMutable = true;

        // With no cache, or no pooled bitmap that fits, inBitmap stays unset and the decoder
        // allocates a new bitmap; inMutable is set either way.
        if (cache != null) {
            // Try and find a bitmap to use for inBitmap
            Bitmap inBitmap = cache.getReusableBitmap(options);

            if (inBitmap != null) {
                options.inBitmap = inBitmap;
            }
        }
    }

    /**
     * 获得图像的缩放因子
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        //图片原始分辨率
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Example: a 1000x800 image requested at 200x200. The first loop stops at 2 because 400/2
        // is not above 200. totalPixels is 800000/2 = 400000 against a limit of 80000, so the
        // second loop steps through 200000, 100000 and 50000, and the factor ends at 16.
        int inSampleSize = 1;

        // An image no larger than the request in both dimensions keeps a factor of 1.
        if (height > reqHeight || width > reqWidth) {
            //图像短边和长边对半开
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // 之后计算缩放因子是2的指数值
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }

            // 按当前缩放因子计算的像素总数
            long totalPixels = width * height / inSampleSize;

            //期望分辨率(需求分辨率)的长*宽的两倍
            final long totalReqPixelsSize = reqWidth * reqHeight * 2;

            // 继续加倍缩放因子，直到像素总数不超过需求的两倍
            while (totalPixels > totalReqPixelsSize) {
                totalPixels /= 2;
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

}
