/*
 * Lists a shop's categories, each as a header row followed by a three-column grid of its children,
 * using vlayout helpers on an inherited delegate adapter. initView reads the shop id and name from
 * the intent and sets up the RecyclerView. initPresenter asks the presenter for the category list,
 * and showClassifyList rebuilds every section from the reply. Of the ShopView callbacks, only the
 * list and message ones do anything here.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodsClassifyRequest;
import com.sytevel.lib_commom.api.newApi.response.ChatShopResponse;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopClassifyListResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopGoodsListResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopInfoResponse;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.adapter.ShopClassifyListAdapter_1;
import com.sytevel.up.ui.module.shopcar.adapter.ShopClassifyListAdapter_2;
import com.sytevel.up.ui.module.shopcar.model.ShopGoodsApi;
import com.sytevel.up.ui.module.shopcar.presenter.ShopPresenter;
import com.sytevel.up.ui.module.shopcar.view.ShopView;

import java.util.List;

/**
 * 店铺分类: 每个分类一个标题(点击进入店铺商品), 下面是它的子分类
 */
public class ShopClassifyActivity extends BaseActivity<ShopPresenter, ShopGoodsApi> implements ShopView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private int shopId;
    private String shopName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_classify;
    }

    @Override
    public void initModel() {
        model = new ShopGoodsApi();
    }

    @Override
    public void initView() {
        // The id defaults to -1 when the intent has no KEY_ID. Both id and name are kept for the
        // header clicks.
        shopId = getIntent().getIntExtra(ActivityLauncher.KEY_ID, -1);
        shopName = getIntent().getStringExtra(ActivityLauncher.KEY_NAME);
        setTitleText(shopName);
        initRecyclerView(mRecyclerView);
    }

    @Override
    public void initPresenter() {
        presenter = new ShopPresenter(this.getClass().getName(), context, model, this);
        ShopGoodsClassifyRequest request = new ShopGoodsClassifyRequest();
        // The category list is requested as soon as the presenter exists.
        presenter.loadClassify(request);
    }

    @Override
    public void showClassifyList(List<ShopClassifyListResponse.ListBean> list, int index) {
        // Clearing first makes each call replace all sections instead of appending. Two adapters
        // are added per category, so 4 categories give 8 adapters in header, grid, header, grid
        // order.
        adapters.clear();
        for (ShopClassifyListResponse.ListBean bean : list) {
            // The header adapter uses a SingleLayoutHelper, a single item. Its click opens
            // ShopGoodsActivity with this shop's id and name, and every header passes the same
            // values.
            adapters.add(new ShopClassifyListAdapter_1(context, new SingleLayoutHelper(), bean, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityLauncher.start(context, ShopGoodsActivity.class, shopId, shopName);
                }
            }));
            // Children are laid out by a GridLayoutHelper with 3 columns, so 7 children fill rows
            // of 3, 3 and 1.
            adapters.add(new ShopClassifyListAdapter_2(this, bean.getChildren(), new GridLayoutHelper(3)));
        }
        // setAdapters swaps in the new list, and notifyDataSetChanged redraws everything because
        // any section may have changed.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showShopMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * The remaining ShopView callbacks are empty; this screen reacts only to the category list and
     * messages.
     */
    @Override
    public void showShopInfo(ShopInfoResponse response) {
    }

    @Override
    public void showChatShop(ChatShopResponse response) {
    }

    @Override
    public void onShopRefresh() {
    }

    @Override
    public void showShopCoupons(CouponsResponse response, boolean isRefresh) {
    }

    @Override
    public void showSearchResult(SearchResponse response) {
    }

    @Override
    public void showFollowState(Boolean isFollowed, ShopInfoResponse shopInfoResponse) {
    }

    @Override
    public void showGoodsList(List<ShopGoodsListResponse.ListBean> list, int index) {
    }

    @Override
    public void onShopLoadFailed() {
    }
}
