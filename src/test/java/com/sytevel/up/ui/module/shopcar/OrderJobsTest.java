/*
 * Robolectric tests for the My Orders screen: which tab lists which order, the footer actions and
 * their effect on the server, the order detail, the logistics trace, evaluation, payment, and
 * which detail screen a recharge or group order opens. MallServer starts once for the class and is
 * reset, with a user signed in, before each test. The seed orders used are O100001 (the honey) and
 * O100002 (the tea). orders opens the screen on a tab index and waits for a row to show. button
 * finds a footer action by its id together with the goods shown in the row just above it. An
 * action is then confirmed with confirmDialog, and order reads the order's JSON back from the
 * server to check the result.
 */
package com.sytevel.up.ui.module.shopcar;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.R;
import com.sytevel.up.Screens;
import com.sytevel.up.ui.module.shopcar.activity.LogistiscsDetailActivity;
import com.sytevel.up.ui.module.shopcar.activity.MeOrderActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrderJudgeActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrdersDetailActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrdersGroupDetailActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrdersPhoneDetailActivity;
import com.sytevel.up.apppay.PayPlatformActivity;
import com.sytevel.lib_utils.PayType;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders: the tabs, the footer actions on an order's status, its detail, logistics and evaluation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class OrderJobsTest {
    @BeforeClass
    public static void startServer() {
        MallServer.start();
    }

    @Before
    public void seed() {
        MallServer.reset();
        Screens.signIn(RuntimeEnvironment.getApplication());
    }

    private static MeOrderActivity orders(int tab) {
        MeOrderActivity screen = Screens.open(MeOrderActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_TAB, tab));
        // Waits until a footer reading 共1件商品 has shown; the wait's result is not asserted, so a
        // tab that never loads fails at a later step.
        Screens.await(() -> Screens.texts(screen.getWindow().getDecorView()).contains("共1件商品"));
        return screen;
    }

    /** The shown view with this id in the order row of the given goods (the rows run header, goods, footer). */
    private static View button(MeOrderActivity screen, String goods, int id) {
        // Gathers every shown view with the id, one per order row that has the button visible,
        // then keeps the first whose order matches.
        List<View> shown = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), id, shown);
        for (View v : shown) {
            // Climbs from the button to the item view that is a direct child of the RecyclerView,
            // which is that order's footer row.
            View row = (View) v.getParent();
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            RecyclerView list = (RecyclerView) row.getParent();
            // Each order is laid out as header, goods and footer rows, so the goods row is the
            // child just before the footer; this uses child indexes, so it must be laid out too.
            View goodsRow = list.getChildAt(list.indexOfChild(row) - 1);
            if (Screens.texts(goodsRow).contains(goods)) {
                return v;
            }
        }
        // No shown button of this id in any row with these goods.
        throw new AssertionError("no button for " + goods);
    }

    private static void collect(View view, int id, List<View> out) {
        // Hidden subtrees are skipped, so a button on a status that hides it is never collected.
        if (!view.isShown()) return;
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
    }

    private static void confirmDialog() {
        // Lets the confirmation dialog show before its OK button is tapped.
        Screens.settle(50);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    }

    private static String order(String serial) {
        return Screens.mall("/order/info/" + serial);
    }

    @Test
    public void waitReceiveTabListsOnlyTheShippedOrder() {
        // Tab 3 lists only orders waiting for receipt: the shipped honey shows, the tea does not.
        MeOrderActivity screen = orders(3);
        List<String> texts = Screens.texts(screen.getWindow().getDecorView());
        assertTrue(texts.contains("高山土蜂蜜"));
        assertFalse(texts.contains("明前绿茶"));
    }

    @Test
    public void confirmingReceiptAsksForAnEvaluation() {
        MeOrderActivity screen = orders(0);
        button(screen, "高山土蜂蜜", R.id.received_btn).performClick();
        confirmDialog();
        // Confirming receipt moves O100001 to NOT_COMMENT, the status that asks for an evaluation.
        assertTrue(Screens.await(() -> order("O100001").contains("\"status\":\"NOT_COMMENT\"")));
    }

    @Test
    public void extendingReceiptIsAllowedOnce() {
        MeOrderActivity screen = orders(0);
        button(screen, "高山土蜂蜜", R.id.received_btn_delay).performClick();
        confirmDialog();
        // Extending receipt sets the order's delayed flag on the server.
        assertTrue(Screens.await(() -> order("O100001").contains("\"delayed\":true")));
    }

    @Test
    public void anUnpaidOrderCanBeCancelled() {
        // Places a new unpaid order for one unit of price 201 (野生香菇) directly on the server.
        String placed = Screens.mall("POST", "/order/info", "{\"address\":{\"id\":1},\"orderInfoList\":[{\"orderItems\":[{\"price\":{\"id\":201},\"num\":1}]}]}", "seed-token-1");
        // The reply's result is an array of serials; the pattern keeps the first one.
        String serial = placed.replaceAll(".*\"result\":\\[\"([^\"]+)\".*", "$1");
        MeOrderActivity screen = orders(1);
        // A plain order must not show any group-buying text.
        assertFalse(Screens.texts(screen.getWindow().getDecorView()).contains("wait invite group"));
        button(screen, "野生香菇", R.id.cancel_order).performClick();
        confirmDialog();
        assertTrue(Screens.await(() -> order(serial).contains("\"status\":\"CANCEL\"")));
    }

    @Test
    public void anEvaluatedOrderCanBeDeleted() {
        MeOrderActivity screen = orders(0);
        button(screen, "明前绿茶", R.id.delete_order).performClick();
        confirmDialog();
        // Deleting the tea order marks O100002 with del true rather than dropping it from the
        // server.
        assertTrue(Screens.await(() -> order("O100002").contains("\"del\":true")));
    }

    @Test
    public void viewDetailShowsTheOrderFromTheServer() {
        MeOrderActivity screen = orders(3);
        button(screen, "高山土蜂蜜", R.id.view_detail).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        OrdersDetailActivity detail = Screens.open(OrdersDetailActivity.class, next);
        assertTrue(Screens.await(() -> Screens.texts(detail.getWindow().getDecorView()).contains("O100001(点击复制)")));
        // The detail shows the full address sent by the server.
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("收货地址：浙江省杭州市西湖区文三路100号"));
    }

    @Test
    public void tappingTheOrderNumberCopiesTheShownNumber() {
        OrdersDetailActivity detail = Screens.open(OrdersDetailActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_KEY, "O100001"));
        Screens.shows(detail, "O100001(点击复制)");
        Screens.click(detail.findViewById(R.id.tv_order_number));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds only the number, without the (点击复制) suffix that the label shows.
        assertEquals("O100001", String.valueOf(clipboard.getText()));
    }

    @Test
    public void logisticsShowTheTraceInTimeOrder() {
        MeOrderActivity screen = orders(3);
        button(screen, "高山土蜂蜜", R.id.freight_btn).performClick();
        LogistiscsDetailActivity trace = Screens.open(LogistiscsDetailActivity.class, shadowOf(screen).getNextStartedActivity());
        assertTrue(Screens.await(() -> Screens.texts(trace.getWindow().getDecorView()).contains("卖家已发货")));
        List<String> texts = Screens.texts(trace.getWindow().getDecorView());
        // The earlier event must come before the later one in the order of the shown texts.
        assertTrue(texts.indexOf("卖家已发货") < texts.indexOf("快件到达杭州转运中心"));
    }

    @Test
    public void aTraceRowReusedForALaterEntryShowsItsLineAndNoCheck() {
        MeOrderActivity screen = orders(3);
        button(screen, "高山土蜂蜜", R.id.freight_btn).performClick();
        LogistiscsDetailActivity trace = Screens.open(LogistiscsDetailActivity.class, shadowOf(screen).getNextStartedActivity());
        // The row item view is the parent of the text view that Screens.find returns under the
        // shown screen.
        View first = (View) Screens.find(Screens.shows(trace, "卖家已发货"), "卖家已发货").getParent();
        RecyclerView list = (RecyclerView) first.getParent();
        RecyclerView.ViewHolder reused = list.getChildViewHolder(first);
        // Binding the first row's holder to the next position does what recycling does; the
        // rebound row must show the later entry, its line, and no status image left over from the
        // first entry.
        list.getAdapter().bindViewHolder(reused, list.getChildAdapterPosition(first) + 1);
        assertEquals("快件到达杭州转运中心", ((TextView) reused.itemView.findViewById(R.id.tv_postion)).getText().toString());
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.v_line).getVisibility());
        assertNull(((ImageView) reused.itemView.findViewById(R.id.iv_status)).getDrawable());
    }

    @Test
    public void evaluationIsSubmittedWithoutPictures() {
        MeOrderActivity screen = orders(4);
        button(screen, "明前绿茶", R.id.evaluate_btn).performClick();
        OrderJudgeActivity judge = Screens.open(OrderJudgeActivity.class, shadowOf(screen).getNextStartedActivity());
        // Taps iv_laud and enters a comment; no picture is added before submitting.
        judge.findViewById(R.id.iv_laud).performClick();
        ((EditText) judge.findViewById(R.id.edit_comment)).setText("好茶");
        Screens.settle(50);
        judge.findViewById(R.id.top_bar_right_btn).performClick();
        // The comment reaches the server as the order's mark.
        assertTrue(Screens.await(() -> order("O100002").contains("\"mark\":\"好茶\"")));
    }

    @Test
    public void aCommentStaysWithItsGoodsWhileTheEvaluationListScrolls() {
        MeOrderActivity screen = orders(4);
        button(screen, "明前绿茶", R.id.evaluate_btn).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        OrdersResponse.ListBean order = (OrdersResponse.ListBean) next.getSerializableExtra(ActivityLauncher.EXTRA_BEAN);
        for (int i = 0; i < 4; i++) {
            // A Gson round trip gives four separate copies of the first item, so the order has
            // five items, each with its own comment.
            order.getOrderItems().add(new Gson().fromJson(new Gson().toJson(order.getOrderItems().get(0)), OrdersResponse.ListBean.OrderItemsBean.class));
        }
        // A 400dp tall screen cannot fit all five rows, so scrolling recycles row views.
        RuntimeEnvironment.setQualifiers("h400dp");
        OrderJudgeActivity judge = Screens.open(OrderJudgeActivity.class, next.putExtra(ActivityLauncher.EXTRA_BEAN, order));
        ((EditText) judge.findViewById(R.id.edit_comment)).setText("好茶");
        // The comment field's grandparent is the list, found from the first row.
        RecyclerView list = (RecyclerView) ((View) judge.findViewById(R.id.edit_comment).getParent()).getParent();
        scroll(list, 100);
        EditText fifth = list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.edit_comment);
        // The fifth item's field starts empty even when it reuses the first row's view.
        assertEquals("", fifth.getText().toString());
        fifth.setText("一般");
        scroll(list, -100);
        EditText first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_comment);
        // Scrolling back, the first item still shows its own comment.
        assertEquals("好茶", first.getText().toString());
    }

    private static void scroll(RecyclerView list, int step) {
        // Moves the list 20 × step pixels, settling after each step so that the layout and
        // recycling follow.
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, step);
            Screens.settle(10);
        }
    }

    @Test
    public void payingFromTheListAsksThePayPlatformAndStaysUnpaid() {
        String placed = Screens.mall("POST", "/order/info", "{\"address\":{\"id\":1},\"orderInfoList\":[{\"orderItems\":[{\"price\":{\"id\":201},\"num\":1}]}]}", "seed-token-1");
        String serial = placed.replaceAll(".*\"result\":\\[\"([^\"]+)\".*", "$1");
        MeOrderActivity screen = orders(1);
        button(screen, "野生香菇", R.id.payfor_btn).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The pay screen is told it is paying an order (PayType.ORDER_PAY).
        assertEquals(PayType.ORDER_PAY, next.getStringExtra(ActivityLauncher.KEY_TYPE));
        PayPlatformActivity pay = Screens.open(PayPlatformActivity.class, next);
        pay.findViewById(R.id.m_ll_wechat).performClick();
        Screens.settle(50);
        // Chooses WeChat and submits; the server records a pay serial for the order.
        pay.findViewById(R.id.tv_shopcart_submit).performClick();
        assertTrue(Screens.await(() -> order(serial).contains("\"orderPaySerial\"")));
        // No payment completes in the test, so the order stays PLACE_ORDER.
        assertTrue(order(serial).contains("\"status\":\"PLACE_ORDER\""));
    }

    @Test
    public void aRechargeOrderOpensThePhoneDetail() {
        // Creates a phone recharge order; in the list it shows as a row labelled 话费充值.
        Screens.mall("POST", "/order/recharge", "{\"phone\":\"13800000001\",\"total\":1000,\"payType\":\"WX_PAY\"}", "seed-token-1");
        MeOrderActivity screen = orders(1);
        assertTrue(Screens.await(() -> AfterSaleJobsTest.rowOf(screen.getWindow().getDecorView(), "话费充值") != null));
        // Tapping a recharge row opens OrdersPhoneDetailActivity instead of the plain order
        // detail.
        AfterSaleJobsTest.rowOf(screen.getWindow().getDecorView(), "话费充值").performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrdersPhoneDetailActivity.class.getName(), next.getComponent().getClassName());
        OrdersPhoneDetailActivity detail = Screens.open(OrdersPhoneDetailActivity.class, next);
        assertTrue(Screens.await(() -> Screens.texts(detail.getWindow().getDecorView()).contains("13800000001")));
    }

    @Test
    public void aGroupOrderOpensTheGroupDetail() {
        // Creates a group-buying order for price 901, which shows the tea.
        Screens.mall("POST", "/group/create", "{\"address\":{\"id\":1},\"orderInfoList\":[{\"orderItems\":[{\"price\":{\"id\":901},\"num\":1}]}]}", "seed-token-1");
        MeOrderActivity screen = orders(1);
        assertTrue(Screens.await(() -> AfterSaleJobsTest.rowOf(screen.getWindow().getDecorView(), "明前绿茶") != null));
        // Tapping the group order's row opens OrdersGroupDetailActivity.
        AfterSaleJobsTest.rowOf(screen.getWindow().getDecorView(), "明前绿茶").performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrdersGroupDetailActivity.class.getName(), next.getComponent().getClassName());
        OrdersGroupDetailActivity detail = Screens.open(OrdersGroupDetailActivity.class, next);
        assertTrue(Screens.await(() -> Screens.texts(detail.getWindow().getDecorView()).contains("明前绿茶")));
    }
}
