/*
 * Shows a banner and a list of locally generated sample goods, with a sort header that can move
 * between two containers. initView registers the scroll listener and starts the banner. It then
 * builds the goods list before the RecyclerView is sized and given its adapter, since the height
 * comes from the list size. onScrolled moves mTopView to the other container whenever the scroll
 * offset crosses the top of mTabViewLayout. The two header taps share the saleSortActive and
 * priceAscending flags, which decide which arrow is shown and which way it points.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.weight.scrollview.MyScrollView;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.response.FreePurchaseResponse;
import com.sytevel.lib_utils.PayType;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.BannerImageHolderView;
import com.sytevel.up.ui.module.home.adapter.ShareBillAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class SharebillActivity extends BaseActivity implements OnItemClickListener, MyScrollView.OnScrollListener {

    @BindView(R.id.mBanner)
    ConvenientBanner mBanner;
    @BindView(R.id.vs)
    MyScrollView mMyScrollView;
    @BindView(R.id.ll_tabView)
    LinearLayout mTabViewLayout;
    @BindView(R.id.ll_tabTopView)
    LinearLayout mTopTabViewLayout;
    @BindView(R.id.tv_topView)
    LinearLayout mTopView;
    @BindView(R.id.free_recyclerview)
    RecyclerView mRecycleView;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private List<FreePurchaseResponse> freePurchaseList = new ArrayList<>();
    private List<String> bannerImages;
    /**
     * Direction of the arrow on whichever header item is active. It is reset to false (down arrow)
     * whenever the active item switches, and flipped on each repeat tap.
     */
    private boolean priceAscending = false;
    /**
     * True while the Sale item is the active one, which is the starting state, so the first tap on
     * tv_bargain takes the switching branch rather than the toggling branch.
     */
    private boolean saleSortActive = true;

    @BindView(R.id.SaleImage)
    ImageView SaleImage;
    @BindView(R.id.PriceTv)
    TextView PriceTv;
    @BindView(R.id.PriceImage)
    ImageView PriceImage;
    @BindView(R.id.SaleTv)
    TextView SaleTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sharebill;
    }

    @Override
    public void initModel() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitleText(R.string.pintuan);
        setRightIcon(R.mipmap.ic_love_top_share);
        // Without this registration onScrolled is never called and the header stays in
        // mTabViewLayout.
        mMyScrollView.setOnScrollListener(this);
        initBanner();
        initEmptyView();

        initRecycler();

    }

    private void initEmptyView() {

    }

    @OnClick({R.id.tv_bargain, R.id.tv_all_freebuy})
    public void onViewClicked(View view) {

        // Only the header icons, text colors and the two flags change here; freePurchaseList is
        // not reordered. Example from the start state: tapping tv_bargain shows Price with a down
        // arrow, tapping it again shows an up arrow, and then tapping tv_all_freebuy returns to
        // Sale with a down arrow.
        switch (view.getId()) {

            case R.id.tv_bargain:
                if (saleSortActive) {
                    SaleImage.setVisibility(View.INVISIBLE);
                    PriceImage.setVisibility(View.VISIBLE);
                    PriceImage.setImageResource(R.mipmap.ic_down_price);
                    PriceTv.setTextColor(getResources().getColor(R.color.c_101010));
                    SaleTv.setTextColor(getResources().getColor(R.color.c_A4A4A4));
                    priceAscending = false;
                    saleSortActive = false;
                } else {
                    PriceImage.setVisibility(View.VISIBLE);
                    if (priceAscending) {
                        PriceImage.setImageResource(R.mipmap.ic_down_price);
                        priceAscending = false;
                    } else {
                        PriceImage.setImageResource(R.mipmap.ic_up_price);
                        priceAscending = true;
                    }
                }

                break;
            case R.id.tv_all_freebuy:
                // The Sale branch mirrors the Price branch, reading and flipping the same
                // priceAscending flag for its own arrow.
                if (!saleSortActive) {
                    PriceImage.setVisibility(View.INVISIBLE);
                    SaleImage.setVisibility(View.VISIBLE);
                    SaleImage.setImageResource(R.mipmap.ic_down_price);
                    SaleTv.setTextColor(getResources().getColor(R.color.c_101010));
                    PriceTv.setTextColor(getResources().getColor(R.color.c_A4A4A4));
                    priceAscending = false;
                    saleSortActive = true;
                } else {
                    SaleImage.setVisibility(View.VISIBLE);
                    if (priceAscending) {
                        SaleImage.setImageResource(R.mipmap.ic_down_price);
                        priceAscending = false;
                    } else {
                        SaleImage.setImageResource(R.mipmap.ic_up_price);
                        priceAscending = true;
                    }
                }
                break;
        }
    }

    @Override
    public void clickRightTitleBack(View v) {
        super.clickRightTitleBack(v);
        // The toast is shown after the base class has handled the right title button.
        ToastUtils.showToast(context, "分享");
    }

    @Override
    public void onScrolled(int y) {
        // getTop is the tab row's offset inside its parent, compared directly with the scroll
        // offset y. Example: with the tab row at 600, y = 599 keeps the header in place and y =
        // 600 moves it to mTopTabViewLayout.
        int tabLocation = mTabViewLayout.getTop();
        int scrollY = y;
        if (scrollY <= 0 || scrollY < tabLocation) {
            // The parent check makes repeated scroll events with the same outcome do nothing. A
            // view must be removed from its current parent before addView, or Android throws.
            if (mTopView.getParent() != mTabViewLayout) {
                mTopTabViewLayout.removeView(mTopView);
                mTabViewLayout.addView(mTopView);//放回原布局
            }
        } else {
            if (mTopView.getParent() != mTopTabViewLayout) {
                mTabViewLayout.removeView(mTopView);
                mTopTabViewLayout.addView(mTopView);
            }
        }

    }

    @Override
    public void onItemClick(int position) {

    }

    //初始化banner
    private void initBanner() {
        bannerImages = new ArrayList<>();
        // Six banner pages, each a random pick that may repeat.
        for (int i = 0; i < 6; i++) {
            // nextInt(12) + 1 gives indexes 1 to 12, so PayType.IMAGES must hold at least 13
            // entries.
            bannerImages.add(PayType.IMAGES[new Random().nextInt(12) + 1]);
        }
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {

                return new BannerImageHolderView(SharebillActivity.this, itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_image;
            }

        }, bannerImages).setPageIndicator(new int[]{R.drawable.shape_item_index_101010, R.drawable.shape_item_index_fffff});
        //开始自动翻页
        if (!mBanner.isTurning()) {
            // Starts paging every 5000 ms, only when the banner is not already turning.
            mBanner.startTurning(5000L);
        }
        mBanner.setOnItemClickListener(this);
    }

    //初始化
    private void initRecycler() {
        // The list must be filled first because the height set below and the adapter both read
        // freePurchaseList.
        loadFreeGoods(0);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecycleView.setRecycledViewPool(viewPool);
        // Up to 10 spare views of view type 0 are kept in the pool for reuse.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecycleView.setAdapter(delegateAdapter);
        //解决ScrollView嵌套RecyclerView只显示一个条目问题
        ViewGroup.LayoutParams params = mRecycleView.getLayoutParams();
        // The RecyclerView gets a fixed height of one 292-unit row per item, scaled by AutoUtils
        // for the screen. With 16 items that is 4672 design units, so the scroll view, not the
        // RecyclerView, does the scrolling.
        params.height = com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(freePurchaseList.size() * 292);
        mRecycleView.setLayoutParams(params);
        //解决ScrollView嵌套RecyclerView卡顿问题
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setLayoutManager(layoutManager);
        initAdapter();
    }

    private void initAdapter() {
        // Clearing first keeps a repeated call from stacking a second adapter in the
        // DelegateAdapter.
        if (adapters.size() > 0) {
            adapters.clear();
        }
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(30);
        // The adapter is handed freePurchaseList and its current size as the item count.
        ShareBillAdapter recommendedAdapter = new ShareBillAdapter(context, freePurchaseList, linearLayoutHelper, freePurchaseList.size());
        recommendedAdapter.setItemClickListener(new BaseDelegateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position, Object bean) {

                // Every item opens the same detail screen; position and bean are not passed on.
                ActivityLauncher.start(SharebillActivity.this.context, ShareBillDetealActivity.class);
            }
        });
        adapters.add(recommendedAdapter);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    private void loadFreeGoods(int type) {
        // Replaces rather than appends, so the list holds exactly 16 items after each call. The
        // type argument is added to each item's type code.
        if (!freePurchaseList.isEmpty()) {
            freePurchaseList.clear();
        }
        for (int i = 0; i < 16; i++) {
            FreePurchaseResponse bean = new FreePurchaseResponse();
            bean.setImage(PayType.IMAGES[new Random().nextInt(12) + 1]);
            bean.setName("完蛋了" + i);
            // Price is (1..100) * i * i, so item 0 always costs 0. For i = 3 and a draw of 9 the
            // price is 10 * 3 * 3 = 90.
            bean.setPrice((new Random().nextInt(100) + 1) * i * i);
            // The int sum is computed before the string concatenation: i = 4 and type 0 give "1".
            bean.setType(i % 3 + type + "");
            // Count is (1..100) * i as text, so item 0 always shows "0".
            bean.setCount(((new Random().nextInt(100) + 1) * i) + "");
            freePurchaseList.add(bean);
        }
    }
}
