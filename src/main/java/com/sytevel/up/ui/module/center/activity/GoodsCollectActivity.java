/*
 * Lists the user's collected products in an available section and an expired section, with
 * refresh, paging and clear-all. initPresenter starts a page-1 load, and onRefresh and onLoadMore
 * reuse mRequest with a changed page. showGoods sorts each returned item by status into mAbleItems
 * or mLoseItems and rebuilds the adapters: the available list first, then, if any items are
 * expired, a separator adapter and the expired list. Clear-all sends every held id to
 * deleteCollects, and onCollectsDeleted empties the lists and reloads from page 1.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.views.dialog.CommonDialog;
import com.sytevel.lib_commom.helper.DialogHelper;
import com.sytevel.lib_commom.api.newApi.request.CollectDeleteRequest;
import com.sytevel.lib_commom.api.newApi.request.GetCollectRequest;
import com.sytevel.lib_commom.api.newApi.response.GetCollectResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopCollectResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.adapter.GoodsCollectAdapter_1;
import com.sytevel.up.ui.module.center.adapter.GoodsCollectAdapter_2;
import com.sytevel.up.ui.module.center.presenter.CollectPresenter;
import com.sytevel.up.ui.module.center.service.CollectApi;
import com.sytevel.up.ui.module.center.view.CollectView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsCollectActivity extends BaseActivity<CollectPresenter, CollectApi> implements CollectView, OnRefreshLoadMoreListener {

    @BindView(R.id.top_bar_right_btn)
    LinearLayout top_bar_right_btn;
    @BindView(R.id.tv_top_right_title)
    TextView tv_top_right_title;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Both adapters are rebuilt on every non-empty showGoods; mLoseAdapter keeps its old instance
     * when a later page has no expired items.
     */
    private GoodsCollectAdapter_1 mAbleAdapter = null;
    private GoodsCollectAdapter_1 mLoseAdapter = null;

    private GetCollectRequest mRequest = null;
    /**
     * Items accumulate across pages and are cleared only when a page-1 result arrives with data.
     */
    private List<GetCollectResponse.ListBean> mAbleItems = new ArrayList<>();
    private List<GetCollectResponse.ListBean> mLoseItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_collect;
    }

    @Override
    public void initModel() {
        model = new CollectApi();
    }

    /**
     * Each call creates a new presenter and a fresh request (page 1, size 20, type "PRODUCT").
     * onLazyLoad and onCollectsDeleted use it as a full reload.
     */
    @Override
    public void initPresenter() {
        presenter = new CollectPresenter(getClass().getName(), this, model, this);
        mRequest = new GetCollectRequest();
        mRequest.setPage(1);
        mRequest.setPageSize(20);
        mRequest.setType("PRODUCT");
        presenter.loadCollects(mRequest, true);
    }

    /**
     * A new presenter replaces this one on every initPresenter call, so a caller holding an old
     * reference keeps a stale presenter.
     */
    public CollectPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        setTitleText(R.string.goods_collect);
        ViewUtils.setViewVisibility(top_bar_right_btn, View.VISIBLE);
        ViewUtils.setViewTextRes(tv_top_right_title, R.string.clear_all);
        initRefreshLayout();
        this.initRecyclerView(mRecyclerView);
    }

    @OnClick(R.id.tv_top_right_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_right_title:
                DialogHelper.showDialog(this, new CommonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        CollectDeleteRequest request = new CollectDeleteRequest();

                        // Available items and expired items in mLoseItems are both sent, and
                        // empty lists send an empty array.
                        int[] ids = new int[mAbleItems.size() + mLoseItems.size()];
                        for (int i = 0; i < mAbleItems.size(); i++) {
                            ids[i] = mAbleItems.get(i).getId();
                        }
                        for (int i = 0; i < mLoseItems.size(); i++) {
                            ids[mAbleItems.size() + i] = mLoseItems.get(i).getId();
                        }
                        request.setIds(ids);
                        presenter.deleteCollects(request);
                    }
                }, "确定清空所有？", "取消", "确定");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onReload() {
        // Reloading goes through initPresenter, so it also resets the request to page 1.
        super.onReload();
        this.initPresenter();
    }

    @Override
    public void showGoods(GetCollectResponse getCollectResponse) {
        ViewUtils.setViewVisibility(tv_top_right_title, View.VISIBLE);

        if (getCollectResponse != null) {
            if (getCollectResponse.getList() != null && getCollectResponse.getList().size() > 0) {
                if (mRequest.getPage() == 1) {
                    mAbleItems.clear();
                    mLoseItems.clear();
                }
                // The adapters are rebuilt from the accumulated lists, so all loaded pages are
                // shown again, not only the new one.
                adapters.clear();
                for (int i = 0; i < getCollectResponse.getList().size(); i++) {
                    // A null status counts as available; only a non-null status other than
                    // "ENABLE" goes to the expired list.
                    if (getCollectResponse.getList().get(i).getStatus() != null && !getCollectResponse.getList().get(i).getStatus().equals("ENABLE")) {
                        mLoseItems.add(getCollectResponse.getList().get(i));
                    } else {
                        mAbleItems.add(getCollectResponse.getList().get(i));
                    }
                }

                // Each adapter gets its own layout helper instance.
                mAbleAdapter = new GoodsCollectAdapter_1(this, mAbleItems, new LinearLayoutHelper(), mAbleItems.size(), "able");
                adapters.add(mAbleAdapter);

                //  有失效商品时候才显示 失效商品
                if (mLoseItems.size() > 0) {
                    // This adapter sits between the two lists and is created only when at least
                    // one expired item exists.
                    GoodsCollectAdapter_2 adapte2 = new GoodsCollectAdapter_2(this, mLoseItems, new LinearLayoutHelper(), 1);
                    adapters.add(adapte2);
                    mLoseAdapter =
                            new GoodsCollectAdapter_1(this, mLoseItems, new LinearLayoutHelper(), mLoseItems.size(), "lose");
                    adapters.add(mLoseAdapter);
                }
                delegateAdapter.setAdapters(adapters);
            } else {
                // An empty page rolls the page number back; for example, an empty page 3 resets it
                // to 2, so the next load-more asks for page 3 again.
                if (mRequest.getPage() > 1) {
                    mRequest.setPage(mRequest.getPage() - 1);
                }
            }
            // When the response reports current equal to total, no-more-data is shown and auto
            // load-more is turned off.
            if (getCollectResponse.getCurrent() == getCollectResponse.getTotal()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setEnableAutoLoadMore(false);
            }
        } else {
            // A null response only hides the status view and leaves the lists and adapters as they
            // were.
            hideStatus();
        }
    }

    @Override
    public void showShops(ShopCollectResponse shopCollectResponse) {

    }

    @Override
    public void onCollectsDeleted() {
        // The lists and adapters are emptied before the reload, so the deleted items stop showing
        // while page 1 loads.
        mAbleItems.clear();
        mLoseItems.clear();
        adapters.clear();
        delegateAdapter.setAdapters(adapters);
        this.initPresenter();
        ViewUtils.setViewVisibility(tv_top_right_title, View.GONE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; showGoods rolls it back if the page comes back
        // empty.
        int page = mRequest.getPage() + 1;
        mRequest.setPage(page);
        presenter.loadCollects(mRequest, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRequest.setPage(1);
        presenter.loadCollects(mRequest, false);
    }
}
