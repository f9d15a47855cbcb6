/*
 * Shows the first page of a goods detail screen: the product's banner, name, prices and
 * description. Below that it shows a grid of other goods from the same shop and a shop button
 * whose label depends on whether the shop has coupons. Data arrives as a chain of presenter
 * callbacks. initListener requests the detail for goodsId, showGoodsDetail fills the views and
 * asks for the shop's goods, showShopGoods asks for the shop's coupons, and showCoupons sets the
 * button from the answer. goodsId is read from the arguments in initData, so initData has to run
 * before initListener for the real id to be requested.
 */
package com.sytevel.up.ui.module.home.fragment.common;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.response.CommonGoodsDetealResponse;
import com.sytevel.lib_commom.api.newApi.request.CheckShopCouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodsRequest;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopGoodsResponse;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.PlainModel;
import com.sytevel.up.ui.module.home.remote.ShopGoodsApi;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.home.adapter.BannerImageHolderView;
import com.sytevel.up.ui.module.home.adapter.ShopGoodsAdapter;
import com.sytevel.up.ui.module.home.listener.OnPriceSelectListener;
import com.sytevel.up.ui.module.home.contract.GoodsDetailView;
import com.sytevel.up.ui.module.home.goodsselect.SkuSelectDialog;
import com.sytevel.up.ui.module.home.presenter.ShopGoodsPresenter;
import com.sytevel.up.ui.module.home.fragment.DetealFragment;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;
import com.sytevel.up.weight.MyRecy;
import com.sytevel.up.weight.SlideDetailsLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CommonGoodsFragment_1 extends BaseFragment<ShopGoodsPresenter, ShopGoodsApi> implements OnPriceSelectListener, GoodsDetailView, SlideDetailsLayout.OnSlideDetailsListener {


    @BindView(R.id.mBanner)
    ConvenientBanner mBanner;
    @BindView(R.id.mNameTv)
    TextView mNameTv;
    @BindView(R.id.mSubjectTv)
    TextView mSubjectTv;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mMarkPrice)
    TextView mMarkPrice;
    @BindView(R.id.mPointTv)
    TextView mPointTv;
    @BindView(R.id.sv_switch)
    SlideDetailsLayout sv_switch;
    @BindView(R.id.mScroView)
    ScrollView mScroView;
    @BindView(R.id.mShopView)
    MyRecy mShopView;
    @BindView(R.id.mShopTv)
    TextView mShopTv;
    private DelegateAdapter delegateAdapter;
    /**
     * Optional outside listener; onPriceSelected forwards to it only when it has been set.
     */
    private OnPriceSelectListener priceListener = null;
    private int goodsId = 0;
    /**
     * SKU selection dialog created in initData with this fragment as its price listener; it is
     * given the detail in showGoodsDetail.
     */
    private SkuSelectDialog detailHelper = null;
    private CommonGoodsDetealResponse goodsDetail = null;
    private CommonGoodsDetealResponse.PriceListBean selectedPrice = null;
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private Fragment detailFragment;
    private int selectedIndex;
    /**
     * Shop id saved from the detail so that the later coupon request in showShopGoods can use it.
     */
    private int shopId;
    CommonGoodsDetealActivity detailActivity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes CommonGoodsDetealActivity the only valid host; attaching to any other
        // activity throws ClassCastException.
        detailActivity = (CommonGoodsDetealActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_goods_fragment_1;
    }

    @Override
    public void initView() {
        // model must exist before initListener builds the presenter from it.
        model = new ShopGoodsApi();
    }

    @Override
    public void initListener() {
        presenter = new ShopGoodsPresenter(getClass().getName(), getActivity(), model, this);
        presenter.loadGoodsDetail(goodsId);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retrying repeats the same detail request, which starts the whole callback chain again.
        presenter.loadGoodsDetail(goodsId);
    }

    public void setOnPriceSelectListener(OnPriceSelectListener listener) {
        priceListener = listener;
    }

    @Override
    protected void initData() {
        AreaStatistics.onEvent(activity, "goods_1");
        goodsId = getArguments().getInt(ActivityLauncher.EXTRA_KEY, 0);
        detailHelper = new SkuSelectDialog(activity, this);
        sv_switch.setOnSlideDetailsListener(this);
        setupShopView();
        mMoney.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DIN-Regular.otf"));
        mMarkPrice.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DIN-Regular.otf"));
    }

    public void setupShopView() {
        // If the list view is not bound, this step is skipped and delegateAdapter stays null.
        if (mShopView != null) {
            VirtualLayoutManager manager = new VirtualLayoutManager(getActivity());
            mShopView.setLayoutManager(manager);
            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            mShopView.setRecycledViewPool(viewPool);
            // Keeps up to 10 spare views of item type 0 in this list's own pool.
            viewPool.setMaxRecycledViews(0, 10);
            //设置适配器
            delegateAdapter = new DelegateAdapter(manager, false);
            mShopView.setAdapter(delegateAdapter);
        }
    }


    @Override
    public void showGoodsDetail(CommonGoodsDetealResponse detail) {
        if (detail != null) {
            goodsDetail = detail;
            // The hosting activity receives the detail before any view here is filled.
            detailActivity.showGoodsDetail(goodsDetail);
            // 加载商品的商铺的商品
            ShopGoodsRequest goodsRequest = new ShopGoodsRequest();
            goodsRequest.setProductId(detail.getId());
            goodsRequest.setShopId(detail.getShopId());
            shopId = detail.getShopId();
            presenter.loadShopGoods(goodsRequest);
            // Prices are divided by 100.0 before formatting, so a sold price of 1990 is formatted
            // from 19.9.
            ViewUtils.setViewText(mMoney, decimalFormat.format(detail.getSoldPrice() / 100.0));
            // A zero recommended price hides the marked-price view instead of showing 0.
            if (detail.getRecommendPrice() == 0.0) {
                ViewUtils.setViewVisibility(mMarkPrice, View.GONE);
            } else {
                ViewUtils.setViewText(mMarkPrice, decimalFormat.format(detail.getRecommendPrice() / 100.0));
            }
            ViewUtils.setViewText(mNameTv, goodsDetail.getName());
            if (!StringUtils2.isEmpty(goodsDetail.getBrief())) {
                ViewUtils.setViewVisibility(mSubjectTv, View.VISIBLE);
                ViewUtils.setViewText(mSubjectTv, goodsDetail.getBrief());
            } else {
                ViewUtils.setViewVisibility(mSubjectTv, View.GONE);
            }
            ViewUtils.setViewText(mPointTv, "购买可获得9999积分");

            if (detail.getData() != null) {
                setupBanner(mBanner, detail.getData());
            }
            // The description is passed as a string argument to a new DetealFragment that replaces
            // whatever is in fl_content, so each detail load swaps in a fresh child.
            // commitAllowingStateLoss lets the swap go through even after the fragment state has
            // been saved.
            if (detail.getDescription() != null) {
                detailFragment = new DetealFragment();
                Bundle bundle = new Bundle();
                bundle.putString(ActivityLauncher.EXTRA_KEY, detail.getDescription());
                detailFragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fl_content, detailFragment)
                        .commitAllowingStateLoss();
            }
            detailHelper.bindResponse(goodsDetail);
        }
        // Posted on every call, including when the detail is null, so subscribers are notified
        // whether or not a detail arrived.
        EventBusManager.getInstance().post(new PlainModel());
    }

    @Override
    public void showShopGoods(List<ShopGoodsResponse> goodsResponses) {
        // A null or empty list leaves the previous grid in place, and no coupon request is sent.
        if (goodsResponses != null && goodsResponses.size() > 0) {
            // Clearing first means each result replaces the grid with a single adapter instead of
            // stacking adapters.
            adapters.clear();
            //设置布局
            com.alibaba.android.vlayout.layout.GridLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.GridLayoutHelper(4);
            //设置每行每列距离
            layoutHelper.setHGap(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(8));
            //设置适配器
            ShopGoodsAdapter adapter = new ShopGoodsAdapter(activity, goodsResponses, layoutHelper, goodsResponses.size());
            adapters.add(adapter);
            delegateAdapter.setAdapters(adapters);
            // 获取商铺是否有优惠劵
            CheckShopCouponsRequest couponsRequest = new CheckShopCouponsRequest();
            // The request uses the shopId set by showGoodsDetail, which is the callback that
            // started this load.
            couponsRequest.setCurrentActive(true);
            couponsRequest.setOwner("SHOP");
            couponsRequest.setShopId(shopId);
            couponsRequest.setStatus("ENABLE");
            presenter.checkCoupons(couponsRequest);
        }
    }

    @Override
    public void showCoupons(CouponsResponse couponsResponse) {
        // Any coupon in the list switches the button to its coupon label and highlighted
        // background; a null response or an empty list gives the enter-shop label and the other
        // background.
        if (couponsResponse != null && couponsResponse.getList() != null && couponsResponse.getList().size() > 0) {
            ViewUtils.setViewText(mShopTv, "进店领劵");
            // The background is set only while the view is still bound.
            if (mShopTv != null) {
                mShopTv.setBackgroundResource(R.drawable.btn_round_36_c_fb1b62);
            }
        } else {
            ViewUtils.setViewText(mShopTv, "进入店铺");
            if (mShopTv != null) {
                mShopTv.setBackgroundResource(R.drawable.phone_immediately_bac);
            }
        }
    }

    /**
     * @param banner
     * @param mlocgeAndLabelPhotoArray
     * @method setupBanner
     * @description 设置banner
     */
    private void setupBanner(ConvenientBanner banner, CommonGoodsDetealResponse.DataBean mlocgeAndLabelPhotoArray) {
        // Collects the URI of each banner entry, in order, into the page list.
        List<String> photos = new ArrayList();
        for (int i = 0; i < mlocgeAndLabelPhotoArray.getBanner().size(); i++) {
            photos.add(mlocgeAndLabelPhotoArray.getBanner().get(i).getUri());
        }
        if (banner != null) {
            banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    return new BannerImageHolderView(getActivity(), itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_image;
                }
            }, photos).setPageIndicator(new int[]{R.drawable.shape_item_index_101010, R.drawable.shape_item_index_fffff});
            // Auto-turning starts with a 5000 ms interval only if it is not already running, so a
            // repeated detail load does not restart the timer.
            if (!banner.isTurning()) {
                banner.startTurning(5000);
            }
        }
    }

    @Override
    public void onPriceSelected(int selectedIndex, CommonGoodsDetealResponse.PriceListBean price, int amount) {
        // The chosen price and index are kept here before forwarding, so this fragment holds the
        // last selection even without an outside listener.
        selectedPrice = price;
        this.selectedIndex = selectedIndex;
        if (priceListener != null) {
            priceListener.onPriceSelected(this.selectedIndex, price, amount);
        }
    }

    @Override
    public void onSlideStateChanged(SlideDetailsLayout.SlideState state) {
        // Opening the detail part locks the activity's pager against swiping, shows the second
        // title and hides the tab strip; any other state restores all three.
        if (state == SlideDetailsLayout.SlideState.OPEN) {
            detailActivity.getPager().setNoScroll(true);
            detailActivity.getSecondTitle().setVisibility(View.VISIBLE);
            detailActivity.getTabStrip().setVisibility(View.GONE);
        } else {
            detailActivity.getPager().setNoScroll(false);
            detailActivity.getSecondTitle().setVisibility(View.GONE);
            detailActivity.getTabStrip().setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.mEnterShop)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mEnterShop:
                // Uses the shop id from the loaded detail, so this click needs showGoodsDetail to
                // have run first.
                ActivityLauncher.start(activity, ShopActivity.class, goodsDetail.getShopId());
                AreaStatistics.onEvent(activity, "goods_9");
                break;
        }
    }


    public SkuSelectDialog getPresenter() {
        // Returns the SKU dialog, which stays null until initData has created it.
        return detailHelper != null ? detailHelper : null;
    }
}
