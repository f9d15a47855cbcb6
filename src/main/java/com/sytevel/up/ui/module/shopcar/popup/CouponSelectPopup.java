/*
 * Shows a dialog, anchored to the bottom of the screen at full width, that lists the user's
 * coupons and reports the one tapped. The constructor inflates the layout, finds its views, builds
 * the list and sizes the window. updateCoupons copies a new list into the shared coupons field and
 * redraws it, and show makes the dialog visible. The coupon adapter calls back onQuantityChanged
 * with the tapped position; that marks just that coupon selected, passes it to the
 * UserCouponListener and closes the dialog. updateCoupons should run before any tap, because the
 * callback indexes into coupons.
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
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_commom.api.sytevel.goods.response.SkuInfoResponse;
import com.sytevel.lib_commom.api.newApi.response.UserCouponsResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.adapter.CouponsOrderWindAdapter;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.sytevel.up.ui.module.shopcar.listener.QuantityListener;
import com.sytevel.up.ui.module.shopcar.listener.UserCouponListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 优惠券选择窗口
 */
public class CouponSelectPopup implements View.OnClickListener, QuantityListener {
    /**
     * Created in the constructor with the bottom style; closed by the cancel view or right after a
     * coupon is picked.
     */
    private Dialog dialog;
    private View rootView;
    private Activity activity;
    private DelegateAdapter delegateAdapter;
    /**
     * Reused list that refreshAdapters clears and refills each time.
     */
    private List<DelegateAdapter.Adapter> adapters;
    private String text = "";
    private TextView couponsCountText;
    private TextView shopNameText;
    private RecyclerView recyclerView;
    private SkuInfoResponse skuInfo = new SkuInfoResponse();
    /**
     * Never reassigned: updateCoupons replaces its contents, and refreshAdapters hands this same
     * list to the coupon adapter.
     */
    private List<UserCouponsResponse.ListBean> coupons = new ArrayList<>();
    private UserCouponListener listener;
    /**
     * Index given to the last updateCoupons call; -1 until the first call.
     */
    int selectedIndex = -1;

    public CouponSelectPopup(Activity activity, UserCouponListener listener) {
        dialog = new Dialog(activity, R.style.BottomPopDialogStyle);
        this.listener = listener;
        initView(activity);
    }
    public void show() {
        dialog.show();
    }
    /**
     * When index differs from the previous one, the stored coupons are replaced by userCoupons.
     * When it matches, the old contents are kept and only the count and the list are redrawn. The
     * count shown is the size minus one, so a list of 5 entries displays 4.
     */
    public void updateCoupons(List<UserCouponsResponse.ListBean> userCoupons, int index) {
        if (!(index == selectedIndex)){
            coupons.clear();
            selectedIndex = index;
            ViewUtils.setViewText(couponsCountText, "" + (userCoupons.size()-1) + "");
            coupons.addAll(userCoupons);
            setupRecyclerView();
        } else {
            // Same index as before: coupons is not reloaded from userCoupons, so only the count
            // text reflects the new list.
            selectedIndex = index;
            ViewUtils.setViewText(couponsCountText, "" + (userCoupons.size()-1) + "");
            setupRecyclerView();
        }
    }
    private void initView(Activity activity) {
        this.activity = activity;
        // Inflated with no parent; setupWindow later attaches the view as the dialog's content.
        rootView = LayoutInflater.from(activity).inflate(R.layout.pop_window_goods_select_skuinfo_coupons, null);
        recyclerView = rootView.findViewById(R.id.swipe_target);
        rootView.findViewById(R.id.ll_mCanner).setOnClickListener(this);
        //优惠券数量
        couponsCountText = rootView.findViewById(R.id.tv_coupons_count);
        //店铺名称
        shopNameText = rootView.findViewById(R.id.tv_shop_name);
        // recyclerView must be found before this call, since initAdapters builds the list straight
        // away.
        initAdapters();
        setupWindow(this.activity);
    }

    private void initAdapters() {
        adapters = new LinkedList<>();
        setupRecyclerView();
    }

    /**
     * Each call makes a new layout manager, view pool and DelegateAdapter and attaches them to the
     * RecyclerView, replacing the previous ones, then fills them through refreshAdapters.
     */
    private void setupRecyclerView() {
            //创建一个VirtualLayoutManager对象，这是一个LayoutManager对象，RecyclerView凭借它来确定每个Item View如何显示
            final VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            recyclerView.setRecycledViewPool(viewPool);
            // Keeps at most 10 recycled views of view type 0.
            viewPool.setMaxRecycledViews(0, 10);
            //设置适配器
            delegateAdapter = new DelegateAdapter(layoutManager, false);
            recyclerView.setAdapter(delegateAdapter);
            //设置布局管理器
            recyclerView.setLayoutManager(layoutManager);
            refreshAdapters();

    }


    /**
     * Builds two sections: the coupon list, laid out linearly and given the coupon count and this
     * popup as its QuantityListener, then a single-item NoDataAdapter.
     */
    private void refreshAdapters() {
        if (adapters.size() > 0) {
            adapters.clear();
        }

        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        CouponsOrderWindAdapter headAdapter = new CouponsOrderWindAdapter(activity, coupons, layoutHelper, coupons.size(), this);
        adapters.add(headAdapter);
        SingleLayoutHelper noDataHelper = new SingleLayoutHelper();
        adapters.add(new NoDataAdapter(activity, noDataHelper, ""));
        //设置适配器的内容
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Bottom gravity together with MATCH_PARENT width makes the dialog span the full width at the
     * foot of the screen.
     */
    private void setupWindow(Context context) {
        dialog.setContentView(rootView);
        Window mWindow = dialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(layoutParams);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // ll_mCanner is the only view registered here; tapping it closes the dialog without
        // telling the listener.
        if (id == R.id.ll_mCanner) {
            dialog.dismiss();
        }
    }

    /**
     * quantity is used as a position in coupons. With 3 coupons and quantity 1, entries 0 and 2
     * are deselected and entry 1 is selected.
     */
    @Override
    public void onQuantityChanged(int quantity) {
        for (int i = 0; i < coupons.size(); i++) {
            if (quantity == i){
                coupons.get(i).setSelect(true);
            } else {
                coupons.get(i).setSelect(false);
            }
        }
        delegateAdapter.notifyDataSetChanged();
        if (listener != null) {
            // coupons.get(quantity) needs quantity within 0..size-1.
            listener.onUserCouponSelected(coupons.get(quantity));
        }
        dialog.dismiss();
    }
}
