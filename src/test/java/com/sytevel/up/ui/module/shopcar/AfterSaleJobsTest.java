/*
 * Robolectric tests for the after-sale flow: applying for a refund from an order's detail, opening
 * a refund from the list, contacting service from its detail, and entering the return shipment.
 * MallServer is started once for the class, and before each test it is reset and a user signed in.
 * Each test opens activities through Screens and drives them by clicking views. It waits with
 * Screens.await for loads that finish later, then checks the outcome by querying the mall server
 * directly with Screens.mall. Dialogs are read back through ShadowDialog.getLatestDialog, so each
 * dialog step must come right after the click that opens that dialog. rowOf is shared with the
 * other test classes of this package.
 */
package com.sytevel.up.ui.module.shopcar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.R;
import com.sytevel.up.Screens;
import com.sytevel.up.ui.module.shopcar.activity.AfterSaleDetailActivity;
import com.sytevel.up.ui.module.shopcar.activity.AfterSaleListActivity;
import com.sytevel.up.ui.module.shopcar.activity.ApplyAfterSaleActivity;
import com.sytevel.up.ui.module.shopcar.activity.LogisticsActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrdersDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After-sale: applying from an order's detail, the list, the detail and the return shipment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class AfterSaleJobsTest {
    @BeforeClass
    public static void startServer() {
        MallServer.start();
    }

    @Before
    public void seed() {
        // Reset runs before sign-in, so the sign-in is made against the data each test starts
        // from.
        MallServer.reset();
        Screens.signIn(RuntimeEnvironment.getApplication());
    }

    /** The list row (the RecyclerView child) that shows the text, or null. */
    static View rowOf(View view, String text) {
        // A hidden view ends the search of its whole subtree, so text inside a gone or invisible
        // part never matches.
        if (!view.isShown()) return null;
        // The text must equal the whole label, not just appear in it; the lookup of "1000g    "
        // further down only works with its trailing spaces.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // Climbs the parents until the one above is a RecyclerView, so the view returned is
            // that list's item view; the matching text must therefore sit inside a RecyclerView
            // item.
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return row;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are searched depth first in child order, and the first row found is
                // returned.
                View row = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (row != null) return row;
            }
        return null;
    }

    private static boolean clickRow(View root, String text) {
        // Returns false when no shown row holds the text; otherwise it returns what performClick
        // reports.
        View row = rowOf(root, text);
        return row != null && row.performClick();
    }

    /**
     * Files a refund on the server without going through any screen, and returns its serial for
     * the detail and logistics screens to open.
     */
    private static String applyMoneyProduct() {
        // Both ends of the pattern are .*, so the whole reply is replaced by the captured group.
        // The lazy [^\]]*? part cannot cross a ']', which keeps the match inside the orderItems
        // array and takes its first serialNum. If nothing matches, the reply comes back unchanged.
        String item = Screens.mall("/order/info/O100001").replaceAll(".*\"orderItems\":\\[\\{[^\\]]*?\"serialNum\":\"([^\"]+)\".*", "$1");
        String made = Screens.mall("POST", "/order/refund", "{\"refundType\":\"MONEY_PRODUCT\",\"reason\":\"发错货\",\"orderItemList\":[{\"serialNum\":\"" + item + "\"}]}", "seed-token-1");
        // Keeps only the value of the reply's "result" field, the new refund's serial.
        return made.replaceAll(".*\"result\":\"([^\"]+)\".*", "$1");
    }

    private static ApplyAfterSaleActivity openApplyFromTheOrderDetail() {
        OrdersDetailActivity detail = Screens.open(OrdersDetailActivity.class,
                new Intent().putExtra(ActivityLauncher.EXTRA_KEY, "O100001"));
        // The order number only shows once the detail has loaded; the wait's result is not
        // asserted, so a timeout surfaces at the steps that follow.
        Screens.await(() -> Screens.texts(detail.getWindow().getDecorView()).contains("O100001(点击复制)"));
        detail.findViewById(R.id.btn_apply_servers).performClick();
        // The apply screen is opened from the intent that the detail screen started.
        return Screens.open(ApplyAfterSaleActivity.class, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void applyingFromTheOrderDetailFilesARefund() {
        ApplyAfterSaleActivity apply = openApplyFromTheOrderDetail();
        fileARefund(apply);
        // Submitting is asynchronous, so the refund list is polled until the chosen reason shows
        // up.
        assertTrue(Screens.await(() -> Screens.mall("/order/refund_list").contains("\"reason\":\"发错货\"")));
        // A refund without return (the ll_pay_back choice in fileARefund) is stored with type
        // ONLY_MONEY.
        assertTrue(Screens.mall("/order/refund_list").contains("\"refundType\":\"ONLY_MONEY\""));
        // After a successful submit the screen moves on to the after-sale list; peek waits for it
        // without consuming the intent that the next line reads.
        Screens.await(() -> shadowOf(apply).peekNextStartedActivity() != null);
        assertEquals(AfterSaleListActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
    }

    /** Picks the reason 发错货 and a refund without return on the apply screen, and submits. */
    private static void fileARefund(ApplyAfterSaleActivity apply) {
        // ll_refundment opens the dialog listing the reasons.
        apply.findViewById(R.id.ll_refundment).performClick();
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Lets the dialog's list lay out its rows before rowOf searches them.
        Screens.settle(100);
        assertTrue(clickRow(reasons.getWindow().getDecorView(), "发错货"));
        // The reason only takes effect once the dialog's own submit button is tapped.
        reasons.findViewById(R.id.tv_submit).performClick();
        apply.findViewById(R.id.ll_pay_back).performClick();
        Screens.settle(50);
        apply.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void applyingForOneItemOfAnOrderFilesThatItemAlone() throws Exception {
        // Gives order O100001 a second line, with price 102, so that one of its two items can be
        // picked alone.
        Screens.reseed(seed -> seed.replace("\"items\": [{\"priceId\": 101, \"num\": 1}]", "\"items\": [{\"priceId\": 101, \"num\": 1}, {\"priceId\": 102, \"num\": 1}]"));
        OrdersDetailActivity detail = Screens.open(OrdersDetailActivity.class,
                new Intent().putExtra(ActivityLauncher.EXTRA_KEY, "O100001"));
        Screens.await(() -> Screens.texts(detail.getWindow().getDecorView()).contains("O100001(点击复制)"));
        // The per-line tv_pay_back button is found inside the row whose spec text is "1000g    ",
        // which is the line with price 102 as the asserts below check.
        rowOf(detail.getWindow().getDecorView(), "1000g    ").findViewById(R.id.tv_pay_back).performClick();
        ApplyAfterSaleActivity apply = Screens.open(ApplyAfterSaleActivity.class, shadowOf(detail).getNextStartedActivity());
        fileARefund(apply);
        assertTrue(Screens.await(() -> Screens.mall("/order/refund_list").contains("\"reason\":\"发错货\"")));
        // Only the item from the tapped line (id 102) is in the refund; the other line (id 101) is
        // not.
        assertTrue(Screens.mall("/order/refund_list").contains("\"id\":102"));
        assertFalse(Screens.mall("/order/refund_list").contains("\"id\":101"));
    }

    @Test
    public void theListOpensTheRefundDetail() {
        // The refund is filed directly on the server, so the list shows it as soon as it loads.
        String serial = applyMoneyProduct();
        AfterSaleListActivity list = Screens.open(AfterSaleListActivity.class, new Intent());
        assertTrue(Screens.await(() -> Screens.texts(list.getWindow().getDecorView()).contains("高山土蜂蜜")));
        assertTrue(clickRow(list.getWindow().getDecorView(), "高山土蜂蜜"));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AfterSaleDetailActivity.class.getName(), next.getComponent().getClassName());
        AfterSaleDetailActivity detail = Screens.open(AfterSaleDetailActivity.class, next);
        // The detail loads from the server and shows the refund's serial from applyMoneyProduct.
        assertTrue(Screens.await(() -> Screens.texts(detail.getWindow().getDecorView()).contains(serial)));
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("若长时间未通过，请联系商家"));
        assertFalse(Screens.texts(detail.getWindow().getDecorView()).contains("pay back"));
    }

    @Test
    public void theContactButtonOnTheRefundDetailOpensTheServiceChat() {
        String serial = applyMoneyProduct();
        // Opened directly with the refund serial under EXTRA_ORDER_ID instead of going through the
        // list.
        AfterSaleDetailActivity detail = Screens.open(AfterSaleDetailActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_ORDER_ID, serial));
        assertTrue(Screens.await(() -> Screens.texts(detail.getWindow().getDecorView()).contains(serial)));
        detail.findViewById(R.id.btn_contact).performClick();
        Screens.settle(50);
        // The settle lets the confirmation dialog show before its OK button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The chat is started from the application context, so the wait checks the application's
        // started activities.
        assertTrue(Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        assertTrue(Screens.next().getData().toString().contains("customer_service"));
    }

    @Test
    public void theReturnShipmentIsEntered() {
        String serial = applyMoneyProduct();
        // The logistics screen takes the refund serial under EXTRA_ORDER.
        LogisticsActivity screen = Screens.open(LogisticsActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_ORDER, serial));
        // On this screen ll_refundment opens the dialog of courier companies.
        screen.findViewById(R.id.ll_refundment).performClick();
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog companies = ShadowDialog.getLatestDialog();
        Screens.settle(100);
        assertTrue(clickRow(companies.getWindow().getDecorView(), "中通快递"));
        ((EditText) screen.findViewById(R.id.edit_logistics_number)).setText("ZT777");
        Screens.settle(50);
        // ll_ad submits the company and tracking number; the toast below confirms that the server
        // accepted them.
        screen.findViewById(R.id.ll_ad).performClick();
        assertTrue(Screens.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.mall("/order/refund/" + serial).contains("\"deliverySerialNo\":\"ZT777\""));
    }

    @Test
    public void applyingWithoutAReasonIsRefused() {
        ApplyAfterSaleActivity apply = openApplyFromTheOrderDetail();
        // Submitting with no reason chosen must stop on the screen with a toast.
        apply.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        // The settle gives any request sent late time to arrive, so the empty list shows that none
        // was sent.
        Screens.settle(200);
        assertTrue(Screens.mall("/order/refund_list").contains("\"list\":[]"));
    }

    @Test
    public void twoPickedImagesAreDeletedOneAfterTheOther() {
        ApplyAfterSaleActivity apply = openApplyFromTheOrderDetail();
        // fl_one opens a chooser; mBtn1 then starts the picker for a result.
        Screens.click(apply.findViewById(R.id.fl_one));
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtn1).performClick();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String path : new String[]{"/sdcard/a.jpg", "/sdcard/b.jpg"}) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            picked.add(media);
        }
        // Returns two picked images to the screen as the picker's result, filling both image
        // slots.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT, picked));
        // With two images, the second slot shows its delete icon.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.iv_d_two).getVisibility());
        // Deleting the first image moves the second one up, so the second slot's delete icon is
        // hidden.
        Screens.click(apply.findViewById(R.id.iv_d_one));
        assertEquals(View.GONE, apply.findViewById(R.id.iv_d_two).getVisibility());
        Screens.click(apply.findViewById(R.id.iv_d_two));
        // The image that remains still shows in the first slot.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.iv_d_one).getVisibility());
    }
}
