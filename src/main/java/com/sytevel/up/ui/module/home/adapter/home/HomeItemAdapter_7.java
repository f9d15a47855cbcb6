/*
 * Supplies a single vlayout row that holds a horizontal RecyclerView of home content entries.
 * getItemCount is fixed at 1, so item_home_ada_7 is inflated once. On bind, the whole contents
 * list is handed to an ItemRectangleAdapter inside a horizontal LinearLayoutManager. The caller's
 * layout helper is returned unchanged to DelegateAdapter.
 */
package com.sytevel.up.ui.module.home.adapter.home;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.HomeInfoResponse;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.ItemRectangleAdapter;

import java.util.List;

public class HomeItemAdapter_7 extends DelegateAdapter.Adapter {

    /*响应布局帮助类 VLayout 的关键*/
    private LayoutHelper layoutHelper;

    /*上下文环境，做一些取值工作*/
    private Activity activity;

    /**
     * Created once from the Activity and reused for the single holder.
     */
    protected LayoutInflater inflater;

    /**
     * Set once in the constructor and read on each bind; the whole list feeds the inner adapter.
     */
    private List<HomeInfoResponse.ListBean.ChildrenBean.ContentsBean> contents;

    /**
     * Takes a SingleLayoutHelper because this section always has exactly one row.
     */
    public HomeItemAdapter_7(Activity activity, SingleLayoutHelper layoutHelper, List<HomeInfoResponse.ListBean.ChildrenBean.ContentsBean> contents) {
        this.activity = activity;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(activity);
        this.contents = contents;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; there is only one layout.
        return createHolder(parent, viewType);
    }

    @NonNull
    public BaseRecyclerHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_home_ada_7, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place holders are made for this adapter.
        bindRecyclerView((BaseRecyclerHolder) holder, position);
    }

    public void bindRecyclerView(@NonNull BaseRecyclerHolder holder, int position) {
        RecyclerView recyclerView = holder.getRecyclerView(R.id.mRecycleView);
        // With a null or empty list, nothing is set and the inner RecyclerView is left as it is.
        if (contents != null && contents.size() > 0) {
            // A new layout manager and a new inner adapter are built on every bind of the row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            ItemRectangleAdapter rectangleAdapter = new ItemRectangleAdapter(activity, contents);
            recyclerView.setAdapter(rectangleAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // One row regardless of how many entries exist; all of them scroll inside the inner list.
        return 1;
    }
}
