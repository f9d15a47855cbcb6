/*
 * Robolectric tests that drive the home module's screens, spec dialogs and list adapters against
 * MallServer. They check which screen a tap starts and with which extras, which price entry an
 * order carries, how lists page, filter and sort, that share dialogs open, and that a row rebound
 * as when recycled drops the state of its earlier item. MallServer is started once per class, and
 * before each test its data is reset and a user is signed in. Tests that need other data call
 * Screens.reseed with string edits before they open any screen. The private helpers hold the
 * shared dialog and rebinding steps, and click and first come from HomeJobsTest.
 */
package com.sytevel.up.ui.module.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_utils.PayType;
import com.sytevel.lib_commom.api.sytevel.goods.response.CommonGoodsDetealResponse;
import com.sytevel.lib_commom.api.newApi.response.GoodsEvaluationResponse;
import com.sytevel.lib_commom.api.newApi.response.GroupBuyGoodsResponse;
import com.sytevel.lib_commom.api.newApi.response.OpenGroupDataResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoBuyCurrentityResponse;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.R;
import com.sytevel.up.Screens;
import com.sytevel.up.ui.MainActivity;
import com.sytevel.up.ui.module.center.activity.LoginActivity;
import com.sytevel.up.ui.module.home.activity.*;
import com.sytevel.up.ui.module.home.adapter.EvaluationAdapter;
import com.sytevel.up.ui.module.home.adapter.FreeGoodsListAdapter;
import com.sytevel.up.ui.module.home.adapter.GroupAdapter;
import com.sytevel.up.ui.module.home.fragment.TopGoodsClassifyFragment;
import com.sytevel.up.ui.module.home.goodsselect.GroupSkuDialog;
import com.sytevel.up.ui.module.home.goodsselect.SkuSelectDialog;
import com.sytevel.up.ui.module.home.goodsselect.SkuSelectDialog2;
import com.sytevel.up.ui.module.home.listener.OnGroupBuyPriceListener;
import com.sytevel.up.ui.module.home.fragment.countrymeans.CountryMeansFragment_3;
import com.sytevel.up.ui.module.shopcar.activity.OrderConfrimActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.sytevel.up.Screens.mall;
import static com.sytevel.up.Screens.next;
import static com.sytevel.up.Screens.shows;
import static com.sytevel.up.ui.module.home.HomeJobsTest.click;
import static com.sytevel.up.ui.module.home.HomeJobsTest.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules, branches and error paths the home screens' jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeRulesTest {
    /**
     * Runs once before any test of the class, so the server is up before the first seed() call.
     */
    @BeforeClass
    public static void server() {
        MallServer.start();
    }

    @Before
    public void seed() {
        // Reset comes first in every test so that each test starts from the same server data;
        // signing in follows on that data.
        MallServer.reset();
        Screens.signIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeFloorEntriesOpenByTheirType() {
        MainActivity main = Screens.open(MainActivity.class, new Intent());
        View root = shows(main, "今日推荐");
        RecyclerView home = main.findViewById(R.id.mHomeView);
        // Scrolling to the last position binds the lower floors, so click can find their entry
        // labels by text.
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        click(root, "生鲜专场");
        Intent next = next();
        assertEquals(TopGoodsClassifyActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra gives 0 when the key is absent, so this assertion fails if the key is
        // missing as well as if the id differs; the two entries use different keys, KEY_ID here
        // and EXTRA_ID below.
        assertEquals(1, next.getIntExtra(ActivityLauncher.KEY_ID, 0));
        click(root, "山货小店");
        next = next();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(ActivityLauncher.EXTRA_ID, 0));
    }

    @Test
    public void aHomeBlockWithoutContentsTakesATapOnATile() throws Exception {
        // The edit puts a floor named 空楼层, holding one style 3 child and nothing else, just before
        // 今日推荐; reseed runs before the screen opens so that its first load sees the changed data.
        Screens.reseed(seed -> seed.replace("{\"name\": \"今日推荐\"", "{\"name\": \"空楼层\", \"children\": [{\"style\": 3}]}, {\"name\": \"今日推荐\""));
        MainActivity main = Screens.open(MainActivity.class, new Intent());
        shows(main, "空楼层");
        // the large image keeps a height though the block was bound before its first layout
        assertTrue(main.findViewById(R.id.mRounImage).getHeight() > 0);
        // Tapping the tile of that empty block must start no screen, and assertNull(next()) checks
        // this.
        main.findViewById(R.id.mLayout1).performClick();
        assertNull(next());
    }

    @Test
    public void goodsAreCollectedAndShared() {
        Activity screen = Screens.open(CommonGoodsDetealActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_ID, 2));
        shows(screen, "野生香菇");
        // The top-right button of the goods detail shares; the dialog is polled with await because
        // it may show after the tap returns, and it is dismissed before the collect step.
        screen.findViewById(R.id.top_bar_right_btn).performClick();
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().dismiss();
        screen.findViewById(R.id.mCollectView).performClick();
        // Collecting is checked on the server's PRODUCT collection list rather than on the screen,
        // and it is polled because the request completes after the tap.
        assertTrue(Screens.await(() -> mall("/common/collect/list?type=PRODUCT&page=1&pageSize=10").contains("野生香菇")));
    }

    @Test
    public void openingAGroupOrdersAtTheGroupPrice() {
        Activity screen = Screens.open(GroupBuyActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_ID, 1));
        shows(screen, "明前绿茶");
        // In the group-opening dialog 罐装 is the spec of the group product's price entry 901, so
        // submitting must start OrderConfrimActivity with ORDER_SINGLE and that entry.
        screen.findViewById(R.id.self_creat_group_Btn).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog, "罐装");
        dialog.findViewById(R.id.tv_submit).performClick();
        Intent next = next();
        assertEquals(OrderConfrimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PayType.ORDER_SINGLE, next.getStringExtra(ActivityLauncher.KEY_TYPE));
        // The extra is turned back into JSON so that its id can be checked without casting it to a
        // response type.
        assertTrue(new Gson().toJson(next.getSerializableExtra(ActivityLauncher.EXTRA_DATA)).contains("\"id\":901"));
    }

    @Test
    public void specsThatMatchNoItemOrderNoEarlierPick() throws Exception {
        // String.replace edits every occurrence. The first edit adds price entry 902 (礼盒, num 20)
        // ahead of 901, and the next two give every spec list holding 罐装 a 100g spec and every one
        // holding 礼盒 a 250g spec, in a second group 重量. Only 罐装 with 100g and 礼盒 with 250g then
        // name an item.
        Screens.reseed(seed -> seed
                .replace("{\"id\": 901,", "{\"id\": 902, \"num\": 20, \"soldPrice\": 15800, \"specificationList\": [{\"id\": 5, \"name\": \"礼盒\", \"parentId\": 101, \"parentName\": \"包装\"}]}, {\"id\": 901,")
                .replace("\"罐装\", \"parentId\": 101, \"parentName\": \"包装\"}", "\"罐装\", \"parentId\": 101, \"parentName\": \"包装\"}, {\"id\": 8, \"name\": \"100g\", \"parentId\": 102, \"parentName\": \"重量\"}")
                .replace("\"礼盒\", \"parentId\": 101, \"parentName\": \"包装\"}", "\"礼盒\", \"parentId\": 101, \"parentName\": \"包装\"}, {\"id\": 9, \"name\": \"250g\", \"parentId\": 102, \"parentName\": \"重量\"}"));
        Activity screen = Screens.open(GroupBuyActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_ID, 1));
        shows(screen, "明前绿茶");
        // 罐装 100g is an item; 罐装 250g is none, nor is 罐装 with 100g taken back, so nothing is ordered
        pickSpecsOfNoItem(screen.findViewById(R.id.tuxedo_immediately_Btn));
        // and the same in opening a group
        pickSpecsOfNoItem(screen.findViewById(R.id.self_creat_group_Btn));
        // and in buying the goods themselves
        screen = Screens.open(CommonGoodsDetealActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_ID, 3));
        shows(screen, "明前绿茶");
        pickSpecsOfNoItem(screen.findViewById(R.id.tuxedo_immediately_Btn));
    }

    /**
     * Opens the spec dialog with the button and picks 罐装, 100g, then 250g; opens it again and picks 100g,
     * then takes it back. Neither submit orders anything.
     */
    private static void pickSpecsOfNoItem(View button) {
        // There are two rounds on the same button. The first ends with 250g beside 罐装, which names
        // no item. The second taps 100g twice, so the weight group is left unpicked. Each round
        // reopens the dialog and reads getLatestDialog after the tap, so it works on the dialog
        // that this tap showed.
        for (String[] specs : new String[][]{{"罐装", "100g", "250g"}, {"100g", "100g"}}) {
            button.performClick();
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            for (String spec : specs) {
                click(dialog, spec);
            }
            dialog.findViewById(R.id.tv_submit).performClick();
            // The check runs inside the loop, so each round's submit must start nothing on its
            // own.
            assertNull(next());
        }
    }

    @Test
    public void theOnlySpecGroupsPickTakenBackOrdersNothing() {
        Activity screen = Screens.open(GroupBuyActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_ID, 1));
        shows(screen, "明前绿茶");
        // takeBack is given a spec that the dialog opened by that button offers, so the second tap
        // hits the same spec.
        takeBack(screen.findViewById(R.id.tuxedo_immediately_Btn), "礼盒");
        // and the same in opening a group, and in buying the goods themselves
        takeBack(screen.findViewById(R.id.self_creat_group_Btn), "罐装");
        screen = Screens.open(CommonGoodsDetealActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_ID, 3));
        shows(screen, "明前绿茶");
        takeBack(screen.findViewById(R.id.tuxedo_immediately_Btn), "礼盒");
    }

    /** Opens the spec dialog of goods with one spec group, picks the spec and takes it back; the submit orders nothing. */
    private static void takeBack(View button, String spec) {
        button.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog, spec);
        // The second tap on the same spec takes the pick back, which leaves the only spec group
        // unpicked.
        click(dialog, spec);
        dialog.findViewById(R.id.tv_submit).performClick();
        assertNull(next());
    }

    @Test
    public void aSpecDialogBoundTwiceToTheSameGoodsKeepsTheirPrices() {
        Activity screen = Screens.open(AppCompatActivity.class, new Intent());
        CommonGoodsDetealResponse goods = new Gson().fromJson("{\"priceList\":[{\"id\":301,\"num\":30,\"specificationList\":"
                + "[{\"id\":4,\"name\":\"罐装\",\"parentId\":101,\"parentName\":\"包装\"}]}]}", CommonGoodsDetealResponse.class);
        // Every callback below appends the id of the price it reports, so ordered records which
        // dialog submitted which entry and in what order.
        List<Integer> ordered = new ArrayList<>();
        SkuSelectDialog dialog = new SkuSelectDialog(screen, (count, price, buyWay) -> ordered.add(price.getId()));
        // Each dialog is bound twice with the same data before it is shown; the check is that the
        // second bind leaves its price list as it was.
        dialog.bindResponse(goods);
        dialog.bindResponse(goods);
        dialog.show(2);
        // No spec is tapped before any of the three submits, and each dialog holds exactly one
        // price entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        // and the same in the group buy's two dialogs
        GroupBuyGoodsResponse group = new Gson().fromJson("{\"groupProduct\":{\"priceList\":[{\"id\":901,\"num\":20,\"specificationList\":"
                + "[{\"id\":4,\"name\":\"罐装\",\"parentId\":101,\"parentName\":\"包装\"}]}]},\"priceList\":[{\"id\":302,\"num\":10,\"specificationList\":"
                + "[{\"id\":5,\"name\":\"礼盒\",\"parentId\":101,\"parentName\":\"包装\"}]}]}", GroupBuyGoodsResponse.class);
        OnGroupBuyPriceListener listener = new OnGroupBuyPriceListener() {
            @Override
            public void onGroupPriceSelected(int count, GroupBuyGoodsResponse.PriceListBeanX price, int level) {
                ordered.add(price.getId());
            }

            @Override
            public void onGroupProductPriceSelected(int count, GroupBuyGoodsResponse.GroupProductBean.PriceListBean price, int groupCount, int mode, boolean hide) {
                ordered.add(price.getId());
            }
        };
        SkuSelectDialog2 alone = new SkuSelectDialog2(screen, listener);
        alone.setGoodsData(group.getPriceList(), group, "");
        alone.setGoodsData(group.getPriceList(), group, "");
        alone.showDialog(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        GroupSkuDialog opening = new GroupSkuDialog(screen, listener);
        opening.bindGoods(group.getGroupProduct().getPriceList(), group, "");
        opening.bindGoods(group.getGroupProduct().getPriceList(), group, "");
        opening.show(2, -1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        // Traced through: SkuSelectDialog reports 301, SkuSelectDialog2 bound with
        // group.getPriceList() reports 302, and GroupSkuDialog bound with the group product's list
        // reports 901. The list is compared whole, so an extra or missing report fails it.
        assertEquals(Arrays.asList(301, 302, 901), ordered);
    }

    @Test
    public void goodsListSearchesAgainForAWordAndSortsByPrice() {
        Activity screen = Screens.open(GoodsClassifyListActivity.class, new Intent()
                .putExtra(ActivityLauncher.EXTRA_ID, 111).putExtra(ActivityLauncher.EXTRA_KEYWORDS, "蜂蜜"));
        View root = shows(screen, "高山土蜂蜜");
        // The top-right button starts SearchActivity. Its result is then delivered by hand under
        // the key kewWords, the same key that SearchActivity returns in
        // searchWantsAWordAndHandsItBackToItsCaller.
        screen.findViewById(R.id.top_bar_right_btn).performClick();
        Intent search = next();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("kewWords", "茶"));
        // 古树红茶 showing confirms that the list was searched again with the returned word 茶.
        shows(screen, "古树红茶");
        screen.findViewById(R.id.mBtn2).performClick();
        // The first mBtn2 tap sets a price order, and settle gives its reload time before the
        // texts are taken as the baseline.
        Screens.settle(500);
        List<String> first = Screens.texts(root);
        screen.findViewById(R.id.mBtn2).performClick();
        // The != compares two booleans and holds only when the relative order of 明前绿茶 and 古树红茶
        // differs from the baseline. For example, if the baseline is true (明前绿茶 above), the
        // current order must be false, so the second tap must reverse the sort.
        assertTrue(Screens.await(() -> Screens.texts(root).indexOf("明前绿茶") < Screens.texts(root).indexOf("古树红茶")
                != first.indexOf("明前绿茶") < first.indexOf("古树红茶")));
    }

    @Test
    public void priceFilterNarrowsTheList() {
        Activity screen = Screens.open(GoodsClassifyListActivity.class, new Intent()
                .putExtra(ActivityLauncher.EXTRA_KEYWORDS, "茶").putExtra(ActivityLauncher.EXTRA_IS_KEYWORD_SEARCH, true));
        View root = shows(screen, "明前绿茶");
        screen.findViewById(R.id.mBtn3).performClick();
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) filter.findViewById(R.id.edt_min_price)).setText("0");
        ((EditText) filter.findViewById(R.id.edt_max_price)).setText("100");
        filter.findViewById(R.id.cb_ok).performClick();
        // With that range 明前绿茶 must leave the list while 古树红茶 stays, so the filter narrows the
        // list rather than clearing it.
        assertTrue(Screens.await(() -> !Screens.texts(root).contains("明前绿茶")));
        assertTrue(Screens.texts(root).contains("古树红茶"));
    }

    @Test
    public void anEmptyNextPageKeepsTheGoodsShown() {
        GoodsClassifyListActivity screen = Screens.open(GoodsClassifyListActivity.class, new Intent()
                .putExtra(ActivityLauncher.EXTRA_KEYWORDS, "茶").putExtra(ActivityLauncher.EXTRA_IS_KEYWORD_SEARCH, true));
        View root = shows(screen, "明前绿茶");
        // onLoadMore is called directly with the screen's refresh layout, and settle gives the
        // next page time to arrive before the shown goods are checked.
        screen.onLoadMore(screen.findViewById(R.id.refreshLayout));
        Screens.settle(500);
        assertTrue(Screens.texts(root).contains("明前绿茶"));
    }

    @Test
    public void hallHometownAndProjectShareThroughTheDialog() {
        Activity hall = Screens.open(FeatureShopActivity.class, new Intent());
        shows(hall, "浙西山货");
        // Each of the three screens has its own share button: mShare in the hall and
        // top_bar_right_btn in the other two.
        hall.findViewById(R.id.mShare).performClick();
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // Each dialog is dismissed before the next screen's tap. Otherwise getLatestDialog could
        // still return this showing dialog, and the next isShowing check would pass with no new
        // dialog.
        ShadowDialog.getLatestDialog().dismiss();
        Activity hometown = Screens.open(CountryMeansActivity.class, new Intent());
        shows(hometown, "家乡土鸡蛋");
        hometown.findViewById(R.id.top_bar_right_btn).performClick();
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().dismiss();
        Activity project = Screens.open(CountryMeansDetailActivity.class, new Intent().putExtra(ActivityLauncher.KEY_ID, 5));
        shows(project, "家乡土鸡蛋");
        project.findViewById(R.id.top_bar_right_btn).performClick();
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void goodsTheServerLacksShowALoadFailure() {
        // 999 is an id the server has no goods for, so the detail must show its retry text.
        Activity screen = Screens.open(CommonGoodsDetealActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_ID, 999));
        shows(screen, "加载失败，点击重试");
    }

    @Test
    public void searchWantsAWordAndHandsItBackToItsCaller() {
        Activity screen = Screens.open(SearchActivity.class, new Intent());
        EditText box = first(screen.getWindow().getDecorView(), EditText.class);
        // With the field still empty, the search action only yields the 请输入搜索内容 toast.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        box.setText("红茶");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The word comes back under kewWords, the same key the test above uses to hand 茶 to
        // GoodsClassifyListActivity.
        assertEquals("红茶", shadowOf(screen).getResultIntent().getStringExtra("kewWords"));
    }

    @Test
    public void topUpWantsAnAmount() {
        Activity screen = Screens.open(PhoneTopCenterActivity.class, new Intent());
        EditText phone = first(screen.getWindow().getDecorView(), EditText.class);
        // The number is appended digit by digit, as typing would enter it, and the test waits for
        // 中国移动 to show before the pay tap.
        for (char c : "13800000001".toCharArray()) phone.append(String.valueOf(c));
        shows(screen, "中国移动");
        screen.findViewById(R.id.mPhoneImmediately).performClick();
        // No amount was picked, so the pay tap ends in the 请选择充值金额 toast.
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAmountPickedBeforeTheNumberWasEditedIsNotPaid() {
        Activity screen = Screens.open(PhoneTopCenterActivity.class, new Intent());
        EditText phone = first(screen.getWindow().getDecorView(), EditText.class);
        for (char c : "13800000001".toCharArray()) phone.append(String.valueOf(c));
        click(shows(screen, "中国移动"), "30");
        // The last digit is deleted and the same digit typed back, so the number reads as before.
        // The assertion still expects the amount picked before the edit to be dropped, so any edit
        // clears the pick.
        phone.getText().delete(phone.length() - 1, phone.length());
        phone.append("1");
        screen.findViewById(R.id.mPhoneImmediately).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingSignedOutAsksToSignIn() {
        com.sytevel.net.utils.SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).saveUserId("");
        Activity screen = Screens.open(CommonGoodsDetealActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_ID, 3));
        shows(screen, "明前绿茶");
        screen.findViewById(R.id.tuxedo_immediately_Btn).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog, "礼盒");
        dialog.findViewById(R.id.tv_submit).performClick();
        // Submitting a spec while signed out must start LoginActivity rather than an order screen.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aRunningZeroBuyOpensItsDetailAndItsShareStaysOpen() {
        Activity list = Screens.open(FreeBuyGoodsActivity.class, new Intent());
        // The list row of 野生香菇 is a running zero buy, so a tap starts FreeBuyDetailActivity; that
        // same intent then opens the detail, which therefore gets the same extras.
        click(shows(list, "野生香菇"), "野生香菇");
        Intent next = next();
        assertEquals(FreeBuyDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Screens.open(FreeBuyDetailActivity.class, next);
        shows(detail, "召唤好友助力");
        // the countdown boxes: hours (more than a day here), then two-digit seconds
        assertTrue(Integer.parseInt(((TextView) detail.findViewById(R.id.hour)).getText().toString()) > 24);
        assertTrue(((TextView) detail.findViewById(R.id.seconds)).getText().toString().matches("\\d\\d"));
        detail.findViewById(R.id.helpforFrends).performClick();
        // helpforFrends opens the share dialog, and the check is that it is still showing once it
        // has been awaited.
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void zeroBuyDetailShowsEachBannerPictureOnce() {
        Activity screen = Screens.open(FreeBuyDetailActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_ID, 1));
        shows(screen, "野生香菇");
        // The count is read from the adapter rather than from laid-out children, so a repeated
        // picture off screen would still count.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycler_banner)).getAdapter().getItemCount());
    }

    @Test
    public void commentsRefreshFromTheFirstPageAndLoadMoreAppends() {
        FragmentActivity screen = Screens.open(CountryMeansDetailActivity.class, new Intent().putExtra(ActivityLauncher.KEY_ID, 5));
        click(shows(screen, "家乡土鸡蛋"), "评价");
        View root = shows(screen, "支持家乡！");
        CountryMeansFragment_3 comments = null;
        // The comment list lives in CountryMeansFragment_3, which is found among the attached
        // fragments after the 评价 tab shows.
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof CountryMeansFragment_3) comments = (CountryMeansFragment_3) f;
        SmartRefreshLayout layout = comments.getView().findViewById(R.id.refreshLayout);
        // Refresh must reload from the first page. A single 支持家乡！ afterwards means that page
        // replaced the shown list instead of being appended to it, and no end footer is there yet.
        comments.onRefresh(layout);
        Screens.settle(300);
        assertEquals(1, Collections.frequency(Screens.texts(root), "支持家乡！"));
        assertFalse(Screens.texts(root).contains("没有更多数据了"));
        // Load more then reaches the end: the footer 没有更多数据了 shows and 支持家乡！ still appears once,
        // so no page was appended twice.
        comments.onLoadMore(layout);
        shows(screen, "没有更多数据了");
        assertEquals(1, Collections.frequency(Screens.texts(root), "支持家乡！"));
    }

    @Test
    public void aCommentBoundAgainKeepsOneDividerUnderItsReplies() {
        // A reply to comment 2 is posted straight to the server first, so that comment row gets a
        // nested reply list.
        mall("POST", "/common/comment", "{\"type\":\"COMMENT\",\"targetId\":2,\"content\":\"同乡点赞\"}", "seed-token-1");
        Activity screen = Screens.open(CountryMeansDetailActivity.class, new Intent().putExtra(ActivityLauncher.KEY_ID, 5));
        click(shows(screen, "家乡土鸡蛋"), "评价");
        shows(screen, "同乡点赞");
        RecyclerView replies = screen.findViewById(R.id.mReplyRecyclerView);
        ((RecyclerView) replies.getParent().getParent()).getAdapter().notifyDataSetChanged();
        Screens.settle(100);
        assertEquals(1, replies.getItemDecorationCount());
    }

    @Test
    public void aHometownProjectWithoutPricesTakesATapOnReduce() throws Exception {
        // The pattern matches from the array whose first entry has id 501 up to its first ']' that
        // is followed by '}]', and puts an empty array there, so the project has no price entries.
        Screens.reseed(seed -> seed.replaceAll("\\[\\{\"id\": 501,[^\\]]*]}]", "[]"));
        Activity screen = Screens.open(CountryMeansDetailActivity.class, new Intent().putExtra(ActivityLauncher.KEY_ID, 5));
        shows(screen, "家乡土鸡蛋");
        screen.findViewById(R.id.tv_reduce).performClick();
        // With no prices, the reduce tap must leave the count at 1.
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_goods_num)).getText().toString());
    }

    @Test
    public void aCommentSentStraightAwayGoesToTheProject() {
        Activity screen = Screens.open(CountryMeansDetailActivity.class, new Intent().putExtra(ActivityLauncher.KEY_ID, 5));
        click(shows(screen, "家乡土鸡蛋"), "评价");
        shows(screen, "支持家乡！");
        ((EditText) screen.findViewById(R.id.edit_comment)).setText("鸡蛋真香");
        // tv_send posts the typed text without a reply being opened first; the server's PRODUCT
        // list for target 5 must then hold it, and so must the screen.
        screen.findViewById(R.id.tv_send).performClick();
        assertTrue(Screens.await(() -> mall("/common/comment/list?type=PRODUCT&targetId=5&page=1&pageSize=10").contains("鸡蛋真香")));
        shows(screen, "鸡蛋真香");
    }

    @Test
    public void anEmptyLaterPageKeepsTheGoodsShown() {
        FragmentActivity screen = Screens.open(TopGoodsClassifyActivity.class, new Intent()
                .putExtra(ActivityLauncher.KEY_ID, 1).putExtra(ActivityLauncher.KEY_TITLE, "生鲜食品"));
        shows(screen, "高山土蜂蜜");
        // Several TopGoodsClassifyFragment pages can be attached. Only the one whose view shows
        // 高山土蜂蜜 gets onLoadMore, so the load runs on the list being checked.
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof TopGoodsClassifyFragment && Screens.find(f.getView(), "高山土蜂蜜") != null)
                ((TopGoodsClassifyFragment) f).onLoadMore(f.getView().findViewById(R.id.refreshLayout));
        Screens.settle(500);
        shows(screen, "高山土蜂蜜");
    }

    @Test
    public void aShopsCouponsStayOnARebind() {
        Activity screen = Screens.open(ShopActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_ID, 1));
        View root = shows(screen, "山货商贸有限公司");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Positions are scrolled one at a time until the coupon text 5.0 is bound. The loop is
        // bounded by the item count, so it ends even if the text never appears.
        for (int i = 0; i < list.getAdapter().getItemCount() && !Screens.texts(root).contains("5.0"); i++) {
            list.scrollToPosition(i);
            Screens.settle(50);
        }
        shows(screen, "5.0");
        // notifyDataSetChanged rebinds every row in place, and the coupon must still show
        // afterwards.
        list.getAdapter().notifyDataSetChanged();
        Screens.settle(100);
        shows(screen, "5.0");
    }

    @Test
    public void anOpenGroupRowShowsAvatarsByItsOwnMembers() {
        Activity screen = Screens.open(AppCompatActivity.class, new Intent());
        // Row 0 has successCount 3 and row 1 has 1, and the same holder is bound to both in turn.
        List<OpenGroupDataResponse.ListBean> groups = new Gson().fromJson("[{\"successCount\":3,\"account\":{}},"
                + "{\"successCount\":1,\"account\":{}}]", new TypeToken<List<OpenGroupDataResponse.ListBean>>() {}.getType());
        GroupAdapter adapter = new GroupAdapter(screen, groups, null);
        GroupAdapter.MyHolder row = adapter.createHolder(new FrameLayout(screen), adapter.getItemViewType(0));
        adapter.bindHolder(row, 0);
        assertEquals(View.VISIBLE, row.avatar1.getVisibility());
        // Rebound to the row with one member, avatar1 must be hidden again, so its visibility
        // comes from this row's count and not from the earlier bind.
        adapter.bindHolder(row, 1);
        assertEquals(View.GONE, row.avatar1.getVisibility());
    }

    @Test
    public void aRecycledReviewRowShowsNoPicturesOfTheReviewBefore() {
        Activity screen = Screens.open(AppCompatActivity.class, new Intent());
        // The first review has one picture under data and the second has none; after rebinding to
        // the second, the picture list must have no adapter at all.
        List<GoodsEvaluationResponse.ListBean> reviews = new Gson().fromJson("[{\"content\":\"好吃\",\"data\":[\"a.png\"]},"
                + "{\"content\":\"一般\"}]", new TypeToken<List<GoodsEvaluationResponse.ListBean>>() {}.getType());
        View row = rowBoundTwice(new EvaluationAdapter(screen, reviews, new LinearLayoutHelper(), 2), screen);
        assertNull(((RecyclerView) row.findViewById(R.id.mRecycleView)).getAdapter());
    }

    @Test
    public void aRecycledZeroBuyRowShowsNoBriefOfTheGoodsBefore() {
        // The first goods carries a brief and the second carries no brief text, so after rebinding
        // the brief view must be gone.
        View row = zeroBuyRowRebound("{\"name\":\"野生香菇\",\"brief\":\"山里采的\"}",
                "{\"name\":\"明前绿茶\",\"brief\":\"\"}");
        assertEquals(View.GONE, row.findViewById(R.id.tv_goode_detail).getVisibility());
    }

    @Test
    public void aRecycledZeroBuyRowShowsNoSoldOutBannerOfTheGoodsBefore() {
        // The first goods has stock 0 and raiseCondition FAIL, and the second has stock 5 and
        // DOING; the sold-out banner must be hidden for the second.
        View row = zeroBuyRowRebound("{\"name\":\"野生香菇\",\"priceList\":[{\"num\":0}],\"zeroConcret\":{\"raiseCondition\":\"FAIL\"}}",
                "{\"name\":\"明前绿茶\",\"priceList\":[{\"num\":5}],\"zeroConcret\":{\"raiseCondition\":\"DOING\"}}");
        assertEquals(View.GONE, row.findViewById(R.id.ll_sell_out).getVisibility());
    }

    @Test
    public void aRecycledZeroBuyRowShowsNoTakenButtonOfTheGoodsBefore() {
        // SUCCESS on the first goods and DOING on the second: mGetImageBtn must be hidden after
        // the rebind.
        View row = zeroBuyRowRebound("{\"name\":\"野生香菇\",\"zeroConcret\":{\"raiseCondition\":\"SUCCESS\"}}",
                "{\"name\":\"明前绿茶\",\"zeroConcret\":{\"raiseCondition\":\"DOING\"}}");
        assertEquals(View.GONE, row.findViewById(R.id.mGetImageBtn).getVisibility());
    }

    /** A zero-buy row bound to the first goods, then rebound, as when recycled, to the second. */
    private static View zeroBuyRowRebound(String first, String second) {
        Activity screen = Screens.open(AppCompatActivity.class, new Intent());
        // The two objects are joined into one array, so position 0 is first and position 1 is
        // second.
        List<ZezoBuyCurrentityResponse.ZeroProductListBean> goods = new Gson().fromJson("[" + first + "," + second + "]",
                new TypeToken<List<ZezoBuyCurrentityResponse.ZeroProductListBean>>() {}.getType());
        return rowBoundTwice(new FreeGoodsListAdapter(screen, goods, new LinearLayoutHelper(), 2), screen);
    }

    /** One row of the adapter bound to its first item, then rebound, as when recycled, to its second. */
    private static View rowBoundTwice(BaseDelegateAdapter<?> adapter, Activity screen) {
        // A holder of view type 0 is built once and bound to positions 0 and 1 in turn, the way
        // RecyclerView reuses a holder. Anything the first bind set that the second bind did not
        // reset shows in the returned view.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        return row.itemView;
    }

    @Test
    public void aShopFloorOfOneEntryTakesATapOnItsEmptySecondImage() {
        Activity screen = Screens.open(ShopActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_ID, 1));
        shows(screen, "山货商贸有限公司");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Positions are scrolled until a floor with mRounImage2 has been bound. In a floor of one
        // entry that second image has no entry behind it, and tapping it must start no screen.
        for (int i = 0; i < list.getAdapter().getItemCount() && screen.findViewById(R.id.mRounImage2) == null; i++) {
            list.scrollToPosition(i);
            Screens.settle(50);
        }
        screen.findViewById(R.id.mRounImage2).performClick();
        assertNull(next());
    }
}
