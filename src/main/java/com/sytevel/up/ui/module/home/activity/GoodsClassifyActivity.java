/*
 * Shows a two-pane category browser: a ListView of top-level categories on the left and, on the
 * right, a RecyclerView whose vlayout section adapters are rebuilt for the selected parent.
 * initView first draws whatever CategoryCache holds, while initPresenter asks the presenter for
 * fresh left categories. Their callback, showLeftCategories, caches them, selects the first entry
 * and loads its right categories, which return through showRightCategories and are cached per
 * parent id. A left-item click reuses cached right categories when they are non-empty and loads
 * them otherwise. selectedName, selectedImgUri, selectedParentId and rightRequest carry the
 * current selection into each rebuild.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.greendao.dblib.CategoryCache;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.request.RightCategoryRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.LeftCategoryResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;
import com.sytevel.lib_utils.DensityUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.category.CategoryLeftAdapter;
import com.sytevel.up.ui.module.home.adapter.category.CategoryRightAdapter_1;
import com.sytevel.up.ui.module.home.adapter.category.CategoryRightAdapter_3;
import com.sytevel.up.ui.module.home.adapter.category.CategoryRightAdapter_4;
import com.sytevel.up.ui.module.home.adapter.category.CategoryRightAdapter_5;
import com.sytevel.up.ui.module.home.contract.CategoryView;
import com.sytevel.up.ui.module.home.presenter.CategoryPresenter;
import com.sytevel.up.ui.module.home.remote.CategoryApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GoodsClassifyActivity extends BaseActivity<CategoryPresenter, CategoryApi> implements CategoryView, OnRefreshListener {

    @BindView(R.id.left_list)
    ListView leftList;
    @BindView(R.id.right_list)
    RecyclerView rightList;
    @BindView(R.id.mRefreshView)
    SmartRefreshLayout mRefreshView;
    /**
     * Replaced on every right-pane rebuild; it holds the section adapters listed in adapters.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Right-pane sections in display order; showRightCategories2 empties and refills it on each
     * call.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    /**
     * Backing list shared with leftCategoryAdapter, so it is changed in place with clear/addAll
     * and the adapter is then notified rather than replaced.
     */
    List<LeftCategoryResponse.ListBean> leftCategories = new ArrayList<>();
    CategoryLeftAdapter leftCategoryAdapter;

    /**
     * Selection copied from the chosen left entry; showRightCategories2 reads selectedName and
     * selectedImgUri for the banner and grid sections.
     */
    private int selectedParentId;
    private String selectedName;
    private String selectedImgUri;
    /**
     * One request object whose parent id is updated before each right-category load, including
     * pull-to-refresh; it is created in initView, so showLeftCategories and the click handler rely
     * on initView having run.
     */
    private RightCategoryRequest rightRequest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_classify;
    }

    @Override
    public void initModel() {
        model = new CategoryApi();
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPresenter(this.getClass().getName(), context, model, this);
        // The reply arrives in showLeftCategories, which goes on to load the right column.
        presenter.loadLeftCategories();
    }

    @Override
    protected void onReload() {
        super.onReload();
        // Retries the left-column load; a successful reply cascades to the right column through
        // showLeftCategories.
        presenter.loadLeftCategories();
    }

    @Override
    public void initView() {
        // Only pull-to-refresh is wired here; its handler reloads the right categories for the
        // current parent.
        if (mRefreshView != null) {
            mRefreshView.setEnableOverScrollDrag(false);
            mRefreshView.setEnableScrollContentWhenLoaded(true);
            mRefreshView.setEnableLoadMoreWhenContentNotFull(true);
            mRefreshView.setEnableAutoLoadMore(true);
            mRefreshView.setOnRefreshListener((OnRefreshListener) this);
        }

        rightRequest = new RightCategoryRequest();

        leftCategoryAdapter = new CategoryLeftAdapter(context, leftCategories);
        leftList.setAdapter(leftCategoryAdapter);
        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks only the clicked entry as selected and clears the others. Its name and
                // image are captured here because showRightCategories2 below reads them.
                for (int i = 0; i < leftCategories.size(); i++) {
                    if (position == i) {
                        leftCategories.get(i).setSelect(true);
                        selectedName = leftCategories.get(i).getName();
                        selectedImgUri = leftCategories.get(i).getImgUri();
                    } else {
                        leftCategories.get(i).setSelect(false);
                    }
                }
                leftCategoryAdapter.notifyDataSetChanged();

                selectedParentId = leftCategories.get(position).getId();
                rightRequest.setParentId(selectedParentId);
                // Cache first: a cached non-empty response is drawn at once with no network call,
                // and a missing or empty one falls through to the presenter.
                RightCategoryResponse resp = CategoryCache.getRightCategories(selectedParentId);
                if (resp != null && resp.getList() != null && resp.getList().size() > 0) {
                    showRightCategories2(resp);
                } else {
                    presenter.loadRightCategories(rightRequest, true);
                }
            }
        });

        // Draws cached categories before the network reply so the screen is not blank; the reply
        // later redraws and overwrites the cache.
        LeftCategoryResponse resp = CategoryCache.getLeftCategories();
        if (resp != null && resp.getList() != null && resp.getList().size() > 0) {
            showLeftCategories2(resp);
        }
    }

    @OnClick(R.id.mSearchBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSearchBtn:
                ActivityLauncher.start(context, SearchActivity.class, "2");
                break;
            default:
                break;
        }
    }

    @Override
    public void showLeftCategories(LeftCategoryResponse response) {
        showLeftCategories2(response);
        // The saved copy is what initView draws on the next launch.
        CategoryCache.saveLeftCategories(response);

        // Always picks the first parent and loads its right categories from the network, even when
        // showLeftCategories2 already drew a cached version; the reply then replaces it. A
        // non-empty list is assumed.
        selectedParentId = response.getList().get(0).getId();
        rightRequest.setParentId(selectedParentId);
        presenter.loadRightCategories(rightRequest, false);
    }

    /**
     * Selects the first entry and swaps the left list contents. If right categories for that entry
     * are cached and non-empty it draws them; it never calls the network itself.
     */
    private void showLeftCategories2(LeftCategoryResponse response) {
        if (response != null && response.getList().size() > 0) {
            response.getList().get(0).setSelect(true);
            selectedName = response.getList().get(0).getName();
            selectedImgUri = response.getList().get(0).getImgUri();
            leftCategories.clear();
            leftCategories.addAll(response.getList());
            leftCategoryAdapter.notifyDataSetChanged();

            RightCategoryResponse resp = CategoryCache.getRightCategories(response.getList().get(0).getId());
            if (resp != null && resp.getList() != null && resp.getList().size() > 0) {
                showRightCategories2(resp);
            }
        }
    }

    @Override
    public void showRightCategories(RightCategoryResponse response) {
        if (response.getList() != null && response.getList().size() > 0) {
            if (response.getList().get(0) != null) {
                // The cache key is the parent id carried by the first item of the reply, not
                // selectedParentId. A reply whose first item is null is neither cached nor shown.
                CategoryCache.saveRightCategories(response.getList().get(0).getParentId(), response);
                showRightCategories2(response);
            }
        }
    }

    @Override
    public void showCategoryEmpty() {
        // Ends any running refresh or load-more animation when the presenter reports no
        // categories.
        if (mRefreshView != null) {
            mRefreshView.finishLoadMore();
            mRefreshView.finishRefresh();
        }
    }

    /**
     * Rebuilds the right pane from scratch: a banner when the selected parent has an image, then,
     * for each entry with children, a header, a three-column grid of the children and a spacer.
     * Example: with an image present, entry A with 5 children and entry B with none give 4
     * adapters: banner, header A, grid A (5 cells in 2 rows) and a spacer; B adds nothing.
     */
    private void showRightCategories2(RightCategoryResponse response) {
        //初始化RightCategoryRv
        if (rightList != null) {
            // Without this the new parent's sections would be appended after the previous
            // parent's.
            if (adapters.size() > 0)
                adapters.clear();
            if (delegateAdapter != null) {
                delegateAdapter.clear();
                delegateAdapter = null;
            }

            // A new layout manager and DelegateAdapter are attached on each rebuild instead of the
            // old ones being reused.
            VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(context);
            rightList.setLayoutManager(virtualLayoutManager);
            delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
            rightList.setAdapter(delegateAdapter);

            //1
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
            // No banner when the selected parent has no image URI; the banner's parent id comes
            // from the first reply entry.
            if (!TextUtils.isEmpty(selectedImgUri)) {
                List<String> imgs = new ArrayList<>();
                imgs.add(selectedImgUri);
                CategoryRightAdapter_1 bannerAdapter = new CategoryRightAdapter_1(context, imgs, gridLayoutHelper, response.getList().get(0).getParentId(), selectedName);
                adapters.add(bannerAdapter);
            }

            for (int i = 0; i < response.getList().size(); i++) {
                // Entries without children produce no sections; getChildren() is expected to be
                // non-null.
                if (response.getList().get(i).getChildren().size() > 0) {
                    //3
                    SingleLayoutHelper headLayoutHelper = new SingleLayoutHelper();
                    List<RightCategoryResponse.ListBean> category = new ArrayList<>();
                    category.add(response.getList().get(i));
                    CategoryRightAdapter_3 adapter3 = new CategoryRightAdapter_3(context, category, headLayoutHelper);
                    adapters.add(adapter3);

                    //4
                    GridLayoutHelper gridLayoutHelper4 = new GridLayoutHelper(3);
                    // With auto-expand off, the three columns keep their width even when a row
                    // holds fewer than three children.
                    gridLayoutHelper4.setAutoExpand(false);
                    gridLayoutHelper4.setHGap(DensityUtils.dp2px(context, 20.0F));
                    gridLayoutHelper4.setVGap(DensityUtils.dp2px(context, 20.0F));
                    gridLayoutHelper4.setMarginBottom(DensityUtils.dp2px(context, 12.0F));
                    List<RightCategoryResponse.ListBean.ChildrenBean> list = new ArrayList<>();
                    list.addAll(response.getList().get(i).getChildren());
                    CategoryRightAdapter_4 adapter4 = new CategoryRightAdapter_4(context, list, gridLayoutHelper4, selectedName);
                    adapters.add(adapter4);

                    //5
                    SingleLayoutHelper heleper5 = new SingleLayoutHelper();
                    heleper5.setMarginTop(AutoUtils.getPercentHeightSize(20));
                    List<Object> list5 = new ArrayList<>();
                    // A single placeholder item, so the spacer section renders exactly one view.
                    list5.add(new Object());
                    CategoryRightAdapter_5 adapter5 = new CategoryRightAdapter_5(context, list5, heleper5, 1);
                    adapters.add(adapter5);
                }
            }
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads right categories for the parent currently in rightRequest; the left column is
        // not reloaded.
        presenter.loadRightCategories(rightRequest, false);
    }
}
