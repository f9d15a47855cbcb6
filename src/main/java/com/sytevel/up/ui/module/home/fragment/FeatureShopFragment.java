/*
 * Shows the feature shops of one region as a two-column grid and opens a shop area screen when a
 * cell is tapped. initData reads the region id from the arguments. Every onResume builds a new
 * presenter and request and starts a load. The presenter answers through showFeatureShopContents,
 * which rebuilds the layout manager, view pool and delegate adapter, copies the results into the
 * contents field, and adds a single grid sub-adapter.
 */
package com.sytevel.up.ui.module.home.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.request.FeatureShopContentRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.FeatureShopContentResponse;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.AreaShopActivity;
import com.sytevel.up.ui.module.home.adapter.FeatureShopAdapter;
import com.sytevel.up.ui.module.home.contract.FeatureShopView;
import com.sytevel.up.ui.module.home.presenter.FeatureShopContentPresenter;
import com.sytevel.up.ui.module.home.remote.FeatureShopApi;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FeatureShopFragment extends BaseFragment<FeatureShopContentPresenter, FeatureShopApi> implements BaseDelegateAdapter.OnItemClickListener<FeatureShopContentResponse>, FeatureShopView {

    private RecyclerView.RecycledViewPool recycledViewPool;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter7;
    private List<DelegateAdapter.Adapter> adapters7 = new LinkedList<>();
    private FeatureShopContentRequest request;
    /**
     * The grid adapter is handed this list instance, so it is refilled in place rather than
     * replaced.
     */
    private List<FeatureShopContentResponse> contents = new ArrayList<>();
    /**
     * Filled from getInt, so it is never null after initData; a value of 0 means no region was
     * passed.
     */
    private Integer regionId;

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feature_shop;
    }

    @Override
    public void initView() {
        model = new FeatureShopApi();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initData() {
        // Defaults to 0 when the argument key is absent.
        regionId = getArguments().getInt(ActivityLauncher.ARGUMENT_KEY, 0);
    }


    /**
     * Each call discards the previous list and layout objects, so a reload replaces the whole
     * grid.
     */
    private void bindContents(List<FeatureShopContentResponse> contents) {
        if (!this.contents.isEmpty()) {
            this.contents.clear();
        }
        layoutManager = new VirtualLayoutManager(getActivity());
        recycledViewPool = new RecyclerView.RecycledViewPool();
        // If the view is not bound, the new contents are not copied and nothing is shown.
        if (mRecycleView != null) {
            mRecycleView.setRecycledViewPool(recycledViewPool);
            // Caps the pool at 10 cached views for view type 0.
            recycledViewPool.setMaxRecycledViews(0, 10);
            delegateAdapter7 = new DelegateAdapter(layoutManager, false);
            mRecycleView.setAdapter(delegateAdapter7);
            // Contents are copied only after the old entries are cleared, so duplicates never
            // build up across reloads.
            this.contents.addAll(contents);
            mRecycleView.setLayoutManager(layoutManager);
            buildAdapter();
        }
    }


    private void buildAdapter() {
        if (adapters7.size() > 0) {
            adapters7.clear();
        }
        // Two columns, horizontal gap of 20 percent-width units and vertical gap of 30; autoExpand
        // is off, so an odd last item keeps one column's width.
        GridLayoutHelper gridHelper2 = new GridLayoutHelper(2);
        gridHelper2.setAutoExpand(false);
        int right = AutoUtils.getPercentWidthSize(30);
        gridHelper2.setGap(AutoUtils.getPercentWidthSize(20));
        gridHelper2.setVGap(right);
        // The item count is fixed when the adapter is built from the list size at that moment.
        FeatureShopAdapter adapter2 = new FeatureShopAdapter(getActivity(), contents, gridHelper2, contents.size());
        adapter2.setItemClickListener(this);
        adapters7.add(adapter2);
        delegateAdapter7.setAdapters(adapters7);
        delegateAdapter7.notifyDataSetChanged();
    }

    @Override
    public void onItemClick2(int position, FeatureShopContentResponse goods) {
        // Passes the tapped shop's id and venue name to AreaShopActivity.
        ActivityLauncher.start(getContext(), AreaShopActivity.class, goods.getId(), goods.getVenueName());
    }

    @Override
    public void showFeatureShopContents(List<FeatureShopContentResponse> contents) {
        bindContents(contents);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter and request are recreated on every resume, so the list reloads each time
        // the fragment comes back into view.
        presenter = new FeatureShopContentPresenter(getClass().getName(), getActivity(), model, this);
        request = new FeatureShopContentRequest();
        // Unboxes regionId; a 0 id is sent as null rather than as a region number.
        if (regionId == 0) {
            request.setVenueRegionId(null);
        } else {
            request.setVenueRegionId(regionId);
        }
        presenter.loadFeatureShopContent(request);
    }
}
