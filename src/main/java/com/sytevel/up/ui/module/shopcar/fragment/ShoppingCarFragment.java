/*
 * Shows the shopping cart as per-shop header and item adapters, followed by a paged two-column
 * grid of recommended goods, and handles selecting, editing, deleting, changing quantity or SKU,
 * and checking out. Cart loads go from requestCart to the presenter, which answers through
 * showCartList or showCartMessage; both then request the first recommendation page, and
 * onCartRefresh installs the built adapters list into delegateAdapter. Selection and edit flags
 * live on the response beans. Before a reload they are copied into three id-keyed maps, so
 * restoreSelectionState can put them back on the fresh beans. onCartCleared works out the total,
 * the count and selectedShops from those flags, and both submit and delete read selectedShops.
 */
package com.sytevel.up.ui.module.shopcar.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_base.views.dialog.CommonDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.DialogHelper;
import com.sytevel.lib_commom.api.sytevel.goods.response.AreaShopGoodsResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.CommonGoodsDetealResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.FreePurchaseResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopCartBeanResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopCartResponse;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderBuildRequest;
import com.sytevel.lib_commom.api.newApi.request.CouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.GetCouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopCartLikeRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopCartRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopCartUpdateRequest;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.CounterState;
import com.sytevel.up.model.PlainModel;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.home.adapter.ShopCartAdapter_3;
import com.sytevel.up.ui.module.home.listener.OnPriceSelectListener;
import com.sytevel.up.ui.module.shopcar.activity.OrderConfrimActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;
import com.sytevel.up.ui.module.shopcar.adapter.GuessLikeGoodsListAdapter;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.sytevel.up.ui.module.shopcar.adapter.ShopNoDataAdapter_1;
import com.sytevel.up.ui.module.shopcar.adapter.ShopCartAdapter_2;
import com.sytevel.up.ui.module.shopcar.adapter.ShopCartAdapter_1;
import com.sytevel.up.ui.module.shopcar.listener.CouponListener;
import com.sytevel.up.ui.module.shopcar.listener.ShopCartListener;
import com.sytevel.up.ui.module.shopcar.model.ShopCartApi;
import com.sytevel.up.ui.module.shopcar.popup.CouponsPopup;
import com.sytevel.up.ui.module.shopcar.popup.SkuSelectPopup;
import com.sytevel.up.ui.module.shopcar.presenter.ShopCartPresenter;
import com.sytevel.up.ui.module.shopcar.view.ShopCartView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCarFragment extends BaseFragment<ShopCartPresenter, ShopCartApi>
        implements BaseDelegateAdapter.OnItemClickListener<FreePurchaseResponse>, OnPriceSelectListener,
        CouponListener, ShopCartListener, ShopCartView {
    /**
     * Enabled shops from the latest cart response; every selection, edit and total loop walks this
     * list.
     */
    private List<ShopCartResponse> shopCartList;
    private List<AreaShopGoodsResponse.ListBean> guessLikeGoods;
    /**
     * Sum of soldPrice times num over the selected items, before the division by 100 used for
     * display and ordering; it is only assigned in onCartCleared.
     */
    private Double totalPrice;
    /**
     * Per-shop groups holding only the selected items, rebuilt by onCartCleared; these groups
     * carry no shop id of their own.
     */
    private List<ShopCartResponse> selectedShops;
    private ShopCartRequest shopCartRequest;
    private ShopCartLikeRequest likeRequest;
    /**
     * Tracks the select-all toggle; onCartCleared also recomputes it from the shop flags.
     */
    private boolean allSelected;
    @BindView(R.id.l_pay)
    LinearLayout lPay;
    // 购物车每页数据条数
    private int pageSize = 10;
    private GuessLikeGoodsListAdapter guessLikeGoodsAdapter;
    private CouponsPopup couponListPresenter;
    /**
     * Cart item id captured in onCartItemChecked and sent later by onPriceSelected, so the SKU
     * popup must be opened through that method first.
     */
    private int editingCartId;
    private ShopCartResponse.OrderCartListBean editingItem;
    private SkuSelectPopup priceListDialog;
    private ShopCartBeanResponse cartResponse;
    /**
     * Set in lazyLoad; until then CounterState events are ignored.
     */
    private boolean initialized = false;
    /**
     * Either "cart" after a successful cart load or the message passed to showCartMessage;
     * onCartRefresh uses it to show or hide the pay bar.
     */
    private String pageType;
    private int selectedCount;
    // 状态存储
    private Map<Integer, Boolean> shopSelectMap = new HashMap<>();
    /**
     * Keyed by product id, not cart item id, so two cart rows of the same product share one saved
     * state.
     */
    private Map<Integer, Boolean> productEditMap = new HashMap<>();
    private Map<Integer, Boolean> productSelectMap = new HashMap<>();
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    @BindView(R.id.tv_shopcart_totalprice)
    TextView mTvShopCartTotalPrice;
    @BindView(R.id.tv_shopcart_addselect)
    ImageView mAllSelect;
    // 选择的数量
    @BindView(R.id.tv_goods_submit_count)
    TextView mGoodsSubmitCount;
    @BindView(R.id.ll_shopcart_count_price)
    LinearLayout llShopcartContPrice;

    @BindView(R.id.tvEditAll)
    TextView mEditAll;
    @BindView(R.id.tv_goods_move_collect)
    TextView mMoveCollect;
    /**
     * Current recommendation page, reset to 1 by requestFirstPage and moved forward by onLoadMore.
     */
    private int page = 1;
    private ShopCartAdapter_3 guessLikeHeaderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_car;
    }

    @Override
    public void initModel() {
        this.model = new ShopCartApi();
    }

    /**
     * The first visible load marks the fragment initialized and loads the cart with count 1, which
     * also rebuilds the RecyclerView.
     */
    @Override
    public void lazyLoad() {
        initialized = true;
        requestCart(1);
    }


    /**
     * Sets up the refresh callbacks and event bus registration, and creates the collections and
     * requests used by every later load; the matching unregister is in onDestroy.
     */
    @Override
    protected void initView() {
        initRefreshLayout();
        EventBusManager.getInstance().register(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        couponListPresenter = new CouponsPopup(getActivity(), this);
        shopCartList = new ArrayList<>();
        guessLikeGoods = new ArrayList<>();
        selectedShops = new ArrayList<>();
        shopCartRequest = new ShopCartRequest();
        likeRequest = new ShopCartLikeRequest();
        shopCartRequest.setPageSize(pageSize);  // 设置一页有多少数据
    }

    /**
     * Single click handler for the select-all, submit, edit-toggle and delete views in the bottom
     * bar.
     */
    @OnClick({R.id.tvEditAll, R.id.ll_shopcart_submit, R.id.ll_all_select, R.id.tv_goods_move_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 全选
            case R.id.ll_all_select:
                toggleAllSelect();
                break;
            // 提交
            case R.id.ll_shopcart_submit:
                // Checkout is only allowed once onCartCleared has put at least one selected item
                // into selectedShops.
                if (!selectedShops.isEmpty()) {
                    ActivityLauncher.startWithData(getActivity(), OrderConfrimActivity.class, buildOrderRequest());
                } else {
                    ToastUtils.showToast(getContext(), "");
                }
                break;
            //编辑全部
            case R.id.tvEditAll:
                // Edit mode is read from the button's own label: 编辑 switches into edit mode and
                // relabels it 完成, and any other label switches back.
                if (mEditAll.getText().toString().trim().equals("编辑")) {
                    mEditAll.setText("完成");
                    // 设置底部状态
                    setEditBarVisible(true);
                    setAllEditable(true);
                } else {
                    mEditAll.setText("编辑");
                    setEditBarVisible(false);
                    setAllEditable(false);
                }
                break;
            // 删除已选项
            case R.id.tv_goods_move_collect:
                deleteSelected();
                break;
        }
    }

    /**
     * 删除已选项
     */
    private void deleteSelected() {
        // Removes every item in selectedShops after confirmation; the presenter result comes back
        // through onCartItemsRemoved, which reloads the cart.
        if (selectedShops.isEmpty()) {
            ToastUtils.showToast(activity, "请选择需要删除的商品");
        } else {
            DialogHelper.showDialog(activity, new CommonDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    ShopCartUpdateRequest request = new ShopCartUpdateRequest();
                    List<Integer> ids = new ArrayList<>();
                    // Flattens the cart item ids of all selected groups into one list, then copies
                    // it into the int array the request takes; e.g. groups of 2 and 1 items give a
                    // 3-element array.
                    for (int i = 0; i < selectedShops.size(); i++) {
                        for (int j = 0; j < selectedShops.get(i).getOrderCartList().size(); j++) {
                            ids.add(selectedShops.get(i).getOrderCartList().get(j).getId());
                        }
                    }
                    int[] deleteIds = new int[ids.size()];
                    for (int i = 0; i < ids.size(); i++) {
                        deleteIds[i] = ids.get(i);
                    }
                    request.setDeleteid(deleteIds);
                    presenter.removeCartItems(request);
                }
            }, "", "", "");
        }
    }

    /**
     * Builds the checkout request with one order-info entry per selected shop group, each item
     * carrying only its price id and quantity.
     */
    private OrderBuildRequest buildOrderRequest() {
        OrderBuildRequest request = new OrderBuildRequest();
        List<OrderBuildRequest.OrderInfoListBean> list = new ArrayList<>();
        for (int i = 0; i < selectedShops.size(); i++) {
            OrderBuildRequest.OrderInfoListBean bean = new OrderBuildRequest.OrderInfoListBean();
            List<OrderBuildRequest.OrderInfoListBean.OrderItemsBean> orderItemsBeen = new ArrayList<>();
            for (int j = 0; j < selectedShops.get(i).getOrderCartList().size(); j++) {
                OrderBuildRequest.OrderInfoListBean.OrderItemsBean itemsBean = new OrderBuildRequest.OrderInfoListBean.OrderItemsBean();
                OrderBuildRequest.OrderInfoListBean.OrderItemsBean.PriceBean priceBean = new OrderBuildRequest.OrderInfoListBean.OrderItemsBean.PriceBean();
                priceBean.setId(selectedShops.get(i).getOrderCartList().get(j).getPrice().getId());
                itemsBean.setPrice(priceBean);
                itemsBean.setNum(selectedShops.get(i).getOrderCartList().get(j).getNum());
                orderItemsBeen.add(itemsBean);
            }
            bean.setOrderItems(orderItemsBeen);
            list.add(bean);
        }
        request.setOrderInfoList(list);
        // selectedCount and totalPrice were set by the same onCartCleared pass that filled
        // selectedShops, so the count, the total and the item list agree.
        request.setUserId(SharedPreferencesUtils.getInstance(activity).getUserId());
        request.setType("cart");
        request.setCount(selectedCount);
        // The stored total is divided by 100 here, e.g. a sum of 3998 is sent as 39.98.
        request.setTotalprice(totalPrice / 100);
        return request;
    }

    /**
     * 全选
     */
    private void toggleAllSelect() {
        // Flips the flag and then forces that value onto every shop and every product. Totals are
        // not recomputed in this method.
        allSelected = !allSelected;
        // 更新状态
        if (allSelected) {
            mAllSelect.setBackgroundResource(R.mipmap.check_selected_black_exp);
            for (int i = 0; i < shopCartList.size(); i++) {
                shopCartList.get(i).setShopSelect(true);
                for (int j = 0; j < shopCartList.get(i).getOrderCartList().size(); j++) {
                    shopCartList.get(i).getOrderCartList().get(j).getProduct().setGoodsSelect(true);
                }
            }
        } else {
            mAllSelect.setBackgroundResource(R.mipmap.check_unselected_black);
            for (int i = 0; i < shopCartList.size(); i++) {
                shopCartList.get(i).setShopSelect(false);
                for (int j = 0; j < shopCartList.get(i).getOrderCartList().size(); j++) {
                    shopCartList.get(i).getOrderCartList().get(j).getProduct().setGoodsSelect(false);
                }
            }
        }
        // One full-data refresh redraws every shop and item adapter with the new flags.
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * 设置编辑时 底部状态
     */
    private void setEditBarVisible(boolean visible) {
        // Edit mode shows the delete button and hides the submit count; the price block is made
        // INVISIBLE rather than GONE, so it keeps its space in the bar.
        if (visible) {
            ViewUtils.setViewVisibility(mMoveCollect, View.VISIBLE);
            ViewUtils.setViewVisibility(mGoodsSubmitCount, View.GONE);
            ViewUtils.setViewVisibility(llShopcartContPrice, View.INVISIBLE);
        } else {
            ViewUtils.setViewVisibility(mMoveCollect, View.GONE);
            ViewUtils.setViewVisibility(mGoodsSubmitCount, View.VISIBLE);
            ViewUtils.setViewVisibility(llShopcartContPrice, View.VISIBLE);
        }
    }

    /**
     * 选择商品是2个状态
     * 不编辑 就是选择可购买
     * 编辑 就是选择进行删除等操作
     */
    private void setAllEditable(boolean isEditable) {
        // Sets the edit flag on every shop and every product in the current list, then redraws
        // once.
        for (int i = 0; i < shopCartList.size(); i++) {
            shopCartList.get(i).setEdit(isEditable);
            for (int j = 0; j < shopCartList.get(i).getOrderCartList().size(); j++) {
                shopCartList.get(i).getOrderCartList().get(j).getProduct().setEdit(isEditable);
            }
        }
        delegateAdapter.notifyDataSetChanged();
    }


    /**
     * Stores the total quantity of all enabled items, not the number of rows; e.g. rows with num 2
     * and 3 save 5.
     */
    private void updateCartCount(ShopCartBeanResponse response) {
        int count = 0;
        for (int i = 0; i < response.getEnable().size(); i++) {
            for (int j = 0; j < response.getEnable().get(i).getOrderCartList().size(); j++) {
                count += response.getEnable().get(i).getOrderCartList().get(j).getNum();
            }
        }
        SharedPreferencesUtils.getInstance(getActivity()).saveShopCarNumber(count);
    }

    /**
     * 记录
     * 商家id  选择状态
     * 商品id  选择可购买状态
     * 商品id  编辑状态
     */
    private void saveSelectionState() {
        // Copies the current beans' flags into the maps before the list is replaced. Entries are
        // only overwritten, never removed here, so ids from earlier loads stay in the maps.
        for (int i = 0; i < shopCartList.size(); i++) {
            shopSelectMap.put(shopCartList.get(i).getId(), shopCartList.get(i).isShopSelect());
            for (int j = 0; j < shopCartList.get(i).getOrderCartList().size(); j++) {
                productSelectMap.put(shopCartList.get(i).getOrderCartList().get(j).getProduct().getId(),
                        shopCartList.get(i).getOrderCartList().get(j).getProduct().isGoodsSelect());
                productEditMap.put(shopCartList.get(i).getOrderCartList().get(j).getProduct().getId(),
                        shopCartList.get(i).getOrderCartList().get(j).getProduct().isEdit());
            }
        }
    }

    /**
     * Applies the saved flags to the freshly loaded beans before they replace shopCartList.
     */
    private void restoreSelectionState(List<ShopCartResponse> list) {
        boolean isShopSelect = false;  // 商家选择
        boolean isEdit = false;
        for (int i = 0; i < list.size(); i++) {
            ShopCartResponse response = list.get(i);
            int id = response.getId();
            // ======== 恢复商家选中状态 START ======== //
            isShopSelect = false;  // 没有记录的商家不沿用上一个商家的选择
            // A shop without a saved entry keeps whatever selection flag the new response gave it.
            if (shopSelectMap.get(id) != null) {
                response.setShopSelect(shopSelectMap.get(id));
                isShopSelect = shopSelectMap.get(id);
            }
            // ======== 恢复商家选中状态 FINISH ======== //

            // ======== 恢复商品选中状态 START ======== //
            for (int j = 0; j < list.get(i).getOrderCartList().size(); j++) {
                ShopCartResponse.OrderCartListBean bean1 = list.get(i).getOrderCartList().get(j);
                int productId = bean1.getProduct().getId();
                ShopCartResponse.OrderCartListBean.ProductBean bean = bean1.getProduct();
                // A selected shop forces all of its products selected; only otherwise is the
                // product's own saved flag used.
                if (isShopSelect) {
                    bean.setGoodsSelect(isShopSelect);
                } else if (productSelectMap.get(productId) != null) {
                    bean.setGoodsSelect(productSelectMap.get(productId));
                }
                // ======== 恢复商品选中状态 FINISH ======== //

                //  ======== 恢复商品编辑状态 START ======== //
                if (productEditMap.get(productId) != null) {
                    isEdit = productEditMap.get(productId);
                    bean.setEdit(productEditMap.get(productId));
                    if (productEditMap.get(productId)) {
                        mEditAll.setText("完成");
                    } else {
                        mEditAll.setText("编辑");
                    }
                } else {
                    bean.setEdit(isEdit);
                }
                //  ======== 恢复商品编辑状态 FINISH ======== //
            }
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry reloads with count 4, which, like count 1, rebuilds the RecyclerView first.
        requestCart(4);
    }

    /**
     * 猜你喜欢 标题
     */
    private void addGuessLikeHeader() {
        // The header is a single full-width row; its top margin is scaled through AutoUtils
        // percentage sizing.
        SingleLayoutHelper headdhelper = new SingleLayoutHelper();
        headdhelper.setMarginTop(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(6));
        guessLikeHeaderAdapter = new ShopCartAdapter_3(getActivity(), headdhelper, "猜你可能会喜欢");
        adapters.add(guessLikeHeaderAdapter);
    }

    /**
     * 猜你喜欢商品
     */
    private void addGuessLikeGoods() {
        // Two-column grid without auto expand. The scaled vertical gap is reused as the left and
        // right margin.
        com.alibaba.android.vlayout.layout.GridLayoutHelper helper = new com.alibaba.android.vlayout.layout.GridLayoutHelper(2);
        helper.setAutoExpand(false);
        int hgap = com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(20);
        int vgap = com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(30);
        helper.setHGap(hgap);
        helper.setVGap(vgap);
        helper.setMarginRight(vgap);
        helper.setMarginLeft(vgap);
        guessLikeGoodsAdapter = new GuessLikeGoodsListAdapter(getActivity(), guessLikeGoods, helper, ShoppingCarFragment.this);
        adapters.add(guessLikeGoodsAdapter);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        super.onLoadMore(layout);
        page++;
        likeRequest.setPage(page);
        presenter.loadLikeGoods(likeRequest, 3);
    }

    /**
     * Pull-to-refresh reloads the cart with count 2 and re-enables load-more, which a short
     * recommendation page may have turned off.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        super.onRefresh(layout);
        requestCart(2);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onItemClick2(int position, FreePurchaseResponse data) {
    }

    /**
     * Sends the SKU change for the cart item remembered in editingCartId; the quantity comes from
     * priceListBean.getNum().
     */
    @Override
    public void onPriceSelected(int position, CommonGoodsDetealResponse.PriceListBean priceListBean, int num) {
        ShopCartUpdateRequest request = new ShopCartUpdateRequest();
        request.setNum(priceListBean.getNum());
        request.setProductType("COMMON_PRODUCT");
        request.setStatus("DOING");
        // The user id is only set when the stored id is non-empty, and a NumberFormatException is
        // caught and printed, so the request then goes out without a user id.
        if (!StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(activity).getUserId())) {
            try {
                request.setUserId(SharedPreferencesUtils.getInstance(activity).getUserIdInt());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        ShopCartUpdateRequest.ProductBean bean = new ShopCartUpdateRequest.ProductBean();
        ShopCartUpdateRequest.PriceBean priceBean = new ShopCartUpdateRequest.PriceBean();
        bean.setId(priceListBean.getCommonProductId());
        priceBean.setId(priceListBean.getId());
        request.setPrice(priceBean);
        request.setId(editingCartId);
        request.setProduct(bean);
        presenter.updateCartItem(request, 3, null);
    }

    /**
     * Recomputes the select-all state, the total price, the selected count and selectedShops from
     * the current product flags, and updates the bottom bar texts.
     */
    @Override
    public void onCartCleared() {
        // 列表为空时不算全选
        boolean allSelected = !shopCartList.isEmpty();
        for (int i = 0; i < shopCartList.size(); i++) {
            if (!shopCartList.get(i).isShopSelect()) {
                allSelected = false;
                break;
            }
        }
        this.allSelected = allSelected;
        if (allSelected) {
            mAllSelect.setBackgroundResource(R.mipmap.agree_protocol);
        } else {
            mAllSelect.setBackgroundResource(R.mipmap.unagree_protocol);
        }
        this.totalPrice = 0.0;
        this.selectedCount = 0;
        this.selectedShops.clear();

        // 选中的购物车项
        for (int i = 0; i < shopCartList.size(); i++) {
            List<ShopCartResponse.OrderCartListBean> beens = new ArrayList<>();
            for (int j = 0; j < shopCartList.get(i).getOrderCartList().size(); j++) {
                if (shopCartList.get(i).getOrderCartList().get(j).getProduct().isGoodsSelect()) {
                    // Worked case: soldPrice 1999 with num 2 adds 3998 to totalPrice and 2 to
                    // selectedCount; the label then gets decimalFormat applied to 39.98.
                    totalPrice += shopCartList.get(i).getOrderCartList().get(j).getPrice().getSoldPrice()
                            * shopCartList.get(i).getOrderCartList().get(j).getNum();
                    selectedCount += shopCartList.get(i).getOrderCartList().get(j).getNum();

                    beens.add(shopCartList.get(i).getOrderCartList().get(j));
                }
                // 计算总价
                if (totalPrice == 0) {
                    mTvShopCartTotalPrice.setText("");
                } else {
                    mTvShopCartTotalPrice.setText("" + decimalFormat.format(totalPrice / 100));
                }
                // 计算数量
                mGoodsSubmitCount.setText("" + selectedCount + ")");
            }
            // 保存每个商家的选择的项
            if (!beens.isEmpty()) {
                ShopCartResponse shopCartResponse = new ShopCartResponse();
                shopCartResponse.setOrderCartList(beens);
                selectedShops.add(shopCartResponse);
            }
        }
        // 编辑状态的数量更新
        mMoveCollect.setText("" + selectedCount + ")");
        List<ShopCartResponse> responseList = new ArrayList<>();
        for (int i = 0; i < shopCartList.size(); i++) {
            ShopCartResponse response = new ShopCartResponse();
            List<ShopCartResponse.OrderCartListBean> beans = new ArrayList<>();
            for (int j = 0; j < shopCartList.get(i).getOrderCartList().size(); j++) {
                // 先判断 是否商品选择
                if (shopCartList.get(i).getOrderCartList().get(j).getProduct().isGoodsSelect()) {
                    beans.add(shopCartList.get(i).getOrderCartList().get(j));
                }
            }
            if (!beans.isEmpty()) {
                response.setOrderCartList(beans);
                responseList.add(response);
            }
        }
    }


    /**
     * Acts on the shop notice only when its type is non-null: "COUPON" loads the shop's first 25
     * enabled coupons, and any other type opens the shop page with the shop id.
     */
    @Override
    public void onCartLoaded(ShopCartResponse response) {
        if (response.getNotice() != null && response.getNotice().getNoticeType() != null) {
            if (response.getNotice().getNoticeType().equals("COUPON")) {
                CouponsRequest request = new CouponsRequest();
                request.setPage(1);
                request.setPageSize(25);
                request.setStatus("ENABLE");
                request.setUserId(SharedPreferencesUtils.getInstance(getActivity()).getUserIdInt());
                request.setShopId(response.getId());
                request.setCurrentActive(true);
                presenter.loadCoupons(request, response.getId());
            } else {
                ActivityLauncher.start(getActivity(), ShopActivity.class, response.getId());
            }
        }
    }

    /**
     * The coupon popup opens only for a non-null response with a non-empty list.
     */
    @Override
    public void showCoupons(CouponsResponse response, int id) {
        if (response != null) {
            if (!response.getList().isEmpty()) {
                couponListPresenter.showCouponList(response.getList(), id);
                couponListPresenter.show();
            }
        }
    }

    /**
     * Asks the presenter to claim the chosen coupon for the stored user; success comes back
     * through onCouponReceived.
     */
    @Override
    public void onCouponSelected(CouponsResponse.ListBean bean) {
        GetCouponsRequest request = new GetCouponsRequest();
        request.setUserId(SharedPreferencesUtils.getInstance(getActivity()).getUserIdInt());
        request.setCouponId(bean.getId());
        presenter.receiveCoupon(request, bean);
    }

    @Override
    public void onCouponPositionChanged(int position) {

    }

    /**
     * Refreshes the popup's list after a coupon has been claimed.
     */
    @Override
    public void onCouponReceived() {
        ToastUtils.showToast(getActivity(), "");
        couponListPresenter.notifyAdapter();
    }

    /**
     * Builds the quantity update for one cart row: position 0 adds one, and any other value
     * subtracts one. No floor is applied here, e.g. num 3 with position 1 sends 2.
     */
    @Override
    public void onCartItemQuantityChanged(ShopCartResponse.OrderCartListBean bean, int position) {
        ShopCartUpdateRequest request = new ShopCartUpdateRequest();
        request.setId(bean.getId());
        int num = bean.getNum();
        if (position == 0) {
            num += 1;
        } else {
            num -= 1;
        }
        request.setNum(num);
        ShopCartUpdateRequest.ProductBean bean2 = new ShopCartUpdateRequest.ProductBean();
        ShopCartUpdateRequest.PriceBean priceBean = new ShopCartUpdateRequest.PriceBean();
        bean2.setId(bean.getProduct().getId());
        priceBean.setId(bean.getPrice().getId());
        request.setProduct(bean2);
        request.setPrice(priceBean);
        if (!StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(activity).getUserId())) {
            try {
                request.setUserId(SharedPreferencesUtils.getInstance(activity).getUserIdInt());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        request.setStatus("DOING");
        request.setProductType("COMMON_PRODUCT");
        // The bean is passed along so that onCartItemChanged can adjust its local count for the
        // same position.
        presenter.updateCartItem(request, position, bean);
    }

    /**
     * Position 3 only reloads the cart. Otherwise the local count is adjusted first: 0 adds one
     * and 1 subtracts one but stops at 1, e.g. num 1 stays 1.
     */
    @Override
    public void onCartItemChanged(int position, ShopCartResponse.OrderCartListBean bean) {
        if (position == 3) {
            requestCart(2);
        } else {
            int num = bean.getNum();
            if (position == 0) {
                num += 1;
            } else if (position == 1) {
                if (num - 1 >= 1) {
                    num -= 1;
                } else {
                    num = 1;
                }
            }
            bean.setNum(num);
            requestCart(2);
        }
    }

    /**
     * Deletes this one cart row after confirmation, through the same presenter call as the bulk
     * delete.
     */
    @Override
    public void onCartItemSelected(ShopCartResponse.OrderCartListBean bean) {
        DialogHelper.showDialog(activity, new CommonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ShopCartUpdateRequest request = new ShopCartUpdateRequest();
                        int[] ids = new int[1];
                        ids[0] = bean.getId();
                        request.setDeleteid(ids);
                        presenter.removeCartItems(request);
                    }
                }
                , "", "", "");

    }

    /**
     * Opens the detail page of the row's product by product id.
     */
    @Override
    public void onCartItemDeleted(ShopCartResponse.OrderCartListBean bean) {
        ActivityLauncher.start(getContext(), CommonGoodsDetealActivity.class, bean.getProduct().getId());

    }

    /**
     * Remembers the row before loading SKU prices, because onPriceSelected later needs its cart
     * id.
     */
    @Override
    public void onCartItemChecked(ShopCartResponse.OrderCartListBean bean) {
        editingCartId = bean.getId();
        editingItem = bean;
        presenter.loadSkuPrices(bean.getProduct().getId(), bean.getNum());
    }

    /**
     * Shows an empty-state adapter for the given message, such as "noLogin" from requestCart, and
     * still loads recommendations below it. "nodata" also drops all saved selection and edit state
     * and leaves edit mode.
     */
    @Override
    public void showCartMessage(String message) {
        if ("nodata".equals(message)) {
            productEditMap.clear();
            productSelectMap.clear();
            shopSelectMap.clear();
            mEditAll.setText("编辑");
            setEditBarVisible(false);
        }
        // Old adapters are dropped and the RecyclerView is rebuilt only when adapters were already
        // present.
        if (adapters.size() > 0) {
            adapters.clear();
            setupRecyclerView(mRecycler);
        }
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        ShopNoDataAdapter_1 shopCartEmptyAdapter = new ShopNoDataAdapter_1(activity, layoutHelper, message);
        adapters.add(shopCartEmptyAdapter);
        pageType = message;
        requestFirstPage();
    }

    @Override
    public void onCartItemsRemoved() {
        requestCart(5);
    }

    /**
     * A new popup is created for each price list; it reports the choice back through
     * onPriceSelected.
     */
    @Override
    public void showPriceList(List<CommonGoodsDetealResponse.PriceListBean> response, int id) {
        priceListDialog = new SkuSelectPopup(getActivity(), this);
        priceListDialog.showSkus(response, id);
    }


    /**
     * Another screen can ask for a cart reload by posting a CounterState whose count is passed
     * straight to requestCart; it is ignored before lazyLoad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadrep(CounterState click) {
        if (click != null && initialized) {
            requestCart(click.getCount());
        }
    }

    /**
     * Each PlainModel event bumps the recommendation adapter's counter; that adapter exists only
     * after the first recommendation page has arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadrep(PlainModel model) {
        if (model != null)
            guessLikeGoodsAdapter.incrementPvCount();
    }

    /**
     * 加载购物车
     */
    private void requestCart(int count) {
        switch (count) {
            case 1:
            case 4:
                setupRecyclerView(mRecycler);
                break;
        }
        // Creates the presenter if none exists yet, since this can run before one is set.
        if (presenter == null) {
            presenter = new ShopCartPresenter(getClass().getName(), getActivity(), model, this);
        }
        // 未登录
        if (SharedPreferencesUtils.getInstance(activity).getUserId().isEmpty()) {
            showCartMessage("noLogin");
        } else {
            shopCartRequest.setUserId(SharedPreferencesUtils.getInstance(activity).getUserId());
            shopCartRequest.setStatus("DOING");
            presenter.loadShopCart(shopCartRequest, count);
        }
    }

    /**
     * Rebuilds the cart part of the adapter list from the enabled shops, with one header adapter
     * and one item adapter per shop, then requests the first recommendation page.
     */
    @Override
    public void showCartList(ShopCartBeanResponse response, int count) {
        this.cartResponse = response;
        updateCartCount(response);
        // Flags are saved from the old list and restored onto the new beans before shopCartList is
        // cleared. On the first load the old list is empty, so the server's flags are used as they
        // are.
        if (!shopCartList.isEmpty() && (response.getEnable() != null && !response.getEnable().isEmpty())) {
            saveSelectionState();
            restoreSelectionState(response.getEnable());
        }

        if (adapters.size() > 0) {
            adapters.clear();
        }
        if (!shopCartList.isEmpty()) {
            shopCartList.clear();
        }
        shopCartList.addAll(response.getEnable());
        for (int i = 0; i < response.getEnable().size(); i++) {
            adapters.add(new ShopCartAdapter_1(getActivity(), new SingleLayoutHelper(), response.getEnable().get(i), response.getEnable().get(i).getOrderCartList(), this));
            adapters.add(new ShopCartAdapter_2(getActivity(), response.getEnable().get(i).getOrderCartList(), new com.alibaba.android.vlayout.layout.LinearLayoutHelper(), this, response.getEnable().get(i)));
        }
        pageType = "cart";
        if (5 == count) {
            setupRecyclerView(mRecycler);
        }
        //============== 购物车结束 END =================//
        requestFirstPage();
    }

    /**
     * Restarting at page 1 makes showAreaGoods replace the header and the goods list instead of
     * appending to them.
     */
    private void requestFirstPage() {
        // ============== 猜你喜欢 START =================//
        page = 1;
        likeRequest.setPage(page);
        presenter.loadLikeGoods(likeRequest, 2);
        // ============== 猜你喜欢 END =================//
    }

    @Override
    public void showAreaGoods(AreaShopGoodsResponse response, int count) {
        if (page == 1) {
            // Both the header and the grid adapter are removed and re-added, so they always sit
            // after the cart adapters added before them.
            if (guessLikeHeaderAdapter != null && adapters.contains(guessLikeHeaderAdapter)) {
                adapters.remove(guessLikeHeaderAdapter);
            }
            addGuessLikeHeader();
            if (!guessLikeGoods.isEmpty()) {
                guessLikeGoods.clear();
            }
        }
        guessLikeGoods.addAll(response.getList());
        if (guessLikeGoodsAdapter != null && adapters.contains(guessLikeGoodsAdapter)) {
            adapters.remove(guessLikeGoodsAdapter);
        }
        addGuessLikeGoods();
        // A page shorter than pageSize (10) is treated as the last one: the page number steps
        // back, a no-more footer is appended, and load-more is turned off until the next refresh,
        // e.g. page 2 with 7 items leaves page at 1.
        if (response.getList().size() < pageSize) {
            page--;
            NoDataAdapter noDataAdapter = new NoDataAdapter(activity, new SingleLayoutHelper(), "没有更多数据了");
            adapters.add(noDataAdapter);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Installs the adapters built so far and redraws. The pay bar and edit button are shown only
     * when pageType is "cart" and hidden for any empty-state message.
     */
    @Override
    public void onCartRefresh() {
        showContent();
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
        if (pageType.equals("cart")) {
            ViewUtils.setViewVisibility(lPay, View.VISIBLE);
            ViewUtils.setViewVisibility(lPay, View.VISIBLE);
            ViewUtils.setViewVisibility(mEditAll, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(lPay, View.GONE);
            ViewUtils.setViewVisibility(lPay, View.GONE);
            ViewUtils.setViewVisibility(mEditAll, View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

}
