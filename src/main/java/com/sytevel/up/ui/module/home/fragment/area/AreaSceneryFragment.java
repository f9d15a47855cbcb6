/*
 * Lists the scenery articles of one business area, taken from an AreaShopDetailResponse in the
 * arguments. initData reads that response and calls showArticles, which prepares the RecyclerView
 * and replaces any earlier adapters with one AreaShopSceneryListAdapter over a copy of the article
 * list. It shows the no-data view when the list is null or empty.
 */
package com.sytevel.up.ui.module.home.fragment.area;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.response.AreaShopDetailResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.AreaShopSceneryListAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 商圈首页--风景列表
 */

public class AreaSceneryFragment extends BaseFragment {
    @BindView(R.id.mGoodsRecy)
    RecyclerView mGoodsRecy;
    @BindView(R.id.nodata)
    LinearLayout mNodata;
    private AreaShopDetailResponse shopDetail;
    /**
     * Copy of the response's articles, handed to the adapter.
     */
    private List<AreaShopDetailResponse.ArticleListBean> articleList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_area_scenery;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initData() {
        AreaStatistics.onEvent(activity,"area_7");//商圈首页-风景列表
        // Without arguments nothing is shown, not even the no-data view.
        if (getArguments() != null) {
            shopDetail = (AreaShopDetailResponse) getArguments().getSerializable(ActivityLauncher.EXTRA_KEY);
            showArticles();
        }
    }

    private void showArticles() {
        setupRecyclerView(mGoodsRecy);
        // A repeated call clears the earlier adapter first, so only one list is shown.
        if (adapters.size() > 0) {
            adapters.clear();
            delegateAdapter.clear();
        }
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setMarginTop(AutoUtils.getPercentHeightSize(6));
        if (shopDetail.getArticleList()!=null&&!shopDetail.getArticleList().isEmpty()) {
            articleList = new ArrayList<>();
            articleList.addAll(shopDetail.getArticleList());
            AreaShopSceneryListAdapter shopSceneryListAdapter = new AreaShopSceneryListAdapter(activity, articleList, layoutHelper);
            adapters.add(shopSceneryListAdapter);
        } else {
            ViewUtils.setViewVisibility(mNodata, View.VISIBLE);
        }
        // Runs in both branches, so an empty list still leaves the delegate adapter reset.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }
}
