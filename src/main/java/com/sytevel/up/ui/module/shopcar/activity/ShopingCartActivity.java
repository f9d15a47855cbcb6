/*
 * Shows the logged-in user's shopping cart as a stacked list: for each shop a header adapter and
 * an item adapter, then a "guess you like" header and a two-column goods grid that pages in more
 * results. Cart loads start in requestCart, go through the presenter, and come back to
 * showCartList (or showCartMessage when there is nothing to list), both of which then ask for the
 * first page of recommended goods. showAreaGoods adds those goods, and onCartRefresh hands the
 * adapter list to the delegate adapter. The per-line selection and edit flags live on the response
 * beans. onCartClicked-style callbacks from the adapters and popups change those flags or call the
 * presenter. Cached maps carry the flags across reloads, and onCartCleared recomputes totals and
 * the selected groups from them.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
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
import com.sytevel.up.ui.module.shopcar.adapter.GuessLikeGoodsListAdapter;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.sytevel.up.ui.module.shopcar.adapter.ShopCartAdapter_1;
import com.sytevel.up.ui.module.shopcar.adapter.ShopCartAdapter_2;
import com.sytevel.up.ui.module.shopcar.adapter.ShopNoDataAdapter_1;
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

/**
 * Implements the adapter, popup and presenter callback interfaces so that every list row, both
 * popups and the presenter report back to this one activity; the presenter and model types come
 * from the BaseActivity generics.
 */
public class ShopingCartActivity extends BaseActivity<ShopCartPresenter, ShopCartApi> implements BaseDelegateAdapter.OnItemClickListener<FreePurchaseResponse>, OnPriceSelectListener, CouponListener, ShopCartListener, ShopCartView {

    @BindView(R.id.tvEditAll)
    TextView mEditAll;
    @BindView(R.id.ll_shopcart_count_price)
    LinearLayout llShopcartContPrice;
    @BindView(R.id.l_pay)
    LinearLayout lPay;
    @BindView(R.id.tv_shopcart_totalprice)
    TextView mTvShopCartTotalPrice;
    @BindView(R.id.tv_goods_submit_count)
    TextView mGoodsSubmitCount;
    @BindView(R.id.tv_goods_move_collect)
    TextView mMoveCollect;
    @BindView(R.id.tv_shopcart_addselect)
    ImageView mAllSelect;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    /**
     * The enabled shop groups now on screen; showCartList clears and refills it on each load, and
     * the selection, edit and total routines all walk it.
     */
    private List<ShopCartResponse> shopCartList;
    private List<AreaShopGoodsResponse.ListBean> guessLikeGoods;
    private GuessLikeGoodsListAdapter guessLikeGoodsAdapter;
    /**
     * Sum of soldPrice times num over the selected lines, in the same units as soldPrice; both the
     * price label and buildOrderRequest divide it by 100.
     */
    private Double totalPrice;
    private List<ShopCartResponse> selectedCarts;
    private ShopCartRequest cartRequest;
    private ShopCartLikeRequest cartLikeRequest;
    private boolean allSelected;
    /**
     * Cart line id recorded by onCartItemChecked; onPriceSelected sends it as the id of the line
     * whose price is being changed.
     */
    private int editingCartId;
    private ShopCartResponse.OrderCartListBean editingItem;
    private ShopCartBeanResponse cartBean;
    private ShopCartAdapter_3 guessLikeHeaderAdapter;
    private CouponsPopup couponPresenter;
    private SkuSelectPopup couponDialog;
    /**
     * Sum of num over the selected lines, sent as the order count and shown on the submit and
     * delete labels.
     */
    private int selectedCount;
    /**
     * Page of recommended goods: reloadCart resets it to 1, onLoadMore increments it, and a short
     * page in showAreaGoods steps it back by one.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Either "cart" after a cart list was built or the message passed to showCartMessage;
     * onCartRefresh shows the pay bar only for "cart".
     */
    private String cartType;
    /**
     * Set only by loadData, so CounterState events that arrive before the first load are ignored.
     */
    private boolean loaded = false;
    /**
     * Snapshot of shop selection keyed by shop id, kept across reloads and cleared only when
     * showCartMessage receives "nodata"; the two maps below do the same for product selection and
     * edit flags keyed by product id.
     */
    private Map<Integer, Boolean> shopSelectState = new HashMap<>();
    private Map<Integer, Boolean> productEditState = new HashMap<>();
    private Map<Integer, Boolean> productSelectState = new HashMap<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopping_car;
    }

    @Override
    public void initModel() {
        model = new ShopCartApi();
    }


    /**
     * Marks the screen as loaded and asks for the cart with code 1, which makes requestCart
     * rebuild the recycler first.
     */
    @Override
    public void loadData() {
        loaded = true;
        requestCart(1);
    }

    /**
     * Creates the lists, requests and coupon popup that requestCart and every callback use, so it
     * has to run before any load; the event bus registration made here is undone in onDestroy.
     */
    @Override
    public void initView() {
        initRefreshLayout();
        EventBusManager.getInstance().register(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        couponPresenter = new CouponsPopup(this, this);
        shopCartList = new ArrayList<>();
        guessLikeGoods = new ArrayList<>();
        selectedCarts = new ArrayList<>();
        cartRequest = new ShopCartRequest();
        cartLikeRequest = new ShopCartLikeRequest();
        // Only the cart request gets a page size; the recommendation request receives just a page
        // number before each call.
        cartRequest.setPageSize(pageSize);


    }


    @OnClick({R.id.tvEditAll, R.id.tv_goods_move_collect, R.id.ll_shopcart_submit, R.id.ll_all_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvEditAll:
                // The button text is the only record of the global edit mode; restoreSelection can
                // also set it, so a reload may flip what the next tap does.
                if (mEditAll.getText().toString().trim().equals("编辑")) {
                    mEditAll.setText("完成");
                    setEditBarVisible(true);
                    setAllEditing(true);
                } else {
                    mEditAll.setText("编辑");
                    setEditBarVisible(false);
                    setAllEditing(false);
                }
                break;
            case R.id.tv_goods_move_collect:
                deleteSelected();
                break;
            case R.id.ll_shopcart_submit:
                // selectedCarts only reflects the last onCartCleared pass, so submission sends
                // whatever was selected at that point.
                if (!selectedCarts.isEmpty()) {
                    ActivityLauncher.startWithData(this, OrderConfrimActivity.class, buildOrderRequest());
                } else {
                    ToastUtils.showToast(this, "");
                }
                break;
            case R.id.ll_all_select:
                toggleSelectAll();
                break;
        }
    }

    /**
     * After the dialog is confirmed, gathers the id of every line in every selected group into one
     * int array and asks the presenter to delete them all in one call; with nothing selected it
     * only shows a toast.
     */
    private void deleteSelected() {
        if (!selectedCarts.isEmpty()) {
            DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    ShopCartUpdateRequest shopCartUpdateRequest = new ShopCartUpdateRequest();
                    List<Integer> deleteIds = new ArrayList<>();
                    for (int i = 0; i < selectedCarts.size(); i++) {
                        for (int i1 = 0; i1 < selectedCarts.get(i).getOrderCartList().size(); i1++) {
                            deleteIds.add(selectedCarts.get(i).getOrderCartList().get(i1).getId());
                        }
                    }
                    // setDeleteid takes a primitive int array, so the boxed id list is copied over
                    // element by element.
                    int[] ids = new int[deleteIds.size()];
                    for (int i = 0; i < deleteIds.size(); i++) {
                        ids[i] = deleteIds.get(i);
                    }
                    shopCartUpdateRequest.setDeleteid(ids);
                    presenter.removeCartItems(shopCartUpdateRequest);
                }
            }, "", "", "");
        } else {
            ToastUtils.showToast(context, "请选择需要删除的商品");
        }
    }

    /**
     * Builds one order-info entry per selected shop group and one item per selected line, each
     * item carrying only the price id and quantity. For example, two shops with one and two
     * selected lines give two entries with one and two items. Count and total come from the fields
     * last set by onCartCleared.
     */
    private OrderBuildRequest buildOrderRequest() {
        OrderBuildRequest orderBuildRequest = new OrderBuildRequest();
        List<OrderBuildRequest.OrderInfoListBean> list1 = new ArrayList<>();
        for (int i = 0; i < selectedCarts.size(); i++) {
            OrderBuildRequest.OrderInfoListBean orderInfoListBean = new OrderBuildRequest.OrderInfoListBean();

            List<OrderBuildRequest.OrderInfoListBean.OrderItemsBean> list = new ArrayList<>();
            for (int i1 = 0; i1 < selectedCarts.get(i).getOrderCartList().size(); i1++) {
                OrderBuildRequest.OrderInfoListBean.OrderItemsBean orderItemsBean = new OrderBuildRequest.OrderInfoListBean.OrderItemsBean();
                OrderBuildRequest.OrderInfoListBean.OrderItemsBean.PriceBean priceBean = new OrderBuildRequest.OrderInfoListBean.OrderItemsBean.PriceBean();
                priceBean.setId(selectedCarts.get(i).getOrderCartList().get(i1).getPrice().getId());
                orderItemsBean.setPrice(priceBean);
                orderItemsBean.setNum(selectedCarts.get(i).getOrderCartList().get(i1).getNum());
                list.add(orderItemsBean);
            }
            orderInfoListBean.setOrderItems(list);
            list1.add(orderInfoListBean);

        }
        orderBuildRequest.setOrderInfoList(list1);
        orderBuildRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
        orderBuildRequest.setType("cart");
        orderBuildRequest.setCount(selectedCount);
        // Converts the stored total to the order's unit, for example 2500 becomes 25.0.
        orderBuildRequest.setTotalprice(totalPrice / 100);
        return orderBuildRequest;
    }

    /**
     * Flips the select-all flag and writes the new value to every shop and every product, swapping
     * the icon. Totals and selectedCarts are only rebuilt when onCartCleared runs.
     */
    private void toggleSelectAll() {
        allSelected = !allSelected;
        if (allSelected) {
            mAllSelect.setBackgroundResource(R.mipmap.check_selected_black_exp);
            for (int i = 0; i < shopCartList.size(); i++) {
                shopCartList.get(i).setShopSelect(true);
                for (int i1 = 0; i1 < shopCartList.get(i).getOrderCartList().size(); i1++) {
                    shopCartList.get(i).getOrderCartList().get(i1).getProduct().setGoodsSelect(true);
                }
            }
        } else {
            mAllSelect.setBackgroundResource(R.mipmap.check_unselected_black);
            for (int i = 0; i < shopCartList.size(); i++) {
                shopCartList.get(i).setShopSelect(false);
                for (int i1 = 0; i1 < shopCartList.get(i).getOrderCartList().size(); i1++) {
                    shopCartList.get(i).getOrderCartList().get(i1).getProduct().setGoodsSelect(false);
                }
            }
        }
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * In edit mode the delete button replaces the submit count; the price block goes INVISIBLE
     * rather than GONE, so it still takes up space in the bar.
     */
    private void setEditBarVisible(boolean isEditing) {
        if (isEditing) {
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
     * Writes the same edit flag to every shop and every product, then redraws every adapter so the
     * rows switch layout.
     */
    private void setAllEditing(boolean isEditing) {
        for (int i = 0; i < shopCartList.size(); i++) {
            shopCartList.get(i).setEdit(isEditing);
            for (int i1 = 0; i1 < shopCartList.get(i).getOrderCartList().size(); i1++) {
                shopCartList.get(i).getOrderCartList().get(i1).getProduct().setEdit(isEditing);
            }
        }
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the total quantity across enabled lines. For example, shop A with quantities 2 and 1
     * and shop B with 3 saves 6. Groups outside getEnable are not counted.
     */
    private void saveCartCount(ShopCartBeanResponse cartBeanResponse) {
        int count = 0;
        for (int i = 0; i < cartBeanResponse.getEnable().size(); i++) {
            for (int i1 = 0; i1 < cartBeanResponse.getEnable().get(i).getOrderCartList().size(); i1++) {
                count += cartBeanResponse.getEnable().get(i).getOrderCartList().get(i1).getNum();
            }
        }
        SharedPreferencesUtils.getInstance(this).saveShopCarNumber(count);
    }

    /**
     * Copies the current shop and product flags into the maps before showCartList replaces the
     * list. A product id that appears on two lines keeps the value of the later line.
     */
    private void cacheSelection() {
        for (int i = 0; i < shopCartList.size(); i++) {
            shopSelectState.put(shopCartList.get(i).getId(), shopCartList.get(i).isShopSelect());
            for (int i1 = 0; i1 < shopCartList.get(i).getOrderCartList().size(); i1++) {
                productSelectState.put(shopCartList.get(i).getOrderCartList().get(i1).getProduct().getId(), shopCartList.get(i).getOrderCartList().get(i1).getProduct().isGoodsSelect());
                productEditState.put(shopCartList.get(i).getOrderCartList().get(i1).getProduct().getId(), shopCartList.get(i).getOrderCartList().get(i1).getProduct().isEdit());
            }
        }
    }

    /**
     * Applies the cached flags to a freshly loaded list. A shop whose cached state is selected
     * forces all of its products selected. Otherwise each product takes its own cached selection,
     * or keeps the value it arrived with.
     */
    private void restoreSelection(List<ShopCartResponse> list) {
        boolean shopSelect = false, isEdit = false;
        for (int i = 0; i < list.size(); i++) {
            ShopCartResponse shopCartResponse = list.get(i);
            int shopId = shopCartResponse.getId();
            shopSelect = false;  // a shop with no saved state does not take the previous shop's
            if (shopSelectState.get(shopId) != null) {
                shopCartResponse.setShopSelect(shopSelectState.get(shopId));
                shopSelect = shopSelectState.get(shopId);
            }
            for (int i1 = 0; i1 < list.get(i).getOrderCartList().size(); i1++) {
                ShopCartResponse.OrderCartListBean.ProductBean product = list.get(i).getOrderCartList().get(i1).getProduct();
                if (shopSelect) {
                    product.setGoodsSelect(shopSelect);
                } else {
                    if (productSelectState.get(product.getId()) != null) {
                        product.setGoodsSelect(productSelectState.get(product.getId()));
                    }
                }
                // A cached edit flag also sets the edit button text, so after the loop the text
                // matches the last product that had a cached flag.
                if (productEditState.get(product.getId()) != null) {
                    isEdit = productEditState.get(product.getId());
                    product.setEdit(productEditState.get(product.getId()));
                    if (productEditState.get(product.getId())) {
                        mEditAll.setText("完成");
                    } else {
                        mEditAll.setText("编辑");
                    }
                } else {
                    // isEdit is not reset per shop, so a product with no cached flag inherits the
                    // flag of the last cached product seen anywhere earlier in the list, or false
                    // if none was seen.
                    product.setEdit(isEdit);
                }
            }
        }
    }


    /**
     * Reload code 4 rebuilds the recycler before requesting, the same as the first load.
     */
    @Override
    protected void onReload() {
        super.onReload();
        requestCart(4);
    }

    /**
     * Adds the single-row "guess you like" header, with a top margin scaled from 6 on the
     * screen-height percentage scale.
     */
    private void addGuessLikeHeader() {
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setMarginTop(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(6));
        guessLikeHeaderAdapter = new ShopCartAdapter_3(this, layoutHelper, "猜你可能会喜欢");
        adapters.add(guessLikeHeaderAdapter);
    }

    /**
     * Adds a two-column grid over guessLikeGoods with scaled gaps of 20 horizontally and 30
     * vertically and side margins of 30. The adapter is given the shared list, so later pages
     * reach it through that list.
     */
    private void addGuessLikeGoods() {
        com.alibaba.android.vlayout.layout.GridLayoutHelper gridLayoutHelper = new com.alibaba.android.vlayout.layout.GridLayoutHelper(2);
        gridLayoutHelper.setAutoExpand(false);
        int padding = com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(20);
        int padding1 = com.zhy.autolayout.utils.AutoUtils.getPercentWidthSize(30);
        gridLayoutHelper.setHGap(padding);
        gridLayoutHelper.setVGap(padding1);
        gridLayoutHelper.setMarginRight(padding1);
        gridLayoutHelper.setMarginLeft(padding1);
        guessLikeGoodsAdapter = new GuessLikeGoodsListAdapter(this, guessLikeGoods, gridLayoutHelper, this);
        adapters.add(guessLikeGoodsAdapter);
    }

    /**
     * Asks for the next recommendation page with code 3; showAreaGoods appends the result rather
     * than replacing it, because page is no longer 1.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        page++;
        cartLikeRequest.setPage(page);
        presenter.loadLikeGoods(cartLikeRequest, 3);
    }

    /**
     * Reloads the cart with code 2, which keeps the current recycler, and turns load-more back on
     * because a short recommendation page turns it off.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestCart(2);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onItemClick2(int itemType, FreePurchaseResponse commonGoodsDetealResponse) {
    }

    /**
     * Sends a price change for the line recorded by onCartItemChecked, using the chosen price's
     * quantity and product. The user id is set only when it parses as an int, and the request is
     * sent either way. It passes code 3 with a null item; the type-3 branch of onCartItemChanged
     * reloads without reading the item.
     */
    @Override
    public void onPriceSelected(int position, CommonGoodsDetealResponse.PriceListBean priceListBean, int stock) {
        ShopCartUpdateRequest shopCartUpdateRequest = new ShopCartUpdateRequest();
        shopCartUpdateRequest.setNum(priceListBean.getNum());
        shopCartUpdateRequest.setProductType("COMMON_PRODUCT");
        shopCartUpdateRequest.setStatus("DOING");
        if (!StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(context).getUserId())) {
            try {
                shopCartUpdateRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserIdInt());
            } catch (NumberFormatException ne) {
                ne.printStackTrace();
            }
        }
        ShopCartUpdateRequest.ProductBean productBean = new ShopCartUpdateRequest.ProductBean();
        ShopCartUpdateRequest.PriceBean priceBean = new ShopCartUpdateRequest.PriceBean();
        productBean.setId(priceListBean.getCommonProductId());
        priceBean.setId(priceListBean.getId());
        shopCartUpdateRequest.setPrice(priceBean);
        shopCartUpdateRequest.setId(editingCartId);
        shopCartUpdateRequest.setProduct(productBean);
        presenter.updateCartItem(shopCartUpdateRequest, 3, null);
    }

    // Recomputes the select-all state, the total price, the count and the selected carts
    @Override
    public void onCartCleared() {
        // allSelected ends true only when every shop is selected. An empty shop list leaves it
        // false, and the first unselected shop ends the scan.
        boolean checked = false;
        for (int i = 0; i < shopCartList.size(); i++) {
            if (!shopCartList.get(i).isShopSelect()) {
                checked = false;
                break;
            } else {
                checked = true;
            }
        }
        allSelected = checked;
        if (allSelected) {
            mAllSelect.setBackgroundResource(R.mipmap.agree_protocol);
        } else {
            mAllSelect.setBackgroundResource(R.mipmap.unagree_protocol);
        }
        Double price = 0.0;
        selectedCount = 0;
        totalPrice = 0.0;
        selectedCarts.clear();
        // For each shop, collects its selected lines into a new group while adding their price and
        // quantity to the running totals. For example, soldPrice 1250 with num 2 adds 2500 to the
        // price and 2 to the count.
        for (int i = 0; i < shopCartList.size(); i++) {
            List<ShopCartResponse.OrderCartListBean> orderCartList = new ArrayList<>();
            for (int i1 = 0; i1 < shopCartList.get(i).getOrderCartList().size(); i1++) {
                if (shopCartList.get(i).getOrderCartList().get(i1).getProduct().isGoodsSelect()) {
                    price += shopCartList.get(i).getOrderCartList().get(i1).getPrice().getSoldPrice() * shopCartList.get(i).getOrderCartList().get(i1).getNum();
                    selectedCount += shopCartList.get(i).getOrderCartList().get(i1).getNum();
                    orderCartList.add(shopCartList.get(i).getOrderCartList().get(i1));
                }
                // The labels are rewritten after each line, so with no shops or no lines they keep
                // their old text. A zero total shows an empty string instead of a formatted zero.
                totalPrice = price;
                if (price == 0) {
                    mTvShopCartTotalPrice.setText("");
                } else {
                    mTvShopCartTotalPrice.setText("" + priceFormat.format(price / 100));
                }
                mGoodsSubmitCount.setText("" + selectedCount + ")");
            }
            // Only shops with at least one selected line become groups, so selectedCarts can be
            // shorter than shopCartList.
            if (!orderCartList.isEmpty()) {
                ShopCartResponse shopCartRes = new ShopCartResponse();
                shopCartRes.setOrderCartList(orderCartList);
                selectedCarts.add(shopCartRes);
            }
        }
        mMoveCollect.setText("" + selectedCount + ")");

        List<ShopCartResponse> list = new ArrayList<>();
        for (int i = 0; i < shopCartList.size(); i++) {
            ShopCartResponse shopCartRes = new ShopCartResponse();
            List<ShopCartResponse.OrderCartListBean> orderCartList = new ArrayList<>();
            for (int i1 = 0; i1 < shopCartList.get(i).getOrderCartList().size(); i1++) {
                if (shopCartList.get(i).getOrderCartList().get(i1).getProduct().isGoodsSelect()) {
                    orderCartList.add(shopCartList.get(i).getOrderCartList().get(i1));
                }
            }
            if (!orderCartList.isEmpty()) {
                shopCartRes.setOrderCartList(orderCartList);
                list.add(shopCartRes);
            }
        }

    }

    /**
     * A notice of type COUPON requests the first 25 enabled, currently active coupons for that
     * shop, passing the shop id as the position. Any other non-null type opens the shop page with
     * the shop id. A missing notice or type does nothing.
     */
    @Override
    public void onCartLoaded(ShopCartResponse shopCartList) {
        if (shopCartList.getNotice() != null && shopCartList.getNotice().getNoticeType() != null) {
            if (shopCartList.getNotice().getNoticeType().equals("COUPON")) {
                CouponsRequest couponsRequest = new CouponsRequest();
                couponsRequest.setPage(1);
                couponsRequest.setPageSize(25);
                couponsRequest.setStatus("ENABLE");
                couponsRequest.setUserId(SharedPreferencesUtils.getInstance(this).getUserIdInt());
                couponsRequest.setShopId(shopCartList.getId());
                couponsRequest.setCurrentActive(true);
                presenter.loadCoupons(couponsRequest, shopCartList.getId());
            } else {
                ActivityLauncher.start(this, ShopActivity.class, shopCartList.getId());
            }
        }
    }

    /**
     * The popup is filled and shown only when at least one coupon came back.
     */
    @Override
    public void showCoupons(CouponsResponse couponsResponse, int position) {
        if (couponsResponse != null && !couponsResponse.getList().isEmpty()) {
            couponPresenter.showCouponList(couponsResponse.getList(), position);
            couponPresenter.show();
        }
    }

    /**
     * Claims the chosen coupon for the current user; the bean is passed on so the presenter has it
     * again when it reports back.
     */
    @Override
    public void onCouponSelected(CouponsResponse.ListBean list) {
        GetCouponsRequest couponsRequest = new GetCouponsRequest();
        couponsRequest.setUserId(SharedPreferencesUtils.getInstance(this).getUserIdInt());
        couponsRequest.setCouponId(list.getId());
        presenter.receiveCoupon(couponsRequest, list);
    }

    @Override
    public void onCouponPositionChanged(int position) {
    }

    /**
     * Redraws the coupon list in the still-open popup after a successful claim.
     */
    @Override
    public void onCouponReceived() {
        ToastUtils.showToast(this, "");
        couponPresenter.notifyAdapter();
    }

    /**
     * quantity is a direction code, not an amount: 0 asks for num + 1 and any other value for num
     * - 1. For example, num 3 becomes 4 or 2. The code and item go to the presenter so that
     * onCartItemChanged can repeat the change locally.
     */
    @Override
    public void onCartItemQuantityChanged(ShopCartResponse.OrderCartListBean item, int quantity) {
        ShopCartUpdateRequest shopCartUpdateRequest = new ShopCartUpdateRequest();
        shopCartUpdateRequest.setId(item.getId());
        int number = item.getNum();
        if (quantity == 0) {
            number += 1;
        } else {
            number -= 1;
        }
        shopCartUpdateRequest.setNum(number);
        ShopCartUpdateRequest.ProductBean productBean = new ShopCartUpdateRequest.ProductBean();
        ShopCartUpdateRequest.PriceBean priceBean = new ShopCartUpdateRequest.PriceBean();
        productBean.setId(item.getProduct().getId());
        priceBean.setId(item.getPrice().getId());
        shopCartUpdateRequest.setProduct(productBean);
        shopCartUpdateRequest.setPrice(priceBean);
        if (!StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(context).getUserId())) {
            try {
                shopCartUpdateRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserIdInt());
            } catch (NumberFormatException ne) {
                ne.printStackTrace();
            }
        }
        shopCartUpdateRequest.setStatus("DOING");
        shopCartUpdateRequest.setProductType("COMMON_PRODUCT");
        presenter.updateCartItem(shopCartUpdateRequest, quantity, item);
    }

    /**
     * Type 3 only reloads the cart. For other types the local quantity is adjusted first and then
     * the cart reloads with code 2.
     */
    @Override
    public void onCartItemChanged(int type, ShopCartResponse.OrderCartListBean orderCartList) {
        if (type == 3) {
            requestCart(2);
        } else {
            // For example, num 3 becomes 4 with type 0 or 2 with type 1, and num 1 with type 1
            // stays 1; any other type leaves the number as it is.
            int quantity = orderCartList.getNum();
            if (type == 0) {
                quantity += 1;
            } else if (type == 1) {
                // a decrement never goes below one
                quantity = quantity - 1 >= 1 ? quantity - 1 : 1;
            }
            orderCartList.setNum(quantity);
            requestCart(2);
        }
    }

    /**
     * Asks for confirmation and then deletes just this one cart line by its id.
     */
    @Override
    public void onCartItemSelected(ShopCartResponse.OrderCartListBean item) {
        DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                ShopCartUpdateRequest shopCartUpdateRequest = new ShopCartUpdateRequest();
                shopCartUpdateRequest.setDeleteid(new int[]{item.getId()});
                presenter.removeCartItems(shopCartUpdateRequest);
            }
        }, "", "", "");
    }

    /**
     * Opens the goods detail screen for the line's product id.
     */
    @Override
    public void onCartItemDeleted(ShopCartResponse.OrderCartListBean orderCartList) {
        ActivityLauncher.start(this, CommonGoodsDetealActivity.class, orderCartList.getProduct().getId());
    }

    /**
     * Remembers the line so that onPriceSelected can update it, then loads that product's price
     * list with the current quantity; showPriceList opens the picker with the result.
     */
    @Override
    public void onCartItemChecked(ShopCartResponse.OrderCartListBean item) {
        editingCartId = item.getId();
        editingItem = item;
        presenter.loadSkuPrices(item.getProduct().getId(), item.getNum());
    }

    /**
     * Replaces every adapter with a single message row and still loads recommendations. Setting
     * cartType to the message hides the pay bar and edit button in onCartRefresh. For "nodata" the
     * cached flags are dropped and edit mode is left, so a later cart starts unselected.
     */
    @Override
    public void showCartMessage(String message) {
        if (message == "nodata") {
            productEditState.clear();
            productSelectState.clear();
            shopSelectState.clear();
            mEditAll.setText("编辑");
            setEditBarVisible(false);
        }

        // The recycler is rebuilt only when there were adapters to discard.
        if (adapters.size() > 0) {
            adapters.clear();
            initRecyclerView(mRecycler);
        }
        adapters.add(new ShopNoDataAdapter_1(context, new SingleLayoutHelper(), message));
        cartType = message;
        reloadCart();
    }

    /**
     * Reload code 5 makes showCartList rebuild the recycler after the adapters for the smaller
     * cart are in place.
     */
    @Override
    public void onCartItemsRemoved() {
        requestCart(5);
    }

    /**
     * A new price picker is created for each request, so no earlier picker's state is reused.
     */
    @Override
    public void showPriceList(List<CommonGoodsDetealResponse.PriceListBean> priceListBeanList, int position) {
        couponDialog = new SkuSelectPopup(this, this);
        couponDialog.showSkus(priceListBeanList, position);

    }

    /**
     * The event's count is used directly as the request code, with the same meaning as in
     * requestCart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadrep(CounterState counterState) {
        if (counterState != null && loaded) {
            requestCart(counterState.getCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadrep(PlainModel plainModel) {
        if (plainModel != null) {
            guessLikeGoodsAdapter.incrementPvCount();
        }
    }

    /**
     * Codes 1 and 4 rebuild the recycler before loading, and every code is passed to showCartList.
     * The presenter is created on demand if it is not set yet. With no stored user id the screen
     * shows the "noLogin" message without a request; otherwise it loads the user's cart with
     * status DOING.
     */
    private void requestCart(int count) {
        if (count == 1 || count == 4) {
            initRecyclerView(mRecycler);
        }
        if (presenter == null) {
            presenter = new ShopCartPresenter(getClass().getName(), this, model, this);
        }
        if (SharedPreferencesUtils.getInstance(context).getUserId().isEmpty()) {
            showCartMessage("noLogin");
        } else {
            cartRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
            cartRequest.setStatus("DOING");
            presenter.loadShopCart(cartRequest, count);
        }
    }

    /**
     * Saves the line count and carries flags over from the old list. It then rebuilds the adapters
     * as a header adapter and an item adapter per shop, so two shops give four adapters, and
     * starts the recommendation load that appends the rest.
     */
    @Override
    public void showCartList(ShopCartBeanResponse shopCartBeanResponse, int count) {
        cartBean = shopCartBeanResponse;
        saveCartCount(shopCartBeanResponse);
        // On the first load shopCartList is still empty, so the new beans keep the flags they
        // arrived with.
        if (!shopCartList.isEmpty() && shopCartBeanResponse.getEnable() != null && !shopCartBeanResponse.getEnable().isEmpty()) {
            cacheSelection();
            restoreSelection(shopCartBeanResponse.getEnable());
        }

        if (adapters.size() > 0) {
            adapters.clear();
        }
        if (!shopCartList.isEmpty()) {
            shopCartList.clear();
        }
        shopCartList.addAll(shopCartBeanResponse.getEnable());
        for (int i = 0; i < shopCartBeanResponse.getEnable().size(); i++) {
            adapters.add(new ShopCartAdapter_1(this, new SingleLayoutHelper(), shopCartBeanResponse.getEnable().get(i), shopCartBeanResponse.getEnable().get(i).getOrderCartList(), this));
            ShopCartAdapter_2 goodsAdapter = new ShopCartAdapter_2(this, shopCartBeanResponse.getEnable().get(i).getOrderCartList(), new LinearLayoutHelper(), this, shopCartBeanResponse.getEnable().get(i));
            adapters.add(goodsAdapter);
        }
        cartType = "cart";
        if (5 == count) {
            initRecyclerView(mRecycler);
        }
        reloadCart();
    }

    /**
     * Every cart or message load restarts recommendations at page 1 with code 2, so showAreaGoods
     * replaces the header and goods instead of adding to them.
     */
    private void reloadCart() {
        page = 1;
        cartLikeRequest.setPage(page);
        presenter.loadLikeGoods(cartLikeRequest, 2);
    }

    /**
     * On page 1 the header is replaced and the goods cleared. Every page then removes the grid
     * adapter and adds a new one at the end over all goods so far.
     */
    @Override
    public void showAreaGoods(AreaShopGoodsResponse goodsResponse, int i) {
        if (page == 1) {
            if (guessLikeHeaderAdapter != null && adapters.contains(guessLikeHeaderAdapter)) {
                adapters.remove(guessLikeHeaderAdapter);
            }
            addGuessLikeHeader();

            if (!guessLikeGoods.isEmpty()) {
                guessLikeGoods.clear();
            }
        }

        guessLikeGoods.addAll(goodsResponse.getList());
        if (guessLikeGoodsAdapter != null && adapters.contains(guessLikeGoodsAdapter)) {
            adapters.remove(guessLikeGoodsAdapter);
        }

        addGuessLikeGoods();

        // A page with fewer than 10 goods ends paging: page steps back, so page 2 with 4 goods
        // leaves page at 1. An end-of-list row is added and load-more is turned off until
        // onRefresh turns it on again.
        if (goodsResponse.getList().size() < pageSize) {
            page--;
            adapters.add(new NoDataAdapter(context, new SingleLayoutHelper(), "没有更多数据了"));
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Stops the refresh animation and gives the delegate adapter the current list. The pay bar and
     * edit button appear only when the last load produced a cart list.
     */
    @Override
    public void onCartRefresh() {
        finishRefresh();
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
        if (cartType.equals("cart")) {
            ViewUtils.setViewVisibility(lPay, View.VISIBLE);
            ViewUtils.setViewVisibility(lPay, View.VISIBLE);
            ViewUtils.setViewVisibility(mEditAll, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(lPay, View.GONE);
            ViewUtils.setViewVisibility(lPay, View.GONE);
            ViewUtils.setViewVisibility(mEditAll, View.GONE);
        }
    }

    /**
     * Removes the event bus subscription made in initView, so events stop reaching a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }
}
