/*
 * Returns the absolute path of a fixed folder on external storage, creating it on first use.
 */
package com.sytevel.lib_utils;

import android.os.Environment;

import java.io.File;

public class StorageUtils {

    /**
     * 应用在外部存储中的目录 (图片压缩保存地址)
     */
    public static String getAppStorageDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "sytevel");
        dir.mkdirs();
        // The path comes back even when mkdirs returns false, which it also does when the folder
        // already exists.
        return dir.getAbsolutePath();
    }
}
