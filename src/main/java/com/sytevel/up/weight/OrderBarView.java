/*
 * Builds an order summary strip: it inflates a layout, makes the look-all-orders area log an
 * analytics event and open the order list, and fills a RecyclerView with a five-column grid of
 * order-status entries through a VirtualLayoutManager and a DelegateAdapter. Both constructors go
 * through initView, which binds the click listener and then sets up the list. Touch handling
 * records where a press starts in lastTouchY and, on release, tells the parent whether it may
 * intercept touches, based on how far the finger moved vertically.
 */
package com.sytevel.up.weight;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.adapter.OrderBarAdapter;
import com.sytevel.up.ui.module.center.adapter.OrderBarItem;
import com.sytevel.up.ui.module.shopcar.activity.AfterSaleListActivity;
import com.sytevel.up.ui.module.shopcar.activity.MeOrderActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class OrderBarView extends AutoRelativeLayout implements View.OnTouchListener,BaseDelegateAdapter.OnItemClickListener {
    private Context context;
    /**
     * Shared by onTouchEvent and onTouch: written on ACTION_DOWN and read on ACTION_UP.
     */
    float lastTouchY = 0.0f;
    private MyRecy recyclerView;
    private AutoRelativeLayout allOrderLayout;
    private DelegateAdapter delegateAdapter;
    /**
     * Handed to delegateAdapter as its adapter list; each setupRecyclerView call appends another
     * OrderBarAdapter to it.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Parallel to iconResIds: index i gives the title and icon of the same entry, and both hold
     * five items to match the loop bound in setupRecyclerView.
     */
    private int[] titleResIds = {R.string.wait_pay, R.string.wait_send, R.string.wait_charge, R.string.wait_evaluation, R.string.after_sales};
    private int[] iconResIds = {R.mipmap.wait_pay, R.mipmap.wait_send, R.mipmap.wait_charge, R.mipmap.wait_evaluation, R.mipmap.after_saleson};
    private int orderType;

    public OrderBarView(Context context) {
        this(context, null);
    }

    public OrderBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating into this must come first, since the lookups below search the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.order_me, this);
        allOrderLayout = (AutoRelativeLayout) findViewById(R.id.look_allOrder);
        recyclerView = (MyRecy) findViewById(R.id.mRecyclerView);
        // clickListener is already set here, because field initializers run right after super()
        // and before the rest of the constructor body.
        bindClickListeners();
        setupRecyclerView(recyclerView);
    }

    public void setupRecyclerView(RecyclerView view) {
        // A null view is skipped, leaving delegateAdapter and adapters untouched.
        if (view != null) {
            VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
            view.setLayoutManager(layoutManager);
            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            view.setRecycledViewPool(viewPool);
            // Keeps up to 10 recycled views of view type 0 in this view's own pool.
            viewPool.setMaxRecycledViews(0, 10);
            delegateAdapter = new DelegateAdapter(layoutManager, false);
            view.setAdapter(delegateAdapter);
            List<OrderBarItem> list = new ArrayList<>();
            // Builds one OrderBarItem per index 0 to 4, each taking its icon and title from the
            // same index of the two arrays.
            for (int i = 0; i < 5; i++) {
                OrderBarItem orderBarItem = new OrderBarItem();
                orderBarItem.setIconRes(iconResIds[i]);
                orderBarItem.setTextRes(titleResIds[i]);
                list.add(orderBarItem);
            }
            // Five spans for five items, so all entries sit in a single row.
            com.alibaba.android.vlayout.layout.GridLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.GridLayoutHelper(5);
            OrderBarAdapter orderAdapter = new OrderBarAdapter(context, list, layoutHelper, list.size());
            adapters.add(orderAdapter);
            delegateAdapter.setAdapters(adapters);

        }

    }

    private void bindClickListeners() {
        allOrderLayout.setOnClickListener(clickListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float nowTouchY = event.getY();
                LogUtils.logError("tag","order----up-----onTouchEvent---y----:"+lastTouchY+"-------,,vaue----:"+Math.abs(nowTouchY-lastTouchY));

                // Example: press at y=200 and release at y=200.4 gives 0.4, under 1, so the parent
                // is told not to intercept; release at y=230 gives 30, so it may intercept again.
                if (Math.abs(nowTouchY - lastTouchY) < 1) {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            default:
        }

        // The result still comes from the superclass; this method only adjusts the parent's
        // interception flag.
        return super.onTouchEvent(event);
    }

    public void setWaitpayDox(boolean dox) {

    }

    public void setWaitsendDox(boolean dox) {

    }

    public void setWaitevaluationDox(boolean dox) {

    }

    public void setWaitchargeDox(boolean dox) {

    }

    public void setAftersalesDox(boolean dox) {

    }

    @Override
    public void onItemClick2(int position, Object data) {

    }

    /**
     * Attached only to allOrderLayout in bindClickListeners.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int vid = view.getId();
            if (vid == R.id.look_allOrder) {
                // For the look-all area the launch below gets order type 0.
                orderType = 0;
            }
            AreaStatistics.onEvent(context, "center_2");
            // Logs the event before opening the list.
            ActivityLauncher.openOrderList(context, AfterSaleListActivity.class, MeOrderActivity.class, orderType);
        }
    };

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float nowTouchY = event.getY();
                LogUtils.logError("tag","order----up1-----onTouchEvent---y----:"+lastTouchY+"-------,,vaue----:"+Math.abs(nowTouchY-lastTouchY));

                // Same logic as onTouchEvent but with a 10-pixel tolerance: press at y=100 and
                // release at y=105 gives 5, so the parent is told not to intercept.
                if (Math.abs(nowTouchY - lastTouchY) < 10) {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            default:
        }

        // Returns this view's own onTouchEvent result for the event, whatever view it came from.
        return super.onTouchEvent(event);
    }
}
