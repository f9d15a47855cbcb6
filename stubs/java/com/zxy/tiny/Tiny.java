// Stand-in for Tiny (com.zxy.tiny image compression), which no registry serves: decodes a drawable
// resource or an image file, writes it as a JPEG of the given quality into the application's cache
// folder on a worker thread, and calls back on the main thread with the file (and the bitmap).
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.UUID;

public class Tiny {

    private static final Tiny INSTANCE = new Tiny();

    private Application application;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public FileCompressEngine source(int resId) {
        return new FileCompressEngine(resId, null);
    }

    public FileCompressEngine source(String path) {
        return new FileCompressEngine(0, path);
    }

    public static class FileCompressOptions {
        /** JPEG quality, 0..100. */
        public int quality = 76;
    }

    public class FileCompressEngine {
        private final int resId;
        private final String path;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressEngine(int resId, String path) {
            this.resId = resId;
            this.path = path;
        }

        public FileCompressEngine asFile() {
            return this;
        }

        public FileCompressEngine withOptions(FileCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        public void compress(final FileCallback callback) {
            run(callback, null);
        }

        public void compress(final FileWithBitmapCallback callback) {
            run(null, callback);
        }

        private void run(final FileCallback fileCallback, final FileWithBitmapCallback bitmapCallback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    String outfile = null;
                    try {
                        // The image is decoded at full size and only re-encoded at the given JPEG
                        // quality, with no downscaling, whereas Tiny also reduces the pixel
                        // dimensions when it compresses.
                        bitmap = path != null ? BitmapFactory.decodeFile(path)
                                : BitmapFactory.decodeResource(application.getResources(), resId);
                        if (bitmap != null) {
                            File dir = new File(application.getCacheDir(), "tiny");
                            dir.mkdirs();
                            File out = new File(dir, UUID.randomUUID().toString() + ".jpg");
                            OutputStream os = new FileOutputStream(out);
                            try {
                                if (bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, os)) {
                                    outfile = out.getAbsolutePath();
                                }
                            } finally {
                                os.close();
                            }
                        }
                    } catch (Exception e) {
                        outfile = null;
                    }
                    final boolean success = outfile != null;
                    final Bitmap result = bitmap;
                    final String file = outfile;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (fileCallback != null) {
                                fileCallback.callback(success, file);
                            } else {
                                bitmapCallback.callback(success, result, file);
                            }
                        }
                    });
                }
            }).start();
        }
    }
}
