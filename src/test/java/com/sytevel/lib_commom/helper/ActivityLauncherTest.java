package com.sytevel.lib_commom.helper;

import android.app.Activity;
import android.content.Intent;

import com.sytevel.lib_utils.PayType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each launcher method feeds screens that read its extras under their own key names.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLauncherTest
{
    private final Activity from = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent started()
    {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void idIsReadUnderEveryTargetsName()
    {
        // goods detail (EXTRA_ID), country means (KEY_ID), order list (EXTRA_TAB), shop search (KEY_ID)
        ActivityLauncher.start(from, Activity.class, 7);
        Intent intent = started();
        assertEquals(7, intent.getIntExtra(ActivityLauncher.EXTRA_ID, 0));
        assertEquals(7, intent.getIntExtra(ActivityLauncher.KEY_ID, 0));
        assertEquals(7, intent.getIntExtra(ActivityLauncher.EXTRA_TAB, 0));
        assertEquals(7, intent.getIntExtra(ActivityLauncher.EXTRA_KEY, 0));

        // login (EXTRA_KEY "api"), password reset (EXTRA_MODE), after-sale detail (EXTRA_ORDER_ID)
        ActivityLauncher.start(from, Activity.class, "FIND");
        intent = started();
        assertEquals("FIND", intent.getStringExtra(ActivityLauncher.EXTRA_MODE));
        assertEquals("FIND", intent.getStringExtra(ActivityLauncher.EXTRA_KEY));
        assertEquals("FIND", intent.getStringExtra(ActivityLauncher.EXTRA_ORDER_ID));
    }

    @Test
    public void orderDetailScreensReadIdAndOrder()
    {
        ArrayList<String> order = new ArrayList<>(Arrays.asList("A-1"));
        ActivityLauncher.startWithData(from, Activity.class, "15", order);
        Intent intent = started();
        // OrdersDetail, OrdersFreeDetail, OrdersGroupDetail, OrdersPhoneDetail
        for (String key : new String[]{ActivityLauncher.EXTRA_KEY, ActivityLauncher.EXTRA_ID,
                ActivityLauncher.KEY_ORDER_ID, ActivityLauncher.EXTRA_ORDER_ID}) {
            assertEquals("15", intent.getStringExtra(key));
        }
        for (String key : new String[]{ActivityLauncher.EXTRA_DATA, ActivityLauncher.KEY_ORDER_BEAN,
                ActivityLauncher.EXTRA_ORDER}) {
            assertEquals(order, intent.getSerializableExtra(key));
        }
    }

    @Test
    public void payPlatformReadsRequestAndType()
    {
        ArrayList<String> request = new ArrayList<>(Arrays.asList("S-1"));
        ActivityLauncher.startWithData(from, Activity.class, request, PayType.ORDER_PAY);
        Intent intent = started();
        assertEquals(request, intent.getSerializableExtra(ActivityLauncher.KEY_DATA));
        assertEquals(PayType.ORDER_PAY, intent.getStringExtra(ActivityLauncher.KEY_TYPE));
        // the same call feeds the order confirm screen and the password screen
        assertEquals(request, intent.getSerializableExtra(ActivityLauncher.EXTRA_BUILD_REQUEST));
        assertEquals(PayType.ORDER_PAY, intent.getStringExtra(ActivityLauncher.EXTRA_PAY_TYPE));
        assertEquals(PayType.ORDER_PAY, intent.getStringExtra(ActivityLauncher.EXTRA_FROM_TYPE));

        ActivityLauncher.startWithData(from, Activity.class, request, 2);
        intent = started();
        assertEquals(request, intent.getSerializableExtra(ActivityLauncher.EXTRA_ORDER));
        assertEquals(2, intent.getIntExtra(ActivityLauncher.EXTRA_POSITION, 0));
        assertEquals(2, intent.getIntExtra(ActivityLauncher.EXTRA_INDEX, 0));
    }

    @Test
    public void webAndListScreensReadTheirTitle()
    {
        ActivityLauncher.start(from, Activity.class, "http://x/a", "协议");
        Intent intent = started();
        assertEquals("http://x/a", intent.getStringExtra(ActivityLauncher.KEY_URL));
        assertEquals("http://x/a", intent.getStringExtra(ActivityLauncher.EXTRA_URL));
        assertEquals("协议", intent.getStringExtra(ActivityLauncher.KEY_TITLE));
        assertEquals("协议", intent.getStringExtra(ActivityLauncher.EXTRA_TITLE));

        ActivityLauncher.start(from, Activity.class, 3, "水果");
        intent = started();
        assertEquals(3, intent.getIntExtra(ActivityLauncher.KEY_ID, 0));
        assertEquals("水果", intent.getStringExtra(ActivityLauncher.KEY_NAME));
        assertEquals("水果", intent.getStringExtra(ActivityLauncher.EXTRA_KEYWORDS));

        ActivityLauncher.start(from, Activity.class, "苹果", true);
        intent = started();
        assertEquals("苹果", intent.getStringExtra(ActivityLauncher.EXTRA_KEYWORDS));
        assertTrue(intent.getBooleanExtra(ActivityLauncher.EXTRA_IS_KEYWORD_SEARCH, false));
    }

    @Test
    public void tabJumpReturnsToTheRunningHome()
    {
        ActivityLauncher.startWithTab(from, Activity.class, 3);
        Intent intent = started();
        assertEquals(3, intent.getIntExtra(ActivityLauncher.KEY_INDEX, 0));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Test
    public void orderBarOpensAfterSaleForStatusFiveElseTheOrderTab()
    {
        class AfterSale extends Activity { }
        class Orders extends Activity { }
        ActivityLauncher.openOrderList(from, AfterSale.class, Orders.class, 5);
        assertEquals(AfterSale.class.getName(), started().getComponent().getClassName());
        ActivityLauncher.openOrderList(from, AfterSale.class, Orders.class, 2);
        Intent intent = started();
        assertEquals(Orders.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra(ActivityLauncher.EXTRA_TAB, 0));
    }

    @Test
    public void confirmOrderTypesAreAcceptedByThePayPlatform()
    {
        // OrderConfrimActivity forwards ALI/WX/PROTOCOL_PAY_TYPE unchanged and null as DEFAULT_PAY_TYPE;
        // PayPlatformActivity only knows the request types below.
        java.util.List<String> accepted = Arrays.asList(PayType.SHOP_CAR, PayType.GROUP_BUY, PayType.GROUP_JOIN,
                PayType.ORDER_PAY, PayType.PHONE_RECHARGE);
        java.util.List<String> forwarded = Arrays.asList(PayType.ALI_PAY_TYPE, PayType.WX_PAY_TYPE,
                PayType.PROTOCOL_PAY_TYPE);
        for (String sent : new String[]{PayType.ORDER_SINGLE, PayType.ORDER_GROUP, PayType.ORDER_FROM_DETAIL}) {
            assertTrue(sent, forwarded.contains(sent) && accepted.contains(sent));
        }
        assertTrue(accepted.contains(PayType.DEFAULT_PAY_TYPE));
        // opening a group pays as a group buy, joining one as a group join
        assertEquals(PayType.GROUP_BUY, PayType.ORDER_SINGLE);
        assertEquals(PayType.GROUP_JOIN, PayType.ORDER_GROUP);
    }
}
