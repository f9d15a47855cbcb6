/*
 * Tests the signed-in me tab and the lists it opens against a MallServer that is reset before each
 * test, followed by Screens.signIn. A test seeds server state through Screens.mall calls with the
 * seed token, opens a screen, and waits with Screens.shows until an expected text appears. It then
 * acts through local helpers: inItem finds a view in the smallest list item showing a text,
 * longPress holds a touch, confirm presses ok on the latest dialog, and items lays out a
 * RecyclerView before counting its rows. The result is checked through the next Intent from
 * Screens.next, or by querying the server inside Screens.await until the expected body appears.
 * reseed rewrites the server's seed text for tests that need product or coupon data different from
 * the default.
 */
package com.sytevel.up.ui.module.center;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.R;
import com.sytevel.up.Screens;
import com.sytevel.up.ui.MainActivity;
import com.sytevel.up.ui.module.shopcar.activity.AfterSaleListActivity;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;
import com.sytevel.up.ui.module.center.activity.CouponsActivity;
import com.sytevel.up.ui.module.center.activity.CouponsGoodsListActivity;
import com.sytevel.up.ui.module.center.activity.FootActivity;
import com.sytevel.up.ui.module.center.activity.GoodsCollectActivity;
import com.sytevel.up.ui.module.center.activity.HomeCouponsActivity;
import com.sytevel.up.ui.module.center.activity.InviteFriendsActivity;
import com.sytevel.up.ui.module.center.activity.LogisticsMessageActivity;
import com.sytevel.up.ui.module.center.activity.LogisticsMessageDetealActivity;
import com.sytevel.up.ui.module.center.activity.MessageActivity;
import com.sytevel.up.ui.module.center.activity.ShopCollectActivity;
import com.sytevel.up.ui.module.center.fragment.PlatFormCouponsFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab and the lists it leads to: messages, saved goods and shops, footprints, coupons, invites, logistics. */
@RunWith(RobolectricTestRunner.class)
public class CenterListsTest {

    @BeforeClass
    public static void startServer() {
        // Started once per class; each test then resets it and signs in again in signIn.
        MallServer.start();
    }

    @Before
    public void signIn() {
        MallServer.reset();
        // Runs after the reset, so each test signs in against the starting server data.
        Screens.signIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void meTabShowsTheUserAndCountsAndOpensSavedGoodsAndOrders() {
        // Collects product 1 as the seeded user, so the saved-goods count on the me tab reads "1".
        Screens.mall("POST", "/common/collect", "{\"type\":\"PRODUCT\",\"targetId\":1}", "seed-token-1");
        MainActivity main = Screens.open(MainActivity.class, new Intent());
        TabHost tabs = main.findViewById(R.id.mtabhost);
        // Tab 3 is the me tab.
        tabs.getTabWidget().getChildTabViewAt(3).performClick();
        // The bar is looked up inside the condition because it can be missing until the tab's
        // content is shown, and its count text arrives from the server later.
        assertTrue(Screens.await(() -> main.findViewById(R.id.mCollectBarView) != null
                && Screens.texts(main.findViewById(R.id.mCollectBarView)).contains("1")));
        assertTrue(Screens.texts(main.getWindow().getDecorView()).contains("小明"));
        main.findViewById(R.id.civ_goods_collect).performClick();
        assertEquals(GoodsCollectActivity.class.getName(), Screens.next().getComponent().getClassName());
        // the order bar: after-sale opens its own list, the other states the order list on their tab
        RecyclerView bar = main.findViewById(R.id.mOrderBarView).findViewById(R.id.mRecyclerView);
        // Row 4 of the order bar opens the after-sale list; the other rows open the order list,
        // and row 1 must select its tab 2 (the default of 0 makes a missing extra fail).
        bar.getChildAt(4).findViewById(R.id.wait_pay).performClick();
        assertEquals(AfterSaleListActivity.class.getName(), Screens.next().getComponent().getClassName());
        bar.getChildAt(1).findViewById(R.id.wait_pay).performClick();
        assertEquals(2, Screens.next().getIntExtra(ActivityLauncher.EXTRA_TAB, 0));
    }

    @Test
    public void messagesOpenTheServiceChat() {
        MessageActivity messages = Screens.open(MessageActivity.class, new Intent());
        messages.findViewById(R.id.mMessageItemTwo).performClick();
        // The chat is started through the application rather than the activity, so the
        // application's shadow holds the Intent, and its data URI names customer_service.
        assertTrue(Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString().contains("customer_service"));
    }

    @Test
    public void savedGoodsAreListedOpenedAndCleared() {
        Screens.mall("POST", "/common/collect", "{\"type\":\"PRODUCT\",\"targetId\":3}", "seed-token-1");
        GoodsCollectActivity screen = Screens.open(GoodsCollectActivity.class, new Intent());
        Screens.shows(screen, "明前绿茶");
        ((View) inItem(screen, R.id.mGoodsName, "明前绿茶").getParent()).performClick();
        Intent detail = Screens.next();
        assertEquals(CommonGoodsDetealActivity.class.getName(), detail.getComponent().getClassName());
        // EXTRA_ID carries the id of the collected product, 3.
        assertEquals(3, detail.getIntExtra(ActivityLauncher.EXTRA_ID, 0));
        // The top-right title clears all saved goods; after confirming, the server's product list
        // must become empty.
        screen.findViewById(R.id.tv_top_right_title).performClick();
        confirm();
        assertTrue(Screens.await(() -> Screens.mall("/common/collect/list?type=PRODUCT").contains("\"list\":[]")));
    }

    @Test
    public void longPressOnASavedGoodsOpensOnlyTheDeleteDialog() {
        Screens.mall("POST", "/common/collect", "{\"type\":\"PRODUCT\",\"targetId\":3}", "seed-token-1");
        GoodsCollectActivity screen = Screens.open(GoodsCollectActivity.class, new Intent());
        Screens.shows(screen, "明前绿茶");
        // A long press must only show the delete dialog; the null from Screens.next proves the
        // click that opens the detail did not fire as well.
        longPress((View) inItem(screen, R.id.mGoodsName, "明前绿茶").getParent());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(Screens.next());
    }

    @Test
    public void clearAllAlsoRemovesExpiredGoods() throws Exception {
        // Replaces every "SELLING" in the seed with "OFF_SHELF", so product 3 is off the shelf
        // when it is collected, and clearing still has to remove it.
        reseed("\"SELLING\"", "\"OFF_SHELF\"");
        Screens.mall("POST", "/common/collect", "{\"type\":\"PRODUCT\",\"targetId\":3}", "seed-token-1");
        GoodsCollectActivity screen = Screens.open(GoodsCollectActivity.class, new Intent());
        Screens.shows(screen, "明前绿茶");
        screen.findViewById(R.id.tv_top_right_title).performClick();
        confirm();
        assertTrue(Screens.await(() -> Screens.mall("/common/collect/list?type=PRODUCT").contains("\"list\":[]")));
    }

    @Test
    public void savedShopsAreListedAndOpened() {
        Screens.mall("POST", "/common/collect", "{\"type\":\"SHOP\",\"targetId\":2}", "seed-token-1");
        ShopCollectActivity screen = Screens.open(ShopCollectActivity.class, new Intent());
        Screens.shows(screen, "云雾茶园");
        ((View) inItem(screen, R.id.mNameTv, "云雾茶园").getParent()).performClick();
        Intent shop = Screens.next();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(2, shop.getIntExtra(ActivityLauncher.EXTRA_ID, 0));
    }

    @Test
    public void longPressOnASavedShopOpensOnlyTheDeleteDialog() {
        Screens.mall("POST", "/common/collect", "{\"type\":\"SHOP\",\"targetId\":2}", "seed-token-1");
        ShopCollectActivity screen = Screens.open(ShopCollectActivity.class, new Intent());
        Screens.shows(screen, "云雾茶园");
        longPress((View) inItem(screen, R.id.mNameTv, "云雾茶园").getParent());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(Screens.next());
    }

    @Test
    public void clearedSavedShopsLeaveTheList() {
        Screens.mall("POST", "/common/collect", "{\"type\":\"SHOP\",\"targetId\":2}", "seed-token-1");
        ShopCollectActivity screen = Screens.open(ShopCollectActivity.class, new Intent());
        Screens.shows(screen, "云雾茶园");
        screen.findViewById(R.id.tv_top_right_title).performClick();
        confirm();
        // Checks the screen instead of the server: the shop name must leave the displayed list.
        assertTrue(Screens.await(() -> !Screens.texts(screen).contains("云雾茶园")));
    }

    @Test
    public void footprintsAreListedAndCleared() {
        // Fetching the product item records a footprint, which FootActivity then lists.
        Screens.mall("/common_product/item/3");
        FootActivity screen = Screens.open(FootActivity.class, new Intent());
        Screens.shows(screen, "明前绿茶");
        screen.findViewById(R.id.tv_top_right_title).performClick();
        confirm();
        // The closing brace in the pattern ties the match to a zero that ends the object, so a
        // count such as 10 cannot match.
        assertTrue(Screens.await(() -> Screens.mall("/account/get/count").contains("\"productViewHistoryCount\":0}")));
    }

    @Test
    public void couponCentreGainsAShopCoupon() {
        HomeCouponsActivity screen = Screens.open(HomeCouponsActivity.class, new Intent());
        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.mViewPager)).setCurrentItem(1);
        Screens.shows(screen, "山货小店满50减5");
        inItem(screen, R.id.mCouponsGoto, "山货小店满50减5").performClick();
        // The seeded user already holds one coupon, the one
        // myCouponsListUnusedOnesAndOpenTheirGoods lists, so gaining the shop coupon makes 2; the
        // trailing comma keeps 20 or 21 from matching.
        assertTrue(Screens.await(() -> Screens.mall("/account/get/count").contains("\"couponCount\":2,")));
    }

    @Test
    public void refreshedCouponCentreDropsCouponsNoLongerOffered() throws Exception {
        HomeCouponsActivity screen = Screens.open(HomeCouponsActivity.class, new Intent());
        Screens.shows(screen, "平台满100减10");
        // The seed changes after the list is shown, so only the refresh below can remove the now
        // disabled coupon.
        reseed("\"status\": \"ENABLE\"", "\"status\": \"DISABLE\"");
        // Fragment 0 is the platform coupon page; onRefresh is called directly with its refresh
        // layout instead of using a swipe.
        PlatFormCouponsFragment list = (PlatFormCouponsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        list.onRefresh(list.getView().findViewById(R.id.refreshLayout));
        assertTrue(Screens.await(() -> !Screens.texts(screen).contains("平台满100减10")));
    }

    @Test
    public void aRefreshedCouponCentreShowsNoMinimumForACouponWithoutOne() throws Exception {
        // With consumeRuler changed, the page shows a minimum taken from limitMin, and the seeded
        // 10000 appears as "100.0".
        reseed("\"consumeRuler\": \"满100元可用\"", "\"consumeRuler\": \"WEALTH\"");
        HomeCouponsActivity screen = Screens.open(HomeCouponsActivity.class, new Intent());
        Screens.shows(screen, "100.0");
        // With limitMin at 0 the refreshed page must drop "100.0" but keep the coupon itself.
        reseed("\"limitMin\": 10000", "\"limitMin\": 0");
        PlatFormCouponsFragment list = (PlatFormCouponsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        list.onRefresh(list.getView().findViewById(R.id.refreshLayout));
        assertTrue(Screens.await(() -> !Screens.texts(screen).contains("100.0")));
        assertTrue(Screens.texts(screen).contains("平台满100减10"));
    }

    @Test
    public void myCouponsListUnusedOnesAndOpenTheirGoods() {
        CouponsActivity screen = Screens.open(CouponsActivity.class, new Intent());
        Screens.shows(screen, "平台满100减10");
        // ll is the item's clickable container, which opens the goods that the coupon can be used
        // on.
        inItem(screen, R.id.ll, "平台满100减10").performClick();
        Intent next = Screens.next();
        assertEquals(CouponsGoodsListActivity.class.getName(), next.getComponent().getClassName());
        CouponsGoodsListActivity goods = Screens.open(CouponsGoodsListActivity.class, next);
        Screens.shows(goods, "高山土蜂蜜");
    }

    @Test
    public void inviteFriendsAndLogisticsMessagesShowTheirLists() {
        InviteFriendsActivity invite = Screens.open(InviteFriendsActivity.class, new Intent());
        assertTrue(items(invite.findViewById(R.id.mRecyclerView)) > 0);
        LogisticsMessageActivity logistics = Screens.open(LogisticsMessageActivity.class, new Intent());
        RecyclerView list = logistics.findViewById(R.id.mRecycleView);
        assertTrue(items(list) > 0);
        // Child 0 exists only because items has already laid the list out.
        list.getChildAt(0).performClick();
        Intent next = Screens.next();
        assertEquals(LogisticsMessageDetealActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(items(Screens.open(LogisticsMessageDetealActivity.class, next).findViewById(R.id.mRecycleView)) > 0);
    }

    /** Reloads the mall server's seed with every from replaced by to. */
    private static void reseed(String from, String to) throws Exception {
        // The change replaces every match and applies to the server's seed, so it lasts until the
        // next MallServer.reset.
        Screens.reseed(seed -> seed.replace(from, to));
    }

    /** Holds a finger on the view past the long-press timeout, then lifts it. */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        // DOWN and UP share the same downTime and position (10,10), so the view treats them as a
        // single gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Waits 1000 ms so the touch outlasts the system long-press timeout before the finger
        // lifts.
        Screens.settle(1000);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // Lets the dialog opened by the long press settle before the caller checks it.
        Screens.settle(100);
    }

    private static void confirm() {
        // Takes the confirm dialog opened by the preceding click; tv_ok is its confirm button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
    }

    private static int items(RecyclerView list) {
        // RecyclerView creates item views only in layout, so without measuring it would report no
        // children.
        layOut(list);
        // Counts only the rows laid out in the 720 by 1280 area, so the result is a lower bound on
        // the list size; the callers only need it to be above 0.
        return list.getChildCount();
    }

    private static void layOut(View root) {
        // The EXACTLY specs give a fixed 720 by 1280 pixel size regardless of the window.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** The view with the id in the list item that shows the text. */
    private static View inItem(Activity screen, int id, String text) {
        View item = null;
        // Of all visible views with the id whose parent shows the text, the one whose parent shows
        // the fewest texts is kept, so a parent showing 3 texts wins over one showing 8 that also
        // contains the text, and the match is the innermost item rather than a container of
        // several items.
        for (View v : views(screen.getWindow().getDecorView(), id))
            if (v.isShown() && Screens.texts((View) v.getParent()).contains(text)
                    && (item == null || Screens.texts((View) v.getParent()).size() < Screens.texts((View) item.getParent()).size())) item = v;
        // The text is the failure message, so a missing item reports which text was searched for.
        assertTrue(text, item != null);
        return item;
    }

    private static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        // Depth-first and parent before children, so views come back in layout order.
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), id));
        return out;
    }
}
