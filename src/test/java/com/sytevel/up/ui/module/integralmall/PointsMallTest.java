/*
 * Robolectric tests of the points mall screens against MallServer. The goods list opens a goods
 * detail, and its top-right button opens MyIntegraActivity; the detail and my-points screens show
 * their titles; and StayTunedActivity takes its title from EXTRA_TYPE. The server is started once
 * per class, and there is no reset or sign-in between tests.
 */
package com.sytevel.up.ui.module.integralmall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.R;
import com.sytevel.up.Screens;
import com.sytevel.up.ui.module.integralmall.activity.IntegralMallGoodsActivity;
import com.sytevel.up.ui.module.integralmall.activity.IntegralMallGoodsDetealActivity;
import com.sytevel.up.ui.module.integralmall.activity.MyIntegraActivity;
import com.sytevel.up.ui.module.integralmall.activity.StayTunedActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    @BeforeClass
    public static void server() {
        MallServer.start();
    }

    @Test
    public void pointsMallListsGoodsOpensDetailAndMyPoints() {
        IntegralMallGoodsActivity mall = Screens.open(IntegralMallGoodsActivity.class, new Intent());
        assertTrue(Screens.texts(mall.getWindow().getDecorView()).contains("商品类9"));
        RecyclerView list = mall.findViewById(R.id.mRecycleView);
        // The list is measured and laid out by hand at a fixed 720 by 1280, so its rows exist as
        // children before getChildAt(0) is tapped.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // Six items are expected in the adapter, counted regardless of how many rows fit the
        // laid-out size.
        assertEquals(6, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals(IntegralMallGoodsDetealActivity.class.getName(),
                shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
        mall.findViewById(R.id.top_bar_right_btn).performClick();
        assertEquals(MyIntegraActivity.class.getName(),
                shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goodsDetailAndMyPointsOpen() {
        IntegralMallGoodsDetealActivity detail = Screens.open(IntegralMallGoodsDetealActivity.class, new Intent());
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("详情"));
        MyIntegraActivity mine = Screens.open(MyIntegraActivity.class, new Intent());
        assertTrue(Screens.texts(mine.getWindow().getDecorView()).contains("我的积分"));
    }

    @Test
    public void stayTunedTitleFollowsType() {
        // EXTRA_TYPE 2 must give the title 积分商城.
        StayTunedActivity tuned = Screens.open(StayTunedActivity.class,
                new Intent().putExtra(com.sytevel.lib_commom.helper.ActivityLauncher.EXTRA_TYPE, 2));
        assertTrue(Screens.texts(tuned.getWindow().getDecorView()).contains("积分商城"));
    }
}
