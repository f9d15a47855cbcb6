/*
 * Lets the user pick images for a new post and shows them in a three-column grid with an add cell.
 * Tapping the add cell opens a PhotoChooseDialog, and its album or camera choice starts
 * PictureSelector. onActivityResult then writes the returned media into selectedMedia, which the
 * grid adapter, both pickers and the preview all share. Album results replace the whole selection,
 * while camera results are appended to it. Tapping an image opens a full-screen preview of the
 * same list.
 */
package com.sytevel.up.ui.module.found.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.found.adapter.GridImageAdapter;
import com.sytevel.up.weight.FullyGridLayoutManager;
import com.sytevel.up.weight.PhotoChooseDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class AddPostContentActivity extends BaseActivity  implements PhotoChooseDialog.PhotoChooseListener{

    @BindView(R.id.top_bar_right_btn)
    LinearLayout top_bar_right_btn;
    @BindView(R.id.tv_top_right_title)
    TextView tv_top_right_title;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * A new dialog is built on every add click and stored here, replacing the previous one.
     */
    private PhotoChooseDialog photoPopup;
    private GridImageAdapter imageAdapter;
    /**
     * This one list object is handed to the adapter, passed to both pickers as preselected media,
     * and used by the preview, so it is changed in place rather than reassigned.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Given only to the adapter as its limit; the album picker sets its own maximum of 9
     * separately.
     */
    private int maxSelectCount = 9;
    /**
     * Registers this activity as the dialog's PhotoChooseListener, so the user's choice comes back
     * through onAlbumSelected or onCameraSelected.
     */
    private GridImageAdapter.OnAddClickListener addPictureListener = new GridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            photoPopup = new PhotoChooseDialog(AddPostContentActivity.this);
            photoPopup.setListener(AddPostContentActivity.this);
            photoPopup.show();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_post_content;
    }

    @Override
    public void initModel() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ViewUtils.setViewVisibility(top_bar_right_btn, View.VISIBLE);
        ViewUtils.setViewTextRes(tv_top_right_title, R.string.published);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        imageAdapter = new GridImageAdapter(this, addPictureListener);
        // Passes the shared list by reference, so later in-place changes show up once the adapter
        // is notified.
        imageAdapter.setSelectList(selectedMedia);
        imageAdapter.setMaxSelectNum(maxSelectCount);
        mRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Skips the preview when nothing is selected yet, so get(position) is never called
                // on an empty list.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    // Only a mapped kind of 1 opens the preview; any other value falls through the
                    // switch and nothing happens.
                    int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(AddPostContentActivity.this).themeStyle(R.style.picture_white_style).openExternalPreview(position, selectedMedia);
                            break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.mBtn1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBtn1:
                break;
        }
    }

    @Override
    public void onAlbumSelected() {
        // Multi-select from the album, 1 to 9 images, with no camera button and with compression.
        // Because the current selection is passed in as preselected, the result holds the complete
        // new selection and returns under CHOOSE_REQUEST.
        PictureSelector.create(AddPostContentActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style) // 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectedMedia)// 是否传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调 activityResult code
    }

    @Override
    public void onCameraSelected() {
        // Takes one photo with the camera, with compression, and returns it under REQUEST_CAMERA.
        PictureSelector.create(AddPostContentActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style) // 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectedMedia)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(false)// 预览图片 是否增加是否下载
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.REQUEST_CAMERA); //结果回调 activityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave the selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // The album was opened with the current picks preselected, so its result
                    // replaces the list. For example, with 2 picks kept and 3 added in the
                    // gallery, the result holds 5 and the list becomes those 5.
                    selectedMedia.clear();
                    if (selectList != null && selectList.size() > 0) {
                        selectedMedia.addAll(selectList);
                    }
                    // The list is set again and the whole grid redrawn, because its contents
                    // changed in place.
                    imageAdapter.setSelectList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
                case PictureConfig.REQUEST_CAMERA:
                    // 图片选择结果回调
                    List<LocalMedia> cameaList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : cameaList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // Camera results are appended: 4 existing images plus 1 new photo give 5.
                    if (cameaList != null && cameaList.size() > 0) {
                        selectedMedia.addAll(cameaList);
                    }
                    imageAdapter.setSelectList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

}
