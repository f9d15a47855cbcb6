package com.sytevel.up.ui.module.shopcar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sytevel.lib_commom.api.sytevel.order.request.OrderSubmitRequest;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_utils.PayType;
import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.R;
import com.sytevel.up.Screens;
import com.sytevel.up.apppay.PayPlatformActivity;
import com.sytevel.up.apppay.PayResultActivity;
import com.sytevel.up.apppay.event.PayResultEvent;
import com.sytevel.up.ui.module.shopcar.activity.MeOrderActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrderConfrimActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopingCartActivity;
import com.sytevel.up.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the order confirmation through the pay platform to the pay result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class PayJobsTest {
    @BeforeClass
    public static void startServer() {
        MallServer.start();
    }

    @Before
    public void seed() {
        MallServer.reset();
        Screens.signIn(RuntimeEnvironment.getApplication());
    }

    /** Honey x2 (136.00, shop 1) and green tea x1 (158.00, shop 2), all selected in the cart, then submitted. */
    static Intent confirmIntent() {
        Mall.call("POST", "/order/cart", "{\"num\":2,\"price\":{\"id\":101}}");
        Mall.call("POST", "/order/cart", "{\"num\":1,\"price\":{\"id\":301}}");
        ShopingCartActivity cart = Screens.open(ShopingCartActivity.class, new Intent());
        assertTrue(Screens.await(() -> Screens.texts(cart.findViewById(R.id.recyclerView)).contains("明前绿茶")));
        cart.findViewById(R.id.ll_all_select).performClick();
        Screens.settle(100);
        cart.findViewById(R.id.ll_shopcart_submit).performClick();
        return shadowOf(cart).getNextStartedActivity();
    }

    private static Intent payIntent() {
        OrderConfrimActivity confirm = Screens.open(OrderConfrimActivity.class, confirmIntent());
        TextView total = confirm.findViewById(R.id.tv_shopcart_totalprice);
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
        assertTrue(Screens.texts(confirm.findViewById(R.id.swipe_target)).contains("满100.0元立减10.0元"));
        confirm.findViewById(R.id.tv_shopcart_submit).performClick();
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayPlatformActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PayType.SHOP_CAR, next.getStringExtra(ActivityLauncher.KEY_TYPE));
        OrderSubmitRequest request = (OrderSubmitRequest) next.getSerializableExtra(ActivityLauncher.KEY_DATA);
        assertEquals(3, request.getCount());
        assertEquals(2, request.getOrderInfoList().size());
    }

    @Test
    public void wechatPayPlacesTheOrdersAndTheyStayUnpaid() {
        PayPlatformActivity pay = Screens.open(PayPlatformActivity.class, payIntent());
        pay.findViewById(R.id.m_ll_wechat).performClick();
        Screens.settle(50);
        pay.findViewById(R.id.tv_shopcart_submit).performClick();
        assertTrue(Screens.await(() -> Mall.call("GET", "/order/info_list?status=PLACE_ORDER", null).contains("\"payType\":\"WX_PAY\"")));
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
        // only the pay platform's own word makes them paid: then they wait to be sent
        String paySerial = Mall.call("GET", "/order/info_list?status=PLACE_ORDER", null).replaceAll(".*\"orderPaySerial\":\"([^\"]+)\".*", "$1");
        assertTrue(MallServer.markPaid(paySerial));
        MeOrderActivity orders = Screens.open(MeOrderActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_TAB, 2));
        assertTrue(Screens.await(() -> Screens.texts(orders.getWindow().getDecorView()).contains("明前绿茶")));
        assertTrue(Screens.texts(orders.getWindow().getDecorView()).contains("高山土蜂蜜"));
    }

    @Test
    public void alipayAnswersUnpaidOnTheResultScreen() {
        PayPlatformActivity pay = Screens.open(PayPlatformActivity.class, payIntent());
        pay.findViewById(R.id.m_ll_paly).performClick();
        Screens.settle(50);
        pay.findViewById(R.id.tv_shopcart_submit).performClick();
        assertTrue(Screens.await(() -> shadowOf(pay).peekNextStartedActivity() != null));
        PayResultActivity result = Screens.open(PayResultActivity.class, shadowOf(pay).getNextStartedActivity());
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_pay_fail).getVisibility());
        assertEquals("支付宝支付", ((TextView) result.findViewById(R.id.tv_pay_type)).getText().toString());
        assertTrue(Mall.call("GET", "/order/info_list?status=PLACE_ORDER", null).contains("\"payType\":\"ALI_PAY\""));
    }

    @Test
    public void theWechatEntryHandsItsAnswerToTheResultScreen() {
        PayPlatformActivity pay = Screens.open(PayPlatformActivity.class, payIntent());
        PayResp resp = new PayResp();
        resp.errCode = -2;
        Screens.open(WXPayEntryActivity.class, fromWechat(resp));
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        PayResultActivity result = Screens.open(PayResultActivity.class, next);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_pay_fail).getVisibility());
        assertEquals("微信支付", ((TextView) result.findViewById(R.id.tv_pay_type)).getText().toString());
        assertEquals("284.00", ((TextView) result.findViewById(R.id.tv_pay_price)).getText().toString());
    }

    /** The intent WeChat starts the entry activity with, made by the WeChat SDK's own sender. */
    private static Intent fromWechat(PayResp resp) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new android.os.Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // WeChat's own mark on the intents it sends back
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }
}
