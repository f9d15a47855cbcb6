/*
 * Recursively deletes the internal cache directory and, only while external storage is mounted,
 * the external one, removing each directory itself along with its contents. It also sums a folder
 * tree's file sizes into short text; FileUtils reuses formatSize for a single file.
 */
package com.sytevel.lib_utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    /**
     * 清除内部与外部缓存目录
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Depth-first: children go before their directory, and the first failed delete stops the walk
     * and returns false. A null directory counts as done, which covers a missing external cache.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) return true;
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) return false;
                }
            }
        }
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        long size = 0;
        File[] files = file == null ? null : file.listFiles();
        // A null, a plain file or an unreadable folder all give 0, since listFiles returns null
        // for them.
        if (files == null) return 0;
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    public static String getFormattedFolderSize(File file) {
        return formatSize(getFolderSize(file));
    }

    static String formatSize(double size) {
        double kb = size / 1024;
        // Below 1024 bytes the text is 0K, not a byte count; 1536 bytes gives 1.50KB and 5242880
        // gives 5.00MB, rounded half up to two places.
        if (kb < 1) return "0K";
        double mb = kb / 1024;
        if (mb < 1) return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        double gb = mb / 1024;
        if (gb < 1) return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
