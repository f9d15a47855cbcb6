/*
 * Robolectric tests of the hometown volunteer screens against MallServer: the list fragment with
 * its banner, the activity detail with comments, tabs, share and service, loading more comments,
 * the replies screen, and the web page whose script bridge opens sharing. Before each test the
 * server is reset, a user is signed in, and the picture base is set to the server's /pic/ path.
 * Sharing is checked through shared(), which taps the first target of the latest ShareDialog and
 * reads the text of the intent that follows, so a ShareDialog must be showing first.
 */
package com.sytevel.up.ui.module.nostalgia;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.api.newApi.response.CountryCommentList;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.R;
import com.sytevel.up.Screens;
import com.sytevel.up.ui.module.home.activity.CountryMeansDetailActivity;
import com.sytevel.up.ui.module.nostalgia.activity.QrqWbActivity;
import com.sytevel.up.ui.module.nostalgia.activity.VolunteerActiveDetailActivity;
import com.sytevel.up.ui.module.nostalgia.activity.VolunteerRevertListActivity;
import com.sytevel.up.ui.module.nostalgia.fragment.NostalgiaFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.sytevel.up.Screens.find;
import static com.sytevel.up.Screens.mall;
import static com.sytevel.up.Screens.next;
import static com.sytevel.up.ui.module.found.FoundJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The hometown (volunteer) jobs: list with banner, activity detail, comment replies, the H5 page's share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class NostalgiaJobsTest {

    @BeforeClass
    public static void server() {
        MallServer.start();
    }

    @Before
    public void seed() {
        MallServer.reset();
        Screens.signIn(RuntimeEnvironment.getApplication());
        // MallServer.start() is called again here for its base address, which the picture config
        // is built on.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).savePicConfig(MallServer.start() + "/pic/");
    }

    static String shared() {
        ((ShareDialog) ShadowDialog.getLatestDialog()).onShareClick(0);
        // The started intent carries the share intent under Intent.EXTRA_INTENT, and the shared
        // text is read from that inner intent's EXTRA_TEXT.
        return ((Intent) next().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void listShowsBannerAndActivitiesAndOpensOne() {
        View root = Screens.host(new NostalgiaFragment()).getView();
        assertTrue(Screens.await(() -> find(root, "家乡土鸡蛋") != null));
        // The banner must be a ConvenientBanner, not just any view with that id.
        assertTrue(root.findViewById(R.id.mBanner) instanceof com.bigkoo.convenientbanner.ConvenientBanner);
        // one short page: the list ends with its footer
        assertTrue(Screens.texts(root).contains("没有更多数据了"));
        // row, from FoundJobsTest, looks up the list row holding 家乡土鸡蛋 so that the tap goes to
        // that row.
        row(root, "家乡土鸡蛋").performClick();
        Intent detail = next();
        assertEquals(CountryMeansDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra(ActivityLauncher.KEY_ID, 0));
    }

    @Test
    public void activityDetailTakesACommentSharesAndCallsService() {
        VolunteerActiveDetailActivity screen = Screens.open(VolunteerActiveDetailActivity.class,
                new Intent().putExtra(ActivityLauncher.KEY_ID, 5));
        View root = screen.getWindow().getDecorView();
        assertTrue(Screens.await(() -> Screens.texts(root).contains("家乡土鸡蛋")));
        // ll_comment opens the comment input. tv_comment_or_reply then sends the typed text, which
        // the server's page comment list for product 5 must hold.
        Screens.click(screen.findViewById(R.id.ll_comment));
        ((EditText) screen.findViewById(R.id.edt_comment_content)).setText("支持家乡");
        Screens.click(screen.findViewById(R.id.tv_comment_or_reply));
        assertTrue(Screens.await(() -> mall("/welfare/getPageComment?productId=5").contains("支持家乡")));
        screen.findViewById(R.id.ll_share_btn).performClick();
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog));
        // The share text must carry the server's hometown share page for product 5.
        assertTrue(shared().contains(MallServer.start() + "/share/hometown?productId=5"));
        screen.findViewById(R.id.ll_customer_btn).performClick();
        // The customer service button starts an intent whose data has targetId set to service.
        assertEquals("service", next().getData().getQueryParameter("targetId"));
    }

    @Test
    public void activityDetailTabsColourTheSelectedOne() {
        VolunteerActiveDetailActivity screen = Screens.open(VolunteerActiveDetailActivity.class,
                new Intent().putExtra(ActivityLauncher.KEY_ID, 5));
        TextView left = screen.findViewById(R.id.tv_left), right = screen.findViewById(R.id.tv_right);
        // Colours are read from resources, so the test follows whatever c_FB1B62 and c_4B4B4B
        // hold. The left tab starts selected, and after ll_right the two tabs swap.
        int selected = screen.getResources().getColor(R.color.c_FB1B62);
        assertEquals(selected, left.getCurrentTextColor());
        screen.findViewById(R.id.ll_right).performClick();
        assertEquals(selected, right.getCurrentTextColor());
        assertEquals(screen.getResources().getColor(R.color.c_4B4B4B), left.getCurrentTextColor());
    }

    @Test
    public void anEmptyCommentPageStopsLoadingMore() throws Exception {
        // Moving the seeded comment from product 5 to product 9 leaves product 5 with no comments,
        // so its first page comes back empty.
        Screens.reseed(seed -> seed.replace("\"productId\": \"5\", \"userId\": 1, \"commentContent\"", "\"productId\": \"9\", \"userId\": 1, \"commentContent\""));
        VolunteerActiveDetailActivity screen = Screens.open(VolunteerActiveDetailActivity.class,
                new Intent().putExtra(ActivityLauncher.KEY_ID, 5));
        View comments = screen.findViewById(R.id.refreshLayout);
        assertTrue(Screens.await(() -> Screens.texts(screen.getWindow().getDecorView()).contains("家乡土鸡蛋")));
        screen.findViewById(R.id.ll_right).performClick();
        pullUp(comments);
        // The first pull starts a load, and waiting until 正在加载... is gone lets that load finish
        // before the second pull.
        assertTrue(Screens.await(() -> !Screens.texts(comments).contains("正在加载...")));
        // no comment came: the next pull asks for no further page
        pullUp(comments);
        assertFalse(Screens.texts(comments).contains("正在加载..."));
    }

    /** Pulls the comment list up past its footer and lets go. */
    private static void pullUp(View layout) {
        // Every event shares one down and event time at x 100. The finger goes down at y 700,
        // moves to 600 and then to 100, and lifts at 100, which is a 600 pixel drag upward past
        // the footer.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 700}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}})
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
    }

    @Test
    public void aProjectThatIsNoHometownActivityShowsTheErrorPage() {
        VolunteerActiveDetailActivity screen = Screens.open(VolunteerActiveDetailActivity.class,
                new Intent().putExtra(ActivityLauncher.KEY_ID, 1));
        // Id 1 is a project the server does not give as a hometown activity, so the screen must
        // end on its retry text.
        assertTrue(Screens.await(() -> Screens.texts(screen.getWindow().getDecorView()).contains("加载失败，点击重试")));
    }

    @Test
    public void repliesListLikeAndReply() {
        String page = mall("/common/comment/list?type=PRODUCT&targetId=5");
        // The comment is taken from the server's own list by reading its result field, so the
        // replies screen receives it under KEY_DATA in the response shape.
        CountryCommentList list = new Gson().fromJson(new JsonParser().parse(page).getAsJsonObject().get("result"), CountryCommentList.class);
        VolunteerRevertListActivity screen = Screens.open(VolunteerRevertListActivity.class,
                new Intent().putExtra(ActivityLauncher.KEY_DATA, list.getContent().get(0)));
        View root = screen.getWindow().getDecorView();
        assertTrue(Screens.texts(root).contains("支持家乡！"));
        assertTrue(Screens.texts(root).contains("2026-12-12 10:00:00"));
        Screens.click(screen.findViewById(R.id.ll_click_love));
        // Liking raises the shown count to 2, and the count is polled because the request
        // completes after the tap.
        assertTrue(Screens.await(() -> "2".equals(((TextView) screen.findViewById(R.id.tv_love_count)).getText().toString())));
        Screens.click(screen.findViewById(R.id.ll_repy));
        ((EditText) screen.findViewById(R.id.edit_comment)).setText("同乡点赞");
        Screens.click(screen.findViewById(R.id.tv_send));
        assertTrue(Screens.await(() -> mall("/common/comment/list?type=COMMENT&targetId=2").contains("同乡点赞")));
        // The reply must reach the server's COMMENT list for comment 2, and then the 评论成功 toast
        // and the reply text must both show.
        assertTrue(Screens.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()) && Screens.texts(root).contains("同乡点赞")));
    }

    @Test
    public void webPageOpensItsUrlAndSharesFromThePage() {
        QrqWbActivity screen = Screens.open(QrqWbActivity.class, new Intent()
                .putExtra(ActivityLauncher.EXTRA_URL, MallServer.start() + "/share/hometown?productId=5")
                .putExtra(ActivityLauncher.EXTRA_TITLE, "家乡"));
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("家乡"));
        // WebJsInterface is an inner class, so it is built on this screen, and openShare is called
        // with the arguments the page's script would pass.
        screen.new WebJsInterface().openShare("家乡土鸡蛋", "助农认购", "http://x/d", "http://x/i.png");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // The shared text must start with the title and the description passed in, each followed
        // by a newline.
        assertTrue(shared().startsWith("家乡土鸡蛋\n助农认购\n"));
    }

    @Test
    public void thePagesShareCallFromTheWebViewsThreadOpensTheShareDialog() throws InterruptedException {
        QrqWbActivity screen = Screens.open(QrqWbActivity.class, new Intent()
                .putExtra(ActivityLauncher.EXTRA_URL, MallServer.start() + "/share/hometown?productId=5"));
        // the web view calls bridge methods on its own background thread
        Thread bridge = new Thread(() -> screen.new WebJsInterface().openShare("家乡土鸡蛋", "助农认购", "http://x/d", "http://x/i.png"));
        bridge.start();
        bridge.join();
        // join only waits for openShare to return, so the dialog is awaited in case it appears
        // after that.
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog));
        assertTrue(shared().startsWith("家乡土鸡蛋\n助农认购\n"));
    }
}
