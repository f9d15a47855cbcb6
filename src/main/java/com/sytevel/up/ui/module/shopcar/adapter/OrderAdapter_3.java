/*
 * Binds one order per row of a vlayout list. For each OrdersResponse.ListBean it writes the number
 * of order lines and the final fee, then picks the visible action buttons, first from the order
 * status and then from the order type. On every bind each button gets a new click listener that
 * captures that row's bean. Actions that change an order ask for confirmation, then go to an
 * object taken from the host fragment, chosen by the fragment's runtime class. Detail, logistics,
 * review and payment buttons open activities through ActivityLauncher, passing the bean or a built
 * request.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_base.views.dialog.CommonDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.DialogHelper;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderPayApplyRequest;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_utils.PayType;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.apppay.PayPlatformActivity;
import com.sytevel.up.ui.module.shopcar.activity.LogistiscsDetailActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrderJudgeActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrdersDetailActivity;
import com.sytevel.up.ui.module.shopcar.fragment.AllOrderFragment;
import com.sytevel.up.ui.module.shopcar.fragment.EvaluationOrderFragment;
import com.sytevel.up.ui.module.shopcar.fragment.WaitChargeOrderFragment;
import com.sytevel.up.ui.module.shopcar.fragment.WaitPayOrderFragment;

import java.util.List;

/**
 * The base class is given the same list as this class keeps, plus the list's size at construction,
 * and it calls getLayoutId and bindItem for each row.
 */
public class OrderAdapter_3 extends BaseDelegateAdapter<OrdersResponse.ListBean> {
    private View.OnClickListener clickListener;
    /**
     * The same list object passed to the base class. bindItem reads it by position, so it must
     * stay index-aligned with the bean the base class passes in.
     */
    private List<OrdersResponse.ListBean> orders;
    /**
     * The host fragment. Its runtime class decides which object receives cancel, delay, delete,
     * sign-off and invite requests. A host of any other class makes those confirmations do
     * nothing.
     */
    private Fragment fragment;

    public OrderAdapter_3(Fragment fragment, Activity context, List<OrdersResponse.ListBean> orders, LayoutHelper helper, View.OnClickListener clickListener) {
        // Calls orders.size() here, so orders must not be null, and the count handed to the base
        // is the size at this moment.
        super(context, orders, helper, orders.size());
        this.clickListener = clickListener;
        this.orders = orders;
        this.fragment = fragment;
    }


    @Override
    protected int getLayoutId(int viewType) {
        // Every row uses this one layout, whatever viewType is.
        return R.layout.item_order_list_type_3;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, OrdersResponse.ListBean bean) {
        //绑定各项 点击事件
        bindClickListeners(holder, bean);
        // Counts order lines, not units. An order with 2 lines of 3 pieces each shows 共2件商品.
        ViewUtils.setViewText(holder.getTextView(R.id.total_count), "共" + orders.get(position).getOrderItems().size() + "件商品");
        // equals is called on getType(), so a null type throws here. In both branches the fee is
        // divided by 100.0, so a finalFee of 12345 gives 123.45 before two-decimal formatting.
        if (bean.getType().equals("RECHARGE")) {
            ViewUtils.setViewText(holder.getTextView(R.id.total_price), FormatUtils.formatTwoDecimals(bean.getFinalFee() / 100.0));
        } else {
            ViewUtils.setViewText(holder.getTextView(R.id.total_price), FormatUtils.formatTwoDecimals(bean.getFinalFee() / 100.0));
        }
        // Button visibility is set after the listeners are bound, so a listener is on every button
        // whether or not it ends up shown.
        setButtonVisibility(bean.getStatus(),holder,bean);
    }

    //设置按钮隐藏与现实
    private void setButtonVisibility(String status, BaseRecyclerHolder holder,OrdersResponse.ListBean bean) {
        // Rows are recycled, so each case sets every button it handles. wait_invite_group is hidden
        // first and shown only by WAIT_GROUP. A status not listed falls to default and otherwise
        // keeps whatever visibility the reused row last had.
        ViewUtils.setViewVisibility(holder.getTextView(R.id.wait_invite_group), View.GONE);
        // Java's switch on a String uses equals, so a null status throws NullPointerException
        // here.
        switch (status) {
            case "PLACE_ORDER"://待支付订单只能取消,立即支付
                //取消
                ViewUtils.setViewVisibility(holder.getTextView(R.id.cancel_order), View.VISIBLE);
                //删除
                ViewUtils.setViewVisibility(holder.getTextView(R.id.delete_order), View.GONE);
                //查看物流
                ViewUtils.setViewVisibility(holder.getTextView(R.id.freight_btn), View.GONE);
                //提醒发货
                ViewUtils.setViewVisibility(holder.getTextView(R.id.remind_send), View.GONE);
                //立即支付
                ViewUtils.setViewVisibility(holder.getTextView(R.id.payfor_btn), View.VISIBLE);
                //去评价
                ViewUtils.setViewVisibility(holder.getTextView(R.id.evaluate_btn), View.GONE);
                //待追评
                ViewUtils.setViewVisibility(holder.getTextView(R.id.append_evaluate_btn), View.GONE);
                //签收
                ViewUtils.setViewVisibility(holder.getTextView(R.id.received_btn), View.GONE);
                //延长收货
                ViewUtils.setViewVisibility(holder.getTextView(R.id.received_btn_delay), View.GONE);
                break;
            // For a paid order that has not shipped, the only button shown is remind_send, and its
            // handler only shows a toast after confirmation.
            case "PAY_SUCCESS_NOT_SEND"://待发货
                //取消
                ViewUtils.setViewVisibility(holder.getTextView(R.id.cancel_order), View.GONE);
                //删除
                ViewUtils.setViewVisibility(holder.getTextView(R.id.delete_order), View.GONE);
                //查看物流
                ViewUtils.setViewVisibility(holder.getTextView(R.id.freight_btn), View.GONE);
                //提醒发货
                ViewUtils.setViewVisibility(holder.getTextView(R.id.remind_send), View.VISIBLE);
                //立即支付
                ViewUtils.setViewVisibility(holder.getTextView(R.id.payfor_btn), View.GONE);
                //去评价
                ViewUtils.setViewVisibility(holder.getTextView(R.id.evaluate_btn), View.GONE);
                //待追评
                ViewUtils.setViewVisibility(holder.getTextView(R.id.append_evaluate_btn), View.GONE);
                //签收
                ViewUtils.setViewVisibility(holder.getTextView(R.id.received_btn), View.GONE);
                //延长收货
                ViewUtils.setViewVisibility(holder.getTextView(R.id.received_btn_delay), View.GONE);
                break;
            // An order waiting for its group to form shows every action button as GONE. The invite
            // button only does something when the host is AllOrderFragment.
            case "WAIT_GROUP"://待成团
                //取消
                ViewUtils.setViewVisibility(holder.getTextView(R.id.cancel_order), View.GONE);
                //删除
                ViewUtils.setViewVisibility(holder.getTextView(R.id.delete_order), View.GONE);
                //查看物流
                ViewUtils.setViewVisibility(holder.getTextView(R.id.freight_btn), View.GONE);
                //提醒发货
                ViewUtils.setViewVisibility(holder.getTextView(R.id.remind_send), View.GONE);
                //立即支付
                ViewUtils.setViewVisibility(holder.getTextView(R.id.payfor_btn), View.GONE);
                // This is the only case that shows wait_invite_group.
                ViewUtils.setViewVisibility(holder.getTextView(R.id.wait_invite_group), View.VISIBLE);

                //去评价
                ViewUtils.setViewVisibility(holder.getTextView(R.id.evaluate_btn), View.GONE);
                //待追评
                ViewUtils.setViewVisibility(holder.getTextView(R.id.append_evaluate_btn), View.GONE);
                //签收
                ViewUtils.setViewVisibility(holder.getTextView(R.id.received_btn), View.GONE);
                //延长收货
                ViewUtils.setViewVisibility(holder.getTextView(R.id.received_btn_delay), View.GONE);

                break;
            // evaluate_btn is hidden in this case.
            case "PAY_SUCCESS_SEND"://待收货 必须显示物流信息
                //取消
                ViewUtils.setViewVisibility(holder.getTextView(R.id.cancel_order), View.GONE);
                //删除
                ViewUtils.setViewVisibility(holder.getTextView(R.id.delete_order), View.GONE);
                //查看物流
                ViewUtils.setViewVisibility(holder.getTextView(R.id.freight_btn), View.VISIBLE);
                //提醒发货
                ViewUtils.setViewVisibility(holder.getTextView(R.id.remind_send), View.GONE);
                //立即支付
                ViewUtils.setViewVisibility(holder.getTextView(R.id.payfor_btn), View.GONE);
                //去评价
                ViewUtils.setViewVisibility(holder.getTextView(R.id.evaluate_btn), View.GONE);
                //待追评
                ViewUtils.setViewVisibility(holder.getTextView(R.id.append_evaluate_btn), View.GONE);
                //签收
                ViewUtils.setViewVisibility(holder.getTextView(R.id.received_btn), View.VISIBLE);
                //延长收货
                ViewUtils.setViewVisibility(holder.getTextView(R.id.received_btn_delay), View.VISIBLE);
                break;
            // CANCEL, CLOSE, SUCCESS and NOT_COMMENT all show delete_order. Of these, only SUCCESS
            // and NOT_COMMENT also show freight_btn, and only NOT_COMMENT shows evaluate_btn.
            case "CANCEL"://已取消
                //取消
                ViewUtils.setViewVisibility(holder.getTextView(R.id.cancel_order), View.GONE);
                //删除
                ViewUtils.setViewVisibility(holder.getTextView(R.id.delete_order), View.VISIBLE);
                //查看物流
                ViewUtils.setViewVisibility(holder.getTextView(R.id.freight_btn), View.GONE);
                //提醒发货
                ViewUtils.setViewVisibility(holder.getTextView(R.id.remind_send), View.GONE);
                //立即支付
                ViewUtils.setViewVisibility(holder.getTextView(R.id.payfor_btn), View.GONE);
                //去评价
                ViewUtils.setViewVisibility(holder.getTextView(R.id.evaluate_btn), View.GONE);
                //待追评
                ViewUtils.setViewVisibility(holder.getTextView(R.id.append_evaluate_btn), View.GONE);
                //签收
                ViewUtils.setViewVisibility(holder.getTextView(R.id.received_btn), View.GONE);
                //延长收货
                ViewUtils.setViewVisibility(holder.getTextView(R.id.received_btn_delay), View.GONE);
                break;
            case "SUCCESS"://已成功
                //取消
                ViewUtils.setViewVisibility(holder.getTextView(R.id.cancel_order), View.GONE);
                //删除
                ViewUtils.setViewVisibility(holder.getTextView(R.id.delete_order), View.VISIBLE);
                //查看物流
                ViewUtils.setViewVisibility(holder.getTextView(R.id.freight_btn), View.VISIBLE);
                //提醒发货
                ViewUtils.setViewVisibility(holder.getTextView(R.id.remind_send), View.GONE);
                //立即支付
                ViewUtils.setViewVisibility(holder.getTextView(R.id.payfor_btn), View.GONE);
                //去评价
                ViewUtils.setViewVisibility(holder.getTextView(R.id.evaluate_btn), View.GONE);
                //待追评
                ViewUtils.setViewVisibility(holder.getTextView(R.id.append_evaluate_btn), View.GONE);
                //签收
                ViewUtils.setViewVisibility(holder.getTextView(R.id.received_btn), View.GONE);
                //延长收货
                ViewUtils.setViewVisibility(holder.getTextView(R.id.received_btn_delay), View.GONE);
                break;
            // For a ZERO-type order, the evaluate_btn shown here is hidden again after the switch.
            case "NOT_COMMENT"://待评论
                //取消
                ViewUtils.setViewVisibility(holder.getTextView(R.id.cancel_order), View.GONE);
                //删除
                ViewUtils.setViewVisibility(holder.getTextView(R.id.delete_order), View.VISIBLE);
                //查看物流
                ViewUtils.setViewVisibility(holder.getTextView(R.id.freight_btn), View.VISIBLE);
                //提醒发货
                ViewUtils.setViewVisibility(holder.getTextView(R.id.remind_send), View.GONE);
                //立即支付
                ViewUtils.setViewVisibility(holder.getTextView(R.id.payfor_btn), View.GONE);
                //去评价
                ViewUtils.setViewVisibility(holder.getTextView(R.id.evaluate_btn), View.VISIBLE);
                //待追评
                ViewUtils.setViewVisibility(holder.getTextView(R.id.append_evaluate_btn), View.GONE);
                //签收
                ViewUtils.setViewVisibility(holder.getTextView(R.id.received_btn), View.GONE);
                //延长收货
                ViewUtils.setViewVisibility(holder.getTextView(R.id.received_btn_delay), View.GONE);
                break;
            case "CLOSE"://已关闭
                //取消
                ViewUtils.setViewVisibility(holder.getTextView(R.id.cancel_order), View.GONE);
                //删除
                ViewUtils.setViewVisibility(holder.getTextView(R.id.delete_order), View.VISIBLE);
                //查看物流
                ViewUtils.setViewVisibility(holder.getTextView(R.id.freight_btn), View.GONE);
                //提醒发货
                ViewUtils.setViewVisibility(holder.getTextView(R.id.remind_send), View.GONE);
                //立即支付
                ViewUtils.setViewVisibility(holder.getTextView(R.id.payfor_btn), View.GONE);
                //去评价
                ViewUtils.setViewVisibility(holder.getTextView(R.id.evaluate_btn), View.GONE);
                //待追评
                ViewUtils.setViewVisibility(holder.getTextView(R.id.append_evaluate_btn), View.GONE);
                //签收
                ViewUtils.setViewVisibility(holder.getTextView(R.id.received_btn), View.GONE);
                //延长收货
                ViewUtils.setViewVisibility(holder.getTextView(R.id.received_btn_delay), View.GONE);
                break;
            default:
                break;
        }
        // Runs after the switch, so type overrides status. For example, a RECHARGE order in
        // SUCCESS loses the freight_btn its case just showed. These checks only hide buttons and
        // never show one.
        if (bean.getType().equals("RECHARGE")) {
            //隐藏查看物流
            ViewUtils.setViewVisibility(holder.getTextView(R.id.freight_btn), View.GONE);
        }else if(bean.getType().equals("ZERO")){
            //ZERO类型订单隐藏去评价
            ViewUtils.setViewVisibility(holder.getTextView(R.id.evaluate_btn), View.GONE);
        }
    }

    /**
     * Runs on every bind and replaces each button's listener, so each anonymous listener captures
     * the current bean and not one from a reused row. Cancel, delay and delete identify the order
     * by serial number, while sign-off uses its id.
     */
    private void bindClickListeners(BaseRecyclerHolder holder, OrdersResponse.ListBean bean) {
        // The detail screen receives the serial number and the whole bean.
        holder.getTextView(R.id.view_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看订单详情
                ActivityLauncher.startWithData(context, OrdersDetailActivity.class, bean.getSerialNum(), bean);
            }
        });
        //查看团员
        holder.getTextView(R.id.wait_invite_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only AllOrderFragment handles the invite. Here and below, for that fragment the
                // call goes to the object returned by tryLazyLoad().
                if (fragment instanceof AllOrderFragment) {
                    ((AllOrderFragment) fragment).tryLazyLoad().shareGroup(bean);

                }
            }
        });

        //取消订单
        holder.getTextView(R.id.cancel_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DialogHelper gets the listener, the message, then the two button labels. The
                // order action itself runs only inside onConfirm.
                DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Cancel goes to AllOrderFragment or WaitPayOrderFragment; with any other
                        // host, confirming does nothing.
                        if (fragment instanceof AllOrderFragment) {
                            ((AllOrderFragment) fragment).tryLazyLoad().cancelOrder(bean.getSerialNum());
                        } else if (fragment instanceof WaitPayOrderFragment) {
                            ((WaitPayOrderFragment) fragment).getPresenter().cancelOrder(bean.getSerialNum());
                        }
                    }
                }, "确定取消订单吗？", "取消", "确定");

            }
        });

        //延长收货
        holder.getTextView(R.id.received_btn_delay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Delaying receipt uses the same host routing as cancel, keyed by serial
                        // number.
                        if (fragment instanceof AllOrderFragment) {
                            ((AllOrderFragment) fragment).tryLazyLoad().delayReceipt(bean.getSerialNum());
                        } else if (fragment instanceof WaitPayOrderFragment) {
                            ((WaitPayOrderFragment) fragment).getPresenter().delayReceipt(bean.getSerialNum());
                        }
                    }
                }, "确定延长发货吗？", "取消", "确定");

            }
        });
        //删除订单
        holder.getTextView(R.id.delete_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Delete goes to the same two hosts as cancel, and EvaluationOrderFragment
                        // is then checked in a separate if, outside that else-if chain.
                        if (fragment instanceof AllOrderFragment) {
                            ((AllOrderFragment) fragment).tryLazyLoad().deleteOrder(bean.getSerialNum());
                        } else if (fragment instanceof WaitPayOrderFragment) {
                            ((WaitPayOrderFragment) fragment).getPresenter().deleteOrder(bean.getSerialNum());
                        }
                        if (fragment instanceof EvaluationOrderFragment) {
                            ((EvaluationOrderFragment) fragment).getPresenter().deleteOrder(bean.getSerialNum());
                        }
                    }
                }, "是否确定删除订单？", "取消", "确定");

            }
        });

        //签收
        holder.getTextView(R.id.received_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Sign-off sends bean.getId(), not the serial number. Its second host is
                        // WaitChargeOrderFragment, not WaitPayOrderFragment.
                        if (fragment instanceof AllOrderFragment) {
                            ((AllOrderFragment) fragment).tryLazyLoad().setOrderNotComment(bean.getId());
                        } else if (fragment instanceof WaitChargeOrderFragment) {
                            ((WaitChargeOrderFragment) fragment).getPresenter().setOrderNotComment(bean.getId());
                        }
                    }
                }, "是否确定签收订单？", "取消", "确定");

            }
        });
        //提醒发货
        holder.getTextView(R.id.remind_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showDialog(context, new CommonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming only shows a local toast; no request is made from this
                        // handler.
                        ToastUtils.showToast(context, "提醒成功，注意关注物流信息");
                    }
                }, "是否提醒商家发货？", "取消", "确定");


            }
        });
        //查看物流
        holder.getTextView(R.id.freight_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看物流
                ActivityLauncher.startWithData(context, LogistiscsDetailActivity.class, bean, 1);
            }
        });

        //去评价
        holder.getTextView(R.id.evaluate_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The review screen receives the whole bean.
                ActivityLauncher.startWithData(context, OrderJudgeActivity.class, bean);
            }
        });
        //待追评价
        holder.getTextView(R.id.append_evaluate_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.getTextView(R.id.payfor_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即支付
                OrderPayApplyRequest request = new OrderPayApplyRequest();
                double totalPrice = 0.0;
                // If an order's item list is null or empty, tapping pay does nothing. Otherwise
                // one info serial is collected per item, in item order.
                if (bean.getOrderItems() != null && !bean.getOrderItems().isEmpty()) {
                    String[] infoSerialNum = new String[bean.getOrderItems().size()];
                    for (int i = 0; i < bean.getOrderItems().size(); i++) {
                        infoSerialNum[i] = bean.getOrderItems().get(i).getOrderInfoSerial();
                        totalPrice += bean.getOrderItems().get(i).getPrice().getSoldPrice() * bean.getOrderItems().get(i).getNum();
                    }
                    request.setInfoSerialNum(infoSerialNum);
                    // The price is made by string concatenation of a double, so a finalFee of
                    // 12345 gives "123.45", while 12300 gives "123.0".
                    request.setPayPrice(bean.getFinalFee() / 100.00 + "");
                    // The payment screen receives the built request and PayType.ORDER_PAY.
                    ActivityLauncher.startWithData(context, PayPlatformActivity.class, request, PayType.ORDER_PAY);
                }
            }
        });


    }
}
