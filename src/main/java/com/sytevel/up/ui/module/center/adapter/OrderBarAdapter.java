/*
 * Shows a strip of order-status entries, each drawing an OrderBarItem's icon and text resources
 * into a MainTabView. A tap logs an AreaStatistics event and opens the order list through
 * ActivityLauncher. The status it opens is chosen by the row's position, so the order of the data
 * list decides which status each entry leads to.
 */
package com.sytevel.up.ui.module.center.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.activity.AfterSaleListActivity;
import com.sytevel.up.ui.module.shopcar.activity.MeOrderActivity;
import com.sytevel.up.weight.MainTabView;

import java.util.List;

public class OrderBarAdapter extends BaseDelegateAdapter<OrderBarItem> {
    public OrderBarAdapter(Context context, List<OrderBarItem> data, LayoutHelper helper, int viewTypeItem) {
        super(context, data, helper, viewTypeItem);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_order_bar_layout;
    }

    /**
     * One field is shared by every row's click handler. Each click writes it before the launch
     * call reads it, so a position outside 0 to 4 reuses the value left by the previous click, or
     * 0 if there was none.
     */
    private int  orderStatus;

    @Override
    protected void bindItem(final BaseRecyclerHolder holder, final int position, final OrderBarItem item) {
        MainTabView wait_pay =  holder.getView(R.id.wait_pay);
        wait_pay.setIconDrable(item.getIconRes());
        wait_pay.setText(item.getTextRes());

        // The position is captured as a final value at bind time, so the status a row opens is
        // fixed until the row is bound again.
        wait_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The status is the position plus one: position 0 gives status 1 and position 4
                // gives status 5. Each case also sends its own event id to AreaStatistics.
                switch (position) {
                    case 0:
                        AreaStatistics.onEvent(context, "center_3");
                        orderStatus = 1;
                        break;
                    case 1:
                        AreaStatistics.onEvent(context, "center_4");
                        orderStatus = 2;
                        break;
                    case 2:
                        AreaStatistics.onEvent(context, "center_5");
                        orderStatus = 3;
                        break;
                    case 3:
                        AreaStatistics.onEvent(context, "center_6");
                        orderStatus = 4;
                        break;
                    case 4:
                        AreaStatistics.onEvent(context, "center_8");
                        orderStatus = 5;
                        break;

                }

                ActivityLauncher.openOrderList(context, AfterSaleListActivity.class, MeOrderActivity.class, orderStatus);

            }
        });

    }
}
