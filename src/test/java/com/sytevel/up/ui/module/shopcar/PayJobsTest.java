/*
 * Drives the shopping-cart checkout and payment screens end to end under Robolectric against a
 * stub mall server that is started once per class and reset before each test. Each test first lets
 * the app fill a cart, a group-buy request or a phone recharge, and walks the cart, the order
 * confirmation, the pay platform and the pay result screen by clicking views. Each screen's
 * outgoing intent is taken from its shadow and opened as the next screen. Server state is checked
 * through the mall's order list, and payment is settled either by marking a pay serial paid on the
 * server or by feeding a WeChat pay response through the WeChat entry activity.
 */
package com.sytevel.up.ui.module.shopcar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sytevel.lib_commom.api.newApi.request.PhoneRechangeRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderBuildRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderSubmitRequest;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_utils.PayType;
import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.R;
import com.sytevel.up.Screens;
import com.sytevel.up.apppay.PayPlatformActivity;
import com.sytevel.up.apppay.PayResultActivity;
import com.sytevel.up.apppay.event.PayResultEvent;
import com.sytevel.up.ui.MainActivity;
import com.sytevel.up.ui.module.shopcar.activity.MeOrderActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrderConfrimActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopingCartActivity;
import com.sytevel.up.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;

import java.util.Collections;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the order confirmation through the pay platform to the pay result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class PayJobsTest {
    @BeforeClass
    public static void startServer() {
        // Started once for the whole class; the per-test reset below brings back its seeded data.
        MallServer.start();
    }

    @Before
    public void seed() {
        // Reset before every test so that cart rows, orders and collects made by one test never
        // reach the next.
        MallServer.reset();
        Screens.signIn(RuntimeEnvironment.getApplication());
        // Cleared so that the await on it in openingAGroupPlacesAGroupOrder passes only for an id
        // set during the current test.
        PayPlatformActivity.lastOrderId = null;
    }

    /** Honey x2 (136.00, shop 1) and green tea x1 (158.00, shop 2), all selected in the cart, then submitted. */
    static Intent confirmIntent() {
        // Price 101 (two) and price 301 (one) are put in the cart under the seeded token before
        // the cart screen is opened, so its first load already holds both rows.
        Screens.mall("POST", "/order/cart", "{\"num\":2,\"price\":{\"id\":101}}", "seed-token-1");
        Screens.mall("POST", "/order/cart", "{\"num\":1,\"price\":{\"id\":301}}", "seed-token-1");
        ShopingCartActivity cart = Screens.open(ShopingCartActivity.class, new Intent());
        // Selecting all before the list has loaded would select nothing, so the test waits for the
        // second shop's row to appear first.
        assertTrue(Screens.await(() -> Screens.texts(cart.findViewById(R.id.recyclerView)).contains("明前绿茶")));
        cart.findViewById(R.id.ll_all_select).performClick();
        // Gives the selection time to reach the submit total before the submit click.
        Screens.settle(100);
        cart.findViewById(R.id.ll_shopcart_submit).performClick();
        // The started intent is only returned, not launched; callers open it with Screens.open.
        return shadowOf(cart).getNextStartedActivity();
    }

    private static Intent payIntent() {
        OrderConfrimActivity confirm = Screens.open(OrderConfrimActivity.class, confirmIntent());
        TextView total = confirm.findViewById(R.id.tv_shopcart_totalprice);
        // Worked total: 136.00 + 158.00 = 294.00, less the 10 platform coupon, gives 284.00.
        // Submitting before this appears would hand on an unfinished order.
        assertTrue(Screens.await(() -> "284.00".equals(total.getText().toString())));
        confirm.findViewById(R.id.tv_shopcart_submit).performClick();
        return shadowOf(confirm).getNextStartedActivity();
    }

    @Test
    public void confirmationMatchesThePlatformCouponAndHandsTheOrderToPay() {
        OrderConfrimActivity confirm = Screens.open(OrderConfrimActivity.class, confirmIntent());
        TextView total = confirm.findViewById(R.id.tv_shopcart_totalprice);
        // 136.00 + 158.00, free shipping for both, the platform coupon (10 off from 100) taken by the first order
        assertTrue(Screens.await(() -> "284.00".equals(total.getText().toString())));
        // The platform coupon row must be listed on the confirmation, not only taken off the
        // total.
        assertTrue(Screens.texts(confirm.findViewById(R.id.swipe_target)).contains("满100.0元立减10.0元"));
        confirm.findViewById(R.id.tv_shopcart_submit).performClick();
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayPlatformActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PayType.SHOP_CAR, next.getStringExtra(ActivityLauncher.KEY_TYPE));
        OrderSubmitRequest request = (OrderSubmitRequest) next.getSerializableExtra(ActivityLauncher.KEY_DATA);
        // A count of 3 is the items: 2 honey plus 1 tea.
        assertEquals(3, request.getCount());
        // Two order infos, one for each shop: honey from shop 1 and tea from shop 2.
        assertEquals(2, request.getOrderInfoList().size());
    }

    @Test
    public void aCouponBelowItsLimitIsLeftOut() {
        // Price 201 alone comes to 39.00, below the coupon's 100.00 limit.
        Screens.mall("POST", "/order/cart", "{\"num\":1,\"price\":{\"id\":201}}", "seed-token-1");
        ShopingCartActivity cart = Screens.open(ShopingCartActivity.class, new Intent());
        assertTrue(Screens.await(() -> Screens.texts(cart.findViewById(R.id.recyclerView)).contains("野生香菇")));
        cart.findViewById(R.id.ll_all_select).performClick();
        Screens.settle(100);
        cart.findViewById(R.id.ll_shopcart_submit).performClick();
        OrderConfrimActivity confirm = Screens.open(OrderConfrimActivity.class, shadowOf(cart).getNextStartedActivity());
        TextView total = confirm.findViewById(R.id.tv_shopcart_totalprice);
        // 39.00 and 10.00 shipping (free from 99.00); the platform coupon needs 100.00
        assertTrue(Screens.await(() -> "49.00".equals(total.getText().toString())));
        // The total is checked again after more time, so a coupon deduction that arrives late
        // would still fail the test.
        Screens.settle(300);
        assertEquals("49.00", total.getText().toString());
        assertFalse(Screens.texts(confirm.findViewById(R.id.swipe_target)).contains("满100.0元立减10.0元"));
    }

    @Test
    public void wechatPayPlacesTheOrdersAndTheyStayUnpaid() {
        PayPlatformActivity pay = Screens.open(PayPlatformActivity.class, payIntent());
        pay.findViewById(R.id.m_ll_wechat).performClick();
        Screens.settle(50);
        pay.findViewById(R.id.tv_shopcart_submit).performClick();
        // After submit, the order is awaited on the server as placed with WeChat pay, while still
        // in the placed, unpaid status.
        assertTrue(Screens.await(() -> Screens.mall("/order/info_list?status=PLACE_ORDER").contains("\"payType\":\"WX_PAY\"")));
        // Without an answer from WeChat, the pay screen starts nothing; the result screen follows
        // only a response passed through WXPayEntryActivity, as the later tests show.
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
        // only the pay platform's own word makes them paid: then they wait to be sent
        String paySerial = Screens.mall("/order/info_list?status=PLACE_ORDER").replaceAll(".*\"orderPaySerial\":\"([^\"]+)\".*", "$1");
        assertTrue(MallServer.markPaid(paySerial));
        // Tab 2 is the tab that aPaidResultLeadsToTheOrdersWaitingToBeSent also expects after a
        // paid result.
        MeOrderActivity orders = Screens.open(MeOrderActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_TAB, 2));
        assertTrue(Screens.await(() -> Screens.texts(orders.getWindow().getDecorView()).contains("明前绿茶")));
        assertTrue(Screens.texts(orders.getWindow().getDecorView()).contains("高山土蜂蜜"));
    }

    /** What GroupBuyActivity hands on when the user opens a new group (one group price, concretId -1), confirmed. */
    private static Intent groupPayIntent() {
        OrderBuildRequest.OrderInfoListBean.OrderItemsBean.PriceBean price = new OrderBuildRequest.OrderInfoListBean.OrderItemsBean.PriceBean();
        price.setId(901);
        OrderBuildRequest.OrderInfoListBean.OrderItemsBean item = new OrderBuildRequest.OrderInfoListBean.OrderItemsBean();
        item.setPrice(price);
        item.setNum(1);
        OrderBuildRequest.OrderInfoListBean info = new OrderBuildRequest.OrderInfoListBean();
        info.setOrderItems(Collections.singletonList(item));
        OrderBuildRequest request = new OrderBuildRequest();
        request.setOrderInfoList(Collections.singletonList(info));
        request.setUserId("1");
        request.setType("good");
        request.setCount(1);
        request.setTotalprice(128.0);
        // A concretId of -1 together with the single-order pay type makes up the new-group case.
        request.setConcretId(-1);
        OrderConfrimActivity confirm = Screens.open(OrderConfrimActivity.class, new Intent()
                .putExtra(ActivityLauncher.EXTRA_BUILD_REQUEST, request).putExtra(ActivityLauncher.EXTRA_PAY_TYPE, PayType.ORDER_SINGLE));
        // Submitting only after the goods row has loaded ensures the confirmation has built its
        // order.
        assertTrue(Screens.await(() -> Screens.texts(confirm.findViewById(R.id.swipe_target)).contains("明前绿茶")));
        confirm.findViewById(R.id.tv_shopcart_submit).performClick();
        return shadowOf(confirm).getNextStartedActivity();
    }

    @Test
    public void openingAGroupPlacesAGroupOrder() {
        Intent next = groupPayIntent();
        // The confirmation turns the ORDER_SINGLE request into a GROUP_BUY payment on its way to
        // the pay platform.
        assertEquals(PayType.GROUP_BUY, next.getStringExtra(ActivityLauncher.KEY_TYPE));
        PayPlatformActivity pay = Screens.open(PayPlatformActivity.class, next);
        pay.findViewById(R.id.m_ll_wechat).performClick();
        Screens.settle(50);
        pay.findViewById(R.id.tv_shopcart_submit).performClick();
        assertTrue(Screens.await(() -> Screens.mall("/order/info_list?status=PLACE_ORDER").contains("\"type\":\"GROUP\"")));
        assertTrue(Screens.await(() -> PayPlatformActivity.lastOrderId != null));
    }

    @Test
    public void aGroupOrderWhosePaymentFailedIsPaidAgain() {
        PayPlatformActivity pay = Screens.open(PayPlatformActivity.class, groupPayIntent());
        pay.findViewById(R.id.m_ll_wechat).performClick();
        Screens.settle(50);
        pay.findViewById(R.id.tv_shopcart_submit).performClick();
        assertTrue(Screens.await(() -> Screens.mall("/order/info_list?status=PLACE_ORDER").contains("\"payType\":\"WX_PAY\"")));
        PayResp resp = new PayResp();
        // -2 is the WeChat response code that leads the result screen to show its failure layout,
        // as theWechatEntryHandsItsAnswerToTheResultScreen asserts.
        resp.errCode = -2;
        Screens.open(WXPayEntryActivity.class, fromWechat(resp));
        // The result screen is started by the pay platform, not by the entry activity, so its
        // intent is read from the pay screen's shadow.
        PayResultActivity result = Screens.open(PayResultActivity.class, shadowOf(pay).getNextStartedActivity());
        Screens.click(result.findViewById(R.id.tv_go_pay_again));
        // After pay-again, the same pay screen is used to switch to Alipay, and the new attempt
        // must show as ALI_PAY on the still unpaid order.
        Screens.click(pay.findViewById(R.id.m_ll_paly));
        Screens.click(pay.findViewById(R.id.tv_shopcart_submit));
        assertTrue(Screens.await(() -> Screens.mall("/order/info_list?status=PLACE_ORDER").contains("\"payType\":\"ALI_PAY\"")));
    }

    @Test
    public void aPhoneRechargeIsPlacedUnpaidUntilMarkedPaid() {
        // what PhoneTopCenterActivity hands on
        PhoneRechangeRequest request = new PhoneRechangeRequest();
        request.setPhone("13800000001");
        request.setTotal(1000);
        request.setUserId(1);
        PayPlatformActivity pay = Screens.open(PayPlatformActivity.class, new Intent()
                .putExtra(ActivityLauncher.KEY_DATA, request).putExtra(ActivityLauncher.KEY_TYPE, PayType.PHONE_RECHARGE));
        // A total of 1000 in the request shows as "10" on the price label.
        assertEquals("10", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        pay.findViewById(R.id.m_ll_wechat).performClick();
        Screens.settle(50);
        pay.findViewById(R.id.tv_shopcart_submit).performClick();
        assertTrue(Screens.await(() -> Screens.mall("/order/info_list?status=PLACE_ORDER").contains("\"type\":\"RECHARGE\"")));
        // Only a serialNum beginning with C is captured; the greedy .* keeps the last such match.
        String serial = Screens.mall("/order/info_list?status=PLACE_ORDER").replaceAll(".*\"serialNum\":\"(C[^\"]+)\".*", "$1");
        assertTrue(MallServer.markPaid(serial));
        // Marking the serial paid moves the recharge order to SUCCESS.
        assertTrue(Screens.mall("/order/info/" + serial).contains("\"status\":\"SUCCESS\""));
    }

    @Test
    public void alipayAnswersUnpaidOnTheResultScreen() {
        PayPlatformActivity pay = Screens.open(PayPlatformActivity.class, payIntent());
        pay.findViewById(R.id.m_ll_paly).performClick();
        Screens.settle(50);
        pay.findViewById(R.id.tv_shopcart_submit).performClick();
        // peek is used while waiting because it leaves the intent queued for the get on the next
        // line.
        assertTrue(Screens.await(() -> shadowOf(pay).peekNextStartedActivity() != null));
        PayResultActivity result = Screens.open(PayResultActivity.class, shadowOf(pay).getNextStartedActivity());
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_pay_fail).getVisibility());
        assertEquals("支付宝支付", ((TextView) result.findViewById(R.id.tv_pay_type)).getText().toString());
        assertTrue(Screens.mall("/order/info_list?status=PLACE_ORDER").contains("\"payType\":\"ALI_PAY\""));
    }

    @Test
    public void theWechatEntryHandsItsAnswerToTheResultScreen() {
        PayPlatformActivity pay = Screens.open(PayPlatformActivity.class, payIntent());
        PayResp resp = new PayResp();
        resp.errCode = -2;
        // No submit is needed here; the entry activity's answer reaches the already open pay
        // screen, which starts the result screen.
        Screens.open(WXPayEntryActivity.class, fromWechat(resp));
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        PayResultActivity result = Screens.open(PayResultActivity.class, next);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_pay_fail).getVisibility());
        assertEquals("微信支付", ((TextView) result.findViewById(R.id.tv_pay_type)).getText().toString());
        // The result screen shows the same 284.00 that the confirmation computed.
        assertEquals("284.00", ((TextView) result.findViewById(R.id.tv_pay_price)).getText().toString());
    }

    @Test
    public void aPaidResultLeadsToTheOrdersWaitingToBeSent() {
        PayPlatformActivity pay = Screens.open(PayPlatformActivity.class, payIntent());
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Screens.open(WXPayEntryActivity.class, fromWechat(resp));
        PayResultActivity result = Screens.open(PayResultActivity.class, shadowOf(pay).getNextStartedActivity());
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_pay_success).getVisibility());
        result.findViewById(R.id.tv_go_order).performClick();
        // Going to the orders starts two activities in turn: the order list on tab 2, then the
        // main screen, read in that order from the queue.
        Intent orders = shadowOf(result).getNextStartedActivity();
        assertEquals(MeOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra(ActivityLauncher.EXTRA_TAB, -1));
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    /** The intent WeChat starts the entry activity with, made by the WeChat SDK's own sender. */
    private static Intent fromWechat(PayResp resp) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The message is addressed to this app's own WeChat entry activity, so the SDK's send
        // starts that activity in the test application.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new android.os.Bundle();
        // The response, with its errCode, is written into the bundle that the entry activity reads
        // back.
        resp.toBundle(args.bundle);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // WeChat's own mark on the intents it sends back
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }
}
