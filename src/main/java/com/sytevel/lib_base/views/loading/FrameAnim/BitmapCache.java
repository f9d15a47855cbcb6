package com.sytevel.lib_base.views.loading.FrameAnim;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Holds decoded frames by key in an LRU cache. It also keeps a pool of released bitmaps whose
 * memory later decodes can reuse through inBitmap.
 */
public class BitmapCache {

    /**
     * Reusable bitmaps created by this bitmap pool
     */
    final Set<SoftReference<Bitmap>> reusableBitmaps;
    /**
     * Least recently used memory cache
     */
    private LruCache<String, BitmapDrawable> memoryCache;

    /**
     * 缓存帧动画过程中的Bitmap,provide inBitmap that can reused with Android 3.0+
     */
    BitmapCache() {
        // Soft references let the garbage collector clear pooled bitmaps under memory pressure.
        reusableBitmaps = Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());
        // 以KB计算大小的LRU缓存
        memoryCache = new LruCache<String, BitmapDrawable>(10 * 1024) {

            @Override
            protected void entryRemoved(boolean evicted, String key, BitmapDrawable oldValue, BitmapDrawable newValue) {
                // A RecyclingBitmapDrawable leaving the cache has its cache count lowered. Any
                // other drawable's bitmap goes into the reuse pool, unless it is larger than the
                // whole cache: put evicts such an entry at once, while its caller still shows it.
                if (RecyclingBitmapDrawable.class.isInstance(oldValue)) {
                    ((RecyclingBitmapDrawable) oldValue).setIsCached(false);
                } else if (sizeOf(key, oldValue) <= maxSize()) {
                    reusableBitmaps.add(new SoftReference<>(oldValue.getBitmap()));
                }
            }

            @Override
            protected int sizeOf(String key, BitmapDrawable value) {
                // Entries under 1024 bytes count as 1 so that no entry is free. For example,
                // 160000 bytes count as 156.
                final int bitmapSize = getSizeInBytes(value) / 1024;
                return bitmapSize == 0 ? 1 : bitmapSize;
            }
        };

    }

    /**
     * 缓存帧动画中所有Bitmap,Provides inBitmap that can reuse with Android 3.0+
     *
     * @param isLargeCache 给较大缓存
     */
    BitmapCache(boolean isLargeCache) {
        // Same as the no-argument constructor, except the cache limit is 32 MB instead of 10 MB
        // when isLargeCache is set.
        reusableBitmaps = Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());
        // 以KB计算大小的LRU缓存
        memoryCache = new LruCache<String, BitmapDrawable>((isLargeCache ? 32 : 10) * 1024) {

            @Override
            protected void entryRemoved(boolean evicted, String key, BitmapDrawable oldValue, BitmapDrawable newValue) {
                if (RecyclingBitmapDrawable.class.isInstance(oldValue)) {
                    ((RecyclingBitmapDrawable) oldValue).setIsCached(false);
                } else if (sizeOf(key, oldValue) <= maxSize()) {
                    reusableBitmaps.add(new SoftReference<>(oldValue.getBitmap()));
                }
            }

            @Override
            protected int sizeOf(String key, BitmapDrawable value) {
                final int bitmapSize = getSizeInBytes(value) / 1024;
                return bitmapSize == 0 ? 1 : bitmapSize;
            }
        };

    }


    /**
     * Returns the first pooled bitmap that fits the options, or null. A bitmap that is taken is
     * removed, so it is handed out only once. Cleared or immutable entries are purged during the
     * scan.
     */
    protected Bitmap getReusableBitmap(BitmapFactory.Options options) {
        Bitmap bitmap = null;

        if (reusableBitmaps != null && !reusableBitmaps.isEmpty()) {
            // Iterating a synchronized set still needs a lock on the set itself.
            synchronized (reusableBitmaps) {
                final Iterator<SoftReference<Bitmap>> iterator = reusableBitmaps.iterator();
                Bitmap item;

                while (iterator.hasNext()) {
                    item = iterator.next().get();

                    if (null != item && item.isMutable()) {
                        // Check to see it the item can be used for inBitmap
                        if (canUseForInBitmap(item, options)) {
                            bitmap = item;

                            // Remove from reusable set so it can't be used again
                            iterator.remove();
                            break;
                        }
                    } else {
                        // Remove from the set if the reference has been cleared or the bitmap is immutable.
                        iterator.remove();
                    }
                }
            }
        }

        return bitmap;
    }

    @TargetApi(19)
    private static boolean canUseForInBitmap(Bitmap candidate, BitmapFactory.Options targetOptions) {
        // Before API 19 the candidate must match the source size exactly, and no subsampling may
        // apply.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // For earlier version, the dimension of inBitmap must be exactly the same
            boolean flag = candidate.getWidth() == targetOptions.outWidth
                    && candidate.getHeight() == targetOptions.outHeight && targetOptions.inSampleSize == 1;

            return flag;
        }

        // From Android 4.4 (KitKat) onward we can re-use if the byte size of
        // the new bitmap is smaller than the re-usable bitmap
        // candidate's allocation.
        //这里inSampleSize不一样也是可以的
        int width = targetOptions.outWidth / targetOptions.inSampleSize;
        int height = targetOptions.outHeight / targetOptions.inSampleSize;
        // The size is estimated with the candidate's pixel format. A 400x400 source at
        // inSampleSize 2 in ARGB_8888 needs 200x200x4 = 160000 bytes, so the candidate must have
        // at least that much allocated.
        int byteCount = width * height * getBytesPerPixel(candidate.getConfig());

        int usefulByteCount = byteCount;

        boolean flag = usefulByteCount <= candidate.getAllocationByteCount();
        return flag;
    }

    /**
     * Formats not listed here, and null, count as 1 byte per pixel.
     */
    private static int getBytesPerPixel(Bitmap.Config config) {
        if (config == Bitmap.Config.ARGB_8888) {
            return 4;
        } else if (config == Bitmap.Config.RGB_565) {
            return 2;
        } else if (config == Bitmap.Config.ARGB_4444) {
            return 2;
        } else if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        return 1;
    }

    /**
     * Return the size in bytes of the drawable's bitmap
     *
     * @param value the bitmap
     * @return the size of the bitmap in bytes
     */
    @TargetApi(19)
    public static int getSizeInBytes(BitmapDrawable value) {

        Bitmap bitmap = value.getBitmap();

        // From KitKat onward use getAllocationByteCount() as allocated bytes can
        // potentially be larger
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return bitmap.getAllocationByteCount();
        }

        // Before API 19 only the byte count of the current contents is available.
        return bitmap.getByteCount();

    }

    public BitmapDrawable get(String key) {
        return memoryCache.get(key);
    }

    public void put(String key, BitmapDrawable bitmap) {
        memoryCache.put(key, bitmap);
    }
}
