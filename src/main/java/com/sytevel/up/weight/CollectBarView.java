/*
 * A bar of four CenterItemView entries inflated from collect_me: the first is aligned left, the
 * last right, and the middle two centered with padding on opposite sides. One shared click
 * listener switches on the tapped view's id to start the matching activity through
 * ActivityLauncher. The public setters forward count strings to each entry's number text.
 */
package com.sytevel.up.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.activity.CouponsActivity;
import com.sytevel.up.ui.module.center.activity.FootActivity;
import com.sytevel.up.ui.module.center.activity.GoodsCollectActivity;
import com.sytevel.up.ui.module.center.activity.ShopCollectActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class CollectBarView extends AutoRelativeLayout {
    private Context context;
    private CenterItemView messageItem;
    private CenterItemView goodsCollectItem;
    private CenterItemView shopCollectItem;
    private CenterItemView venueItem;
    String[] titles = {"我的卡券", "商品收藏", "店铺收藏", "我的足迹"};

    public CollectBarView(Context context) {
        this(context, null);
    }

    public CollectBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        this.context = context;
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.collect_me, this);
        // Each id must resolve to a CenterItemView in collect_me, or the cast or the following
        // call fails.
        messageItem = (CenterItemView) findViewById(R.id.civ_msg);
        messageItem.alignLeft();
        goodsCollectItem = (CenterItemView) findViewById(R.id.civ_goods_collect);
        // 1 puts the 30px padding on the right and 2 puts it on the left, shifting the two middle
        // entries away from each other.
        goodsCollectItem.setGryCenter(1);
        shopCollectItem = (CenterItemView) findViewById(R.id.civ_shop_collect);
        shopCollectItem.setGryCenter(2);
        venueItem = (CenterItemView) findViewById(R.id.civ_venue);
        venueItem.alignRight();
        bindClickListeners();
    }

    /**
     * As a field initializer this listener is created after super() returns but before the rest of
     * the constructor body, so it is already set when initView attaches it.
     */
    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The context used is the one passed to the constructor; ids not listed here are
            // ignored.
            switch (v.getId()) {
                case R.id.civ_msg:
                    ActivityLauncher.start(context, CouponsActivity.class);
                    break;
                case R.id.civ_goods_collect:
                    ActivityLauncher.start(context, GoodsCollectActivity.class);
                    break;
                case R.id.civ_shop_collect:
                    ActivityLauncher.start(context, ShopCollectActivity.class);
                    break;
                case R.id.civ_venue:
                    ActivityLauncher.start(context, FootActivity.class);
                    break;
            }
        }
    };

    private void bindClickListeners() {
        messageItem.setOnClickListener(clickListener);
        goodsCollectItem.setOnClickListener(clickListener);
        shopCollectItem.setOnClickListener(clickListener);
        venueItem.setOnClickListener(clickListener);
    }

    /**
     * Null or empty values display as 0 through CenterItemView.setNumText.
     */
    public void setMessageNum(String messageNum) {
        messageItem.setNumText(messageNum);
    }

    public void setCollectGoodsNum(String count) {
        goodsCollectItem.setNumText(count);
    }

    public void setCollectShopNum(String count) {
        shopCollectItem.setNumText(count);
    }

    public void setCollectVenueNum(String count) {
        venueItem.setNumText(count);
    }
}
