/*
 * Binds a vlayout list of suggested goods, showing each item's name, price, brief, view count and
 * front image, and opens the goods detail screen on tap. A tap records the row position in
 * clickedPosition. A later call to incrementPvCount adds one to that item's view count in the
 * shared list and redraws, so that call must follow a tap to reach the right item.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.AreaShopGoodsResponse;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.shopcar.listener.ShopCartListener;

import java.util.List;

public class GuessLikeGoodsListAdapter extends BaseDelegateAdapter<AreaShopGoodsResponse.ListBean> {
    private Activity activity;
    private List<AreaShopGoodsResponse.ListBean> goods;
    private ShopCartListener listener;
    /**
     * Position of the last tapped row. It starts at 0, so calling incrementPvCount before any tap
     * counts the first item, and with an empty list that call throws.
     */
    private int clickedPosition;

    public GuessLikeGoodsListAdapter(Activity activity, List<AreaShopGoodsResponse.ListBean> list, LayoutHelper layoutHelper, ShopCartListener listener) {
        super(activity, list, layoutHelper, list.size());
        this.listener = listener;
        this.goods = list;
        this.activity = activity;

    }

    /**
     * 将上次点击的商品浏览量 + 1 并刷新列表
     */
    public void incrementPvCount() {
        // Changes the item inside the list this adapter was built with, then redraws every row.
        goods.get(clickedPosition).setPvCount(goods.get(clickedPosition).getPvCount() + 1);
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_guess_like_list;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, final int position, final AreaShopGoodsResponse.ListBean item) {
        //设置商品名字
        ViewUtils.setViewText(holder.getTextView(R.id.goods_name), item.getName());
        //设置商品价格
        ViewUtils.setViewText(holder.getTextView(R.id.tv_payfor), FormatUtils.formatTwoDecimals(item.getSoldPrice() / 100));
        //设置详细描述
        ViewUtils.setViewText(holder.getTextView(R.id.tv_goode_detail), item.getBrief());
        //设置商品浏览量
        ViewUtils.setViewText(holder.getTextView(R.id.tv_count), item.getPvCount() + "");
        //设置商品图片
        if (item.getData() != null) {
            ImageLoader.loadCroppedImage(
                    activity,
                    item.getData().getFront(),
                    holder.getImageView(R.id.goods_img),
                    R.mipmap.icon_z_default2
            );
        }
        // The listener is called on every bind of every row, without a null check.
        listener.onCartCleared();
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录当前条目position
                clickedPosition = position;
                //商品跳转
                ActivityLauncher.start(activity, CommonGoodsDetealActivity.class, item.getId());
            }
        });
    }
}
