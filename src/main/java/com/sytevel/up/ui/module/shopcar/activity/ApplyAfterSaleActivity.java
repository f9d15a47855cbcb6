/*
 * Collects an after-sale request for an order passed in the launching Intent: the user picks a
 * refund type, a reason and up to three evidence images, then the images are uploaded and the
 * request is submitted. The order's image list is the shared state: picking appends local paths,
 * deleting removes entries, refreshImageViews redraws from it, and uploading replaces each path
 * with a remote key. On submit, validateForm requires a reason, and uploadImages compresses each
 * image and asks the presenter for an upload ticket. onImageUploaded then pushes the file to
 * object storage and rewrites its slot. onSuccess counts finished uploads and calls submitApply
 * once the count equals the list size.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderDetailResponse;
import com.sytevel.lib_commom.api.newApi.request.ApplyAfterRequest;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterListResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterResonResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyDetailResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyLogisListResponse;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_commom.api.newApi.response.OssFileResponse;
import com.sytevel.lib_utils.FileUtils;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.lib_utils.StorageUtils;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.ExtraModel;
import com.sytevel.up.activity.HttpUploader;
import com.sytevel.up.ui.module.shopcar.adapter.ApplyAfterAdapter;
import com.sytevel.up.ui.module.shopcar.listener.CouponListener;
import com.sytevel.up.ui.module.shopcar.model.ApplyAfterApi;
import com.sytevel.up.ui.module.shopcar.popup.RefundPopup;
import com.sytevel.up.ui.module.shopcar.presenter.ApplyAfterPresenter;
import com.sytevel.up.ui.module.shopcar.view.AfterSaleView;
import com.sytevel.up.weight.PhotoChooseDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ApplyAfterSaleActivity extends BaseActivity<ApplyAfterPresenter, ApplyAfterApi> implements HttpUploader.UploadCallback, CouponListener, AfterSaleView, PhotoChooseDialog.PhotoChooseListener {


    @BindView(R.id.ll_pay_back)
    LinearLayout llPayBack;
    @BindView(R.id.iv_pay_back)
    ImageView ivPayBack;
    @BindView(R.id.ll_payback_servers)
    LinearLayout llPaybackServers;
    @BindView(R.id.iv_pay_goods_back)
    ImageView ivPayGoodsBack;

    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_there)
    ImageView ivThere;

    @BindView(R.id.fl_one)
    FrameLayout flOne;
    @BindView(R.id.fl_two)
    FrameLayout flTwo;
    @BindView(R.id.fl_there)
    FrameLayout flThere;

    @BindView(R.id.iv_d_one)
    ImageView ivDOne;
    @BindView(R.id.iv_d_two)
    ImageView ivDTwo;
    @BindView(R.id.iv_d_there)
    ImageView ivDThere;
    /**
     * Order read from the Intent; its image list is changed in place, holding local paths until
     * upload replaces each with a remote key.
     */
    private OrderDetailResponse orderDetail;
    @BindView(R.id.edit_finl_price)
    TextView editFinlPrice;
    @BindView(R.id.tv_finlPrice)
    TextView tvFinlPrice;
    @BindView(R.id.eidt_mark_content)
    EditText eidtMarkContent;
    /**
     * Items shown in the list and sent with the request: every order item when itemIndex is -1,
     * otherwise only the item at that index.
     */
    private List<OrderDetailResponse.OrderItemsBean> selectedItems;
    private RefundPopup reasonListHelper;
    private String orderType;
    private ApplyAfterAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Kept in the same unit as getFinalFee, which the display divides by 100 to show two decimals.
     */
    private double finalFee;
    private String finalPriceText;
    private String remark;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String reason;
    private List<ApplyAfterResonResponse> reasons;
    /**
     * -1 means the request covers the whole order.
     */
    private int itemIndex;
    private PhotoChooseDialog imageChooseDialog;
    /**
     * Rebuilt empty on every picker result, so it only ever holds the latest selection.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Starts as the money-only option, matching the pay-back row; the two refund rows switch it
     * between ONLY_MONEY and MONEY_PRODUCT.
     */
    private String refundType = "ONLY_MONEY";
    /**
     * Reset at the start of each upload round and raised in onSuccess; submission waits until it
     * matches the image count.
     */
    private int uploadedCount = 0;

    /**
     * Local paths of files already handed to the uploader.
     */
    private List<String> uploadedFiles = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_after_sale;
    }

    @Override
    public void initModel() {
        model = new ApplyAfterApi();
    }

    @Override
    public void initPresenter() {
        presenter = new ApplyAfterPresenter(getClass().getName(), this, model, this);
    }

    @Override
    public void initData() {
        setTitleText("售后申请");
        //初始化售后相关数据
        reasonListHelper = new RefundPopup(this, this);


        if (getIntent() != null) {
            orderDetail = (OrderDetailResponse) getIntent().getSerializableExtra(ActivityLauncher.EXTRA_DATA);
            // A missing index falls back to -1, so the whole order is used.
            itemIndex = getIntent().getIntExtra(ActivityLauncher.EXTRA_INDEX, -1);
            orderType = orderDetail.getType();
            // For "payback" orders the return-goods row is hidden, so refundType stays ONLY_MONEY.
            if (orderType.equals("payback")) {
                llPaybackServers.setVisibility(View.GONE);
            } else {
                llPaybackServers.setVisibility(View.VISIBLE);
            }

            finalFee = orderDetail.getFinalFee();

            // Example: a final fee of 1234 shows the cap as 12.34, and the same amount fills the
            // price field.
            tvFinlPrice.setText("最多￥" + FormatUtils.formatTwoDecimals(orderDetail.getFinalFee() / 100.0) + "，不含发货邮费");
            editFinlPrice.setText("￥" + FormatUtils.formatTwoDecimals(orderDetail.getFinalFee() / 100.0));

        }
        initItemList();
    }

    private void initItemList() {
        buildItemList();
    }

    private void buildItemList() {
        if (orderDetail != null) {
            if (!adapters.isEmpty()) adapters.clear();
            //这里只初始化商品就可以了
            for (int i = 0; i < orderDetail.getOrderItems().size(); i++) {
                // Every item's status is overwritten with a fixed note saying no status is set
                // because the adapter is shared, so the list shows no order status.
                orderDetail.getOrderItems().get(i).setStatus("不设状态 因为使用了同一个适配器");
            }
            //这里筛选出需要现实的商品
            selectedItems = new ArrayList<>();
            // With a specific index the loop adds only the matching position, so an index outside
            // the item range leaves the list empty.
            if (itemIndex == -1) { //全部商品
                selectedItems.addAll(orderDetail.getOrderItems());
            } else {
                for (int i = 0; i < orderDetail.getOrderItems().size(); i++) {
                    if (itemIndex == i) {
                        selectedItems.add(orderDetail.getOrderItems().get(i));
                    }
                }

            }
        }

        // Vertical scrolling is turned off, so the list never scrolls on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getParent(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ApplyAfterAdapter(context, selectedItems);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCouponSelected(CouponsResponse.ListBean serializable) {

    }

    @Override
    public void onCouponPositionChanged(int adapterPosition) {
        // Uses the list filled by showApplyReasons; the position indexes the same reasons that
        // were passed to the popup.
        if (!reasons.isEmpty()) {
            reason = reasons.get(adapterPosition).getContent();
            tvContent.setText(reason);
        }
    }

    @OnClick({R.id.fl_one, R.id.fl_two, R.id.fl_there, R.id.tv_submit, R.id.iv_d_one, R.id.iv_d_two, R.id.iv_d_there, R.id.ll_pay_back, R.id.ll_payback_servers, R.id.ll_refundment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each frame opens the chooser only while it is still empty: frame one when there are
            // no images, frame two below two images, frame three below three.
            case R.id.fl_one:
                if (orderDetail.getImgs() == null || orderDetail.getImgs().isEmpty()) {
                    showImageChooser();
                }
                break;
            case R.id.fl_two:
                if (orderDetail.getImgs() != null && orderDetail.getImgs().size() < 2) {
                    showImageChooser();
                }
                break;
            case R.id.fl_there:
                if (orderDetail.getImgs() != null && orderDetail.getImgs().size() < 3) {
                    showImageChooser();
                }
                break;
            case R.id.iv_d_one:
                if (orderDetail.getImgs() != null && !orderDetail.getImgs().isEmpty()) {
                    // Deleting shifts later images down: [a, b, c] with slot one removed becomes
                    // [b, c], then the frames are redrawn.
                    orderDetail.getImgs().remove(0);
                }
                refreshImageViews();
                break;
            case R.id.iv_d_two:
                if (orderDetail.getImgs() != null && orderDetail.getImgs().size() > 1) {
                    orderDetail.getImgs().remove(1);
                }
                refreshImageViews();
                break;
            case R.id.iv_d_there:
                if (orderDetail.getImgs() != null && orderDetail.getImgs().size() > 2) {
                    orderDetail.getImgs().remove(2);
                }
                refreshImageViews();
                break;
            // The selected row gets the checked icon and the grey background; the other row is
            // reset.
            case R.id.ll_pay_back:
                ivPayBack.setImageResource(R.mipmap.agree_protocol);
                ivPayGoodsBack.setImageResource(R.mipmap.unagree_protocol);
                llPaybackServers.setBackgroundResource(R.color.c_FFFFFF);
                llPayBack.setBackgroundResource(R.color.c_F8F8F8);
                refundType = "ONLY_MONEY";
                break;
            case R.id.ll_payback_servers:
                ivPayBack.setImageResource(R.mipmap.unagree_protocol);
                ivPayGoodsBack.setImageResource(R.mipmap.agree_protocol);
                llPaybackServers.setBackgroundResource(R.color.c_F8F8F8);
                llPayBack.setBackgroundResource(R.color.c_FFFFFF);
                refundType = "MONEY_PRODUCT";
                break;
            case R.id.ll_refundment:
                // Reasons are fetched on every tap and arrive in showApplyReasons, which opens the
                // popup.
                presenter.loadApplyReasons();
                break;
            case R.id.tv_submit:
                // Only the reason is checked; with none chosen nothing is uploaded or sent.
                if (validateForm()) {
                    uploadImages();
                }
                break;
        }
    }

    private void uploadImages() {
        //压缩图片
        com.zxy.tiny.Tiny.FileCompressOptions options = new com.zxy.tiny.Tiny.FileCompressOptions();
        // Compression quality for Tiny, on a 0–100 scale.
        options.quality = 76;
        // Must be zeroed before compressing starts, because onSuccess compares it with the image
        // count to decide when to submit.
        uploadedCount = 0;
        // With no images the else branch submits at once and skips the upload round.
        if (orderDetail.getImgs() != null && !orderDetail.getImgs().isEmpty()) {
            for (int i = 0; i < orderDetail.getImgs().size(); i++) {
                // Compression finishes asynchronously and callbacks can come back in any order, so
                // each keeps its own index to write the right slot later.
                final int index = i;
                com.zxy.tiny.Tiny.getInstance().source(orderDetail.getImgs().get(i)).asFile().withOptions(options).compress(new com.zxy.tiny.callback.FileCallback() {
                    @Override
                    public void callback(boolean b, String outFile) {
                        if (b) {
                            LogUtils.logError("outfile", outFile);
                            String parent = FileUtils.getParentPath(outFile);
                            // The compressed file is renamed to a random UUID with a .jpg ending
                            // in the same folder; that name also becomes the remote object name.
                            String name = UUID.randomUUID().toString() + ".jpg";
                            String absolutePath = FileUtils.joinPath(parent, name);
                            if (FileUtils.moveFileAndScan(outFile, absolutePath, name, context)) {
                                LogUtils.logError("............path", absolutePath);
                                LogUtils.logError("size...........", FileUtils.getFileSizeText(FileUtils.joinPath(parent, name)));
                            } else {
                                // If the move fails, the compressed output is uploaded from its
                                // own path but still under the new name.
                                absolutePath = outFile;
                            }
                            // The presenter's reply reaches onImageUploaded with the same name,
                            // path, order and index.
                            presenter.uploadImage(name, absolutePath, orderDetail, index);
                        } else {
                            // A failed compression shows the error toast; that image never reaches
                            // onSuccess, so the count never matches and nothing is submitted.
                            onError(new Exception("compress"));
                        }
                    }
                });
            }
        } else {
            //不用上传图片 直接提交
            submitApply();
        }
    }

    /**
     * The ticket carries access id, policy, signature, folder and host for a direct upload; this
     * activity is the callback, so completion arrives in onSuccess or onError.
     */
    @Override
    public void onImageUploaded(OssFileResponse ossFile, String name, String path, OrderDetailResponse detail, int index) {
        //上传路径
        if (ossFile != null) {

            LogUtils.logError("OSS...........", ossFile.getDir() + "......" + ossFile.getExpire() + "....." + ossFile.getHost());
            try {
                HttpUploader.uploadToOss(ossFile.getAccessid(), ossFile.getPolicy(),
                        ossFile.getSignature(), ossFile.getDir(), name, ossFile.getHost(), path, this);
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
                return;
            }
            // Right after uploadToOss returns, the slot is rewritten to folder plus name, so
            // submitApply sends remote keys instead of local paths.
            uploadedFiles.add(path);
            orderDetail.getImgs().set(index, ossFile.getDir() + name);
        } else {
            // A missing ticket is reported through the shared error path.
            onError(new Exception("token"));
        }
    }

    @Override
    public void showUploadToken(GetTokenResponse token, int index) {

    }

    /**
     * This activity is the dialog listener, so the choice comes back to onCameraSelected or
     * onAlbumSelected.
     */
    private void showImageChooser() {
        imageChooseDialog = new PhotoChooseDialog(context);
        imageChooseDialog.setTitleAndSubject("选择手机相册内的照片作为头像", "使用手机相机拍摄照片作为头像");
        imageChooseDialog.setListener(this);
        imageChooseDialog.show();
    }

    @Override
    public void onCameraSelected() {
        // The gallery allows only the free slots: with one image already chosen, maxSelectNum is 3
        // - 1 = 2.
        int selected = orderDetail.getImgs() != null ? orderDetail.getImgs().size() : 0;
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).theme(R.style.picture_white_style).maxSelectNum(3 - selected)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .compressSavePath(StorageUtils.getAppStorageDir())//压缩图片保存地址
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void onAlbumSelected() {
        // Opens the camera for a single shot; request code 909 is matched in onActivityResult.
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).theme(R.style.picture_white_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)
                .compressSavePath(StorageUtils.getAppStorageDir())//压缩图片保存地址
                .cropCompressQuality(90)// 裁剪压缩质量 默认为100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(909);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared on every result, including a cancelled one, before the request code is checked.
        selectedMedia = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    if (selectList != null && selectList.size() > 0) {
                        selectedMedia.addAll(selectList);
                    }
                    break;
                case 909: //拍照
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    if (selectList != null && selectList.size() > 0) {
                        selectedMedia.addAll(selectList);
                    }
                    break;
            }
            // When the order already has images, this is that same list, so new paths are appended
            // after the existing ones and fill the next frames in order.
            List<String> oldURLList = new ArrayList<>();
            if (orderDetail.getImgs() != null) {
                oldURLList = orderDetail.getImgs();
            }
            if (!selectedMedia.isEmpty()) {
                for (int i = 0; i < selectedMedia.size(); i++)
                    oldURLList.add(selectedMedia.get(i).getPath());
            }
            orderDetail.setImgs(oldURLList);
            refreshImageViews();
        }
    }

    /**
     * Shows each filled frame plus one add frame: one image shows it in frame one with the add
     * icon in frame two; three images fill all frames with delete icons and no add frame; none
     * shows only frame one with the add icon.
     */
    private void refreshImageViews() {
        if (orderDetail.getImgs() != null && !orderDetail.getImgs().isEmpty()) {
            if (orderDetail.getImgs().size() == 1) {
                ViewUtils.setViewVisibility(flOne, View.VISIBLE);
                ViewUtils.setViewVisibility(flTwo, View.VISIBLE);
                ViewUtils.setViewVisibility(flThere, View.GONE);
                Glide.with(this).load(orderDetail.getImgs().get(0)).into(ivOne);
                ViewUtils.setViewVisibility(ivDOne, View.VISIBLE);
                ViewUtils.setViewVisibility(ivDTwo, View.GONE);

                ViewUtils.setViewImageRes(ivTwo, R.mipmap.icon_add_images);
                ViewUtils.setViewImageRes(ivThere, R.mipmap.icon_add_images);
            } else if (orderDetail.getImgs().size() == 2) {
                ViewUtils.setViewImageRes(ivThere, R.mipmap.icon_add_images);
                Glide.with(this).load(orderDetail.getImgs().get(0)).into(ivOne);
                Glide.with(this).load(orderDetail.getImgs().get(1)).into(ivTwo);

                ViewUtils.setViewVisibility(flOne, View.VISIBLE);
                ViewUtils.setViewVisibility(ivDOne, View.VISIBLE);
                ViewUtils.setViewVisibility(ivDTwo, View.VISIBLE);
                ViewUtils.setViewVisibility(ivDThere, View.GONE);

                ViewUtils.setViewVisibility(flTwo, View.VISIBLE);
                ViewUtils.setViewVisibility(flThere, View.VISIBLE);
            } else if (orderDetail.getImgs().size() == 3) {
                ViewUtils.setViewVisibility(ivDOne, View.VISIBLE);
                ViewUtils.setViewVisibility(ivDTwo, View.VISIBLE);
                ViewUtils.setViewVisibility(ivDThere, View.VISIBLE);
                Glide.with(this).load(orderDetail.getImgs().get(0)).into(ivOne);
                Glide.with(this).load(orderDetail.getImgs().get(1)).into(ivTwo);
                Glide.with(this).load(orderDetail.getImgs().get(2)).into(ivThere);

                ViewUtils.setViewVisibility(flOne, View.VISIBLE);
                ViewUtils.setViewVisibility(flTwo, View.VISIBLE);
                ViewUtils.setViewVisibility(flThere, View.VISIBLE);
            }
        } else {
            ViewUtils.setViewImageRes(ivOne, R.mipmap.icon_add_images);
            ViewUtils.setViewImageRes(ivTwo, R.mipmap.icon_add_images);
            ViewUtils.setViewImageRes(ivThere, R.mipmap.icon_add_images);
            ViewUtils.setViewVisibility(flOne, View.VISIBLE);
            ViewUtils.setViewVisibility(flTwo, View.GONE);
            ViewUtils.setViewVisibility(flThere, View.GONE);
            ViewUtils.setViewVisibility(ivDOne, View.GONE);
        }
    }

    /**
     * Also reads the price text and the remark, so the remark must be captured here before
     * submitApply uses it.
     */
    private boolean validateForm() {
        finalPriceText = editFinlPrice.getText().toString().trim();
        remark = eidtMarkContent.getText().toString().trim();
        if (StringUtils2.isEmpty(reason)) {
            ToastUtils.showToast(this, "请选择退款原因");
            return false;
        }
        return true;
    }

    @Override
    public void showApplyReasons(List<ApplyAfterResonResponse> list) {
        // Copies the list so the stored reasons keep the order the popup received.
        reasons = new ArrayList<>();
        reasons.addAll(list);
        reasonListHelper.showPopup(list);
    }

    @Override
    public void showLogisticsList(List<ApplyLogisListResponse> list) {

    }

    @Override
    public void showAfterSaleMessage(String msg) {
        // On success the screen closes, the after-sale list opens and an ExtraModel event is
        // posted to subscribers.
        finish();
        ActivityLauncher.start(this, AfterSaleListActivity.class);
        EventBusManager.getInstance().post(new ExtraModel());
    }

    @Override
    public void showApplyAfterList(ApplyAfterListResponse applyAfterListResponse, int afterType) {

    }

    @Override
    public void showApplyDetail(ApplyDetailResponse detailResponse) {

    }

    /**
     * Called once for each finished upload; with three images the third success triggers the
     * single submit.
     */
    @Override
    public void onSuccess(String objectKey, String filepath) {
        uploadedCount++;
        if (orderDetail.getImgs().size() == uploadedCount) {
            submitApply();
        }
    }

    /**
     * The presenter is rebuilt on every resume, replacing the one made at start-up.
     */
    @Override
    protected void onResumeData() {
        super.onResumeData();
        initPresenter();
    }

    /**
     * The fee is sent in cents as a whole number, e.g. 1234.0 becomes "1234". Images are copied
     * into a new list, and every item the screen shows is listed by serial number.
     */
    private void submitApply() {
        ApplyAfterRequest request = new ApplyAfterRequest();
        // The fee comes from the order itself, not from the price text read in validateForm.
        request.setApplyFee("" + (int) orderDetail.getFinalFee());
        request.setReason(reason);
        request.setRemark(remark);
        request.setRefundType(refundType);
        List<ApplyAfterRequest.OrderItemListBean> requestItemList = new ArrayList<>();
        // Taken at submit time, so after an upload round it holds the remote keys written in
        // onImageUploaded.
        List<String> list = new ArrayList<>();
        if (orderDetail.getImgs() != null) {
            list.addAll(orderDetail.getImgs());
        }
        request.setData(list);
        for (int i = 0; i < selectedItems.size(); i++) {
            ApplyAfterRequest.OrderItemListBean itemListBean = new ApplyAfterRequest.OrderItemListBean();
            itemListBean.setSerialNum(selectedItems.get(i).getSerialNum());
            requestItemList.add(itemListBean);
        }
        request.setOrderItemList(requestItemList);
        presenter.submitApplyAfter(request);
    }

    /**
     * Shared failure handler for compression, ticket and upload errors: restores the content view
     * and shows an upload-failed toast.
     */
    @Override
    public void onError(Exception e) {
        showContent();
        ToastUtils.showToast(context, "上传失败");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, shouldHideKeyboard decides from the focused view and the event whether to
        // close the soft keyboard; the event is then dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // When no view in the window consumes the event, the activity's own onTouchEvent handles
        // it.
        return onTouchEvent(ev);
    }
}
