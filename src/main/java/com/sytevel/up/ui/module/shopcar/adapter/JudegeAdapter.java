/*
 * Binds review rows for the items of one order. Each row shows the product image and shop name, an
 * anonymous toggle, an up or down rating, a comment box and up to three photo slots. Every tap
 * goes to an ItemActionListener that changes the bound item in place and redraws the whole list
 * with notifyDataSetChanged, so the item beans hold the review state and the views are rebuilt
 * from them. A photo slot tap first tells OrderItemListener which item and slot index were chosen,
 * then opens a PhotoChooseDialog whose choice launches PictureSelector; results return to the
 * activity's onActivityResult under request code 188 or 909.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_utils.StorageUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.listener.OrderItemListener;
import com.sytevel.up.weight.PhotoChooseDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.List;

public class JudegeAdapter extends BaseDelegateAdapter<OrdersResponse.ListBean.OrderItemsBean> {
    /**
     * These view fields are overwritten on each bind, so they always hold the views of the most
     * recently bound row; click handlers get the row's item and holder instead of relying on them.
     */
    private ImageView
            stepView, laudView, imageView1,
            imageView2, imageView3, deleteView1,
            deleteView2, deleteView3;
    private Activity activity;
    private OrderItemListener selectListener;
    private FrameLayout frameOne, frameTwo, frameThree;
    private int imageCount = 0;

    /**
     * Replaced by a new dialog each time a photo slot opens the chooser.
     */
    private PhotoChooseDialog photoDialog;
    private String shopName;

    public JudegeAdapter(Activity context, List<OrdersResponse.ListBean.OrderItemsBean> list, LayoutHelper layoutHelper, String shopName, OrderItemListener selectListener) {
        super(context, list, layoutHelper, list.size());
        this.selectListener = selectListener;
        this.shopName = shopName;
        this.activity = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_judege_list;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, final OrdersResponse.ListBean.OrderItemsBean item) {
        // getProduct() must be non-null for every item; only the product's data may be missing, in
        // which case the row keeps its previous image.
        if (item.getProduct().getData() != null) //商品图片
            ImageLoader.loadImage(context,
                    item.getProduct().getData().getFront(),
                    holder.getImageView(R.id.iv_goods_img));
        //店铺名字
        ViewUtils.setViewText(holder.getTextView(R.id.tv_shopname), shopName);
        stepView = holder.getImageView(R.id.iv_step);
        laudView = holder.getImageView(R.id.iv_laud);
        imageView1 = holder.getImageView(R.id.iv_one);
        imageView2 = holder.getImageView(R.id.iv_two);
        imageView3 = holder.getImageView(R.id.iv_there);
        deleteView1 = holder.getImageView(R.id.iv_d_one);
        deleteView2 = holder.getImageView(R.id.iv_d_two);
        deleteView3 = holder.getImageView(R.id.iv_d_there);
        frameOne = (FrameLayout) holder.getView(R.id.fl_one);
        frameTwo = (FrameLayout) holder.getView(R.id.fl_two);
        frameThree = (FrameLayout) holder.getView(R.id.fl_there);

        // A separate listener object is made for each clickable view on each bind, each holding
        // this row's item, so a tap always acts on the item shown when the row was bound.
        stepView.setOnClickListener(new ItemActionListener(item, holder));
        holder.getView(R.id.ll_name).setOnClickListener(new ItemActionListener(item, holder));
        laudView.setOnClickListener(new ItemActionListener(item, holder));
        frameOne.setOnClickListener(new ItemActionListener(item, holder));
        frameTwo.setOnClickListener(new ItemActionListener(item, holder));
        frameThree.setOnClickListener(new ItemActionListener(item, holder));
        deleteView1.setOnClickListener(new ItemActionListener(item, holder));
        deleteView2.setOnClickListener(new ItemActionListener(item, holder));
        deleteView3.setOnClickListener(new ItemActionListener(item, holder));
        //匿名评价
        if (item.isNoname()) {
            holder.getImageView(R.id.iv_status).setImageResource(R.mipmap.agree_protocol);
        } else {
            holder.getImageView(R.id.iv_status).setImageResource(R.mipmap.unagree_protocol);
        }
        // An empty like type shows both icons unselected; "UP" highlights the laud icon and "DOWN"
        // the step icon. Any other value leaves the icons from the last bind.
        if (TextUtils.isEmpty(item.getLikeType())) {
            stepView.setImageResource(R.mipmap.icon_step);
            laudView.setImageResource(R.mipmap.icon_laud);
        } else {
            if (item.getLikeType().equals("UP")) {
                stepView.setImageResource(R.mipmap.icon_step);
                laudView.setImageResource(R.mipmap.icon_laud_selected);
            } else if (item.getLikeType().equals("DOWN")) {
                stepView.setImageResource(R.mipmap.icon_step_selected);
                laudView.setImageResource(R.mipmap.icon_laud);
            }
        }

        //评论内容
        // A reused row first drops the watcher of the item it showed before and shows this item's mark.
        EditText commentView = holder.getEditText(R.id.edit_comment);
        if (commentView.getTag() instanceof TextWatcher) {
            commentView.removeTextChangedListener((TextWatcher) commentView.getTag());
        }
        // The view text is trimmed before comparing, so setText runs only when the mark really
        // differs. The old watcher is already removed at this point, so this setText cannot write
        // into any item.
        if (!TextUtils.equals(commentView.getText().toString().trim(), item.getMark())) {
            commentView.setText(item.getMark());
        }
        TextWatcher commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit stores the trimmed text as the item's mark, so the mark is always
                // current without a separate save step.
                item.setMark(editable.toString().trim());
            }
        };
        commentView.addTextChangedListener(commentWatcher);
        // Keeping the watcher in the tag is what lets the next bind of this view find and remove
        // it.
        commentView.setTag(commentWatcher);
        //零至三张
        if (item.getImgs() == null || item.getImgs().isEmpty()) {
            // Slots are shown one ahead of the photos. With 0 photos only slot one shows, as an
            // add button; with 1, slot two becomes the add button; with 2, slot three does; with
            // 3, every slot holds a photo. A list longer than three matches no branch and leaves
            // the views as they were.
            ViewUtils.setViewImageRes(imageView1, R.mipmap.icon_add_images);
            ViewUtils.setViewImageRes(imageView2, R.mipmap.icon_add_images);
            ViewUtils.setViewImageRes(imageView3, R.mipmap.icon_add_images);
            ViewUtils.setViewVisibility(frameOne, View.VISIBLE);
            ViewUtils.setViewVisibility(frameTwo, View.GONE);
            ViewUtils.setViewVisibility(frameThree, View.GONE);
            ViewUtils.setViewVisibility(deleteView1, View.GONE);
        } else {
            // one
            if (item.getImgs().size() == 1) {
                imageCount = 1;
                ViewUtils.setViewVisibility(frameOne, View.VISIBLE);
                ViewUtils.setViewVisibility(frameTwo, View.VISIBLE);
                ViewUtils.setViewVisibility(frameThree, View.GONE);
                Glide.with(activity).load(item.getImgs().get(0)).into(imageView1);
                ViewUtils.setViewVisibility(deleteView1, View.VISIBLE);
                ViewUtils.setViewImageRes(imageView2, R.mipmap.icon_add_images);
                ViewUtils.setViewImageRes(imageView3, R.mipmap.icon_add_images);
            }
            // two
            else if (item.getImgs().size() == 2) {
                imageCount = 2;
                ViewUtils.setViewImageRes(imageView3, R.mipmap.icon_add_images);
                Glide.with(activity).load(item.getImgs().get(0)).into(imageView1);
                Glide.with(activity).load(item.getImgs().get(1)).into(imageView2);
                ViewUtils.setViewVisibility(frameOne, View.VISIBLE);
                ViewUtils.setViewVisibility(deleteView1, View.VISIBLE);
                ViewUtils.setViewVisibility(deleteView2, View.VISIBLE);
                ViewUtils.setViewVisibility(frameTwo, View.VISIBLE);
                ViewUtils.setViewVisibility(frameThree, View.VISIBLE);
            }
            //three
            else if (item.getImgs().size() == 3) {
                imageCount = 3;
                ViewUtils.setViewVisibility(deleteView1, View.VISIBLE);
                ViewUtils.setViewVisibility(deleteView2, View.VISIBLE);
                ViewUtils.setViewVisibility(deleteView3, View.VISIBLE);
                Glide.with(activity).load(item.getImgs().get(0)).into(imageView1);
                Glide.with(activity).load(item.getImgs().get(1)).into(imageView2);
                Glide.with(activity).load(item.getImgs().get(2)).into(imageView3);
                ViewUtils.setViewVisibility(frameOne, View.VISIBLE);
                ViewUtils.setViewVisibility(frameTwo, View.VISIBLE);
                ViewUtils.setViewVisibility(frameThree, View.VISIBLE);
            }

        }


    }

    class ItemActionListener implements View.OnClickListener, PhotoChooseDialog.PhotoChooseListener {
        private OrdersResponse.ListBean.OrderItemsBean item;
        private BaseRecyclerHolder holder;

        public ItemActionListener(OrdersResponse.ListBean.OrderItemsBean item, BaseRecyclerHolder holder) {
            this.item = item;
            this.holder = holder;

        }

        @Override
        public void onClick(View view) {
            // A delete removes the photo at that slot's index only when it exists, so later photos
            // shift down one slot; the list is redrawn either way.
            switch (view.getId()) {
                case R.id.iv_d_one:
                    if (item.getImgs() != null && !item.getImgs().isEmpty()) {
                        item.getImgs().remove(0);
                    }
                    notifyDataSetChanged();
                    break;
                case R.id.iv_d_two:
                    if (item.getImgs() != null && item.getImgs().size() > 1) {
                        item.getImgs().remove(1);
                    }
                    notifyDataSetChanged();
                    break;
                case R.id.iv_d_there:
                    if (item.getImgs() != null && item.getImgs().size() > 2) {
                        item.getImgs().remove(2);
                    }
                    notifyDataSetChanged();
                    break;
                case R.id.fl_one:
                    // Each slot opens the chooser only when it is the current add button. Slot one
                    // needs no photos or no list; slot two needs a list with fewer than two
                    // photos; slot three needs fewer than three. For example, with one photo,
                    // tapping slot two opens the chooser with index 1, while tapping slot one does
                    // nothing.
                    if (item.getImgs() == null || item.getImgs().isEmpty()) {
                        showPhotoChooser(0);
                    }
                    break;
                case R.id.fl_two:
                    if (item.getImgs() != null && item.getImgs().size() < 2) {
                        showPhotoChooser(1);
                    }
                    break;
                case R.id.fl_there:
                    if (item.getImgs() != null && item.getImgs().size() < 3) {
                        showPhotoChooser(2);
                    }
                    break;
                case R.id.ll_name:
                    // The anonymous flag is flipped on the item, and the redraw shows the new
                    // state through iv_status.
                    item.setNoname(!item.isNoname());
                    notifyDataSetChanged();
                    break;
                case R.id.iv_step:
                    // The step and laud taps set the like type rather than toggle it, so tapping a
                    // selected icon again keeps it selected.
                    item.setLikeType("DOWN");
                    notifyDataSetChanged();
                    break;
                case R.id.iv_laud:
                    item.setLikeType("UP");
                    notifyDataSetChanged();
                    break;
            }
        }

        /**
         * The slot index goes to OrderItemListener before the dialog opens, so the listener knows
         * the target slot before any photo comes back. The dialog reports the pick back to this
         * listener.
         */
        private void showPhotoChooser(int tag) {
            if (selectListener != null) {
                selectListener.onOrderItemClicked(item, tag);
            }
            photoDialog = new PhotoChooseDialog(context);
            photoDialog.setTitleAndSubject("选择手机相册内的照片作为头像", "使用手机相机拍摄照片作为头像");
            photoDialog.setListener(this);
            photoDialog.show();
        }

        @Override
        public void onCameraSelected() {

            // A null list counts as zero photos, so the gallery allows up to three picks; with two
            // photos already, it allows one (3 - 2).
            int size = 0;
            if (item.getImgs() != null) {
                size = item.getImgs().size();
            }
            // Opens the gallery, not the camera, in multi-select mode with the in-gallery camera
            // button off; results arrive under request code 188.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(3 - size)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(2)// 多选
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(false)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩
                    .compressSavePath(StorageUtils.getAppStorageDir()) // 压缩图片保存地址
                    .glideOverride(160, 160)// glide 加载宽高
                    .isGif(false)// 是否显示gif图片 true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code

        }

        @Override
        public void onAlbumSelected() {
            // Opens the camera for exactly one image; its result arrives under request code 909,
            // separate from the gallery's 188.
            PictureSelector.create(activity)
                    .openCamera(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(1)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .selectionMode(1)// 单选
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(160, 160)// glide 加载宽高
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验
                    .compressSavePath(StorageUtils.getAppStorageDir())//压缩图片保存地址
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(909);//结果回调onActivityResult code


        }


    }
}
