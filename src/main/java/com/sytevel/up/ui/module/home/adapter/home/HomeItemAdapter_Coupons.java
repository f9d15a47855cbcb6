/*
 * Renders a coupon strip as one row of a vlayout home screen; getItemCount returns 1, so the
 * section always has exactly one row. The first bind copies the response's coupon list into the
 * adapter's own list. It marks each coupon as taken or not, and may drop the last entry. It then
 * hands that list, together with the select listener, to an ItemCouponsAdapter in a horizontal
 * RecyclerView. Later binds reuse the copied list instead of reading the response again. The
 * "more" link opens ShopCouponsListActivity with couponsType.
 */
package com.sytevel.up.ui.module.home.adapter.home;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.ItemCouponsAdapter;
import com.sytevel.up.ui.module.shopcar.activity.ShopCouponsListActivity;
import com.sytevel.up.ui.module.shopcar.listener.CouponSelectListener;
import com.sytevel.lib_utils.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeItemAdapter_Coupons extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;

    private Activity activity;

    protected LayoutInflater inflater;

    private CouponsResponse response;

    /**
     * Filled only inside bindHolder. Being non-empty is what stops later binds from copying the
     * response again. The same list object is given to each new ItemCouponsAdapter.
     */
    private List<CouponsResponse.ListBean> coupons = new ArrayList<>();

    private CouponSelectListener couponCallback;

    /**
     * Passed as the launch argument when "more" is tapped.
     */
    private int couponsType;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder always returns a BaseRecyclerHolder.
        bindHolder((BaseRecyclerHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HomeItemAdapter_Coupons(Activity activity, SingleLayoutHelper layoutHelper, CouponsResponse response, CouponSelectListener couponCallback, int couponsType) {
        this.activity = activity;
        this.couponsType = couponsType;
        this.couponCallback = couponCallback;
        this.layoutHelper = layoutHelper;
        inflater = LayoutInflater.from(activity);
        this.response = null;
        this.response = response;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull

    public BaseRecyclerHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.home_item_3, parent, false));
    }

    public void bindHolder(@NonNull BaseRecyclerHolder holder, int position) {
        RecyclerView recyclerView = holder.getRecyclerView(R.id.mRecycleView);
        TextView more = holder.getTextView(R.id.more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.start(activity, ShopCouponsListActivity.class, couponsType);
            }
        });
        // When the response list is null or empty, the inner RecyclerView gets no layout manager
        // or adapter, and "more" is hidden.
        if (response.getList() != null && response.getList().size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            // Copying happens only while the list is empty, so rebinding after a scroll does not
            // duplicate entries. If the response had exactly one entry, the removal below empties
            // the list again, so every later bind repeats the copy and the removal.
            if (coupons.isEmpty()) {
                coupons.clear();
                coupons.addAll(response.getList());
                updateGetedState();
                // With fewer than six entries the last one (the "more" picture the shop screen
                // appends) is dropped, once, when the list is copied.
                if (coupons.size() < 6) {
                    // The size check above guarantees at least one entry, so size-1 is a valid
                    // index. For example, 4 fetched entries leave 3 coupons, while 6 fetched
                    // entries are all kept.
                    coupons.remove(coupons.get(coupons.size() - 1));
                }
            }
            // With fewer than six coupons, "more" is hidden.
            if (coupons.size() < 6) {
                ViewUtils.setViewVisibility(more, View.GONE);
            } else {
                ViewUtils.setViewVisibility(more, View.VISIBLE);
            }
            // A new inner adapter is built on every bind, over the same shared list.
            recyclerView.setAdapter(new ItemCouponsAdapter(activity, coupons, couponCallback));
        } else {
            ViewUtils.setViewVisibility(more, View.GONE);
        }
    }

    //修改coupons的领取状态
    private void updateGetedState() {
        // Sets the taken flag to true exactly when the coupon has an account coupon. It runs
        // before the trailing entry is removed, so that entry is marked as well.
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).getAccountCoupon() != null) {
                coupons.get(i).setGeted(true);
            } else {
                coupons.get(i).setGeted(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

}
