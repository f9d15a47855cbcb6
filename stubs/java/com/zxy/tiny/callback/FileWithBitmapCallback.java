// Stand-in for Tiny's FileWithBitmapCallback (com.zxy.tiny), which no registry serves.
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface FileWithBitmapCallback {

    void callback(boolean isSuccess, Bitmap bitmap, String outfile);
}
