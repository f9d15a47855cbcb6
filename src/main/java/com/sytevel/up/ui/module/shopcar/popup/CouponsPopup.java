/*
 * Shows a bottom dialog listing a shop's coupons and passes the one the user acts on to a
 * CouponListener. showCouponList loads a list for an index, fills the shop name and count labels,
 * marks each coupon by whether it has an account coupon, and rebuilds the RecyclerView around the
 * coupons list. Callbacks from the list adapter arrive at onQuantityChanged with a position into
 * that same list. The dialog must be opened separately with show().
 */
package com.sytevel.up.ui.module.shopcar.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sytevel.lib_commom.api.sytevel.goods.response.SkuInfoResponse;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.adapter.CouponsWindAdapter;
import com.sytevel.up.ui.module.shopcar.listener.CouponListener;
import com.sytevel.up.ui.module.shopcar.listener.QuantityListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CouponsPopup implements View.OnClickListener, QuantityListener {
    private String placeholderText = "";
    private SkuInfoResponse skuInfo = new SkuInfoResponse();
    private List<CouponsResponse.ListBean> coupons = new ArrayList<>();
    private Dialog dialog;
    private Activity activity;
    private RecyclerView recyclerView;
    private List<DelegateAdapter.Adapter> adapterList;
    private DelegateAdapter delegateAdapter;
    private View popupView;
    private TextView shopNameText;
    private TextView couponCountText;
    private CouponListener itemListener;
    /**
     * Index of the loaded list; a later call with the same index keeps the current coupons.
     */
    private int selectedIndex;

    public CouponsPopup(Activity activity, CouponListener listener) {
        dialog = new Dialog(activity, R.style.BottomPopDialogStyle);
        this.itemListener = listener;
        initView(activity);
    }

    public void show() {
        dialog.show();
    }

    /**
     * With coupons loaded and a new index, the list is cleared and the call repeats, now taking
     * the loading branch; with the same index nothing changes.
     */
    public void showCouponList(List<CouponsResponse.ListBean> list, int index) {
        if (!coupons.isEmpty()) {
            if (index != selectedIndex) {
                coupons.clear();
                showCouponList(list, index);
            }
        } else {
            selectedIndex = index;
            // A list being loaded must hold at least one coupon, since its first item supplies the
            // shop name.
            if (list.get(0).getShop() != null) {
                ViewUtils.setViewText(shopNameText, list.get(0).getShop().getName());
            }
            String text = "";
            // Shows the number of coupons; a list of 3 shows "3".
            ViewUtils.setViewText(couponCountText, text + list.size() + "");
            coupons.addAll(list);
            updateGetState();
            initRecycler();
        }
    }

    /**
     * Sets each coupon's geted flag to true when getAccountCoupon is non-null and false otherwise.
     */
    private void updateGetState() {
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).getAccountCoupon() != null) {
                coupons.get(i).setGeted(true);
            } else {
                coupons.get(i).setGeted(false);
            }
        }
    }

    private void initView(Activity activity) {
        this.activity = activity;
        popupView = LayoutInflater.from(activity).inflate(R.layout.pop_window_goods_select_skuinfo_coupons, null);
        recyclerView = popupView.findViewById(R.id.swipe_target);
        popupView.findViewById(R.id.ll_mCanner).setOnClickListener(this);
        couponCountText = popupView.findViewById(R.id.tv_coupons_count);
        shopNameText = popupView.findViewById(R.id.tv_shop_name);
        initAdapterList();
        configureWindow(this.activity);
    }

    /**
     * Builds a first, empty list during construction, so notifyAdapter works before any coupons
     * load.
     */
    private void initAdapterList() {
        adapterList = new LinkedList<>();
        initRecycler();
    }

    /**
     * Each call creates a new layout manager, pool and DelegateAdapter, then rebuilds the single
     * coupon adapter over the current list and its size.
     */
    private void initRecycler() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(activity);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setLayoutManager(virtualLayoutManager);
        buildAdapter();
    }

    /**
     * Redraws the current list after coupon objects change.
     */
    public void notifyAdapter() {
        if (delegateAdapter != null) {
            delegateAdapter.notifyDataSetChanged();
        }
    }

    private void buildAdapter() {
        if (adapterList.size() > 0) {
            adapterList.clear();
        }
        LinearLayoutHelper helper = new LinearLayoutHelper();
        CouponsWindAdapter adapter = new CouponsWindAdapter(activity, coupons, helper, coupons.size(), 1, this);
        adapterList.add(adapter);
        delegateAdapter.setAdapters(adapterList);
        delegateAdapter.notifyDataSetChanged();
    }

    private void configureWindow(Context context) {
        dialog.setContentView(popupView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mCanner:
                dialog.dismiss();
                break;
        }
    }

    /**
     * index must fall inside coupons; the coupon at that position is forwarded to the listener.
     */
    @Override
    public void onQuantityChanged(int index) {
        if (itemListener != null) {
            itemListener.onCouponSelected(coupons.get(index));
        }
    }
}
