/*
 * Drives the discover tab of the main screen under Robolectric against the local mall server and
 * checks each feed's jobs from start to finish: liking, sharing, opening comments, playing a
 * video, sending comments and picking images for a new post. The server is started once per class
 * and reset before every test, and each test signs in and points the picture base URL at the
 * server's /pic/ path so feed media URLs resolve there. The static helpers discover and row open
 * the tab on a page and find a list row by its text, and FoundRulesTest reuses both. Results are
 * checked in the UI and also in the server's own lists read through mall.
 */
package com.sytevel.up.ui.module.found;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.R;
import com.sytevel.up.Screens;
import com.sytevel.up.ui.MainActivity;
import com.sytevel.up.ui.module.found.activity.AddPostContentActivity;
import com.sytevel.up.ui.module.found.activity.FoundEvaluationActivity;
import com.sytevel.up.ui.module.found.activity.FoundVideoEvaluationActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;
import com.sytevel.up.video.GNCoverVideo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;


import static com.sytevel.up.Screens.find;
import static com.sytevel.up.Screens.mall;
import static com.sytevel.up.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The discover tab's jobs: video feed with playback, dynamic feed, stars, the two comment screens, share, like. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FoundJobsTest {

    /**
     * Runs once for the class; seed and some tests call start() again only to build URLs from the
     * address it returns.
     */
    @BeforeClass
    public static void server() {
        MallServer.start();
    }

    @Before
    public void seed() {
        // Resetting before each test keeps likes and comments from one test out of another's
        // counts; the dynamic post starts at 3 likes, so one like must read 4.
        MallServer.reset();
        // Liking and commenting need a signed-in user here; FoundRulesTest skips this step to
        // check the refusals.
        Screens.signIn(RuntimeEnvironment.getApplication());
        // Feed media paths are resolved against this base, so the video post's file becomes
        // start() + "/pic/post/v2.mp4", the exact source the playback test registers with
        // ShadowMediaPlayer.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).savePicConfig(MallServer.start() + "/pic/");
    }

    /** Opens the discover tab of the main screen on the given page and waits for a row showing the text. */
    public static View discover(int page, String text) {
        // Tab index 1 is the discover tab; the pause lets its fragment attach before it is looked
        // up by the tab_found tag. Pages used by the tests: 0 video feed, 1 dynamic feed, 2 stars.
        // The returned decor view covers the whole main window, and the assertion fails the test
        // if the text never shows.
        MainActivity main = Screens.open(MainActivity.class, new Intent());
        ((TabHost) main.findViewById(R.id.mtabhost)).setCurrentTab(1);
        Screens.settle(300);
        View found = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_found)).getView();
        ((ViewPager) found.findViewById(R.id.mViewPager)).setCurrentItem(page);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.await(() -> find(root, text) != null));
        return root;
    }

    /** The list row (a child of a RecyclerView) holding the text. */
    public static View row(View root, String text) {
        // Climbs from the text view until reaching the direct child of a RecyclerView, which is
        // the row whose buttons the tests click; the caller must first make sure the text is
        // shown, since a null here fails at once.
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }





    @Test
    public void dynamicFeedLikesSharesAndOpensComments() {
        // Page 1 is the dynamic feed; its post with id 1 is the one liked, shared and commented
        // on.
        View root = discover(1, "新蜜上市，欢迎品尝！");
        row(root, "新蜜上市，欢迎品尝！").findViewById(R.id.mLoveCheck).performClick();
        // The row is looked up again inside the poll because the list may rebind its views once
        // the like is answered; the count goes from the seeded 3 to 4.
        assertTrue(Screens.await(() -> "4".equals(((TextView) row(root, "新蜜上市，欢迎品尝！").findViewById(R.id.mLoveTv)).getText().toString())));
        // The like must also be stored on the server, not just drawn.
        assertTrue(mall("/discover/list?type=Dynamic").contains("\"likeCount\":4"));
        View row = row(root, "新蜜上市，欢迎品尝！");
        row.findViewById(R.id.btn1).performClick();
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog));
        ((ShareDialog) ShadowDialog.getLatestDialog()).onShareClick(0);
        Intent sent = next().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must carry the server's share link for the dynamic post with id 1.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(MallServer.start() + "/share/discover_dynamic?id=1"));
        // btn2 is the comment button; it must start the post comment screen.
        row.findViewById(R.id.btn2).performClick();
        Intent comments = next();
        assertEquals(FoundEvaluationActivity.class.getName(), comments.getComponent().getClassName());
    }

    @Test
    public void videoFeedPlaysARowAndOpensItsComments() {
        // Registers the video URL with a 1000 ms duration and no preparation delay so the shadow
        // media player can prepare it; without an entry the shadow player has no info for that
        // source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MallServer.start() + "/pic/post/v2.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        View row = row(discover(0, "采茶实拍"), "采茶实拍");
        row.findViewById(R.id.video_item_player).findViewById(R.id.start).performClick();
        Screens.settle(200);
        // The manager's tag and position tell which list and row own playback: row 0 of the list
        // tagged RecyclerView2List.
        assertEquals("RecyclerView2List", GSYVideoManager.instance().getPlayTag());
        assertEquals(0, GSYVideoManager.instance().getPlayPosition());
        row.findViewById(R.id.btn2).performClick();
        Intent comments = next();
        assertEquals(FoundVideoEvaluationActivity.class.getName(), comments.getComponent().getClassName());
        // The video comment screen receives the whole post as a serializable extra; the video
        // post's id is 2.
        assertEquals(2, ((FoundListResponse.ContentBean) comments.getSerializableExtra(ActivityLauncher.EXTRA_DATA)).getId());
        GNCoverVideo player = Screens.open(FoundVideoEvaluationActivity.class, comments).findViewById(R.id.video_item_player);
        player.findViewById(R.id.start).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.await(player::isPlaying));
    }

    @Test
    public void starsListOpensTheStarsShop() {
        // Page 2 lists stars; 李芳 is a star and 养蜂 is shown with the entry.
        View root = discover(2, "李芳");
        assertTrue(Screens.texts(root).contains("养蜂"));
        row(root, "李芳").performClick();
        Intent shop = next();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        // Tapping the star opens the shop of id 1, passed under EXTRA_ID.
        assertEquals(1, shop.getIntExtra(ActivityLauncher.EXTRA_ID, 0));
    }

    @Test
    public void postCommentsListAndSend() {
        row(discover(1, "新蜜上市，欢迎品尝！"), "新蜜上市，欢迎品尝！").findViewById(R.id.btn2).performClick();
        // Opens the comment screen with the very intent the row's comment button started.
        FoundEvaluationActivity screen = Screens.open(FoundEvaluationActivity.class, next());
        View root = screen.getWindow().getDecorView();
        // The seeded comment on post 1 must load first.
        assertTrue(Screens.await(() -> Screens.texts(root).contains("看着就好吃")));
        ((EditText) screen.findViewById(R.id.mEditv)).setText("想买两瓶");
        Screens.click(screen.findViewById(R.id.mSendEvaluation));
        // The comment is stored on the server under type DISCOVER for target 1, the post's id.
        assertTrue(Screens.await(() -> mall("/common/comment/list?type=DISCOVER&targetId=1").contains("想买两瓶")));
        // After a send the list shows the new comment and the input is cleared back to length 0.
        assertTrue(Screens.await(() -> Screens.texts(root).contains("想买两瓶") && screen.<EditText>findViewById(R.id.mEditv).length() == 0));
    }

    @Test
    public void videoCommentsLikeAndSend() {
        row(discover(0, "采茶实拍"), "采茶实拍").findViewById(R.id.btn2).performClick();
        FoundVideoEvaluationActivity screen = Screens.open(FoundVideoEvaluationActivity.class, next());
        View root = screen.getWindow().getDecorView();
        assertTrue(Screens.texts(root).contains("采茶实拍"));
        // Entering full screen and backing out must succeed: backFromWindowFull returns true only
        // if a full-screen window was open.
        screen.<GNCoverVideo>findViewById(R.id.video_item_player).getFullscreenButton().performClick();
        assertTrue(GSYVideoManager.backFromWindowFull(screen));
        Screens.click(screen.findViewById(R.id.btn3));
        // btn3 likes the video post; the server count goes from 5 to 6.
        assertTrue(Screens.await(() -> mall("/discover/list?type=Video").contains("\"likeCount\":6")));
        ((EditText) screen.findViewById(R.id.mEditv)).setText("茶园真美");
        Screens.click(screen.findViewById(R.id.mSendEvaluation));
        // Video comments use the same DISCOVER type, keyed by the video post's id 2.
        assertTrue(Screens.await(() -> mall("/common/comment/list?type=DISCOVER&targetId=2").contains("茶园真美")));
        assertTrue(Screens.await(() -> Screens.texts(root).contains("茶园真美") && screen.<EditText>findViewById(R.id.mEditv).length() == 0));
    }

    @Test
    public void composeOpensCameraAndGalleryAndShowsThePicks() {
        View root = discover(0, "采茶实拍");
        // mRightTv on the discover page opens the compose screen.
        root.findViewById(R.id.mRightTv).performClick();
        AddPostContentActivity screen = Screens.open(AddPostContentActivity.class, next());
        RecyclerView grid = screen.findViewById(R.id.mRecyclerView);
        // With no picks the grid holds only the add cell at index 0; its dialog offers mBtn1 for
        // the camera and mBtn2 for the gallery.
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtn1).performClick();
        assertEquals(PictureConfig.REQUEST_CAMERA, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtn2).performClick();
        assertEquals(PictureConfig.CHOOSE_REQUEST, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        Intent picker = new Intent(screen, com.luck.picture.lib.PictureSelectorActivity.class);
        // receiveResult matches this intent against the screen's started-for-result requests to
        // find the request code, then delivers two picks.
        shadowOf(screen).receiveResult(picker, android.app.Activity.RESULT_OK, picks("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"));
        Screens.settle(300);
        // After two picks the grid holds a, b and the add cell at index 2; a third pick c comes
        // through it.
        grid.getChildAt(2).findViewById(R.id.fiv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtn1).performClick();
        shadowOf(screen).receiveResult(picker, android.app.Activity.RESULT_OK, picks("/sdcard/DCIM/c.jpg"));
        Screens.settle(300);
        // Three pictures plus the add cell make 4 children.
        assertEquals(4, grid.getChildCount());
        // Deleting index 0 (a) leaves b, c and add; deleting index 1 (c) then leaves b and add, so
        // 2 children. The pauses give each removal time to finish before the next lookup.
        grid.getChildAt(0).findViewById(R.id.ll_del).performClick();
        Screens.settle(500);
        grid.getChildAt(1).findViewById(R.id.ll_del).performClick();
        Screens.settle(500);
        assertEquals(2, grid.getChildCount());
        // A picture cell shows its delete control; the add cell keeps it invisible.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.ll_del).getVisibility());
        assertEquals(View.INVISIBLE, grid.getChildAt(1).findViewById(R.id.ll_del).getVisibility());
    }

    /**
     * Builds the result Intent the picture library returns: a list of LocalMedia under
     * EXTRA_RESULT with only the path set, one entry per path in the given order.
     */
    private static Intent picks(String... paths) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String path : paths) {
            LocalMedia picked = new LocalMedia();
            picked.setPath(path);
            list.add(picked);
        }
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT, list);
    }
}
