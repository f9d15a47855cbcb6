/*
 * Lets the user rate each item of one order and submit the ratings, uploading any attached images
 * first. initView reads the order from the launching Intent and shows its items through
 * JudegeAdapter, and onOrderItemClicked records the item that picker results in onActivityResult
 * are appended to. Tapping the right title checks that every item has a like type, then
 * uploadImages compresses each image and asks the presenter for upload parameters.
 * onOrderImageUploaded sends the file to OSS and replaces the local path with the remote key.
 * onSuccess counts finished uploads and calls submitComments when the count reaches totalImages,
 * and onJudgeSubmitted posts events and closes the screen.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_commom.api.newApi.request.OrderJudgeRequest;
import com.sytevel.lib_commom.api.newApi.response.OssFileResponse;
import com.sytevel.lib_utils.FileUtils;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.activity.HttpUploader;
import com.sytevel.up.model.DefaultModel;
import com.sytevel.up.model.ExtraModel;
import com.sytevel.up.ui.module.shopcar.adapter.JudegeAdapter;
import com.sytevel.up.ui.module.shopcar.listener.OrderItemListener;
import com.sytevel.up.ui.module.shopcar.model.OrderJudgeApi;
import com.sytevel.up.ui.module.shopcar.presenter.OrderEvaluatePresenter;
import com.sytevel.up.ui.module.shopcar.view.OrderUploadView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Serves as the view for OrderEvaluatePresenter, as the HttpUploader callback for single file
 * uploads, and as the item click listener handed to JudegeAdapter, so all three kinds of result
 * come back to this one instance.
 */
public class OrderJudgeActivity extends BaseActivity<OrderEvaluatePresenter, OrderJudgeApi>
        implements HttpUploader.UploadCallback, OrderItemListener, OrderUploadView {
    @BindView(R.id.tv_top_right_title)
    TextView rightTitle;
    /**
     * Holds only the picks from the latest picker result, because onActivityResult replaces the
     * list before filling it.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Read from EXTRA_BEAN in initView, and every later step dereferences it without a check, so
     * the launcher must supply it. Its item image lists are edited in place, first with local
     * paths and then with remote keys.
     */
    private OrdersResponse.ListBean order;
    /**
     * Set by onOrderItemClicked, and onActivityResult appends picked images to it, so an item must
     * be clicked before the picker returns.
     */
    private OrdersResponse.ListBean.OrderItemsBean currentItem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The number of compressions started in the current publish round; onSuccess compares its
     * finished count against it.
     */
    private int totalImages;
    /**
     * Collects the local path of each file handed to the uploader.
     */
    private List<String> uploadedFiles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_judge;
    }

    @Override
    public void initModel() {
        model = new OrderJudgeApi();
    }

    /**
     * Reset to 0 at the start of each publish round so that counts from an earlier attempt do not
     * trigger submission.
     */
    private int uploadedCount;

    @Override
    public void initPresenter() {
        // Passing this as the view routes onOrderImageUploaded and onJudgeSubmitted back here.
        presenter = new OrderEvaluatePresenter(getClass().getName(), context, model, this);
    }

    @Override
    public void initView() {
        setTitleText("评价订单");
        setRightTitle("发布");
        ViewUtils.setViewVisibility(rightTitle, View.VISIBLE);
        initRecyclerView(recyclerView);
        if (null != getIntent()) {
            order = (OrdersResponse.ListBean) getIntent().getSerializableExtra(ActivityLauncher.EXTRA_BEAN);
        }
        setupAdapter();
    }


    /**
     * Clears the adapter list first so that a repeated call replaces the item adapter instead of
     * stacking a second copy.
     */
    private void setupAdapter() {
        if (!adapters.isEmpty()) {
            adapters.clear();
        }
        adapters.add(new JudegeAdapter(this, order.getOrderItems(), new LinearLayoutHelper(), order.getShopName(), this));
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * The right title acts as the publish button; nothing is uploaded or sent while any item is
     * still unrated.
     */
    @Override
    public void clickRightTitleBack(View view) {
        if (isAllJudged()) {
            uploadImages();
        }

    }

    /**
     * Stops at the first item whose like type is null or empty, shows a toast and returns false.
     * An order with no items returns true.
     */
    private boolean isAllJudged() {
        boolean isJudgeFlag = false;
        for (int i = 0; i < order.getOrderItems().size(); i++) {

            if (TextUtils.isEmpty(order.getOrderItems().get(i).getLikeType())) {
                ToastUtils.showToast(this, "你还没有评价哦！");
                return isJudgeFlag;
            }
        }
        isJudgeFlag = true;
        return isJudgeFlag;
    }

    /**
     * Counts and compresses every image of every item. For example, items with 2, 0 and 1 images
     * give totalImages 3 and three asynchronous compressions, each of which requests its own
     * upload parameters. If there are no images, the ratings are submitted at once.
     */
    private void uploadImages() {
        totalImages = 0;
        uploadedCount = 0;
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // JPEG quality used by Tiny for the compressed copies.
        options.quality = 76;

        for (int i = 0; i < order.getOrderItems().size(); i++) {
            if (null != order.getOrderItems().get(i).getImgs() && !order.getOrderItems().get(i).getImgs().isEmpty()) {

                for (int i2 = 0; i2 < order.getOrderItems().get(i).getImgs().size(); i2++) {


                    totalImages++;
                    // Final copies of the loop indices, so that each callback still knows which
                    // item and image slot it belongs to.
                    final int itemIndex = i;
                    final int imageIndex = i2;
                    Tiny.getInstance().source(order.getOrderItems().get(i).getImgs().get(i2)).asFile().withOptions(options).compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile) {
                            if (isSuccess) {
                                LogUtils.logError("outfile", outfile);
                                // Renames the compressed output to a random UUID name in the same
                                // directory, which gives each upload a distinct file name. If the
                                // move fails, the original output path is uploaded, still under
                                // the UUID name.
                                String oldPath = FileUtils.getParentPath(outfile);
                                String fileName = UUID.randomUUID().toString() + ".jpg";
                                String newPath = FileUtils.joinPath(oldPath, fileName);
                                boolean isMoved = FileUtils.moveFileAndScan(outfile, newPath, fileName, context);
                                if (isMoved) {
                                    LogUtils.logError("............path", newPath);
                                    LogUtils.logError("size...........", FileUtils.getFileSizeText(FileUtils.joinPath(oldPath, fileName)));
                                } else {
                                    newPath = outfile;
                                }


                                // The indices are passed on so onOrderImageUploaded can overwrite
                                // exactly this slot in the item's image list.
                                presenter.uploadJudgeImage(fileName, newPath, order, itemIndex, imageIndex);
                            } else {
                                // A compression failure only hides loading and shows a toast.
                                // uploadedCount is not advanced, so the count cannot reach
                                // totalImages and this round is not submitted.
                                OrderJudgeActivity.this.onError(null);
                            }
                        }
                    });


                }
            }
        }
        //没有图片时直接提交评价
        if (totalImages == 0) {
            submitComments();
        }

    }

    /**
     * Called by HttpUploader for each finished upload; key and url are not used. With totalImages
     * 3, only the third success calls submitComments.
     */
    @Override
    public void onSuccess(String key, String url) {
        uploadedCount++;
        if (totalImages == uploadedCount) {
            submitComments();
        }
    }


    /**
     * Also reached from the compression failure and from null upload parameters, where no upload
     * was started.
     */
    @Override
    public void onError(Exception e) {
        // Hides the progress shown when an upload was started in onOrderImageUploaded.
        hideLoading();
        ToastUtils.showToast(context, "上传失败");
    }


    /**
     * Both picker request codes are handled the same way: the picked paths are added to the
     * current item's image list and the list is redrawn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaced on every result, so picks from an earlier visit to the picker are not added a
        // second time.
        selectedMedia = new ArrayList<>();

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList
                            ) {
                        Log.i("图片-----》", media.getPath());
                    }
                    if (null != selectList && selectList.size() > 0) {
                        selectedMedia.addAll(selectList);
                    }
                    break;
                case 909:
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList1
                            ) {
                        Log.i("图片-----》", media.getPath());
                    }
                    if (null != selectList1 && selectList1.size() > 0) {
                        selectedMedia.addAll(selectList1);
                    }
                    break;
            }

            List<String> img_list = new ArrayList<>();
            // Reuses the item's existing list, so new paths follow the ones already chosen rather
            // than replacing them.
            if (null != currentItem.getImgs()) {
                img_list = currentItem.getImgs();
            }
            if (!selectedMedia.isEmpty()) {
                for (int i = 0; i < selectedMedia.size(); i++) {
                    img_list.add(selectedMedia.get(i).getPath());
                }
            }

            currentItem.setImgs(img_list);


            delegateAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onOrderImageUploaded(OssFileResponse ossParam, String fileName, String newPath, OrdersResponse.ListBean order, int i, int j) {
        if (null != ossParam) {
            LogUtils.logError("OSS...........", ossParam.getAccessid() + "........." + ossParam.getDir() + "......" + ossParam.getExpire() + "....." + ossParam.getHost() + "....." + ossParam.getPolicy());
            try {
                HttpUploader.uploadToOss(ossParam.getAccessid(), ossParam.getPolicy(), ossParam.getSignature(), ossParam.getDir(), fileName, ossParam.getHost(), newPath, this);
                // Loading is shown only after the upload call returns without throwing; onError
                // hides it.
                showLoading();
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
                // Returns before the slot is rewritten, so a failed start leaves the local path in
                // the item's image list.
                return;
            }
            uploadedFiles.add(newPath);
            order.getOrderItems().get(i).getImgs().set(j, ossParam.getDir() + fileName);
        } else {
            onError(null);
        }


    }

    //提交订单评价
    private void submitComments() {
        // Builds one request per order item from its rating fields. The image list carries
        // whatever onOrderImageUploaded has written into it, or is left as is when the item has no
        // images.
        List<OrderJudgeRequest> judegs_list = new ArrayList<>();
        for (int i = 0; i < order.getOrderItems().size(); i++) {
            OrdersResponse.ListBean.OrderItemsBean detailsBean = order.getOrderItems().get(i);
            OrderJudgeRequest orderJudge = new OrderJudgeRequest();
            orderJudge.setAnonymous(detailsBean.isNoname());
            orderJudge.setContent(detailsBean.getMark());
            orderJudge.setData(detailsBean.getImgs());
            orderJudge.setId(detailsBean.getId());
            orderJudge.setLikeType(detailsBean.getLikeType());
            orderJudge.setItemSerial(detailsBean.getSerialNum());
            judegs_list.add(orderJudge);
        }

        presenter.submitJudge(judegs_list);
    }


    /**
     * 评论成功，发送事件并关闭页面
     */
    @Override
    public void onJudgeSubmitted() {

        // DefaultModel is posted before finish() and ExtraModel after it. finish() does not end
        // this method, so subscribers receive both events.
        EventBusManager.getInstance().post(new DefaultModel());
        ToastUtils.showToast(this, "评论成功");
        finish();
        EventBusManager.getInstance().post(new ExtraModel());
    }

    /**
     * Only remembers the clicked item as the target for the next picker result; the position is
     * not used.
     */
    @Override
    public void onOrderItemClicked(OrdersResponse.ListBean.OrderItemsBean orderItem, int itemPosition) {
        currentItem = orderItem;


    }
}
