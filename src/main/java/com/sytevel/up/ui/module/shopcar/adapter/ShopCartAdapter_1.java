/*
 * Renders the single shop header row of the shopping cart as a vlayout DelegateAdapter. The row
 * shows the shop name, a shop-wide select checkbox and an optional notice. The adapter keeps the
 * ShopCartResponse and the goods list it is given, without copying them. Taps go through
 * CartClickListener, which sends the cart to ShopCartListener, flips the shop and goods selection
 * flags, or starts ShopActivity. Each tap then calls notifyDataSetChanged, so bindHolder redraws
 * the row from the changed cart state.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopCartResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;
import com.sytevel.up.ui.module.shopcar.listener.ShopCartListener;

import java.util.List;

public class ShopCartAdapter_1 extends DelegateAdapter.Adapter {

    /**
     * Goods rows of this shop. toggleShopSelect writes the select flag of every element's product,
     * so each element needs a non-null product.
     */
    private List<ShopCartResponse.OrderCartListBean> goodsList;
    protected LayoutInflater inflater;
    /**
     * Shop-level state: the name, id and notice, plus the shop select flag that is read on every
     * bind and flipped by a tap on the select area.
     */
    private ShopCartResponse cart;
    private Context context;
    private ShopCartListener listener;
    private LayoutHelper layoutHelper;

    /**
     * The layout helper is handed back unchanged by onCreateLayoutHelper. bindHolder calls
     * listener without a null check, so it must not be null.
     */
    public ShopCartAdapter_1(Context context, SingleLayoutHelper layoutHelper, ShopCartResponse cart, List<ShopCartResponse.OrderCartListBean> goodsList, ShopCartListener listenner) {
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(context);
        this.cart = cart;
        this.context = context;
        this.listener = listenner;
        this.goodsList=goodsList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BaseRecyclerHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because the RecyclerView attaches the
        // holder's view itself.
        return new BaseRecyclerHolder(inflater.inflate(R.layout.shopcart_item_expandablelistview_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseRecyclerHolder) holder, position);
    }

    /**
     * Redraws everything from the current cart on each bind, which is how a change made by a tap
     * becomes visible after notifyDataSetChanged.
     */
    public void bindHolder(@NonNull BaseRecyclerHolder holder, int position) {
        ViewUtils.setViewText(holder.getTextView(R.id.tv_shop_name), cart.getName());
        TextView tv_edit = holder.getTextView(R.id.tv_edit);
        // The divider v is shown only at position 0 and hidden at any other position. The null
        // check lets layouts without it bind.
        if (holder.getView(R.id.v) != null) {
            if (position == 0) {
                holder.getView(R.id.v).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.v).setVisibility(View.GONE);
            }
        }

        // Each bind attaches a new CartClickListener to the notice, the select area and the shop
        // name. onClick tells them apart by view id.
        if (holder.getTextView(R.id.tv_edit) != null) {
            tv_edit.setOnClickListener(new CartClickListener());
        }
        if (holder.getView(R.id.ll_shop_select) != null) {
            holder.getView(R.id.ll_shop_select).setOnClickListener(new CartClickListener());
        }

        if (holder.getTextView(R.id.tv_shop_name) != null) {
            holder.getView(R.id.tv_shop_name).setOnClickListener(new CartClickListener());
        }

        // The checkbox image follows cart.isShopSelect(): agree_protocol when selected,
        // unagree_protocol otherwise.
        if (holder.getImageView(R.id.iv_shop_select) != null) {
            if (cart.isShopSelect()) {
                holder.getImageView(R.id.iv_shop_select).setImageResource(R.mipmap.agree_protocol);
            } else {
                holder.getImageView(R.id.iv_shop_select).setImageResource(R.mipmap.unagree_protocol);
            }
        }

        // tv_edit serves as the notice line. It shows the notice content when getNotice() is
        // non-null and is GONE otherwise, so it can only be tapped when a notice exists.
        if (cart.getNotice() != null) {
            ViewUtils.setViewVisibility(tv_edit, View.VISIBLE);
            ViewUtils.setViewText(tv_edit, cart.getNotice().getContent());
        } else {
            ViewUtils.setViewVisibility(tv_edit, View.GONE);
        }
        // Runs on every bind, not only after a tap.
        listener.onCartCleared();

    }

    /**
     * Dispatches by view id: tv_edit passes the cart to onCartLoaded, ll_shop_select flips the
     * selection, and tv_shop_name opens ShopActivity with cart.getId(). Any other id does nothing.
     */
    class CartClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_edit:
                    if (listener != null) {
                        listener.onCartLoaded(cart);
                    }
                    break;
                case R.id.ll_shop_select:
                    toggleShopSelect();
                    break;
                case R.id.tv_shop_name:
                    ActivityLauncher.start(context, ShopActivity.class, cart.getId());
                    break;
                default:
                    break;
            }
            // Runs after every branch, including default, so the header always rebinds; this is
            // what repaints the checkbox after a toggle.
            notifyDataSetChanged();
        }
    }

    /**
     * Forces every goods item to the inverse of the old shop flag. For example, if the shop was
     * selected, the shop and all items become unselected, whatever mix the items had before. With
     * an empty goodsList only the shop flag flips.
     */
    private void toggleShopSelect() {
        // The old value is captured first because the next line overwrites it, and the loop needs
        // the inverse of the original.
        Boolean shopSelect = cart.isShopSelect();
        cart.setShopSelect(!cart.isShopSelect());
        for (int i = 0; i < goodsList.size(); i++) {
            //统一商品的选择状态
            goodsList.get(i).getProduct().setGoodsSelect(!shopSelect);
        }

    }

    @Override
    public int getItemCount() {
        // The header is always exactly one row.
        return 1;
    }


}
