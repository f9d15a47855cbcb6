/*
 * Shows the user's saved shops in a paged list and can delete all of them at once. initPresenter
 * builds the shared request and starts the first load. onLoadMore and onRefresh change the
 * request's page and load again, and showShops merges each result into mCollectList and rebuilds
 * the single adapter. The clear-all click sends every id in mCollectList, and onCollectsDeleted
 * empties the list and starts loading again. showShops reads the request's page number to decide
 * whether to replace the list or append to it.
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
import com.sytevel.up.ui.module.center.adapter.ShopCollectAdapter;
import com.sytevel.up.ui.module.center.presenter.CollectPresenter;
import com.sytevel.up.ui.module.center.service.CollectApi;
import com.sytevel.up.ui.module.center.view.CollectView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCollectActivity extends BaseActivity<CollectPresenter, CollectApi> implements CollectView {

    @BindView(R.id.tv_top_right_title)
    TextView tv_top_right_title;
    @BindView(R.id.top_bar_right_btn)
    LinearLayout top_bar_right_btn;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Every item loaded so far across pages. It is also the source of the ids that clear-all
     * sends.
     */
    private List<ShopCollectResponse.ListBean> mCollectList = new ArrayList<>();
    /**
     * Request shared by every load. The paging handlers move its page, and showShops steps the
     * page back when a page comes back empty.
     */
    private GetCollectRequest mRequest = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_collect;
    }

    @Override
    public void initModel() {
        model = new CollectApi();
    }

    @Override
    public void initPresenter() {
        // The first load starts here with page 1 and size 20. onCollectsDeleted calls this method
        // again, which builds a fresh request and reloads from page 1.
        presenter = new CollectPresenter(getClass().getName(),this,model,this);
        mRequest = new GetCollectRequest();
        mRequest.setPage(1);
        mRequest.setPageSize(20);
        mRequest.setType("SHOP");
        presenter.loadShopCollects(mRequest,true);

    }

    public CollectPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        setTitleText(R.string.shop_collect);

        ViewUtils.setViewVisibility(top_bar_right_btn, View.VISIBLE);
        ViewUtils.setViewTextRes(tv_top_right_title, R.string.clear_all);
        initRefreshLayout();
        initRecyclerView(mRecyclerView);
    }

    @Override
    public void showGoods(GetCollectResponse goodsCollectResponse) {

    }

    @Override
    public void showShops(ShopCollectResponse shopCollectResponse) {
        // The clear-all title is shown on any result, even an empty one, and is hidden again only
        // after a delete.
        ViewUtils.setViewVisibility(tv_top_right_title,View.VISIBLE);
        if (shopCollectResponse != null){
            if (shopCollectResponse.getList() != null && shopCollectResponse.getList().size() > 0 ){
                // Page 1 replaces the list and later pages append to it. Example: if page 1
                // returns 20 items and page 2 returns 5, the list holds 25 and the adapter is
                // rebuilt with that count.
                if (mRequest.getPage() == 1){
                    mCollectList.clear();
                }
                // Each time, a new adapter is built over the whole list instead of adding to the
                // old one.
                adapters.clear();
                mCollectList.addAll(shopCollectResponse.getList());
                LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
                layoutHelper.setMarginLeft(AutoUtils.getPercentHeightSize(30));
                layoutHelper.setMarginRight(AutoUtils.getPercentHeightSize(30));
                ShopCollectAdapter shopCollectAdapter = new ShopCollectAdapter(this,mCollectList, layoutHelper, mCollectList.size());
                adapters.add(shopCollectAdapter);
                delegateAdapter.setAdapters(adapters);
            }else {
                // An empty page undoes the increment made in onLoadMore, so the next load asks for
                // the same page again. Example: an empty page 3 sets the page back to 2.
                if (mRequest.getPage() > 1){
                    mRequest.setPage(mRequest.getPage() - 1);
                }
            }

            // When current equals total, the no-more-data state is shown and auto load-more is
            // switched off.
            if (shopCollectResponse.getCurrent() == shopCollectResponse.getTotal()){
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setEnableAutoLoadMore(false);
            }
        }else {
            hideStatus();
        }
    }

    @OnClick({R.id.tv_top_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_right_title:
                DialogHelper.showDialog(this, new CommonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        CollectDeleteRequest collectDeleteRequest = new CollectDeleteRequest();
                        // Ids are copied in list order. With an empty list, an empty array is
                        // sent.
                        int[] temp = new int[mCollectList.size()];
                        for (int i = 0;i < mCollectList.size();i++){
                            temp[i] = mCollectList.get(i).getId();
                        }
                        collectDeleteRequest.setIds(temp);
                        presenter.deleteCollects(collectDeleteRequest);
                    }
                }, "确定清空所有？", "取消", "确定");
                break;
        }
    }

    @Override
    public void onCollectsDeleted() {
        mCollectList.clear();
        adapters.clear();
        delegateAdapter.setAdapters(adapters);
        // The list and adapters are emptied before the reload, so the page-1 response fills an
        // empty view.
        initPresenter();
        ViewUtils.setViewVisibility(tv_top_right_title,View.GONE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, and showShops lowers it again if nothing comes
        // back.
        mRequest.setPage(mRequest.getPage() + 1);
        presenter.loadShopCollects(mRequest,false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at page 1, so showShops clears the list before adding the response.
        mRequest.setPage(1);
        presenter.loadShopCollects(mRequest,false);
    }
}
