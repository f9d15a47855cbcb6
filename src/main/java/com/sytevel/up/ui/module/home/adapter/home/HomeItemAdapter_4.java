/*
 * Shows a home-page section as one vlayout row of two rounded images, fed by the first two entries
 * of the section's content list. The constructor keeps the activity, the layout helper and the
 * section bean, and getItemCount returns 1. Binding loads each image from the entry's own URL, or
 * from its nested data front image, and makes the adapter the click listener of both views.
 * onClick picks the entry for the tapped image, opens a screen chosen by its type string, and logs
 * the same "home_3" event as HomeItemAdapter_3.
 */
package com.sytevel.up.ui.module.home.adapter.home;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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

public class HomeItemAdapter_4 extends DelegateAdapter.Adapter implements View.OnClickListener {

    private LayoutHelper layoutHelper;
    protected LayoutInflater inflater;

    private Activity activity;
    private HomeInfoResponse.ListBean.ChildrenBean childBean;

    public HomeItemAdapter_4(Activity activity, SingleLayoutHelper layoutHelper, HomeInfoResponse.ListBean.ChildrenBean bean) {
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.childBean = bean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BaseRecyclerHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Always inflates home_item_4; viewType is not used.
        return new BaseRecyclerHolder(inflater.inflate(R.layout.home_item_4, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseRecyclerHolder) holder, position);
    }

    /**
     * Unlike HomeItemAdapter_3, contents is indexed at 0 with no null or size check, so this row
     * needs a non-null, non-empty contents list when it is bound.
     */
    public void bindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        RoundedImageView mRounImage1 = (RoundedImageView) holder.getView(R.id.mRounImage1);
        RoundedImageView mRounImage2 = (RoundedImageView) holder.getView(R.id.mRounImage2);

        // Image for entry 0: the entry's own URL, or data.data.front when that is empty. If either
        // nested object is null, no load call is made.
        if (childBean.getContents().get(0) != null) {
            String url1 = childBean.getContents().get(0).getImage();
            if (!StringUtils2.isEmpty(url1)) {
                ImageLoader.loadFitImage(activity, url1, mRounImage1, R.mipmap.icon_c_default_1);
            } else {
                HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX dataBeanX = childBean.getContents().get(0).getData();
                if (dataBeanX != null) {
                    HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX.DataBean data = dataBeanX.getData();
                    if (data != null) {
                        ImageLoader.loadFitImage(activity, data.getFront(), mRounImage1, R.mipmap.icon_c_default_1);
                    }
                }
            }
        }

        // The second image is loaded only when there are at least two entries. Otherwise
        // mRounImage2 is left unset, but it still gets a click listener below.
        if (childBean.getContents().size() > 1 && childBean.getContents().get(1) != null) {
            String url2 = childBean.getContents().get(1).getImage();
            if (!StringUtils2.isEmpty(url2)) {
                ImageLoader.loadFitImage(activity, url2, mRounImage2, R.mipmap.icon_c_default_1);
            } else {
                HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX dataBeanX = childBean.getContents().get(1).getData();
                if (dataBeanX != null) {
                    HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX.DataBean data = dataBeanX.getData();
                    if (data != null) {
                        ImageLoader.loadFitImage(activity, data.getFront(), mRounImage2, R.mipmap.icon_c_default_1);
                    }
                }
            }
        }

        // Both views are registered on every bind, and onClick tells them apart by view id.
        mRounImage1.setOnClickListener(this);
        mRounImage2.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onClick(View v) {
        // type starts as null. If the switch below matches no view id, it stays null and is turned
        // into "" for the dispatch.
        String type = null;
        int id = 0;
        String title = "";
        int targetId = 0;
        // targetId, like id and title, is read only when the entry has a data object. A GROUP_BUY
        // entry without data therefore opens GroupBuyActivity with targetId 0.
        switch (v.getId()) {
            case R.id.mRounImage1:
                type = childBean.getContents().get(0).getType();
                if (childBean.getContents().get(0).getData() != null) {
                    id = childBean.getContents().get(0).getData().getId();
                    title = childBean.getContents().get(0).getData().getName();
                    targetId = childBean.getContents().get(0).getTargetId();
                }
                break;
            case R.id.mRounImage2:
                // Guards the get(1) below. With a single entry, a tap on the second image returns
                // here, so nothing is opened or logged.
                if (childBean.getContents().size() < 2) {
                    return;
                }
                type = childBean.getContents().get(1).getType();
                if (childBean.getContents().get(1).getData() != null) {
                    id = childBean.getContents().get(1).getData().getId();
                    title = childBean.getContents().get(1).getData().getName();
                    targetId = childBean.getContents().get(1).getTargetId();
                }
                break;
        }

        // A null type is mapped to "" because switching on a null String throws a
        // NullPointerException. "" matches no case, so only the event is logged.
        switch (type == null ? "" : type) {
            case "PRODUCT":
                //农产品详情
                ActivityLauncher.start(activity, CommonGoodsDetealActivity.class, id);
                break;
            case "PRODUCT_CATEGORY":
                //产品类别
                ActivityLauncher.start(activity, TopGoodsClassifyActivity.class, id, title);
                break;
            case "ZERO_BUY":
                //0元购
                ActivityLauncher.start(activity, FreeBuyGoodsActivity.class);
                break;
            case "GROUP_BUY":
                //具体的团列表
                ActivityLauncher.start(activity, GroupBuyActivity.class, targetId);
                break;
            case "ACTIVITY":
                //具体的活动
                break;
            case "SHOP":
                //店铺
                ActivityLauncher.start(activity, ShopActivity.class, id);
                break;
            case "GROUP_LIST":
                //拼团列表
                ActivityLauncher.start(activity, GroupBuyGoodsListActivity.class);
                break;
        }
        // Sent after every dispatch, even when no case matched or the type was ACTIVITY.
        AreaStatistics.onEvent(activity, "home_3");
    }
}
