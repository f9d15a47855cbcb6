/*
 * Shows category children in one vlayout row as a five-column grid. Each bind creates a new
 * ItemMainTopAdapter over children. It passes categoryType and topTitle through so the -999 marker
 * cell can open TopGoodsClassifyActivity. When children is null or empty, the row is inflated but
 * its RecyclerView gets no layout manager or adapter.
 */
package com.sytevel.up.ui.module.home.adapter.main;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;
import com.sytevel.up.R;

import java.util.List;

public class MainCategoryAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;

    private Activity activity;

    protected LayoutInflater inflater;

    private List<RightCategoryResponse.ListBean.ChildrenBean> children;

    /**
     * Forwarded as ItemMainTopAdapter's topType.
     */
    private int categoryType;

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

    private String topTitle;

    public MainCategoryAdapter(Activity activity, SingleLayoutHelper layoutHelper, List<RightCategoryResponse.ListBean.ChildrenBean> children, int categoryType, String topTitle) {
        this.activity = activity;
        this.layoutHelper = layoutHelper;
        this.categoryType = categoryType;
        this.topTitle = topTitle;
        inflater = LayoutInflater.from(activity);
        this.children = children;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the SingleLayoutHelper from the constructor, which vlayout uses to place this
        // one-row section.
        return layoutHelper;
    }

    @NonNull

    public BaseRecyclerHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_main_category_top, parent, false));
    }

    public void bindHolder(@NonNull BaseRecyclerHolder holder, int position) {
        RecyclerView recyclerView = holder.getRecyclerView(R.id.mRecycleView);
        // For example, 7 children lay out as a row of 5 and a row of 2.
        if (children != null && children.size() > 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
            ItemMainTopAdapter itemMainTopAdapter = new ItemMainTopAdapter(activity, children, categoryType, topTitle);
            recyclerView.setAdapter(itemMainTopAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // The section always has exactly one row, and that row contains the whole grid.
        return 1;
    }

}
