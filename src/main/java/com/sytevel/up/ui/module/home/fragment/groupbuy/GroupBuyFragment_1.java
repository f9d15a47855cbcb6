/*
 * Shows the product page for a group-buy item inside GroupBuyActivity: price, banner, name, brief,
 * a detail child fragment and up to three open groups. initData reads the group index from the
 * arguments and builds the two SKU dialogs, while initListener creates the presenter and requests
 * the goods. The presenter answers through showGroupBuyGoods, which in turn requests the
 * open-group list, answered through showOpenGroupData. Price picks from the dialogs are stored and
 * passed on to an optional callback. The slide and more-groups actions switch the host activity's
 * title, tab strip and pager scrolling.
 */
package com.sytevel.up.ui.module.home.fragment.groupbuy;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.analytics.agent.AreaStatistics;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_commom.api.newApi.request.OpenGroupDataRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodsRequest;
import com.sytevel.lib_commom.api.newApi.response.GroupBuyGoodsResponse;
import com.sytevel.lib_commom.api.newApi.response.OpenGroupDataResponse;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.widget.DeleteLineTextView;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.PlainModel;
import com.sytevel.up.ui.module.home.activity.GroupBuyActivity;
import com.sytevel.up.ui.module.home.adapter.BannerImageHolderView;
import com.sytevel.up.ui.module.home.adapter.GroupAdapter;
import com.sytevel.up.ui.module.home.contract.GroupBuyView;
import com.sytevel.up.ui.module.home.fragment.DetealFragment;
import com.sytevel.up.ui.module.home.goodsselect.GroupSkuDialog;
import com.sytevel.up.ui.module.home.goodsselect.SkuSelectDialog2;
import com.sytevel.up.ui.module.home.listener.OnGroupBuyPriceListener;
import com.sytevel.up.ui.module.home.remote.OpenGroupApi;
import com.sytevel.up.ui.module.home.presenter.OpenGroupPresenter;
import com.sytevel.up.ui.module.shopcar.listener.GroupOpenListener;
import com.sytevel.up.weight.SlideDetailsLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyFragment_1 extends BaseFragment<OpenGroupPresenter, OpenGroupApi> implements OnGroupBuyPriceListener, GroupBuyView, GroupOpenListener,SlideDetailsLayout.OnSlideDetailsListener {
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mMarkPrice)
    DeleteLineTextView mMarkPrice;
    @BindView(R.id.mNameTv)
    TextView mNameTv;
    @BindView(R.id.mSubjectTv)
    TextView mSubjectTv;
    @BindView(R.id.mBanner)
    ConvenientBanner mBanner;
    @BindView(R.id.mScroView)
    ScrollView mScroView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mGroup_count)
    TextView mGroupCount;
    @BindView(R.id.tv_all_group)
    TextView tvAllGroup;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.sv_switch)
    SlideDetailsLayout sv_switch;

    private Fragment detailFragment;

    private int selectedPosition;
    /**
     * Optional outside listener set through setCallback; price choices are passed on only when it
     * is not null.
     */
    private OnGroupBuyPriceListener callback = null;
    /**
     * Index passed to loadGroupBuyGoods. initData reads it from the arguments, with 0 as the
     * default.
     */
    private int groupIndex = 0;
    private SkuSelectDialog2 priceHelper = null;
    private GroupSkuDialog groupHelper = null;
    private GroupBuyGoodsResponse goodsData = null;
    private GroupBuyGoodsResponse.PriceListBeanX selectedPriceItem = null;
    private GroupBuyGoodsResponse.GroupProductBean.PriceListBean selectedPrice = null;
    GroupBuyActivity groupBuyActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a GroupBuyActivity, since the cast throws otherwise. Most methods here
        // reach the activity through this field.
        groupBuyActivity = (GroupBuyActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_buy_fragment_1;
    }

    @Override
    public void initView() {
        model = new OpenGroupApi();
    }

    @Override
    public void initListener() {
        presenter = new OpenGroupPresenter(getClass().getName(), getActivity(), model, this);
        // Requests the goods for groupIndex; onRetry repeats the same request.
        presenter.loadGroupBuyGoods(groupIndex);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        presenter.loadGroupBuyGoods(groupIndex);
    }

    public void setCallback(OnGroupBuyPriceListener listener) {
        this.callback = listener;
    }

    @Override
    protected void initData() {
        AreaStatistics.onEvent(activity,"goods_1");
        Bundle bundle = getArguments();
        // The bundle is used without a null check, so the arguments must be set before this runs.
        groupIndex = bundle.getInt(ActivityLauncher.KEY_PARAM, 0);

        priceHelper = new SkuSelectDialog2(activity,this);
        groupHelper = new GroupSkuDialog(activity, this);
        sv_switch.setOnSlideDetailsListener(this);
        setupRecyclerView(mRecyclerView);

        // 设置字体
        Typeface typeFace = Typeface.createFromAsset(activity.getAssets(),"fonts/DIN-Regular.otf");
        mMoney.setTypeface(typeFace);
    }

    /**
     * Undoes the rl_more click on the host: it re-enables pager swiping, hides the second title,
     * shows the tab strip and re-enables back.
     */
    public void restoreScrollState() {
        if (groupBuyActivity != null) {
            if (groupBuyActivity.getPager() != null)
                groupBuyActivity.getPager().setNoScroll(false);
            groupBuyActivity.getSecondTitle().setVisibility(View.GONE);
            groupBuyActivity.getTabStrip().setVisibility(View.VISIBLE);
            groupBuyActivity.setBackEnabled(true);
        }
    }

    @OnClick({R.id.rl_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_more:
                // Opens the full open-group list. It locks the pager, shows the second title with
                // the list heading, hides the tabs, disables back and calls
                // toggleGroupView(false); restoreScrollState reverses most of this.
                groupBuyActivity.getPager().setNoScroll(true);
                groupBuyActivity.getSecondTitle().setVisibility(View.VISIBLE);
                groupBuyActivity.getSecondTitle().setText("开团列表");
                groupBuyActivity.getTabStrip().setVisibility(View.GONE);
                groupBuyActivity.setBackEnabled(false);
                groupBuyActivity.toggleGroupView(false);
                break;
        }
    }

    @Override
    public void showGroupBuyGoods(GroupBuyGoodsResponse response) {

        // A null response skips every view update but still posts the PlainModel event at the end.
        if (response != null) {

            goodsData = response;

            groupBuyActivity.showGoods(goodsData);

            ShopGoodsRequest requestParams = new ShopGoodsRequest();
            requestParams.setProductId(response.getId());
            requestParams.setShopId(response.getShopId());

            ViewUtils.setViewText(mGroupCount, "已拼"+response.getGroupProduct().getPlaceOrderItemCount() + "件");
            // With a user count of zero, the more-groups row is hidden.
            if (response.getGroupProduct().getUserCount() == 0) {
                ViewUtils.setViewVisibility(rlMore, View.GONE);
            } else {
                ViewUtils.setViewVisibility(rlMore, View.VISIBLE);
                ViewUtils.setViewText(tvAllGroup, response.getGroupProduct().getUserCount() + "人正在拼团，可直接参与");
            }

            // Prices arrive in cents and are divided by 100 before formatting, so 12990 becomes
            // 129.9. The group price is used when the group product has price entries; otherwise
            // the plain sold price is used.
            double soldPriceInCent= 0;
            if (response.getGroupProduct() != null && !response.getGroupProduct().getPriceList().isEmpty()) {
                soldPriceInCent = response.getGroupProduct().getSoldPrice();
                ViewUtils.setViewText(mMoney, decimalFormat.format(soldPriceInCent / 100.0));
            } else {
                soldPriceInCent = response.getSoldPrice();
                ViewUtils.setViewText(mMoney, decimalFormat.format(soldPriceInCent / 100.0));
            }

            // A recommend price of 0 hides the struck-through market price.
            if (response.getRecommendPrice() == 0) {
                ViewUtils.setViewVisibility(mMarkPrice, View.GONE);
            } else {
                ViewUtils.setViewText(mMarkPrice, decimalFormat.format(response.getRecommendPrice() / 100.0));
            }

            ViewUtils.setViewText(mNameTv, goodsData.getName());

            if (!StringUtils2.isEmpty(goodsData.getBrief())) {
                ViewUtils.setViewVisibility(mSubjectTv, View.VISIBLE);
                ViewUtils.setViewText(mSubjectTv, goodsData.getBrief());
            } else {
                ViewUtils.setViewVisibility(mSubjectTv, View.GONE);
            }

            if (response.getData() != null) {
                setupBanner(mBanner, response.getData());
            }

            // The description goes to a new DetealFragment placed in fl_content.
            // commitAllowingStateLoss lets the commit run even after state was saved, though the
            // transaction is then not kept on restore.
            if (response.getDescription() != null) {
                detailFragment = new DetealFragment();
                Bundle bundle = new Bundle();
                bundle.putString(ActivityLauncher.KEY_PARAM, response.getDescription());
                detailFragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction().replace(R.id.fl_content, detailFragment).commitAllowingStateLoss();
            }

            // The icon falls back to an empty string when the product has no image data; both
            // dialogs receive it.
            String icon ="";
            if (goodsData.getData() != null) {
                icon = goodsData.getData().getFront();
            }

            // 初始化价格选择对话框
            priceHelper.setGoodsData(goodsData.getPriceList(), goodsData, icon);
            // 初始化开团对话框
            groupHelper.bindGoods(goodsData.getGroupProduct().getPriceList(), goodsData, icon);

            //开团列表
            OpenGroupDataRequest request = new OpenGroupDataRequest();
            // Asks for the first 30 groups in DOING status for this group product; the answer
            // arrives in showOpenGroupData.
            request.setPage(1);
            request.setPageSize(30);
            request.setStatus("DOING");
            request.setGroupProductId(goodsData.getGroupProduct().getId());

            presenter.loadOpenGroupData(request);
        }
        // Posted on the bus after every response, including null.
        EventBusManager.getInstance().post(new PlainModel());
    }

    @Override
    public void showOpenGroupData(OpenGroupDataResponse response) {
        if (response != null && !response.getList().isEmpty()) {
            groupBuyActivity.showGroupList(response.getList());
            // Vertical scrolling is turned off on this manager, so the list does not scroll by
            // itself.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(layoutManager);
            GroupAdapter adapters = null;
            // At most three groups are shown here. For example, five groups give an adapter over
            // the first three, while the activity's showGroupList gets all five.
            if (response.getList().size() < 3) {
                adapters = new GroupAdapter(getActivity(), response.getList(), this);
            } else {
                List<OpenGroupDataResponse.ListBean> list = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    list.add(response.getList().get(i));
                }
                adapters = new GroupAdapter(getActivity(), list, this);
            }
            mRecyclerView.setAdapter(adapters);
        } else {
            // With no groups, both the more row and its divider line are hidden.
            rlMore.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
        }
    }

    /**
     * Collects each banner URI in order and sets them as pages built by BannerImageHolderView.
     * Auto-turning every 5000 ms starts only if the banner is not already turning, so repeated
     * calls do not restart it.
     */
    private void setupBanner(ConvenientBanner mBanner, GroupBuyGoodsResponse.DataBean data) {
        List<String> localImages = new ArrayList<>();
        for (int i = 0; i < data.getBanner().size(); i++) {
            localImages.add(data.getBanner().get(i).getUri());
        }
        if (mBanner != null) {
            mBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {

                @Override
                public Holder createHolder(View itemView) {
                    return new BannerImageHolderView(getActivity(), itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_image;
                }
            }, localImages).setPageIndicator(new int[]{R.drawable.shape_item_index_101010, R.drawable.shape_item_index_fffff});
            if (!mBanner.isTurning()) {
                mBanner.startTurning(5000);
            }
        }
    }

    @Override
    public void onGroupProductPriceSelected(int index, GroupBuyGoodsResponse.GroupProductBean.PriceListBean item, int position, int num, boolean isOwn) {
        selectedPrice = item;
        selectedPosition = index;
        if (callback != null)
            callback.onGroupProductPriceSelected(selectedPosition, item, position, num, isOwn);
    }

    @Override
    public void onGroupPriceSelected(int index, GroupBuyGoodsResponse.PriceListBeanX item, int position) {
        selectedPriceItem = item;
        selectedPosition = index;
        if (callback != null)
            callback.onGroupPriceSelected(selectedPosition, item, position);
    }

    @Override
    public void onSlideStateChanged(SlideDetailsLayout.SlideState slideState) {
        // Opening the detail slide locks the pager and swaps the tabs for a detail title. Closing
        // restores both but, unlike restoreScrollState, leaves back handling as it was.
        if (slideState == SlideDetailsLayout.SlideState.OPEN) {
            groupBuyActivity.getPager().setNoScroll(true);
            groupBuyActivity.getSecondTitle().setVisibility(View.VISIBLE);
            groupBuyActivity.getSecondTitle().setText("图文详情");
            groupBuyActivity.getTabStrip().setVisibility(View.GONE);
        } else {
            groupBuyActivity.getPager().setNoScroll(false);
            groupBuyActivity.getSecondTitle().setVisibility(View.GONE);
            groupBuyActivity.getTabStrip().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns priceHelper, which stays null until initData creates it.
     */
    public SkuSelectDialog2 getPriceHelper() {
        if (priceHelper != null) {
            return priceHelper;
        }
        return null;
    }

    public GroupSkuDialog getGroupHelper() {
        if (groupHelper != null) {
            return groupHelper;
        }
        return null;
    }

    /**
     * A type of "group" opens the group SKU dialog for the item's id; any other type shares the
     * group through the activity.
     */
    @Override
    public void onGroupOpened(OpenGroupDataResponse.ListBean item, String type) {
        if (type.equals("group")) {
            groupHelper.show(1, item.getId());
        } else {
            groupBuyActivity.shareGroup(item.getId(), 1);
        }
    }
}
