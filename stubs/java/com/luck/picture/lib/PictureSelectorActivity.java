// Stand-in for PictureSelector's picking screens (com.github.LuckSiege:PictureSelector), which no
// registry serves: a grid of this device's media store images (or videos / audio), with a camera cell,
// single or multiple choice between minSelectNum and maxSelectNum; or the camera alone. Picked images
// larger than minimumCompressSize KB are compressed to JPEG when compress is set. The result goes back
// under PictureConfig.EXTRA_RESULT (read with PictureSelector.obtainMultipleResult).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PictureSelectorActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    private PictureSelectionModel model;
    private final List<LocalMedia> all = new ArrayList<>();
    private final ArrayList<LocalMedia> selected = new ArrayList<>();
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        model = (PictureSelectionModel) getIntent().getSerializableExtra(PictureSelectionModel.EXTRA_MODEL);
        if (model.theme != 0) {
            setTheme(model.theme);
        }
        super.onCreate(savedInstanceState);
        if (model.camera) {
            openCamera();
            return;
        }
        for (LocalMedia media : model.selectionMedia) {
            selected.add(media);
        }
        loadMedia();
        setContentView(buildGrid());
        updateDone();
    }

    /**
     * Every matching file goes into one list, newest first, whereas the library also groups them
     * into album folders to choose from.
     */
    private void loadMedia() {
        Uri uri = model.mimeType == PictureMimeType.ofAudio() ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : model.mimeType == PictureMimeType.ofVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        boolean timed = model.mimeType != PictureMimeType.ofImage();
        String[] columns = timed
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        Cursor cursor = getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String mime = cursor.getString(1);
                if (!model.isGif && "image/gif".equals(mime)) {
                    continue;
                }
                LocalMedia media = new LocalMedia();
                media.setPath(cursor.getString(0));
                if (mime != null) {
                    media.setPictureType(mime);
                }
                media.setMimeType(PictureMimeType.isPictureType(media.getPictureType()));
                if (timed) {
                    media.setDuration(cursor.getLong(2));
                }
                all.add(media);
            }
        } finally {
            cursor.close();
        }
    }

    private View buildGrid() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(this);
        back.setText("取消");
        back.setPadding(24, 24, 24, 24);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        TextView title = new TextView(this);
        title.setText(model.mimeType == PictureMimeType.ofAudio() ? "选择音频" : model.mimeType == PictureMimeType.ofVideo() ? "选择视频" : "选择图片");
        title.setGravity(Gravity.CENTER);
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.size() < model.minSelectNum) {
                    Toast.makeText(PictureSelectorActivity.this, "最少选择" + model.minSelectNum + "张", Toast.LENGTH_SHORT).show();
                } else {
                    finishWith(selected);
                }
            }
        });
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);
        root.addView(bar);

        final boolean cameraCell = model.isCamera && model.mimeType == PictureMimeType.ofImage();
        final int cell = getResources().getDisplayMetrics().widthPixels / Math.max(1, model.imageSpanCount);
        GridView grid = new GridView(this);
        grid.setNumColumns(Math.max(1, model.imageSpanCount));
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return all.size() + (cameraCell ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                FrameLayout item = new FrameLayout(PictureSelectorActivity.this);
                item.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                if (cameraCell && position == 0) {
                    TextView camera = new TextView(PictureSelectorActivity.this);
                    camera.setText("拍摄照片");
                    camera.setGravity(Gravity.CENTER);
                    camera.setBackgroundColor(Color.DKGRAY);
                    camera.setTextColor(Color.WHITE);
                    item.addView(camera);
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openCamera();
                        }
                    });
                    return item;
                }
                final LocalMedia media = all.get(position - (cameraCell ? 1 : 0));
                ImageView image = new ImageView(PictureSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                item.addView(image);
                RequestOptions options = model.overrideWidth > 0 ? new RequestOptions().override(model.overrideWidth, model.overrideHeight) : new RequestOptions();
                Glide.with(PictureSelectorActivity.this).load(media.getPath()).apply(options).into(image);
                TextView mark = new TextView(PictureSelectorActivity.this);
                int index = indexOf(media.getPath());
                mark.setText(index >= 0 ? String.valueOf(index + 1) : "");
                mark.setGravity(Gravity.CENTER);
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(index >= 0 ? 0xff2e9e4f : 0x80000000);
                item.addView(mark, new FrameLayout.LayoutParams(cell / 4, cell / 4, Gravity.TOP | Gravity.END));
                // A tap toggles the selection whatever previewImage says; the library opens a
                // preview from the image and selects from its check mark.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle(media);
                    }
                });
                return item;
            }
        };
        grid.setAdapter(adapter);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private int indexOf(String path) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).getPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(LocalMedia media) {
        if (model.selectionMode == PictureConfig.SINGLE) {
            ArrayList<LocalMedia> one = new ArrayList<>();
            one.add(media);
            finishWith(one);
            return;
        }
        int index = indexOf(media.getPath());
        if (index >= 0) {
            selected.remove(index);
        } else if (selected.size() < model.maxSelectNum) {
            selected.add(media);
        } else {
            Toast.makeText(this, "你最多可以选择" + model.maxSelectNum + "张", Toast.LENGTH_SHORT).show();
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + model.maxSelectNum + ")");
    }

    private void openCamera() {
        // This always asks for a still photo without EXTRA_OUTPUT, even for ofVideo, so only the
        // small thumbnail Bitmap in the "data" extra comes back. The library has the camera write
        // a full-size file, and records video for ofVideo.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            if (model.camera) {
                setResult(RESULT_CANCELED);
                finish();
            }
            return;
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        Bitmap photo = resultCode == RESULT_OK && data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        if (photo == null) {
            if (model.camera) {
                setResult(RESULT_CANCELED);
                finish();
            }
            return;
        }
        File file = new File(saveDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        if (!writeJpeg(photo, file, 100)) {
            return;
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (model.camera) {
            result.add(media);
            finishWith(result);
        } else if (model.selectionMode == PictureConfig.SINGLE) {
            result.add(media);
            finishWith(result);
        } else {
            all.add(0, media);
            toggle(media);
        }
    }

    private File saveDir() {
        File dir = model.compressSavePath != null ? new File(model.compressSavePath) : getExternalCacheDir();
        if (dir == null) {
            dir = getCacheDir();
        }
        dir.mkdirs();
        return dir;
    }

    private static boolean writeJpeg(Bitmap bitmap, File file, int quality) {
        try {
            OutputStream os = new FileOutputStream(file);
            try {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            } finally {
                os.close();
            }
        } catch (Exception e) {
            return false;
        }
    }

    /** Compresses the picked images when asked to (on a worker thread), then hands the list back. */
    private void finishWith(final ArrayList<LocalMedia> result) {
        if (!model.compress) {
            deliver(result);
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (LocalMedia media : result) {
                    File source = new File(media.getPath());
                    if (media.getMimeType() != PictureMimeType.ofImage() || source.length() <= model.minimumCompressSize * 1024L) {
                        continue;
                    }
                    Bitmap bitmap = BitmapFactory.decodeFile(media.getPath());
                    File out = new File(saveDir(), UUID.randomUUID().toString() + ".jpg");
                    if (bitmap != null && writeJpeg(bitmap, out, model.cropCompressQuality)) {
                        media.setCompressed(true);
                        media.setCompressPath(out.getAbsolutePath());
                    }
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result);
                    }
                });
            }
        }).start();
    }

    private void deliver(ArrayList<LocalMedia> result) {
        Intent data = new Intent();
        data.putExtra(PictureConfig.EXTRA_RESULT, result);
        setResult(RESULT_OK, data);
        finish();
    }
}
