/*
 * Shows a payment outcome from the PayResultEvent in the launch intent, with a success or failure
 * panel plus the price and pay way. Its buttons and back handling route to MainActivity tabs or
 * the order list. They also post a ToggleState over EventBus: false makes PayPlatformActivity
 * close, and true keeps it open for another attempt. After a successful payment with a stored
 * group order id, the screen loads that order's detail and may show a share popup. Most
 * OrderDetailView callbacks here are empty.
 */
package com.sytevel.up.apppay;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_base.views.dialog.CommonDialog;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.DialogHelper;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderDetailResponse;
import com.sytevel.lib_utils.PayType;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.apppay.event.PayResultEvent;
import com.sytevel.up.model.ToggleState;
import com.sytevel.up.ui.MainActivity;
import com.sytevel.up.ui.module.home.listener.OnCheckChangeListener;
import com.sytevel.up.ui.module.shopcar.activity.MeOrderActivity;
import com.sytevel.up.ui.module.shopcar.model.OrderApi;
import com.sytevel.up.ui.module.shopcar.presenter.OrderPresenter;
import com.sytevel.up.ui.module.shopcar.view.OrderDetailView;
import com.sytevel.up.ui.module.shopcar.popup.GroupSharePopup;

/**
 * 描述 支付结果页面
 */

public class PayResultActivity extends BaseActivity<OrderPresenter, OrderApi> implements ShareDialog.ShareCallback, OnCheckChangeListener, OrderDetailView {

    @BindView(R.id.top_bar_back)
    LinearLayout back;
    @BindView(R.id.ll_pay_success)
    LinearLayout llPaySuccess;
    @BindView(R.id.ll_pay_fail)
    LinearLayout llPayFail;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_top_right_title)
    TextView tvTopRightTitle;
    @BindView(R.id.tv_go_order_fail)
    TextView tvGoOrderFail;

    private PayResultEvent payResultInfo;
    /**
     * Set from the loaded group detail and sent to the presenter when sharing is checked.
     */
    private int groupId;
    private ShareDialog shareDialog;
    private GroupSharePopup shareHelper;
    /**
     * Kept for showOrderMessage, which builds no dialog while this is null.
     */
    private OrderDetailResponse orderDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initModel() {
        model = new OrderApi();
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(getClass().getName(), this, model, this);
        // Dereferences payResultInfo, so the event must already have been read from the intent
        // when this runs.
        if (!TextUtils.isEmpty(PayPlatformActivity.lastOrderId) && payResultInfo.isSuccess()) {
            shareHelper = new GroupSharePopup(PayResultActivity.this, PayResultActivity.this);
            presenter.loadOrderDetail(PayPlatformActivity.lastOrderId);
        }
    }

    @Override
    public void initView() {
        back.setVisibility(View.GONE);
        // With no data extra, the panels keep their layout defaults and payResultInfo stays null.
        if (getIntent().getSerializableExtra(ActivityLauncher.KEY_DATA) != null) {
            payResultInfo = (PayResultEvent) getIntent().getSerializableExtra(ActivityLauncher.KEY_DATA);
            if (payResultInfo.isSuccess()) {
                llPayFail.setVisibility(View.GONE);
                llPaySuccess.setVisibility(View.VISIBLE);
                setTitleText("");
            } else {
                setTitleText("");
                llPayFail.setVisibility(View.VISIBLE);
                llPaySuccess.setVisibility(View.GONE);
            }
            // A phone top-up has no order to open, so the failure panel's order button is hidden.
            if (payResultInfo.getRequestType().equals(PayType.PHONE_RECHARGE)) {
                tvGoOrderFail.setVisibility(View.GONE);
            }
            ViewUtils.setViewText(tvPayPrice, payResultInfo.getPrice());
            ViewUtils.setViewText(tvPayType, payResultInfo.getPayWay());
        }
    }

    @OnClick({R.id.tv_go_order, R.id.tv_go_home, R.id.tv_go_pay_again, R.id.tv_go_order_fail})
    public void onViewClicked(View view) {
        ToggleState toggle = new ToggleState();
        switch (view.getId()) {
            case R.id.tv_go_order:
                onBackPressed();
                break;
            // Going home opens tab 0 and posts false so the pay screen closes too.
            case R.id.tv_go_home:
                ActivityLauncher.startWithTab(this, MainActivity.class, 0);
                toggle.setVisible(false);
                EventBusManager.getInstance().post(toggle);
                finish();
                break;
            // Opens the order list with 1 without posting a toggle, so the pay screen is left as
            // it is.
            case R.id.tv_go_order_fail:
                ActivityLauncher.startWithTab(this, MainActivity.class, 3);
                ActivityLauncher.start(this, MeOrderActivity.class, 1);
                finish();
                break;
            case R.id.tv_go_pay_again:
                // Posting true keeps the pay screen open with pay-by-apply on, so the next submit
                // retries the same order.
                toggle.setVisible(true);
                EventBusManager.getInstance().post(toggle);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        final ToggleState toggle = new ToggleState();
        // On success, top-up and group kinds open the order list with 0 and other kinds with 2.
        // Both paths post false to close the pay screen.
        if (payResultInfo.isSuccess()) {
            if (payResultInfo.getRequestType().equals(PayType.PHONE_RECHARGE) || payResultInfo.getRequestType().equals(PayType.GROUP_JOIN) || payResultInfo.getRequestType().equals(PayType.GROUP_BUY)) {
                ActivityLauncher.startWithTab(this, MainActivity.class, 3);
                ActivityLauncher.start(this, MeOrderActivity.class, 0);
                toggle.setVisible(false);
                EventBusManager.getInstance().post(toggle);
            } else {
                ActivityLauncher.startWithTab(this, MainActivity.class, 3);
                ActivityLauncher.start(this, MeOrderActivity.class, 2);
                toggle.setVisible(false);
                EventBusManager.getInstance().post(toggle);
            }
        } else {
            // On failure a dialog asks first. OK finishes this screen after either posting false
            // (top-up and group kinds) or opening the order list with 1. Cancel posts true and
            // finishes, just like pay again.
            DialogHelper.showDialogWithCallback(context, new CommonDialog.ActionListener() {
                @Override
                public void onOk() {
                    if (payResultInfo.getRequestType().equals(PayType.PHONE_RECHARGE) || payResultInfo.getRequestType().equals(PayType.GROUP_JOIN) || payResultInfo.getRequestType().equals(PayType.GROUP_BUY)) {
                        toggle.setVisible(false);
                        EventBusManager.getInstance().post(toggle);
                    } else {
                        ActivityLauncher.startWithTab(PayResultActivity.this, MainActivity.class, 3);
                        ActivityLauncher.start(PayResultActivity.this, MeOrderActivity.class, 1);
                    }
                    finish();
                }

                @Override
                public void onCancel() {
                    toggle.setVisible(true);
                    EventBusManager.getInstance().post(toggle);
                    finish();
                }
            }, "", "", "");
        }
    }

    @Override
    public void onShareEnd() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showOrderDetail(OrderDetailResponse model) {
        orderDetail = model;
        // The popup shows only when the success count exceeds the raise count; for example 3 over
        // 2 shows it, while 2 and 2 does not.
        if (model.getGroupProductConcret() != null && model.getGroupProductConcret().getSuccessCount() > model.getGroupProductConcret().getRaiseCount()) {
            // 显示邀请分享拼团的弹窗
            groupId = model.getGroupProductConcret().getId();
            shareHelper.updateGroupInfo(model);
            shareHelper.show();
        }
    }

    @Override
    public void onOrderCancelled() {

    }

    @Override
    public void onOrderRefresh() {

    }

    @Override
    public void showOrderUploadToken(GetTokenResponse model, int code) {

    }

    @Override
    public void onReceiptConfirmed() {

    }

    @Override
    public void showOrderMessage(String model) {
        if (orderDetail != null) {
            // The dialog is filled from the first order item, so the order must have at least one
            // item.
            shareDialog = new ShareDialog(this, this, 2, "");
            shareDialog.setShareCallback(this);
            ItemDetail detail = new ItemDetail();
            if (orderDetail != null) {
                if (orderDetail.getOrderItems().get(0).getProduct().getData().getFront().startsWith("")) {
                    detail.setDetail(orderDetail.getOrderItems().get(0).getProduct().getData().getFront());
                } else {
                    detail.setDetail(
                            SharedPreferencesUtils.getInstance(context).getPicConfig()
                                    + orderDetail.getOrderItems().get(0).getProduct().getData().getFront());
                }
            }
            detail.setSubtitle(orderDetail.getOrderItems().get(0).getProduct().getName());
            detail.setTitle(orderDetail.getOrderItems().get(0).getProduct().getName());
            // The message passed in becomes the share summary; the product name serves as both
            // title and subtitle.
            detail.setSummary(model);
            shareDialog.setItemDetail(detail);
            shareDialog.prepare();
            shareDialog.show();
        }
    }

    @Override
    public void onCheckChanged(boolean checked) {
        // Any check change asks the presenter to share the group whose id was saved from the order
        // detail.
        presenter.shareGroup(groupId);
    }
}
