/*
 * Shows one home-page row of two rounded images, taken from the first two content entries of a
 * section, and opens a screen chosen by an entry's type when an image is tapped. onBindViewHolder
 * loads each image and makes the adapter itself the click listener for both views. onClick maps
 * the tapped view back to entry 0 or 1, reads that entry's type, id and name, launches the
 * matching activity, and then logs an analytics event. The section bean given to the constructor
 * is the only data source, read fresh on every bind and every click.
 */
package com.sytevel.up.ui.module.home.adapter.home;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.HomeInfoResponse;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.home.activity.FreeBuyGoodsActivity;
import com.sytevel.up.ui.module.home.activity.GroupBuyActivity;
import com.sytevel.up.ui.module.home.activity.GroupBuyGoodsListActivity;
import com.sytevel.up.ui.module.home.activity.TopGoodsClassifyActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeItemAdapter_1 extends DelegateAdapter.Adapter<BaseRecyclerHolder> implements View.OnClickListener {

    /**
     * Returned as is by onCreateLayoutHelper; the constructor only accepts a SingleLayoutHelper,
     * which fits the single item reported by getItemCount.
     */
    private LayoutHelper layoutHelper;
    private Activity activity;
    private HomeInfoResponse.ListBean.ChildrenBean childBean;
    protected LayoutInflater inflater;


    public HomeItemAdapter_1(Activity activity, SingleLayoutHelper layoutHelper, HomeInfoResponse.ListBean.ChildrenBean childBean) {
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.childBean = childBean;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        return new BaseRecyclerHolder(inflater.inflate(R.layout.home_item_6, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        RoundedImageView mRounImage1 = holder.getView(R.id.mRounImage1);
        RoundedImageView mRounImage2 = holder.getView(R.id.mRounImage2);
        // For each image, the entry's own image URL wins; only when it is empty is the nested
        // data's front image used, and if neither exists no load is started for that view.
        if (childBean.getContents().get(0) != null) {
            String image = childBean.getContents().get(0).getImage();
            if (!StringUtils2.isEmpty(image)) {
                ImageLoader.loadFitImage(activity, image, mRounImage1, R.mipmap.icon_c_default_1);
            } else {
                if (childBean.getContents().get(0).getData() != null) {
                    HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX dataBeanX = childBean.getContents().get(0).getData();
                    if (dataBeanX != null) {
                        if (dataBeanX.getData() != null) {
                            ImageLoader.loadFitImage(activity, dataBeanX.getData().getFront(), mRounImage1, R.mipmap.icon_c_default_1);
                        }
                    }
                }
            }
        }
        // The second entry is optional: with a single entry, mRounImage2 gets no image here, and a
        // tap on it is stopped by the size check in onClick.
        if (childBean.getContents().size() > 1) {
            if (childBean.getContents().get(1) != null) {
                String image = childBean.getContents().get(1).getImage();
                if (!StringUtils2.isEmpty(image)) {
                    ImageLoader.loadFitImage(activity, image, mRounImage2, R.mipmap.icon_z_default2);
                } else {
                    if (childBean.getContents().get(1).getData() != null) {
                        HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX dataBeanX = childBean.getContents().get(1).getData();
                        if (dataBeanX != null) {
                            if (dataBeanX.getData() != null) {
                                ImageLoader.loadFitImage(activity, dataBeanX.getData().getFront(), mRounImage2, R.mipmap.icon_z_default2);
                            }
                        }
                    }
                }
            }
        }

        // Both views share this adapter as listener, so onClick tells them apart by view id.
        mRounImage1.setOnClickListener(this);
        mRounImage2.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // Always one row holding both images, whatever the size of the contents list.
        return 1;
    }

    @Override
    public void onClick(View v) {
        // A type that stays null means nothing is launched; when the entry has no data, id 0 and
        // an empty title are what get passed.
        String type = null;
        String title = "";
        int id = 0;
        switch (v.getId()) {
            case R.id.mRounImage1:
                type = childBean.getContents().get(0).getType();
                if (childBean.getContents().get(0).getData() != null) {
                    id = childBean.getContents().get(0).getData().getId();
                    title = childBean.getContents().get(0).getData().getName();
                }
                break;
            case R.id.mRounImage2:
                // Example: with a contents size of 1, a tap on the second image leaves type null,
                // so no screen opens, but the event is still logged.
                if (childBean.getContents().size() < 2) {
                    break;
                }
                type = childBean.getContents().get(1).getType();
                if (childBean.getContents().get(1).getData() != null) {
                    id = childBean.getContents().get(1).getData().getId();
                    title = childBean.getContents().get(1).getData().getName() == null ? "" : childBean.getContents().get(1).getData().getName();
                }
                break;
        }
        if (type != null) {
            // ACTIVITY matches but launches nothing. Unlisted types also do nothing.
            switch (type) {
                case "PRODUCT"://商品
                    ActivityLauncher.start(activity, CommonGoodsDetealActivity.class, id);
                    break;
                case "ZERO_BUY"://零元购列表
                    ActivityLauncher.start(activity, FreeBuyGoodsActivity.class);
                    break;
                case "GROUP_BUY"://拼团
                    // Unlike the other cases, this one passes the entry's target id rather than
                    // the data id, picking index 1 or 0 from the view id again.
                    ActivityLauncher.start(activity, GroupBuyActivity.class, childBean.getContents().get(v.getId() == R.id.mRounImage2 ? 1 : 0).getTargetId());
                    break;
                case "GROUP_LIST"://拼团列表
                    ActivityLauncher.start(activity, GroupBuyGoodsListActivity.class);
                    break;
                case "ACTIVITY"://活动
                    break;
                case "SHOP"://店铺
                    ActivityLauncher.start(activity, ShopActivity.class, id);
                    break;
                case "PRODUCT_CATEGORY"://产品分组
                    // The title for the second entry was turned from null into "", while the first
                    // entry's name is passed exactly as read.
                    ActivityLauncher.start(activity, TopGoodsClassifyActivity.class, id, title);
                    break;
            }
        }
        // Logged for every tap, including taps that launch nothing.
        AreaStatistics.onEvent(activity, "home_3");
    }
}
