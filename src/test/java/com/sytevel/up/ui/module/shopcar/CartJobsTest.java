/*
 * Robolectric tests for the shopping cart: rows loaded from the server, selection and totals, edit
 * mode, quantity and spec changes, checkout and address deletion. Before each test the mall server
 * is reset and the user signed in. Two cart lines are then added directly on the server: 2 of
 * price 101 in the shop 山货小店 and 1 of price 301 in the shop 云雾茶园. Tests open ShopingCartActivity
 * or the cart tab of MainActivity, tap views found with AfterSaleJobsTest.rowOf, and compare the
 * shown totals or the server's cart list. noRequestOpen looks into the OkHttp client of BaseApi to
 * tell when every load has finished before a tap.
 */
package com.sytevel.up.ui.module.shopcar;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.sytevel.lib_commom.api.sytevel.order.request.OrderBuildRequest;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.R;
import com.sytevel.up.Screens;
import com.sytevel.up.api.BaseApi;
import com.sytevel.up.ui.MainActivity;
import com.sytevel.up.ui.module.shopcar.activity.AddressMangerActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrderConfrimActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopingCartActivity;

import java.lang.reflect.Field;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart: its rows from the server, selection and totals, editing, and checkout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class CartJobsTest {
    @BeforeClass
    public static void startServer() {
        MallServer.start();
    }

    @Before
    public void seed() {
        MallServer.reset();
        Screens.signIn(RuntimeEnvironment.getApplication());
        // These two posts set up the cart that the totals below rest on: two units of 101 and one
        // unit of 301.
        Screens.mall("POST", "/order/cart", "{\"num\":2,\"price\":{\"id\":101}}", "seed-token-1");
        Screens.mall("POST", "/order/cart", "{\"num\":1,\"price\":{\"id\":301}}", "seed-token-1");
    }

    private static ShopingCartActivity cart() {
        ShopingCartActivity cart = Screens.open(ShopingCartActivity.class, new Intent());
        // The cart loads asynchronously; the open is complete only once the tea row shows in the
        // list.
        assertTrue(Screens.await(() -> Screens.texts(cart.findViewById(R.id.recyclerView)).contains("明前绿茶")));
        return cart;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** No mall request is under way and no reply waits on the main looper. */
    private static boolean noRequestOpen() {
        try {
            // The field is read with get(null) below, so it must be a static field of BaseApi.
            Field client = BaseApi.class.getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
            // Both the dispatcher count and the idle main looper are needed: a reply may already
            // be off the network but not yet handled on the main thread.
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test instead of being treated as "no request
            // open".
            throw new AssertionError(e);
        }
    }

    @Test
    public void cartSelectAllTotalsAndChecksOut() {
        ShopingCartActivity cart = cart();
        cart.findViewById(R.id.ll_all_select).performClick();
        Screens.settle(100);
        // Selecting one shop alone totals 136.00 for its 2 units, so price 101 costs 68 each; the
        // tea then makes up 294.00 - 136.00 = 158.00.
        assertEquals("294.00", text(cart.getWindow().getDecorView(), R.id.tv_shopcart_totalprice));
        cart.findViewById(R.id.ll_shopcart_submit).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderConfrimActivity.class.getName(), next.getComponent().getClassName());
        OrderBuildRequest request = (OrderBuildRequest) next.getSerializableExtra(ActivityLauncher.EXTRA_BUILD_REQUEST);
        assertEquals("cart", request.getType());
        // The build request carries the 3 selected units, 2 honey and 1 tea, under type "cart".
        assertEquals(3, request.getCount());
    }

    @Test
    public void cartTabOfTheMainScreenShowsTheCart() {
        MainActivity main = Screens.open(MainActivity.class, new Intent());
        TabHost tabs = main.findViewById(R.id.mtabhost);
        // Tab index 2 of the main screen's TabHost is the cart.
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        assertTrue(Screens.await(() -> Screens.texts(main.getWindow().getDecorView()).contains("明前绿茶")));
    }

    @Test
    public void selectingOneShopTotalsOnlyItsGoods() {
        ShopingCartActivity cart = cart();
        AfterSaleJobsTest.rowOf(cart.getWindow().getDecorView(), "山货小店").findViewById(R.id.ll_shop_select).performClick();
        Screens.settle(100);
        View root = cart.getWindow().getDecorView();
        // Only the 2 × 68 of 山货小店 counts; the tea shop stays unselected.
        assertEquals("136.00", text(root, R.id.tv_shopcart_totalprice));
        // The count label ends with ")" as shown, so the test compares "2)".
        assertEquals("2)", text(root, R.id.tv_goods_submit_count));
    }

    @Test
    public void goodsOfAShopNewToTheCartComeUnselectedAfterAnEarlierShopWasSelected() {
        // A second reset leaves only the honey in the cart, so the tea added later is new to it.
        MallServer.reset();
        Screens.mall("POST", "/order/cart", "{\"num\":2,\"price\":{\"id\":101}}", "seed-token-1");
        MainActivity main = Screens.open(MainActivity.class, new Intent());
        TabHost tabs = main.findViewById(R.id.mtabhost);
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        View root = main.getWindow().getDecorView();
        // the tab's first show loads the cart twice (its own first load and the tab's event): tap once both are in
        assertTrue(Screens.await(() -> AfterSaleJobsTest.rowOf(root, "山货小店") != null && noRequestOpen()));
        AfterSaleJobsTest.rowOf(root, "山货小店").findViewById(R.id.ll_shop_select).performClick();
        Screens.settle(100);
        assertEquals("136.00", text(root, R.id.tv_shopcart_totalprice));
        // one more honey and a tea of the other shop go into the cart (from their goods pages); back on the cart tab it reloads
        Screens.mall("POST", "/order/cart", "{\"num\":1,\"price\":{\"id\":101}}", "seed-token-1");
        Screens.mall("POST", "/order/cart", "{\"num\":1,\"price\":{\"id\":301}}", "seed-token-1");
        // Switching to tab 0 and back to the cart tab makes it reload with the two new lines.
        tabs.getTabWidget().getChildTabViewAt(0).performClick();
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        // 204.00 is 3 × 68: the honey shop is still selected and takes in its new unit, while the
        // new tea line stays out of the total.
        assertTrue(Screens.await(() -> "204.00".equals(text(root, R.id.tv_shopcart_totalprice))));
    }

    @Test
    public void theCouponNoticeOfASecondShopShowsThatShopsCoupons() throws Exception {
        // Every notice type in the seed becomes COUPON; the cart lines are added again after the
        // reseed.
        Screens.reseed(seed -> seed.replaceAll("\"noticeType\": \"\\w+\"", "\"noticeType\": \"COUPON\""));
        Screens.mall("POST", "/order/cart", "{\"num\":2,\"price\":{\"id\":101}}", "seed-token-1");
        Screens.mall("POST", "/order/cart", "{\"num\":1,\"price\":{\"id\":301}}", "seed-token-1");
        ShopingCartActivity cart = cart();
        // Each shop's tv_edit must open a dialog with that shop's own coupon, so the second shop
        // must not show the first shop's coupon.
        for (String[] shop : new String[][]{{"山货小店", "山货小店满50减5"}, {"云雾茶园", "茶园满200减30"}}) {
            AfterSaleJobsTest.rowOf(cart.getWindow().getDecorView(), shop[0]).findViewById(R.id.tv_edit).performClick();
            assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != null
                    && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(shop[1])));
        }
    }

    @Test
    public void editModeTogglesOffAndDeletesTheSelected() {
        ShopingCartActivity cart = cart();
        View edit = cart.findViewById(R.id.tvEditAll);
        // tvEditAll toggles between 编辑 and 完成, and in edit mode it shows tv_goods_move_collect.
        edit.performClick();
        Screens.settle(50);
        assertEquals("完成", ((TextView) edit).getText().toString());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tv_goods_move_collect).getVisibility());
        edit.performClick();
        Screens.settle(50);
        assertEquals("编辑", ((TextView) edit).getText().toString());
        assertEquals(View.GONE, cart.findViewById(R.id.tv_goods_move_collect).getVisibility());
        // The third click enters edit mode again; with 云雾茶园 selected, tv_goods_move_collect then
        // deletes its lines once confirmed.
        edit.performClick();
        AfterSaleJobsTest.rowOf(cart.getWindow().getDecorView(), "云雾茶园").findViewById(R.id.ll_shop_select).performClick();
        Screens.settle(100);
        cart.findViewById(R.id.tv_goods_move_collect).performClick();
        Screens.settle(50);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(Screens.await(() -> !Screens.mall("/order/cart_list").contains("明前绿茶")));
        // Only the selected shop's goods are removed; the honey stays in the cart.
        assertTrue(Screens.mall("/order/cart_list").contains("高山土蜂蜜"));
    }

    @Test
    public void quantityStepsGoToTheServer() {
        ShopingCartActivity cart = cart();
        View tea = AfterSaleJobsTest.rowOf(cart.getWindow().getDecorView(), "明前绿茶");
        tea.findViewById(R.id.iv_item_shopcart_cloth_add).performClick();
        // One plus step turns the server's total count from 3 into 4.
        assertTrue(Screens.await(() -> Screens.mall("/order/cart_list").contains("\"totalCount\":4")));
        // Lets the reload after the step finish, since the row may be bound again; it is looked up
        // afresh before the minus step.
        Screens.settle(200);
        tea = AfterSaleJobsTest.rowOf(cart.getWindow().getDecorView(), "明前绿茶");
        tea.findViewById(R.id.iv_item_shopcart_cloth_minus).performClick();
        assertTrue(Screens.await(() -> Screens.mall("/order/cart_list").contains("\"totalCount\":3")));
    }

    @Test
    public void specsThatMatchNoItemLeaveTheCartLineAsItWas() throws Exception {
        // Adds a weight group (parent 102) to the seed: option 8, 100g, next to 罐装 and option 9,
        // 250g, next to 礼盒.
        Screens.reseed(seed -> seed
                .replace("\"罐装\", \"parentId\": 101, \"parentName\": \"包装\"}", "\"罐装\", \"parentId\": 101, \"parentName\": \"包装\"}, {\"id\": 8, \"name\": \"100g\", \"parentId\": 102, \"parentName\": \"重量\"}")
                .replace("\"礼盒\", \"parentId\": 101, \"parentName\": \"包装\"}", "\"礼盒\", \"parentId\": 101, \"parentName\": \"包装\"}, {\"id\": 9, \"name\": \"250g\", \"parentId\": 102, \"parentName\": \"重量\"}"));
        // Puts the line with price 302 into the cart; its specs are the ones changed below.
        Screens.mall("POST", "/order/cart", "{\"num\":1,\"price\":{\"id\":302}}", "seed-token-1");
        ShopingCartActivity cart = cart();
        // 罐装 100g is an item; 罐装 250g is none, nor is 罐装 with 100g taken back, so the line keeps 礼盒 250g
        for (String[] specs : new String[][]{{"罐装", "100g", "250g"}, {"罐装", "100g", "100g"}}) {
            AfterSaleJobsTest.rowOf(cart.getWindow().getDecorView(), "明前绿茶").findViewById(R.id.ll_version).performClick();
            assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            for (String spec : specs) {
                // The dialog fills its options asynchronously, so each one is awaited before it is
                // tapped.
                assertTrue(Screens.await(() -> Screens.find(dialog, spec) != null));
                Screens.find(dialog, spec).performClick();
            }
            dialog.findViewById(R.id.tv_submit).performClick();
            // Gives any change request time to reach the server before the cart is checked.
            Screens.settle(500);
            // After each pick that matches no item, the cart must still have no line with item
            // 301.
            assertFalse(Screens.mall("/order/cart_list").contains("\"id\":301"));
        }
    }

    @Test
    public void longPressOnAnAddressDeletesItAfterConfirming() {
        // Adds a second address, so deleting it leaves the seeded one in place.
        Screens.mall("POST", "/account/address", "{\"name\":\"李四\",\"phone\":\"13900000002\",\"detail\":\"湖滨路1号\"}", "seed-token-1");
        AddressMangerActivity list = Screens.open(AddressMangerActivity.class, new Intent());
        View root = list.getWindow().getDecorView();
        assertTrue(Screens.await(() -> Screens.texts(root).contains("李四13900000002")));
        AfterSaleJobsTest.rowOf(root, "李四13900000002").findViewById(R.id.ll).performLongClick();
        // Cancelling the confirmation must leave the address on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        Screens.settle(200);
        assertTrue(Screens.mall("/account/address_list/1").contains("李四"));
        AfterSaleJobsTest.rowOf(root, "李四13900000002").findViewById(R.id.ll).performLongClick();
        // Confirming deletes it both on the server and from the shown list.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(Screens.await(() -> !Screens.texts(root).contains("李四13900000002")));
        assertFalse(Screens.mall("/account/address_list/1").contains("李四"));
        // The seeded address is still listed after the deletion.
        assertTrue(Screens.texts(root).contains("王小明13800000001"));
    }
}
