/*
 * Binds rows of an after-sale order list: the row itself takes itemClickListener2, and two buttons
 * in each row open the after-sale detail screen and the apply-again screen. Neither launch passes
 * the row's order, so those screens get no data from here.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.view.View;

import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.activity.AfterSaleDetailActivity;
import com.sytevel.up.ui.module.shopcar.activity.ApplyAfterSaleActivity;

public class AfterSaleOrderAdapter extends BaseDelegateAdapter<OrdersResponse.ListBean> {

  private View.OnClickListener itemClickListener2;

  protected AfterSaleOrderAdapter() {
    // All base constructor arguments are null or zero, so the base adapter gets no context, data,
    // layout helper or count from this constructor.
    super(null, null, null, 0);
  }

  @Override
  protected int getLayoutId(int position) {
    return R.layout.item_order_list_after_sale_type;
  }

  @Override
  protected void bindItem(BaseRecyclerHolder holder, int position, OrdersResponse.ListBean item) {

    // A null listener here removes any earlier click handler from a recycled row.
    holder.itemView.setOnClickListener(itemClickListener2);

    holder.getView(R.id.view_detail).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //售后详情
        ActivityLauncher.start(context, AfterSaleDetailActivity.class);

      }
    });


    holder.getView(R.id.view_after_sale_agian).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //再次申请售后
        ActivityLauncher.start(context, ApplyAfterSaleActivity.class);
      }
    });
  }
}
