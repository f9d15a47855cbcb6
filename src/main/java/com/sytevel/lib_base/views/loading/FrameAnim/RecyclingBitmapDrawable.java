package com.sytevel.lib_base.views.loading.FrameAnim;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * @Description: 封装Bitmap,以便当没有再使用Bitmap 时系统自动回收Bitmap 的空间，避免OOM
 */
public class RecyclingBitmapDrawable extends BitmapDrawable {


    /**
     *被缓存的次数
     * Keeps track of how many times this BitmapDrawable is currently being used in the memory cache which should be taken into account for recycling.
     */
    private int cacheRefCount = 0;
    /**
     *被显示的次数
     * The number of times this BitmapDrawable has been displayed.
     */
    private int displayRefCount = 0;

    /**
     * Keeps track of whether this BitmapDrawable has been displayed.
     */
    private boolean hasBeenDisplayed;

    public RecyclingBitmapDrawable() {
        super();
    }

    public RecyclingBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }


    /**
     * Notify the drawable that the displayed state has changed.
     * Internally a count is kept so that the drawable can be recycled as soon as the memory cache and ImageView are done with it.
     *
     * @param isDisplayed True if this drawable is displayed by an ImageView.  False
     *                    otherwise.
     */
    public void setIsDisplayed(boolean isDisplayed) {
        // Every true call raises the display count and every false call lowers it. Unmatched false
        // calls can push the count below zero.
        synchronized (this) {
            if (isDisplayed) {
                //使用数量
                displayRefCount++;
                hasBeenDisplayed = true;
            } else {
                displayRefCount--;
            }

        }
        // Check to see if recycle() can be called
        checkRecycle();
    }


    /**
     * Notify the drawable that the cache state has changed.  Internally a count is
     * kept so that the drawable can be recycled as soon as the memory cache and
     * ImageView are done with it.
     *
     * @param isCached True if this drawable is held in a memory cache.  False otherwise.
     */
    public void setIsCached(boolean isCached) {
        synchronized (this) {
            if (isCached) {
                cacheRefCount++;
            } else {
                cacheRefCount--;
            }
        }

        // Check to see if recycle() can be called
        checkRecycle();
    }

    /**
     * Recycles only when neither the cache nor any view holds the drawable and it has been shown
     * at least once. A bitmap that was cached and evicted before its first display is therefore
     * kept. Counts below zero also qualify.
     */
    private synchronized void checkRecycle() {
        // 当没有视图展示，不是缓存，已被展示，有效图片的条件下，会执行回收，释放内存
        if (cacheRefCount <= 0 && displayRefCount <= 0 && hasBeenDisplayed && hasValidBitmap()) {
            getBitmap().recycle();
        }
    }

    /**
     * Prevents recycling a bitmap that is missing or already recycled.
     */
    private synchronized boolean hasValidBitmap() {
        Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }
}
