/*
 * Lists the items of one order on the order detail screen and decides, per item, whether and how
 * its refund or after-sale button appears. bindItem fills name, image, quantity, price and specs.
 * It then stores the row's button in payBackView and calls updatePayBackButton, which works on
 * that field. Clicking the button can open ApplyAfterSaleActivity with the whole order and the
 * item position. When the order carries a coupon, the button is hidden after updatePayBackButton
 * runs, overriding its choice.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderDetailResponse;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.activity.ApplyAfterSaleActivity;

import java.util.List;

//订单详情多条目

public class OrderDetailAdapter_2 extends BaseDelegateAdapter<OrderDetailResponse.OrderItemsBean> {
    private Activity activity;
    /**
     * The whole order, passed to ApplyAfterSaleActivity and checked for a coupon; when it is null
     * the coupon rule is skipped.
     */
    private final OrderDetailResponse orderDetail;
    /**
     * Holds the current row's button only between bindItem and updatePayBackButton and is
     * overwritten on every bind; the click handler reads the clicked view instead of this field.
     */
    private TextView payBackView;

    public OrderDetailAdapter_2(Activity activity, List<OrderDetailResponse.OrderItemsBean> infos, com.alibaba.android.vlayout.LayoutHelper layoutHelper, OrderDetailResponse orderDetailResponse) {
        super(activity, infos, layoutHelper, infos.size());
        this.orderDetail = orderDetailResponse;
        this.activity = activity;
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.item_order_detail_list_type_2;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, final int position, final OrderDetailResponse.OrderItemsBean data) {
        ViewUtils.setViewText(holder.getTextView(R.id.goods_name), data.getProduct().getName());
        if (data.getProduct().getData() != null) {
            // The image loads only when product data exists; otherwise the recycled image view is
            // left as it was.
            ImageLoader.loadImage(activity, data.getProduct().getData().getFront(), holder.getImageView(R.id.goods_img));
        }
        ViewUtils.setViewText(holder.getTextView(R.id.pay_num), data.getNum() + "");
        if (data.getProduct() != null) {
            // The price comes from the product's soldPrice in hundredths, so 1990 is shown as 19.9
            // before two-decimal formatting.
            ViewUtils.setViewText(holder.getView(R.id.tv_payfor), "" + FormatUtils.formatTwoDecimals(data.getProduct().getSoldPrice() / 100d));
        }
        ViewUtils.setViewText(holder.getTextView(R.id.shop_subject), formatSpecs(data));


        payBackView = holder.getTextView(R.id.tv_pay_back);
        // Must come after the assignment above, because updatePayBackButton reads the field, not a
        // parameter.
        updatePayBackButton(data);
        payBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launch decision reads the clicked view's current text, so it follows
                // whatever label updatePayBackButton wrote for this row; position is the item
                // index handed to the new screen.
                String s = ((TextView) v).getText().toString();
                if (s.equals("") || s.equals("") || s.equals("")) {
                    //售后
                    ActivityLauncher.startWithData(activity, ApplyAfterSaleActivity.class, orderDetail, position);
                }
            }
        });

        //当有优惠券隐藏退款
        if (orderDetail != null && orderDetail.getCoupon() != null) {
            // Runs after updatePayBackButton so a coupon wins, hiding the button for every item of
            // that order.
            ViewUtils.setViewVisibility(payBackView, View.GONE);
        }
    }

    /**
     * A null price gives two spaces, and a null specification list under a price gives an empty
     * string. Otherwise names are prepended, so Red, L become "L  Red    ".
     */
    private String formatSpecs(OrderDetailResponse.OrderItemsBean data) {
        String specs = "";
        if (data.getPrice() != null) {
            if (data.getPrice().getSpecificationList() != null) {
                specs = "  ";
                for (int i = 0; i < data.getPrice().getSpecificationList().size(); i++) {
                    specs = data.getPrice().getSpecificationList().get(i).getName() + "  " + specs;
                }
            }
        } else {
            specs = "  ";

        }

        return specs;
    }


    private void updatePayBackButton(OrderDetailResponse.OrderItemsBean data) {
        // Checks run in order, so a ZERO product type hides the button before status is looked at.
        // PLACE_ORDER, SUCCESS and CANCEL hide it; the two paid statuses and NOT_COMMENT show it.
        // Any other status leaves the recycled view's visibility and text unchanged.
        if (data.getProductType().equals("ZERO")) {
            //0元商品没有退款
            payBackView.setVisibility(View.GONE);
        } else if (data.getStatus().equals("PLACE_ORDER")) {
            //不显示--待付款,未支付
            payBackView.setVisibility(View.GONE);
        } else if (data.getStatus().equals("PAY_SUCCESS_NOT_SEND")) {
            //支付完成，未发货，申请售后
            if (data.getOrderRefund() != null && !TextUtils.isEmpty(data.getOrderRefund().getStatus())) {
                // With a refund record present, the label follows the refund status; only APPLY,
                // ACCEPTED, REJECTED and SUCCESS are matched, and any other refund status keeps
                // the text the view already had.
                payBackView.setVisibility(View.VISIBLE);
                //退款单状态 APPLY:提交申请 REJECTED:已拒绝 ACCEPTED:已接受 SUCCESS:退款成功
                //WAIT_LOGISTICS:待承运商揽件 WAIT_CONFIRM_RECEIVE:待确认收货
                if (data.getOrderRefund().getStatus().equals("APPLY")) {
                    //提交申请
                    payBackView.setText("");
                } else if (data.getOrderRefund().getStatus().equals("ACCEPTED")) {
                    //已接受
                    payBackView.setText("");
                } else if (data.getOrderRefund().getStatus().equals("REJECTED")) {
                    //已拒绝
                    payBackView.setText("");
                } else if (data.getOrderRefund().getStatus().equals("SUCCESS")) {
                    //退款成功
                    payBackView.setText("");
                }

            } else {
                // With no refund record, or one whose status is empty, the button is shown with
                // the label set here.
                payBackView.setVisibility(View.VISIBLE);
                payBackView.setText("");
            }
        } else if (data.getStatus().equals("PAY_SUCCESS_SEND")) {
            //支付完成，已发货，申请售后
            if (data.getOrderRefund() != null && !TextUtils.isEmpty(data.getOrderRefund().getStatus())) {
                // Same label mapping as the not-yet-sent branch; WAIT_LOGISTICS and
                // WAIT_CONFIRM_RECEIVE are not matched here and keep the previous text.
                payBackView.setVisibility(View.VISIBLE);
                //退款单状态 APPLY:提交申请 REJECTED:已拒绝 ACCEPTED:已接受 SUCCESS:退款成功
                //WAIT_LOGISTICS:待承运商揽件 WAIT_CONFIRM_RECEIVE:待确认收货
                if (data.getOrderRefund().getStatus().equals("APPLY")) {
                    //提交申请
                    payBackView.setText("");
                } else if (data.getOrderRefund().getStatus().equals("ACCEPTED")) {
                    //已接受
                    payBackView.setText("");
                } else if (data.getOrderRefund().getStatus().equals("REJECTED")) {
                    //已拒绝
                    payBackView.setText("");
                } else if (data.getOrderRefund().getStatus().equals("SUCCESS")) {
                    //退款成功
                    payBackView.setText("");
                }

            } else {
                payBackView.setVisibility(View.VISIBLE);
                payBackView.setText("");
            }
        } else if (data.getStatus().equals("SUCCESS")) {
            //已完成
            payBackView.setVisibility(View.GONE);
        } else if (data.getStatus().equals("NOT_COMMENT")) {
            //已完成
            if (data.getOrderRefund() != null && !TextUtils.isEmpty(data.getOrderRefund().getStatus())) {
                // Unlike the paid branches, this one also matches WAIT_LOGISTICS and
                // WAIT_CONFIRM_RECEIVE, the return states named in the status comment.
                payBackView.setVisibility(View.VISIBLE);
                //退款单状态 APPLY:提交申请 REJECTED:已拒绝 ACCEPTED:已接受 SUCCESS:退款成功
                //WAIT_LOGISTICS:待承运商揽件 WAIT_CONFIRM_RECEIVE:待确认收货
                if (data.getOrderRefund().getStatus().equals("APPLY")) {
                    //提交申请
                    payBackView.setText("");
                } else if (data.getOrderRefund().getStatus().equals("ACCEPTED")) {
                    //已接受
                    payBackView.setText("");
                } else if (data.getOrderRefund().getStatus().equals("REJECTED")) {
                    //已拒绝
                    payBackView.setText("");
                } else if (data.getOrderRefund().getStatus().equals("SUCCESS")) {
                    //退款成功
                    payBackView.setText("");
                } else if (data.getOrderRefund().getStatus().equals("WAIT_LOGISTICS")) {
                    //待承运商揽件
                    payBackView.setText("");
                } else if (data.getOrderRefund().getStatus().equals("WAIT_CONFIRM_RECEIVE")) {
                    //待确认收货
                    payBackView.setText("");
                }

            } else {
                // Without a usable refund record the button is shown with the label set here, as
                // in the paid branches.
                payBackView.setVisibility(View.VISIBLE);
                payBackView.setText("");
            }
        } else if (data.getStatus().equals("CANCEL")) {
            //已关闭
            payBackView.setVisibility(View.GONE);

        }
    }


}
