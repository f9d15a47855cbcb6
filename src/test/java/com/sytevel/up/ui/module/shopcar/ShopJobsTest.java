/*
 * Exercises a shop's screens and the address screens under Robolectric against a stub mall server
 * that is reset and signed into before each test. The shop tests open the shop home, goods list,
 * categories, search and coupon list for shop 1, and check what each shows and which intent it
 * starts. The address tests add addresses through the region-picker dialog and pick one from the
 * confirmation screen, then read the saved data back from the mall. pickRegion clicks one dialog
 * row per region level in order, and rowOf from AfterSaleJobsTest locates the row that holds a
 * given text.
 */
package com.sytevel.up.ui.module.shopcar;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.R;
import com.sytevel.up.Screens;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.shopcar.activity.AddAddressActivity;
import com.sytevel.up.ui.module.shopcar.activity.AddressMangerActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrderConfrimActivity;
import com.sytevel.up.ui.module.shopcar.activity.SearchShopGoodsActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopClassifyActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopCouponsListActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopGoodsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import static com.sytevel.up.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shop's home, goods, categories, search and coupons; the addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class ShopJobsTest {
    @BeforeClass
    public static void startServer() {
        MallServer.start();
    }

    @Before
    public void seed() {
        MallServer.reset();
        Screens.signIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void shopHomeShowsTheShopAndOpensItsGoods() {
        // The shop home reads its id from EXTRA_ID, while the goods screen it opens takes KEY_ID
        // plus the shop's name.
        ShopActivity shop = Screens.open(ShopActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_ID, 1));
        assertTrue(Screens.await(() -> texts(shop).contains("山货商贸有限公司")));
        shop.findViewById(R.id.ll_two).performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(ActivityLauncher.KEY_ID, -1));
        assertEquals("山货小店", next.getStringExtra(ActivityLauncher.KEY_NAME));
    }

    @Test
    public void followingTheShopSavesItAndCanBeUndone() {
        ShopActivity shop = Screens.open(ShopActivity.class, new Intent().putExtra(ActivityLauncher.EXTRA_ID, 1));
        assertTrue(Screens.await(() -> texts(shop).contains("山货商贸有限公司")));
        shop.findViewById(R.id.CollectBtn).performClick();
        // The toast is awaited because the collect request finishes asynchronously.
        assertTrue(Screens.await(() -> "收藏成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.mall("/common/collect/list?type=SHOP").contains("\"shopName\":\"山货小店\""));
        // The pause lets the first collect settle, so the second click acts as an undo rather than
        // a repeat.
        Screens.settle(100);
        shop.findViewById(R.id.CollectBtn).performClick();
        assertTrue(Screens.await(() -> !Screens.mall("/common/collect/list?type=SHOP").contains("山货小店")));
    }

    @Test
    public void shopGoodsListsOnlyThatShopAndLeadsBackToIt() {
        ShopGoodsActivity goods = Screens.open(ShopGoodsActivity.class,
                new Intent().putExtra(ActivityLauncher.KEY_ID, 1).putExtra(ActivityLauncher.KEY_NAME, "山货小店"));
        assertTrue(Screens.await(() -> texts(goods).contains("高山土蜂蜜") && texts(goods).contains("野生香菇")));
        // Green tea belongs to shop 2, so its absence shows the list is limited to shop 1.
        assertFalse(texts(goods).contains("明前绿茶"));
        goods.findViewById(R.id.ll_one).performClick();
        Intent next = shadowOf(goods).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        // Going back to the shop home uses EXTRA_ID, not the KEY_ID this screen was opened with.
        assertEquals(1, next.getIntExtra(ActivityLauncher.EXTRA_ID, -1));
    }

    @Test
    public void aGoodsVisitCountsOnTheShopGoodsList() {
        ShopGoodsActivity goods = Screens.open(ShopGoodsActivity.class,
                new Intent().putExtra(ActivityLauncher.KEY_ID, 1).putExtra(ActivityLauncher.KEY_NAME, "山货小店"));
        assertTrue(Screens.await(() -> texts(goods).contains("野生香菇")));
        View row = AfterSaleJobsTest.rowOf(goods.getWindow().getDecorView(), "野生香菇");
        // The visit count starts at 80 in the seeded data.
        assertTrue(Screens.texts(row).contains("80"));
        row.performClick();
        // the goods detail posts PlainModel once loaded; the list then counts the visit on the clicked row
        Screens.open(CommonGoodsDetealActivity.class, shadowOf(goods).getNextStartedActivity());
        // The row is looked up afresh and must now read 80 + 1 = 81.
        assertTrue(Screens.await(() -> Screens.texts(AfterSaleJobsTest.rowOf(goods.getWindow().getDecorView(), "野生香菇")).contains("81")));
    }

    @Test
    public void shopCategoriesAreListed() {
        ShopClassifyActivity screen = Screens.open(ShopClassifyActivity.class,
                new Intent().putExtra(ActivityLauncher.KEY_ID, 1).putExtra(ActivityLauncher.KEY_NAME, "山货小店"));
        assertTrue(Screens.await(() -> texts(screen).contains("山珍干货")));
    }

    @Test
    public void searchingAShopFindsItsGoods() {
        SearchShopGoodsActivity screen = Screens.open(SearchShopGoodsActivity.class, new Intent().putExtra(ActivityLauncher.KEY_ID, 1));
        View box = screen.findViewById(R.id.mSearchView);
        EditText edit = ((com.sytevel.up.weight.search.SearchView) box).getEditext();
        edit.setText("蜂蜜");
        // Editor action code 3 is EditorInfo.IME_ACTION_SEARCH, which sends the search for the
        // typed text.
        edit.onEditorAction(3);
        assertTrue(Screens.await(() -> texts(screen).contains("高山土蜂蜜")));
        assertFalse(texts(screen).contains("野生香菇"));
    }

    @Test
    public void aShopCouponIsTaken() {
        ShopCouponsListActivity screen = Screens.open(ShopCouponsListActivity.class, new Intent().putExtra(ActivityLauncher.KEY_ID, 1));
        assertTrue(Screens.await(() -> texts(screen).contains("山货小店满50减5")));
        screen.findViewById(R.id.mCouponsGoto).performClick();
        // Taking the coupon adds it to the user's unused coupons on the server.
        assertTrue(Screens.await(() -> Screens.mall("/coupon/account/list?useStatus=NOT_USE").contains("山货小店满50减5")));
    }

    @Test
    public void pickingAnotherAddressRebuildsTheConfirmation() {
        // Adds a second address for user 1 next to the seeded one, so the manager has another to
        // pick.
        Screens.mall("POST", "/account/address", "{\"userId\":1,\"name\":\"李四\",\"phone\":\"13900000000\",\"provinceId\":2,\"provinceName\":\"福建省\","
                + "\"cityId\":21,\"cityName\":\"福州市\",\"countryId\":211,\"countryName\":\"鼓楼区\",\"detail\":\"茶园路1号\"}", "seed-token-1");
        OrderConfrimActivity confirm = Screens.open(OrderConfrimActivity.class, PayJobsTest.confirmIntent());
        // The confirmation first shows the seeded address's name.
        assertTrue(Screens.await(() -> texts(confirm).contains("王小明")));
        confirm.findViewById(R.id.ll_comfirm_head).performClick();
        AddressMangerActivity screen = Screens.open(AddressMangerActivity.class, shadowOf(confirm).getNextStartedActivity());
        // The row text joins the name and the phone with no space between them.
        assertTrue(Screens.await(() -> texts(screen).contains("李四13900000000")));
        AfterSaleJobsTest.rowOf(screen.getWindow().getDecorView(), "李四13900000000").findViewById(R.id.ll).performClick();
        // Picking a row finishes the manager at once, and the confirmation then reloads with the
        // picked address.
        assertTrue(screen.isFinishing());
        assertTrue(Screens.await(() -> texts(confirm).contains("李四")));
    }

    @Test
    public void aNewAddressIsSavedWithItsRegion() {
        AddAddressActivity screen = Screens.open(AddAddressActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.et_name)).setText("李四");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) screen.findViewById(R.id.et_detail)).setText("茶园路1号");
        pickRegion(screen, "福建省", "福州市", "鼓楼区");
        // The region label joins province, city and county without separators.
        assertEquals("福建省福州市鼓楼区", ((TextView) screen.findViewById(R.id.tv_region)).getText().toString());
        screen.findViewById(R.id.tv_save).performClick();
        assertTrue(Screens.await(screen::isFinishing));
        assertTrue(Screens.mall("/account/address_list/1").contains("\"countryName\":\"鼓楼区\""));
    }

    /** Picks the regions in turn in the region picker (鼓楼区 is a county without streets). */
    private static void pickRegion(AddAddressActivity screen, String... regions) {
        // The click opens the region dialog; each later level appears in the latest dialog once
        // its list loads.
        screen.findViewById(R.id.tv_region).performClick();
        for (String region : regions) {
            assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != null
                    && AfterSaleJobsTest.rowOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), region) != null));
            // Each region is clicked on its tv_name, and the next level is awaited before the
            // following click.
            AfterSaleJobsTest.rowOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), region).findViewById(R.id.tv_name).performClick();
        }
        // Lets the last pick reach the activity's region label before the caller reads or saves
        // it.
        Screens.settle(300);
    }

    @Test
    public void theRegionPickerClosesOnACountyWithoutStreets() {
        pickRegion(Screens.open(AddAddressActivity.class, new Intent()), "福建省", "福州市", "鼓楼区");
        // its empty street list may come a little later: the close button is pressed until it closes
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_mCanner).performClick()
                && !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void anotherProvinceKeepsNoCountyOfTheOneBefore() {
        AddAddressActivity screen = Screens.open(AddAddressActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.et_name)).setText("李四");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13900000000");
        pickRegion(screen, "福建省", "福州市", "鼓楼区");
        // Picking only a province and city the second time must drop the county kept from the
        // first pick.
        pickRegion(screen, "浙江省", "杭州市");
        screen.findViewById(R.id.tv_save).performClick();
        assertTrue(Screens.await(screen::isFinishing));
        String saved = Screens.mall("/account/address_list/1");
        assertTrue(saved.contains("李四"));
        // County id 211 is the one the first pick set, as the address posted in
        // pickingAnotherAddressRebuildsTheConfirmation also uses.
        assertFalse(saved.contains("\"countryId\":211"));
    }

    @Test
    public void anAddressWithoutARegionIsNotSaved() {
        AddAddressActivity screen = Screens.open(AddAddressActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.et_name)).setText("李四");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13900000000");
        screen.findViewById(R.id.tv_save).performClick();
        // With no region picked, saving only shows this toast, and the screen stays open.
        assertEquals("请填写完整的地址！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
