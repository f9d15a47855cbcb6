/*
 * Tests BaseActivity through Screen, a subclass that records each hook's name and counts onReload,
 * started with Robolectric's setup. It checks hook order, the title bar and back button, and the
 * error layer over a box layout retrying through onReload. It also checks FlikerProgressBar's
 * sweep thread, counted from live thread stacks by sweeps, its height under an UNSPECIFIED measure
 * and progress before layout, and FrameAnimView changing frames while attached. Waits for
 * background threads go through Screens.await and Screens.settle, which run the main looper
 * between short sleeps.
 */
package com.sytevel.lib_base.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sytevel.lib_base.R;
import com.sytevel.lib_base.views.FlikerProgressBar;
import com.sytevel.lib_base.views.SaleProgressBar;
import com.sytevel.lib_base.views.loading.FrameAnim.FrameAnimView;
import com.sytevel.up.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Uses the title_bar layout so the title and back views exist, and appends each hook's name so
     * the call order can be compared.
     */
    public static class Screen extends BaseActivity {
        final List<String> calls = new ArrayList<>();
        int reloads;

        @Override public int getLayoutId() { return R.layout.title_bar; }
        @Override protected void initTag() { calls.add("initTag"); }
        @Override protected void initPageName() { calls.add("initPageName"); }
        @Override public void initModel() { calls.add("initModel"); }
        @Override public void initView() { calls.add("initView"); }
        @Override public void initData() { calls.add("initData"); }
        @Override public void initPresenter() { calls.add("initPresenter"); }
        @Override public void initListener() { calls.add("initListener"); }
        @Override public void onLoadFinished() { calls.add("onLoadFinished"); }
        @Override public void loadData() { calls.add("loadData"); }
        @Override protected void onReload() { reloads++; }
    }

    @Test
    public void hooksRunInTheOrderTheScreensRelyOn() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // initPresenter reads what initView and initData set (e.g. PayResult, OrdersFreeDetail)
        assertEquals(Arrays.asList("initTag", "initPageName", "initModel", "initView", "initData",
                "initPresenter", "initListener", "onLoadFinished", "loadData"), screen.calls);
        // The context field is the activity itself.
        assertTrue(screen.context == screen);
    }

    @Test
    public void titleBarSetsTitleAndBackFinishes() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.setTitleText("订单详情");
        assertEquals("订单详情", ((TextView) screen.findViewById(R.id.top_bar_title)).getText().toString());
        // Pressing the back view finishes the screen.
        screen.findViewById(R.id.top_bar_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void errorPageRetriesThroughOnReload() {
        // a layout with a box gets status pages over its content
        Screen boxed = Robolectric.buildActivity(BoxScreen.class).setup().get();
        boxed.showError();
        View layer = ((FrameLayout) boxed.findViewById(R.id.box)).getChildAt(0);
        assertEquals(View.VISIBLE, layer.getVisibility());
        // Tapping the error layer calls onReload exactly once, and showContent then hides the
        // layer as GONE.
        layer.performClick();
        assertEquals(1, boxed.reloads);
        boxed.showContent();
        assertEquals(View.GONE, layer.getVisibility());
    }

    @Test
    public void flikerBarSweepEndsWhenItsScreenClosesWhileLoading() {
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();
        // Counts sweep threads before adding the bar, because threads from other tests may still
        // be alive.
        long before = sweeps();
        ((ViewGroup) screen.get().findViewById(android.R.id.content)).addView(new FlikerProgressBar(screen.get()));
        // Attaching the bar starts one more sweep thread, and destroying the screen must bring the
        // count back to the baseline.
        assertTrue(Screens.await(() -> sweeps() == before + 1));
        screen.pause().stop().destroy();
        assertTrue(Screens.await(() -> sweeps() == before));
    }

    @Test
    public void flikerBarInAScrollingListTakesItsDefaultHeight() {
        FlikerProgressBar bar = new FlikerProgressBar(Robolectric.buildActivity(Screen.class).setup().get());
        // a vertical list measures a wrap_content row as UNSPECIFIED with size 0
        bar.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // With no height offered, the bar takes 35 dp converted by the display density and
        // truncated to int.
        assertEquals((int) (35 * bar.getResources().getDisplayMetrics().density), bar.getMeasuredHeight());
        bar.finish();
    }

    @Test
    public void aBarFinishedBeforeItsFirstMeasureShowsItFull() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // a download that completes before its dialog is laid out
        FlikerProgressBar bar = new FlikerProgressBar(screen);
        bar.setProgress(100);
        // Progress set to 100 before any measure reads back as exactly 100.
        assertEquals(100, bar.getProgress(), 0);
        // a sale bar stopped as soon as it is made
        new SaleProgressBar(screen).setStop(true);
    }

    @Test
    public void aFrameAnimationTurnsWhileShownAndStopsWhenRemoved() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        FrameAnimView view = new FrameAnimView(screen);
        view.setImageSrcs(new int[]{R.mipmap.zebra_ic_list_view_loading_1, R.mipmap.zebra_ic_list_view_loading_2,
                R.mipmap.zebra_ic_list_view_loading_3});
        ViewGroup content = screen.findViewById(android.R.id.content);
        content.addView(view);
        assertTrue(Screens.await(() -> view.getDrawable() != null));
        Drawable first = view.getDrawable();
        assertTrue(Screens.await(() -> view.getDrawable() != null && view.getDrawable() != first));
        // After removal and a pause, the drawable is cleared; it stays null because no frame is
        // set once the view is detached.
        content.removeView(view);
        Screens.settle(100);
        view.setImageDrawable(null);
        Screens.settle(100);
        assertNull(view.getDrawable());
    }

    /** The FlikerProgressBar sweep threads still running. */
    private static long sweeps() {
        // Scans every live thread in the JVM for a frame of FlikerProgressBar.run, so the count
        // includes threads from any screen.
        return Thread.getAllStackTraces().values().stream().filter(trace -> Arrays.stream(trace).anyMatch(frame ->
                frame.getClassName().equals(FlikerProgressBar.class.getName()) && frame.getMethodName().equals("run"))).count();
    }

    /**
     * Ignores the layout id and sets an empty FrameLayout with id box, the container where status
     * pages appear.
     */
    public static class BoxScreen extends Screen {
        @Override
        public void setContentView(int layoutResID) {
            FrameLayout box = new FrameLayout(this);
            box.setId(R.id.box);
            super.setContentView(box);
        }
    }
}
