/*
 * Shows the signed-in user's profile from SharedPreferencesUtils and lets the user log out or open
 * the address, nickname, gender and account-safety screens. It also lets the user replace the
 * avatar, which runs as a chain of steps. The PhotoChooseDialog listener opens PictureSelector,
 * and onActivityResult compresses the picked image with Tiny, renames it to a random .jpg and
 * calls presenter.uploadAvatar. showAvatarUploaded then hands the file to HttpUploader, and
 * onSuccess stores the new URL locally and sends modifyInfo. The activity registers with the
 * EventBus in initView and unregisters in onDestroy, and onEventLogin refreshes the nickname and
 * gender text only between those two calls.
 */
package com.sytevel.up.ui.module.center.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.request.ModiFyInfoMationRequest;
import com.sytevel.lib_commom.api.newApi.response.OssFileResponse;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.StorageUtils;
import com.sytevel.lib_utils.FileUtils;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.ExtraModel;
import com.sytevel.up.activity.HttpUploader;
import com.sytevel.up.ui.module.center.presenter.UserInfoPresenter2;
import com.sytevel.up.ui.module.center.service.FileUploadApi;
import com.sytevel.up.ui.module.center.view.AvatarView;
import com.sytevel.up.ui.module.shopcar.activity.AddressMangerActivity;
import com.sytevel.up.weight.PhotoChooseDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zxy.tiny.callback.FileCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's AvatarView, as the HttpUploader upload callback and as the photo-choice
 * listener, so all three feed results back into this one instance.
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter2, FileUploadApi>
        implements HttpUploader.UploadCallback, AvatarView, PhotoChooseDialog.PhotoChooseListener {
    
    @BindView(R.id.mHeadImage)
    CircleImageView mHeadImage;
    @BindView(R.id.mUserIdTv)
    TextView mUserIdTv;
    @BindView(R.id.mUserNickNameTv)
    TextView mUserNickNameTv;
    /**
     * Created anew on each avatar tap; the field only keeps the latest dialog referenced.
     */
    private PhotoChooseDialog avatarDialog;
    /**
     * Holds the first item of the latest picker result and keeps its previous value when a result
     * list is empty.
     */
    private LocalMedia selectedMedia = null;
    @BindView(R.id.mSexTv)
    TextView mSexTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initModel() {
        model = new FileUploadApi();
    }

    @Override
    public void initPresenter() {
        // Passes this activity as the view, so presenter results come back through the AvatarView
        // methods below.
        presenter = new UserInfoPresenter2(getClass().getName(), context, model, this);
    }

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy; events reach onEventLogin only between the two.
        EventBusManager.getInstance().register(this);

        setTitleText(R.string.self_information);
        // Profile fields are read from local preferences, not fetched, so they show whatever the
        // last login or edit saved.
        String userPic = SharedPreferencesUtils.getInstance(context).getUserPic();
        ImageLoader.loadCroppedImage(context, userPic, mHeadImage, R.mipmap.icon_z_default1);
        ViewUtils.setViewText(mUserNickNameTv, SharedPreferencesUtils.getInstance(context).getUserName());
        // The "" + prefix turns the stored app id into a String for setViewText.
        ViewUtils.setViewText(mUserIdTv, "" + SharedPreferencesUtils.getInstance(context).getAppId());

        // Gender is compared with the literal "MALE"; any other stored value takes the else
        // branch.
        if (SharedPreferencesUtils.getInstance(context).getGendre().equals("MALE")){
            ViewUtils.setViewText(mSexTv,"");
        }else {
            ViewUtils.setViewText(mSexTv,"");
        }

    }

    /**
     * mUserIdBtn is bound here but has no case in the switch, so tapping it does nothing.
     */
    @OnClick({R.id.mUserNickNameBtn, R.id.mUserIdBtn, R.id.mSexBtn, R.id.mAddressBtn, R.id.mHeadBtn, R.id.mEnterSys, R.id.mAccountSafeBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Logout clears the saved token and user id to empty strings, disconnects RongIM,
            // opens LoginActivity with a "logout" argument and closes this screen.
            case R.id.mEnterSys:
                AreaStatistics.onEvent(context, "center_19");
                SharedPreferencesUtils.getInstance(UserInfoActivity.this).saveToken("");
                SharedPreferencesUtils.getInstance(UserInfoActivity.this).saveUserId("");
                RongIM.getInstance().logout();
                ActivityLauncher.start(context, LoginActivity.class, "logout");
                finish();
                break;
            case R.id.mAddressBtn:
                AreaStatistics.onEvent(context, "center_14");
                ActivityLauncher.start(context, AddressMangerActivity.class);
                break;
            // The dialog's choice comes back to onCameraSelected or onAlbumSelected because this
            // activity is set as its listener.
            case R.id.mHeadBtn:
                AreaStatistics.onEvent(context, "center_13");
                avatarDialog = new PhotoChooseDialog(context);
                avatarDialog.setTitleAndSubject("选择手机相册内的照片作为头像", "使用手机相机拍摄照片作为头像");
                avatarDialog.setListener(this);
                avatarDialog.show();
                break;
            case R.id.mUserNickNameBtn:
                ActivityLauncher.start(context,ModifyNickNameActivity.class);
                break;
            case R.id.mSexBtn:
                ActivityLauncher.start(context,SexActivity.class);
                break;

            case R.id.mAccountSafeBtn:
                AreaStatistics.onEvent(context, "center_20");
                ActivityLauncher.start(context, AccountSafeActivity.class);
                break;
        }
    }

    /**
     * Opens the image gallery rather than the camera, for exactly one image with no camera button
     * and no cropping. Images of 100 KB or more are compressed into the app storage directory, and
     * the result returns to onActivityResult with request code 188.
     */
    @Override
    public void onCameraSelected() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .compressSavePath(StorageUtils.getAppStorageDir())//压缩图片保存地址
                .glideOverride(160, 160)// glide 加载宽高
                .isGif(false)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);// 结果回调onActivityResult code
    }

    /**
     * Opens the camera through openCamera for one photo, compressed into the app storage directory
     * when 100 KB or larger; the result returns with request code 909.
     */
    @Override
    public void onAlbumSelected() {
        PictureSelector.create(UserInfoActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)//预览图片时，是否增强左右滑动图片体验
                .compressSavePath(StorageUtils.getAppStorageDir())//压缩图片保存地址
                .cropCompressQuality(90)//裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(909);// 结果回调onActivityResult code
    }

    /**
     * Acts only on RESULT_OK. Both cases run the same steps: take the first selected media,
     * recompress it with Tiny at quality 76 and start the avatar upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Built once per call and shared by whichever case's compress call runs.
        com.zxy.tiny.Tiny.FileCompressOptions options = new com.zxy.tiny.Tiny.FileCompressOptions();
        options.quality = 76;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("", media.getPath());
                    }
                    if (selectList != null && selectList.size() > 0) {
                        selectedMedia = selectList.get(0);
                    }
                    com.zxy.tiny.Tiny.getInstance().source(selectedMedia.getPath()).asFile().withOptions(options)
                            .compress(new FileCallback() {
                                @Override
                                public void callback(boolean isSuccess, String outfile) {
                                    if (isSuccess) {
                                        LogUtils.logError("outfile", outfile);
                                        // The compressed file is renamed in its own directory to a
                                        // random UUID plus ".jpg", e.g. dir/out.jpg becomes dir/
                                        // followed by a new UUID and .jpg, so each upload gets a
                                        // fresh name.
                                        String filePath = FileUtils.getParentPath(outfile);
                                        String fileName = UUID.randomUUID().toString() + ".jpg";
                                        String path = FileUtils.joinPath(filePath, fileName);
                                        // If the move fails, path falls back to the compressed
                                        // file, but fileName still carries the new UUID name, so
                                        // the upload name and the local file name then differ.
                                        if (FileUtils.moveFileAndScan(outfile, path, fileName, UserInfoActivity.this.context)) {
                                            LogUtils.logError("............path", path);
                                            LogUtils.logError("size...........", FileUtils.getFileSizeText(FileUtils.joinPath(filePath, fileName)));
                                        } else {
                                            path = outfile;
                                        }
                                        // Starts the upload with the generated name and the local
                                        // path; nothing is uploaded when compression reports
                                        // failure.
                                        presenter.uploadAvatar(fileName, path);
                                    }
                                }
                            });
                    break;
                // Same steps as the gallery case above, applied to the camera result.
                case PictureConfig.REQUEST_CAMERA:
                    // 拍照
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList1) {
                        Log.i("", media.getPath());
                    }
                    if (selectList1 != null && selectList1.size() > 0) {
                        selectedMedia = selectList1.get(0);
                    }
                    com.zxy.tiny.Tiny.getInstance().source(selectedMedia.getPath()).asFile().withOptions(options)
                            .compress(new FileCallback() {
                                @Override
                                public void callback(boolean isSuccess, String outfile) {
                                    if (isSuccess) {
                                        LogUtils.logError("outfile", outfile);
                                        String filePath = FileUtils.getParentPath(outfile);
                                        String fileName = UUID.randomUUID().toString() + ".jpg";
                                        String path = FileUtils.joinPath(filePath, fileName);
                                        if (FileUtils.moveFileAndScan(outfile, path, fileName, UserInfoActivity.this.context)) {
                                            LogUtils.logError("............path", path);
                                            LogUtils.logError("size...........", FileUtils.getFileSizeText(FileUtils.joinPath(filePath, fileName)));
                                        } else {
                                            path = outfile;
                                        }
                                        presenter.uploadAvatar(fileName, path);
                                    }
                                }
                            });
                    break;
            }
        }
    }

    /**
     * Takes the OSS fields (access id, policy, signature, dir, host) and passes them with the
     * local file to HttpUploader.uploadToOss. The uploader reports back through onSuccess or
     * onError on this activity. A null response ends the chain with no message.
     */
    @Override
    public void showAvatarUploaded(OssFileResponse response, String filePath, String fileName) {
        if (response != null) {
            LogUtils.logError("", response.getDir() + "......" +
                    response.getExpire() + "....." + response.getHost());
            try {
                HttpUploader.uploadToOss(response.getAccessid(), response.getPolicy(),
                        response.getSignature(), response.getDir(),
                        filePath, response.getHost(), fileName, this);
                // Runs right after uploadToOss returns and is skipped if it throws; the exception
                // is only printed.
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAvatarSaved() {
        ToastUtils.showToast(context,"");
    }

    /**
     * Builds the avatar URL by plain concatenation, e.g. dir "avatars/" and filePath "x.jpg" give
     * "avatars/x.jpg". It shows the image, saves it as the user picture and sends it through
     * modifyInfo with the stored integer user id. Nothing happens if either part is empty.
     */
    @Override
    public void onSuccess(String dir, String filePath) {
        if (!StringUtils2.isEmpty(dir) && !StringUtils2.isEmpty(filePath)) {
            ImageLoader.loadCroppedImage(context, dir + filePath, mHeadImage, R.mipmap.icon_z_default1);
            SharedPreferencesUtils.getInstance(context).saveUserPic(dir + filePath);
            ModiFyInfoMationRequest request = new ModiFyInfoMationRequest();
            request.setUserId(SharedPreferencesUtils.getInstance(context).getUserIdInt());
            request.setAvatar(dir + filePath);
            presenter.modifyInfo(request);
        }
    }

    /**
     * On upload failure, showContent restores the content view and a toast is shown; there is no
     * retry.
     */
    @Override
    public void onError(Exception e) {
        showContent();
        ToastUtils.showToast(context,"");
    }

    /**
     * Runs on the main thread for any non-null ExtraModel on the bus and re-reads name and gender
     * from preferences; the event's own fields are not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(ExtraModel event){
        if (event != null){
            ViewUtils.setViewText(mUserNickNameTv, SharedPreferencesUtils.getInstance(context).getUserName());
            if (SharedPreferencesUtils.getInstance(context).getGendre().equals("MALE")){
                ViewUtils.setViewText(mSexTv,"");
            }else {
                ViewUtils.setViewText(mSexTv,"");
            }
        }
    }

    /**
     * Unregisters so the bus stops delivering events to this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }
}
