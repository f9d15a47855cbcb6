// Stand-in for the IM SDK's storage check: external storage is taken as available when the platform says mounted.
package com.qiyukf.nimlib.l.c;

import android.os.Environment;

public final class c {

    public static boolean a() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
