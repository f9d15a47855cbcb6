/*
 * Shows the home shortcut icons from a HomeIconResponse in one vlayout row as a five-column grid.
 * Each bind creates a HomeIconAdapter over the response's list. For each cell, that adapter loads
 * the icon and name, adds horizontal margins and attaches a tap handler. The handler switches on
 * the bean's jump code to open a screen, and for some codes it also logs an AreaStatistics event.
 * When the response is null, the row is inflated but its grid stays empty.
 */
package com.sytevel.up.ui.module.home.adapter.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseRecyclerAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.HomeIconResponse;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.activity.HomeCouponsActivity;
import com.sytevel.up.ui.module.home.activity.CountryMeansActivity;
import com.sytevel.up.ui.module.home.activity.FeatureShopActivity;
import com.sytevel.up.ui.module.home.activity.FreeBuyGoodsActivity;
import com.sytevel.up.ui.module.home.activity.GoodsClassifyActivity;
import com.sytevel.up.ui.module.home.activity.GroupBuyGoodsListActivity;
import com.sytevel.up.ui.module.home.activity.PhoneTopCenterActivity;
import com.sytevel.up.ui.module.integralmall.activity.StayTunedActivity;

import java.util.List;

public class HomeItemAdapter_Tab extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;

    /**
     * Also read directly by the inner HomeIconAdapter, which is non-static.
     */
    public Activity activity;

    protected LayoutInflater inflater;

    private HomeIconResponse response;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseRecyclerHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HomeItemAdapter_Tab(Activity activity, SingleLayoutHelper layoutHelper, HomeIconResponse response) {
        this.layoutHelper = layoutHelper;
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.response = response;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public BaseRecyclerHolder createHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.home_item_2, parent, false));
    }

    public void bindHolder(BaseRecyclerHolder holder, int position) {
        // With a null response, the inner RecyclerView is given no layout manager or adapter.
        if (response != null) {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.mRecycleView);
            // Five icons per row; for example, 8 icons lay out as a row of 5 and a row of 3.
            GridLayoutManager manager = new GridLayoutManager(activity, 5);
            // The inner adapter receives the response's own list object.
            HomeIconAdapter homeIconAdapter = new HomeIconAdapter(activity, response.getList());
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(homeIconAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    /**
     * A non-static inner class, so convert can use the outer adapter's activity alongside its own
     * activity3.
     */
    class HomeIconAdapter extends BaseRecyclerAdapter<HomeIconResponse.ListBean> {

        private List<HomeIconResponse.ListBean> items;
        /**
         * When built from bindHolder, this is the same Activity as the outer activity field. The
         * switch below therefore starts every screen from that one Activity, whichever field a
         * case uses.
         */
        private Activity activity3;

        public HomeIconAdapter(Activity context, List<HomeIconResponse.ListBean> list) {
            super(context, list);
            items = list;
            activity3 = context;
        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.home_item_2_layout;
        }

        @Override
        protected void convert(BaseRecyclerHolder holder, int position, HomeIconResponse.ListBean bean) {
            // A null bean leaves the cell untouched. A recycled cell therefore keeps its previous
            // image, text and tap handler.
            if (bean != null) {
                ImageView imageView = (ImageView) holder.getView(R.id.mImage);
                // Falls back to the icon_z_default1 placeholder image.
                ImageLoader.loadFitImage(activity, bean.getImg(), imageView, R.mipmap.icon_z_default1);
                TextView tv = holder.getTextView(R.id.mTv);
                // A null name is shown as empty text.
                tv.setText(bean.getName() == null ? "" : bean.getName());
                // Copies the existing layout params into LinearLayout params, then adds a left and
                // right margin of 15 units, scaled by AutoUtils.getPercentWidthSize.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());
                params.setMargins(com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(15), 0, com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(15), 0);
                holder.itemView.setLayoutParams(params);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A code that matches no case does nothing on tap. A null jump code throws
                        // NullPointerException when the cell is tapped, because Java's switch on a
                        // String does that for null.
                        switch (bean.getJump()) {
                            // Only ZERO_BUY, GROUP_BUY, DISCRICT, RECHARGE and TYPE also call
                            // AreaStatistics.onEvent with a key. COUPON, HOMETOWN_RAISE and INTEGRAL only
                            // open their screen.
                            case "ZERO_BUY":
                                ActivityLauncher.start(activity, FreeBuyGoodsActivity.class);
                                com.analytics.agent.AreaStatistics.onEvent(activity, "home_4");
                                break;
                            case "GROUP_BUY":
                                ActivityLauncher.start(activity, GroupBuyGoodsListActivity.class);
                                com.analytics.agent.AreaStatistics.onEvent(activity, "home_5");
                                break;
                            case "DISCRICT":
                                ActivityLauncher.start(activity3, FeatureShopActivity.class);
                                com.analytics.agent.AreaStatistics.onEvent(activity, "home_6");
                                break;
                            case "RECHARGE":
                                ActivityLauncher.start(activity3, PhoneTopCenterActivity.class);
                                com.analytics.agent.AreaStatistics.onEvent(activity, "home_8");
                                break;
                            case "COUPON":
                                ActivityLauncher.start(activity, HomeCouponsActivity.class);
                                break;
                            case "HOMETOWN_RAISE":
                                ActivityLauncher.start(activity, CountryMeansActivity.class);
                                break;
                            case "INTEGRAL":
                                ActivityLauncher.start(activity, StayTunedActivity.class, 2);
                                break;
                            case "TYPE":
                                ActivityLauncher.start(activity3, GoodsClassifyActivity.class);
                                com.analytics.agent.AreaStatistics.onEvent(activity, "home_7");
                                break;
                        }
                    }
                });
            }
        }
    }
}
