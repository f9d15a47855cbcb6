/*
 * Small path helpers built on java.io.File, plus a move that tells the media scanner about the new
 * location and a size text for one file.
 */
package com.sytevel.lib_utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class FileUtils {

    public static String getParentPath(String path) {
        return new File(path).getParent();
    }

    public static String joinPath(String dir, String name) {
        return new File(dir, name).getAbsolutePath();
    }

    /**
     * 移动文件并通知媒体库扫描新文件
     */
    public static boolean moveFileAndScan(String from, String to, String name, Context context) {
        File target = new File(to);
        // A failed rename returns false before any scan; the source path is never scanned.
        if (!new File(from).renameTo(target)) return false;
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
        return true;
    }

    public static String getFileSizeText(String path) {
        return CacheUtils.formatSize(new File(path).length());
    }
}
