/*
 * Renders one row per cart line item of a shop: spec text, name, quantity, price and image. It
 * uses a read-only block and an editing block, switched by the product's edit flag. Quantity
 * changes, the delete view, the spec view and the main row report to ShopCartListener. Item
 * selection is handled here: the product flag is flipped and the cart's shop select flag is
 * recomputed from every item. Every tap ends in notifyDataSetChanged, so all rows rebind from the
 * changed beans.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopCartResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.listener.ShopCartListener;

import java.util.List;

/**
 * 购物车列表items
 */
public class ShopCartAdapter_2 extends BaseDelegateAdapter<ShopCartResponse.OrderCartListBean> {
    private Context context3;
    private ShopCartListener listener;
    /**
     * The list size captured at construction, used to show v_end under the last row. It only
     * matches while the list keeps that size.
     */
    private int count;
    /**
     * The same list object given to super. toggleGoodsSelect scans it to decide the shop-wide
     * select state.
     */
    private List<ShopCartResponse.OrderCartListBean> goodsList;
    /**
     * Shop header state. Its shop select flag is overwritten after each item toggle.
     */
    private ShopCartResponse cart;

    /**
     * bindItem and most click branches call listener without a null check, so it must be non-null.
     */
    public ShopCartAdapter_2(Activity mContext3, List<ShopCartResponse.OrderCartListBean> list, LayoutHelper layoutHelper, ShopCartListener listener, ShopCartResponse cart) {
        super(mContext3, list, layoutHelper, list.size());
        this.context3 = mContext3;
        this.listener = listener;
        this.count = list.size();
        goodsList = list;
        this.cart = cart;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_shopcart_no_edit;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, ShopCartResponse.OrderCartListBean bean) {
        // Each clickable view gets its own ItemClickListener holding this row's bean. The null
        // checks let layout variants leave views out.
        if (holder.getView(R.id.tv_delete) != null) {
            holder.getView(R.id.tv_delete).setOnClickListener(new ItemClickListener(bean));
        }
        if (holder.getView(R.id.ll_version) != null) {
            holder.getView(R.id.ll_version).setOnClickListener(new ItemClickListener(bean));
        }
        if (holder.getView(R.id.ll_iamge_check) != null) {
            holder.getView(R.id.ll_iamge_check).setOnClickListener(new ItemClickListener(bean));
        }
        if (holder.getView(R.id.iv_item_shopcart_cloth_add) != null) {
            holder.getView(R.id.iv_item_shopcart_cloth_add).setOnClickListener(new ItemClickListener(bean));
        }
        if (holder.getView(R.id.iv_item_shopcart_cloth_minus) != null) {
            holder.getView(R.id.iv_item_shopcart_cloth_minus).setOnClickListener(new ItemClickListener(bean));
        }

        if (holder.getView(R.id.iv_item_shopcart_cloth_add_two) != null) {
            holder.getView(R.id.iv_item_shopcart_cloth_add_two).setOnClickListener(new ItemClickListener(bean));
        }
        if (holder.getView(R.id.iv_item_shopcart_cloth_minus_two) != null) {
            holder.getView(R.id.iv_item_shopcart_cloth_minus_two).setOnClickListener(new ItemClickListener(bean));
        }

        if (holder.getView(R.id.main) != null) {
            holder.getView(R.id.main).setOnClickListener(new ItemClickListener(bean));
        }

        String text = getSpecText(bean);
        // The plain views and their _two twins get the same values, so whichever block is visible
        // shows current data.
        ViewUtils.setViewText(holder.getTextView(R.id.tv_goods_version), text);
        ViewUtils.setViewText(holder.getTextView(R.id.tv_goods_version_two), text);
        ViewUtils.setViewText(holder.getTextView(R.id.tv_goods_name), bean.getProduct().getName());
        ViewUtils.setViewText(holder.getTextView(R.id.et_item_shopcart_cloth_num), bean.getNum() + "");
        ViewUtils.setViewText(holder.getTextView(R.id.et_item_shopcart_cloth_num_two), bean.getNum() + "");
        // The sold price is divided by 100 as a double before formatting; for example, 1999
        // becomes 19.99.
        ViewUtils.setViewText(holder.getView(R.id.tv_payfor), FormatUtils.formatTwoDecimals(bean.getPrice().getSoldPrice() / 100d));
        ViewUtils.setViewText(holder.getView(R.id.tv_payfor_two), FormatUtils.formatTwoDecimals(bean.getPrice().getSoldPrice() / 100d));
        // The image is loaded only when both the product and its data are non-null.
        if (bean.getProduct() != null && bean.getProduct().getData() != null) {
            ImageLoader.loadImage(context3, bean.getProduct().getData().getFront(), holder.getImageView(R.id.sd_itme_shopcart_goodsimage));
        }

        // Runs for every item bind.
        listener.onCartCleared();

        if (holder.getView(R.id.main) != null) {
            // A long press on main reports the bean through onCartItemSelected. Returning true
            // consumes the press, so the plain click on main does not also fire.
            holder.getView(R.id.main).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onCartItemSelected(bean);
                    }
                    return true;
                }
            });
        }

        bindSelectState(bean, holder);

        if (holder.getView(R.id.rl_no_edit) != null) {
            // rl_no_edit and rl_edit are switched together: edit mode shows rl_edit, otherwise
            // rl_no_edit. rl_edit is expected whenever rl_no_edit is present.
            if (bean.getProduct().isEdit()) {
                holder.getView(R.id.rl_no_edit).setVisibility(View.GONE);
                holder.getView(R.id.rl_edit).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.rl_edit).setVisibility(View.GONE);
                holder.getView(R.id.rl_no_edit).setVisibility(View.VISIBLE);

            }

        }

        if (holder.getView(R.id.v_end) != null) {
            // Footer spacer: with a count of 3, only position 2 shows v_end.
            if (count - 1 == position) {
                holder.getView(R.id.v_end).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.v_end).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Prepends each spec name plus two spaces to a two-space seed, so names come out in reverse
     * order. For [Red, XL] the steps give "Red    " and then "XL  Red    ". A null list yields an
     * empty string and an empty list yields only the seed.
     */
    private String getSpecText(ShopCartResponse.OrderCartListBean bean) {
        String text = "";
        if (bean.getPrice().getSpecificationList() != null) {
            text = "  ";
            for (int j = 0; j < bean.getPrice().getSpecificationList().size(); j++) {
                text = bean.getPrice().getSpecificationList().get(j).getName() + "  " + text;
            }
        }
        return text;
    }

    /**
     * The checkbox image follows the product's goods select flag.
     */
    private void bindSelectState(ShopCartResponse.OrderCartListBean bean, BaseRecyclerHolder holder) {
        if (holder.getImageView(R.id.iv_goods_select) != null) {
            if (bean.getProduct().isGoodsSelect()) {
                holder.getImageView(R.id.iv_goods_select).setImageResource(R.mipmap.agree_protocol);
            } else {
                holder.getImageView(R.id.iv_goods_select).setImageResource(R.mipmap.unagree_protocol);
            }
        }
    }


    /**
     * 为商品选择中商品被选中的标识
     */
    private void toggleGoodsSelect(ShopCartResponse.OrderCartListBean bean) {
        // Flips this item first. The loop then leaves isAllGoodsSelect true only if every item is
        // selected and stops at the first unselected one. For example, three items with one
        // unselected set the shop flag to false.
        bean.getProduct().setGoodsSelect(!bean.getProduct().isGoodsSelect());
        Boolean isAllGoodsSelect = true;
        for (int i = 0; i < goodsList.size(); i++) {
            //判断商店全选状态
            if (!goodsList.get(i).getProduct().isGoodsSelect()) {
                isAllGoodsSelect = false;
                break;
            }
        }
        //设置商店的全选状态
        cart.setShopSelect(isAllGoodsSelect);
        // Redraws the rows; onClick then calls notifyDataSetChanged once more.
        notifyDataSetChanged();
    }

    /**
     * Holds the bean of the row it was attached to, so each action targets that item even though
     * one class serves every clickable view.
     */
    class ItemClickListener implements View.OnClickListener {
        private ShopCartResponse.OrderCartListBean bean;

        public ItemClickListener(ShopCartResponse.OrderCartListBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_item_shopcart_cloth_add:
                case R.id.iv_item_shopcart_cloth_add_two:
                    // An increase (code 0) is sent only while the current quantity is below the
                    // price entry's num; otherwise a toast is shown instead.
                    if(bean.getNum()< bean.getPrice().getNum()){
                        listener.onCartItemQuantityChanged(bean, 0);
                    }else{
                        ToastUtils.showToast(context3,"");
                    }

                    break;
                case R.id.iv_item_shopcart_cloth_minus:
                case R.id.iv_item_shopcart_cloth_minus_two:
                    // A decrease (code 1) is refused at quantity 1 with a toast saying the
                    // quantity cannot go lower, so the listener never receives a request below 1.
                    if (bean.getNum() == 1) {
                        ToastUtils.showToast(context3, "数量不能再少了");
                    } else {
                        listener.onCartItemQuantityChanged(bean, 1);
                    }
                    break;
                // tv_delete reports through onCartItemSelected, while a plain tap on main reports
                // through onCartItemDeleted.
                case R.id.tv_delete:
                    listener.onCartItemSelected(bean);
                    break;
                case R.id.main:
                    listener.onCartItemDeleted(bean);
                    break;
                case R.id.ll_iamge_check:
                    toggleGoodsSelect(bean);
                    break;
                case R.id.ll_skuinfo_select:
                case R.id.ll_version:
                    listener.onCartItemChecked(bean);
                    break;
                default:
                    break;
            }
            // Runs for every id, so each tap rebinds all rows and picks up quantity, selection or
            // edit changes made on the beans.
            notifyDataSetChanged();
        }
    }

}
