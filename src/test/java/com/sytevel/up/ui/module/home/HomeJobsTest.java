/*
 * Exercises each screen reached from the home tab under Robolectric, mostly opening it directly
 * with the extras it reads, waiting for server text to appear, then clicking and checking the next
 * started activity's component and extras or the server's resulting state. The server starts once
 * per class, is reset before each test and a user is signed in; the zero-buy test switches to a
 * second account by logging in over HTTP. The helpers at the end do the finding and gestures:
 * first walks the view tree for a type, click climbs from a text to its nearest clickable view,
 * pull synthesises a pull-down, and area builds the shop bean the area screens take.
 */
package com.sytevel.up.ui.module.home;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.view.ViewGroup;

import com.sytevel.lib_commom.api.newApi.response.FeatureShopRightContentResponse;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.google.gson.Gson;
import com.greendao.dblib.DbManager;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.R;
import com.sytevel.up.Screens;
import com.sytevel.up.manager.AppActivityManager;
import com.sytevel.up.ui.MainActivity;
import com.sytevel.up.ui.module.home.activity.*;
import com.sytevel.up.apppay.PayPlatformActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrderConfrimActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import static com.sytevel.up.Screens.find;
import static com.sytevel.up.Screens.mall;
import static com.sytevel.up.Screens.next;
import static com.sytevel.up.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per job of the home tab's screens, against the mall server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest {
    /**
     * Started once for the class; tests later read server state through mall.
     */
    @BeforeClass
    public static void server() {
        MallServer.start();
    }

    @Before
    public void seed() {
        // Reset gives every test the same seeded data, and sign-in is needed for carts, orders and
        // comments.
        MallServer.reset();
        Screens.signIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homePageShowsFloorsAndIconsOpenTheirScreens() throws Exception {
        MainActivity main = Screens.open(MainActivity.class, new Intent());
        // shows waits for the floor title and returns a root view used for the later lookups and
        // clicks.
        View root = shows(main, "今日推荐");
        // the page binds the icons it holds when the floors come; a pull binds the ones that came later
        assertTrue(Screens.await(() -> DbManager.getHomeIcons() != null));
        // the server renames a floor: a pull-down shows it and ends, a second pull-down reloads again
        Screens.reseed(seed -> seed.replace("今日推荐", "本周推荐"));
        // The gesture goes to the home list's parent, the layout that handles the pull; the
        // renamed floor must appear after it.
        pull(main.findViewById(R.id.mHomeView));
        shows(main, "本周推荐");
        // Waiting for the refreshing header text to go away makes sure the first refresh has ended
        // before the second pull starts.
        assertTrue(Screens.await(() -> !Screens.texts(root).contains("正在刷新...")));
        // Resetting the server restores the original floor name, so the second pull must bring
        // 今日推荐 back.
        MallServer.reset();
        pull(main.findViewById(R.id.mHomeView));
        shows(main, "今日推荐");
        // The 特色馆 icon opens the specialty hall screen.
        click(root, "特色馆");
        assertEquals(FeatureShopActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void homeTabPagesTheTopCategories() {
        MainActivity main = Screens.open(MainActivity.class, new Intent());
        View root = shows(main, "茶饮冲调");
        // The tab strip holds exactly these three titles in this order: home first, then the two
        // top categories.
        assertEquals(Arrays.asList("首页", "生鲜食品", "茶饮冲调"), Screens.texts(main.findViewById(R.id.psts_tabs)));
        // Clicking a category tab pages to it, which then shows its child categories and their
        // goods.
        click(root, "茶饮冲调");
        shows(main, "红茶");
        shows(main, "古树红茶");
    }

    @Test
    public void categoryBrowserOpensTheGoodsListOfAChild() {
        // The category browser opens with no extras and loads its tree from the server.
        Activity screen = Screens.open(GoodsClassifyActivity.class, new Intent());
        View root = shows(screen, "蜂蜜");
        click(root, "蜂蜜");
        Intent next = next();
        assertEquals(GoodsClassifyListActivity.class.getName(), next.getComponent().getClassName());
        // The child 蜂蜜 has id 111, passed under EXTRA_ID.
        assertEquals(111, next.getIntExtra(ActivityLauncher.EXTRA_ID, 0));
    }

    @Test
    public void topCategoryTabsListTheirGoods() {
        // This screen reads the category id and title under KEY_ID and KEY_TITLE, not the EXTRA_
        // keys other screens use.
        Activity screen = Screens.open(TopGoodsClassifyActivity.class, new Intent()
                .putExtra(ActivityLauncher.KEY_ID, 1).putExtra(ActivityLauncher.KEY_TITLE, "生鲜食品"));
        View root = shows(screen, "高山土蜂蜜");
        assertTrue(Screens.texts(root).contains("菌菇"));
        click(root, "高山土蜂蜜");
        Intent next = next();
        assertEquals(CommonGoodsDetealActivity.class.getName(), next.getComponent().getClassName());
        // 高山土蜂蜜 is goods 1; its tab also lists the 菌菇 category.
        assertEquals(1, next.getIntExtra(ActivityLauncher.EXTRA_ID, 0));
    }

    @Test
    public void goodsListOfACategoryOpensTheGoods() {
        // The list takes both the category id 112 and a keyword.
        Activity screen = Screens.open(GoodsClassifyListActivity.class, new Intent()
                .putExtra(ActivityLauncher.EXTRA_ID, 112).putExtra(ActivityLauncher.EXTRA_KEYWORDS, "菌菇"));
        View root = shows(screen, "野生香菇");
        click(root, "野生香菇");
        // 野生香菇 is goods 2.
        assertEquals(2, next().getIntExtra(ActivityLauncher.EXTRA_ID, 0));
    }

    @Test
    public void searchSuggestsAndOpensTheKeywordList() {
        Activity screen = Screens.open(SearchActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_KEY, "2"));
        // The search box is the first EditText found in the window.
        EditText box = first(screen.getWindow().getDecorView(), EditText.class);
        box.setText("绿茶");
        // Typing shows suggestions from the server before any search is run.
        shows(screen, "明前绿茶");
        // The search key opens the goods list with the typed word as its keywords.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = next();
        assertEquals(GoodsClassifyListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("绿茶", next.getStringExtra(ActivityLauncher.EXTRA_KEYWORDS));
        // a word searched again stays in the history once
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, Collections.frequency(AppActivityManager.getInstance().getSearchWords(), "绿茶"));
    }

    @Test
    public void groupBuyListOpensTheGroupGoods() {
        // The group-buy list opens with no extras.
        Activity screen = Screens.open(GroupBuyGoodsListActivity.class, new Intent());
        View root = shows(screen, "明前绿茶");
        click(root, "明前绿茶");
        Intent next = next();
        assertEquals(GroupBuyActivity.class.getName(), next.getComponent().getClassName());
        // The group-buy goods passes its id 1 to the group-buy screen.
        assertEquals(1, next.getIntExtra(ActivityLauncher.EXTRA_ID, 0));
    }

    @Test
    public void specialtyHallOpensAnAreaShop() {
        Activity screen = Screens.open(FeatureShopActivity.class, new Intent());
        View root = shows(screen, "浙西山货");
        click(root, "浙西山货");
        Intent next = next();
        assertEquals(AreaShopDetailActivity.class.getName(), next.getComponent().getClassName());
        // Area screens take the whole shop bean as a serializable extra; 浙西山货 has id 3.
        assertEquals(3, ((FeatureShopRightContentResponse.ListBean) next.getSerializableExtra(ActivityLauncher.EXTRA_DATA)).getId());
    }

    @Test
    public void areaShopSearchOpensThePickedShop() {
        Activity screen = Screens.open(SearchAreashopActivity.class, new Intent());
        // The partial name 闽北 is enough for the shop search to list 闽北茶乡.
        first(screen.getWindow().getDecorView(), EditText.class).setText("闽北");
        View root = shows(screen, "闽北茶乡");
        click(root, "闽北茶乡");
        Intent next = next();
        assertEquals(AreaShopActivity.class.getName(), next.getComponent().getClassName());
        // The picked shop 闽北茶乡 has id 4 and opens the shop page, not the detail page.
        assertEquals(4, ((FeatureShopRightContentResponse.ListBean) next.getSerializableExtra(ActivityLauncher.EXTRA_DATA)).getId());
    }

    @Test
    public void h5PageLoadsItsUrl() {
        // The URL is never fetched; the shadow WebView only records what the screen loads.
        Activity screen = Screens.open(H5ShowActivity.class, new Intent()
                .putExtra(ActivityLauncher.KEY_URL, "http://127.0.0.1/a.html").putExtra(ActivityLauncher.KEY_TITLE, "走进浙西山村"));
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("走进浙西山村"));
        // The page must load exactly the URL passed under KEY_URL, and its title must show.
        assertEquals("http://127.0.0.1/a.html", shadowOf(first(screen.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void hometownListOpensTheProject() {
        Activity screen = Screens.open(CountryMeansActivity.class, new Intent());
        View root = shows(screen, "家乡土鸡蛋");
        click(root, "家乡土鸡蛋");
        Intent next = next();
        assertEquals(CountryMeansDetailActivity.class.getName(), next.getComponent().getClassName());
        // The project id 5 travels under KEY_ID.
        assertEquals(5, next.getIntExtra(ActivityLauncher.KEY_ID, 0));
    }

    @Test
    public void goodsDetailAddsThePickedSpecToTheCart() {
        Activity screen = Screens.open(CommonGoodsDetealActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_ID, 1));
        shows(screen, "高山土蜂蜜");
        // This button opens the spec dialog; the 1000g spec is picked and submitted.
        screen.findViewById(R.id.self_creat_group_Btn).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog, "1000g");
        dialog.findViewById(R.id.tv_submit).performClick();
        // The cart on the server then holds an entry with id 102.
        assertTrue(Screens.await(() -> mall("/order/cart_list").contains("\"id\":102")));
    }

    @Test
    public void groupBuyAloneGoesToTheOrder() {
        Activity screen = Screens.open(GroupBuyActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_ID, 1));
        shows(screen, "明前绿茶");
        // Buying alone opens the spec dialog; the 礼盒 spec is picked and submitted.
        screen.findViewById(R.id.tuxedo_immediately_Btn).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog, "礼盒");
        dialog.findViewById(R.id.tv_submit).performClick();
        Intent next = next();
        assertEquals(OrderConfrimActivity.class.getName(), next.getComponent().getClassName());
        // The order data is serialised with Gson so the nested id 302 can be checked without
        // naming the payload's class.
        assertTrue(new Gson().toJson(next.getSerializableExtra(ActivityLauncher.EXTRA_DATA)).contains("\"id\":302"));
    }

    @Test
    public void zeroBuyStartsACampaignForThePickedProduct() {
        // Logs in as the second account through the server's HTTP API; the regex keeps only the
        // token value. If the body has no token field, or holds a line break that . cannot cross,
        // replaceAll leaves the body unchanged.
        String token = mall("POST", "/account/login", "{\"phone\":\"13800000002\",\"password\":\"abc123\",\"loginType\":\"PASSWORD\"}", null)
                .replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        // The address saved for this account is what the confirm dialog shows, naming 李芳.
        mall("POST", "/account/address", "{\"name\":\"李芳\",\"phone\":\"13800000002\",\"detail\":\"山货路1号\"}", token);
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        // Overwrites the user id and token saved by seed so the app acts as the second account.
        prefs.saveUserId("2");
        prefs.saveToken(token);
        Activity screen = Screens.open(FreeBuyGoodsActivity.class, new Intent());
        click(shows(screen, "野生香菇"), "野生香菇");
        // The dialog opens only after the click is answered, so the test polls for it.
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != null));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.await(() -> Screens.texts(dialog).contains("李芳")));
        dialog.findViewById(R.id.tv_submit).performClick();
        // Starting the campaign is asynchronous, so the test polls until the detail screen is
        // launched.
        assertTrue(Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = next();
        assertEquals(FreeBuyDetailActivity.class.getName(), next.getComponent().getClassName());
        // The new campaign opens in its detail screen with id 2.
        assertEquals(2, next.getIntExtra(ActivityLauncher.EXTRA_ID, 0));
    }

    @Test
    public void zeroBuyDetailShowsItsSupporters() {
        // Campaign 1 must show its goods and a supporter's message.
        Activity screen = Screens.open(FreeBuyDetailActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_ID, 1));
        shows(screen, "野生香菇");
        shows(screen, "谢谢支持！");
    }

    @Test
    public void areaShopDetailListsItsGoods() {
        // The detail screen reads only the bean's id and name here, as built by area.
        Activity screen = Screens.open(AreaShopDetailActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_DATA, area(3, "浙西山货")));
        View root = shows(screen, "浙西山货");
        click(root, "野生香菇");
        Intent next = next();
        assertEquals(CommonGoodsDetealActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra(ActivityLauncher.EXTRA_ID, 0));
    }

    @Test
    public void areaShopPageShowsTheShop() {
        Activity screen = Screens.open(AreaShopActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_DATA, area(4, "闽北茶乡")));
        shows(screen, "闽北茶乡");
        // ll_goods switches the shop page to its goods, which shows 古树红茶.
        screen.findViewById(R.id.ll_goods).performClick();
        shows(screen, "古树红茶");
    }

    @Test
    public void phoneTopUpShowsTheCarrierAndPays() {
        Activity screen = Screens.open(PhoneTopCenterActivity.class, new Intent());
        EditText phone = first(screen.getWindow().getDecorView(), EditText.class);
        // Appending one character at a time changes the text eleven times, as typing would, rather
        // than setting it all at once.
        for (char c : "13800000001".toCharArray()) phone.append(String.valueOf(c));
        View root = shows(screen, "中国移动");
        // Picks the 30 amount before paying.
        click(root, "30");
        screen.findViewById(R.id.mPhoneImmediately).performClick();
        Intent next = next();
        assertEquals(PayPlatformActivity.class.getName(), next.getComponent().getClassName());
        // The payment data sent on must carry the entered phone number.
        assertTrue(new Gson().toJson(next.getSerializableExtra(ActivityLauncher.EXTRA_DATA)).contains("\"phone\":\"13800000001\""));
    }

    @Test
    public void hometownProjectTakesAComment() {
        Activity screen = Screens.open(CountryMeansDetailActivity.class, new Intent().putExtra(ActivityLauncher.KEY_ID, 5));
        View root = shows(screen, "家乡土鸡蛋");
        // The 评价 tab shows the project's existing comments, including 支持家乡！.
        click(root, "评价");
        shows(screen, "支持家乡！");
        // This opens the comment input; the short pause lets the typed text settle before sending.
        screen.findViewById(R.id.ll_tv_report).performClick();
        ((EditText) screen.findViewById(R.id.edit_comment)).setText("鸡蛋真香");
        Screens.settle(50);
        screen.findViewById(R.id.tv_send).performClick();
        // Project comments are stored under type PRODUCT with the project id 5 as the target.
        assertTrue(Screens.await(() -> mall("/common/comment/list?type=PRODUCT&targetId=5&page=1&pageSize=10").contains("鸡蛋真香")));
    }

    @Test
    public void shareBillOpensItsDetail() {
        Activity screen = Screens.open(SharebillActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.free_recyclerview);
        // Rows come from the server, so the test waits until the list has at least one.
        assertTrue(Screens.await(() -> list.getChildCount() > 0));
        list.getChildAt(0).performClick();
        Intent next = next();
        assertEquals(ShareBillDetealActivity.class.getName(), next.getComponent().getClassName());
        // Opening the detail with the started intent checks that it can start from what the list
        // passed.
        Screens.open(ShareBillDetealActivity.class, next);
    }

    /**
     * Only id and name are set; the area screens are opened with this bean under EXTRA_DATA.
     */
    static FeatureShopRightContentResponse.ListBean area(int id, String name) {
        FeatureShopRightContentResponse.ListBean bean = new FeatureShopRightContentResponse.ListBean();
        bean.setId(id);
        bean.setName(name);
        return bean;
    }

    /**
     * Depth-first search that checks a view before its children and children in index order, so
     * the first match in drawing order wins; returns null when the tree holds no view of the type.
     */
    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Pulls a list down past its refresh header and lets go. */
    static void pull(View list) {
        // The events go to the list's parent, the refresh layout. All four share one down time,
        // and the finger moves from y 100 to 700 at x 100, a 600 pixel drag, before lifting at
        // 700.
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_UP, 700}})
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
    }

    /** Clicks the nearest clickable view around the text once it shows. */
    static void click(View root, String text) {
        // On failure the message lists the texts that were on screen.
        assertTrue(text + " not in " + Screens.texts(root), Screens.await(() -> find(root, text) != null));
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

}
