/*
 * Checks the storage permissions for an Activity and requests them if they are missing.
 */
package com.sytevel.up.weight;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class PermissionUtil {
    private static String[] storagePermissions = {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static String[] overlayPermissions = {
                            Manifest.permission.SYSTEM_ALERT_WINDOW};

    public static String[] installPermissions = {
                            Manifest.permission.REQUEST_INSTALL_PACKAGES};

    /**
     * Returns true only when write access is already granted. Otherwise it starts the system
     * request for both read and write with request code 1 and returns false. The caller then
     * learns the answer later through the Activity's permission-result callback. Any exception is
     * printed and also yields false.
     */
    public static boolean requestStoragePermission(Activity activity) {
        boolean hasPermission = false;
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, storagePermissions, 1);
            } else {
                hasPermission = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hasPermission;
    }
}
