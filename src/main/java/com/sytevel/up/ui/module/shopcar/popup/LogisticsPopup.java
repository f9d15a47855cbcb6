/*
 * Shows logistics options as a single-select list in a bottom-anchored, full-width dialog.
 * showPopup copies the options in only when none are held yet, then inflates a fresh content view
 * and builds a vlayout RecyclerView with one LogisticsWindAdapter over that list. Tapping an
 * option marks it as the only selected entry and reports its position to the CouponListener. The
 * cancel and submit controls both just dismiss.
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
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_commom.api.newApi.response.ApplyLogisListResponse;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.adapter.LogisticsWindAdapter;
import com.sytevel.up.ui.module.shopcar.listener.CouponListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LogisticsPopup implements View.OnClickListener, BaseDelegateAdapter.OnItemClickListener<ApplyLogisListResponse> {


    private Activity activity;

    private Dialog dialog;
    private CouponListener selectListener;
    private List<DelegateAdapter.Adapter> adapters;
    private RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;
    /**
     * Holds the same objects as the list passed to the first showPopup, so the selection flags set
     * here show up on the caller's items.
     */
    private List<ApplyLogisListResponse> logisticsList = new ArrayList<>();
    private View contentView;
    private LinearLayout submitView;

    public LogisticsPopup(Activity activity, CouponListener listener) {

        dialog = new Dialog(activity, R.style.BottomPopDialogStyle);
        this.selectListener = listener;
        this.activity = activity;
    }

    /**
     * Later calls keep the first list even when a different one is passed. The view and adapters
     * are rebuilt on each call, so earlier selection flags carry over.
     */
    public void showPopup(List<ApplyLogisListResponse> reasonList) {
        dialog.show();
        if (logisticsList.isEmpty()) {
            logisticsList.addAll(reasonList);
        }
        initView(activity);
    }

    /**
     * Both ll_mCanner and tv_submit route to this class's onClick.
     */
    private void initView(Activity activity) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_window_refundment_select,null);
        recyclerView = contentView.findViewById(R.id.swipe_target);
        contentView.findViewById(R.id.ll_mCanner).setOnClickListener(this);
        submitView = contentView.findViewById(R.id.tv_submit);
        submitView.setOnClickListener(this);
        initAdapters();
        setupWindow(activity);
    }

    private void initAdapters() {
        adapters = new LinkedList<>();
        initLayout();
    }

    private void initLayout() {
        //create a layoutManager,calculating layout positions
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity) {
        };

        //Create a RecycledViewPool
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

        //set the recyclerview use the RecycledViewPool
        recyclerView.setRecycledViewPool(viewPool);

        //keep up to 10 recycled views of type 0
        viewPool.setMaxRecycledViews(0, 10);

        //create the DelegateAdapter on the layout manager
        delegateAdapter = new DelegateAdapter(layoutManager, false);

        //set the adapter
        recyclerView.setAdapter(delegateAdapter);

        //set the layoutManager
        recyclerView.setLayoutManager(layoutManager);

        refreshAdapter();
    }

    /**
     * The single sub-adapter reads logisticsList itself, so changing the list and notifying
     * delegateAdapter is enough to redraw it.
     */
    private void refreshAdapter() {
        if (adapters.size() > 0)
            adapters.clear();

        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

        LogisticsWindAdapter subAdapter = new LogisticsWindAdapter(activity, logisticsList, layoutHelper, logisticsList.size(),1);

            adapters.add(subAdapter);
            subAdapter.setItemClickListener(this);

        delegateAdapter.setAdapters(adapters);

        //notifyDataSetChanged
        delegateAdapter.notifyDataSetChanged();
    }



    /**
     * BOTTOM gravity together with a MATCH_PARENT width makes the dialog sit at the bottom edge
     * and span the screen width.
     */
    private void setupWindow(Context context) {

        dialog.setContentView(contentView);
        Window window=dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp=window.getAttributes();
        lp.width= WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_mCanner:
                dialog.dismiss();
                break;
            case R.id.tv_submit:
                dialog.dismiss();
                break;
        }
    }

    @Override

    public void onItemClick2(int position, ApplyLogisListResponse data) {

        for (int i = 0; i < logisticsList.size(); i++) {
            if (position == i) {
                logisticsList.get(i).setSelect(true);
            } else {
                logisticsList.get(i).setSelect(false);
            }
        }
        if (selectListener != null) {
            selectListener.onCouponPositionChanged(position);
        }

        delegateAdapter.notifyDataSetChanged();
    }
}
