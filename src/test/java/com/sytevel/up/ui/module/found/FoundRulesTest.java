/*
 * Checks the rules the discover jobs depend on, mostly by binding the feed adapters on their own
 * instead of through the main screen: a row must show nothing left over from another post, a
 * text-only post shares with no image, and a signed-out user's likes and comments are refused.
 * posts parses JSON literals into ContentBean lists with Gson, and list hosts an adapter in a
 * RecyclerView laid out at a fixed size so its rows exist without scrolling. Unlike FoundJobsTest,
 * seed does not sign in, which the last test relies on; that test reuses discover and row from
 * FoundJobsTest.
 */
package com.sytevel.up.ui.module.found;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.R;
import com.sytevel.up.Screens;
import com.sytevel.up.filter.FoundActionListener;
import com.sytevel.up.ui.module.found.activity.FoundEvaluationActivity;
import com.sytevel.up.ui.module.found.adapter.FoundOneAdapter;
import com.sytevel.up.video.RecyclerNormalAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import static com.sytevel.up.Screens.mall;
import static com.sytevel.up.Screens.next;
import static com.sytevel.up.ui.module.found.FoundJobsTest.discover;
import static com.sytevel.up.ui.module.found.FoundJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the discover jobs rest on: rows that keep to their own post, comment refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FoundRulesTest {

    @BeforeClass
    public static void server() {
        // Started once for the class; seed reads its address again to build the picture base URL.
        MallServer.start();
    }

    @Before
    public void seed() {
        // The reset restores the seeded like count of 3 and the single seeded comment the last
        // test counts.
        MallServer.reset();
        // Media paths in the bound posts are resolved against this base.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).savePicConfig(MallServer.start() + "/pic/");
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson builds ContentBean
     * elements instead of plain maps; a JSON array with no objects yields an empty list.
     */
    static List<FoundListResponse.ContentBean> posts(String json) {
        return new Gson().fromJson(json, new TypeToken<List<FoundListResponse.ContentBean>>() { }.getType());
    }

    /**
     * A null manager means a plain vertical LinearLayoutManager; the vlayout test passes its own.
     * Measuring and laying out at an exact 720 by 3000 pixels creates the rows at once, so
     * getChildAt(i) is the row for item i as long as the rows fit.
     */
    static RecyclerView list(RecyclerView.LayoutManager manager, RecyclerView.Adapter adapter) {
        AppCompatActivity activity = Screens.open(AppCompatActivity.class, new Intent());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager == null ? new LinearLayoutManager(activity) : manager);
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 3000);
        return list;
    }

    @Test
    public void aVideoRowWithoutTextOrCoverShowsNoneOfTheRowBefore() {
        // Post 7 has text, image and video; post 8 has only a video. Row 1 must show an empty
        // content text and player title, with nothing carried over from post 7.
        RecyclerView list = list(null, new RecyclerNormalAdapter(Screens.open(AppCompatActivity.class, new Intent()), posts(
                "[{\"id\":7,\"dataList\":[{\"type\":\"TEXT\",\"content\":\"第一条\"},{\"type\":\"IMAGE\",\"content\":\"a.png\"},{\"type\":\"VIDEO\",\"content\":\"a.mp4\"}]},"
                        + "{\"id\":8,\"dataList\":[{\"type\":\"VIDEO\",\"content\":\"b.mp4\"}]}]")));
        assertEquals("第一条", ((TextView) list.getChildAt(0).findViewById(R.id.mCoutent)).getText().toString());
        assertEquals("", ((TextView) list.getChildAt(1).findViewById(R.id.mCoutent)).getText().toString());
        assertEquals("", ((StandardGSYVideoPlayer) list.getChildAt(1).findViewById(R.id.video_item_player)).getTitleTextView().getText().toString());
    }

    @Test
    public void aTextOnlyPostSharesWithNoImage() {
        AppCompatActivity activity = Screens.open(AppCompatActivity.class, new Intent());
        FoundOneAdapter adapter = new FoundOneAdapter(activity, activity, posts("[{\"id\":9,\"dataList\":[{\"type\":\"TEXT\",\"content\":\"只有文字\"}]}]"),
                new LinearLayoutHelper(), 1, 0);
        // The anonymous listener cannot assign to local variables, so it stores content, image and
        // text beans in this array for the asserts.
        final Object[] shared = new Object[3];
        adapter.setItemClickListener(new FoundActionListener() {
            @Override
            public void onDetailClick(FoundListResponse.ContentBean content, FoundListResponse.ContentBean.DataListBean imageBean,
                                      FoundListResponse.ContentBean.DataListBean textBean) {
                shared[0] = content;
                shared[1] = imageBean;
                shared[2] = textBean;
            }

            @Override
            public void onCommentClick(FoundListResponse.ContentBean content) {
            }

            @Override
            public void onLikeClick(ImageView ivLike, FoundListResponse.ContentBean content, int position) {
            }
        });
        // FoundOneAdapter is a DelegateAdapter.Adapter, so it must be wrapped in a DelegateAdapter
        // driven by a VirtualLayoutManager to lay out rows.
        VirtualLayoutManager manager = new VirtualLayoutManager(activity);
        DelegateAdapter delegate = new DelegateAdapter(manager);
        delegate.setAdapters(Collections.<DelegateAdapter.Adapter>singletonList(adapter));
        // btn1 is the share button, which reports the post through onDetailClick.
        list(manager, delegate).getChildAt(0).findViewById(R.id.btn1).performClick();
        assertEquals(9, ((FoundListResponse.ContentBean) shared[0]).getId());
        // Post 9 has no IMAGE item, so the image bean passed on is null while the text bean is its
        // TEXT item.
        assertNull(shared[1]);
        assertEquals("只有文字", ((FoundListResponse.ContentBean.DataListBean) shared[2]).getContent());
    }

    @Test
    public void aRecycledPostRowShowsNoneOfThePostBefore() {
        AppCompatActivity activity = Screens.open(AppCompatActivity.class, new Intent());
        FoundOneAdapter adapter = new FoundOneAdapter(activity, activity, posts("[{\"id\":7,\"shop\":{\"name\":\"山货小店\"},"
                + "\"dataList\":[{\"type\":\"TEXT\",\"content\":\"第一条\"},{\"type\":\"IMAGE\",\"content\":\"a.png\"}]},{\"id\":8,\"dataList\":[]}]"),
                new LinearLayoutHelper(), 2, 0);
        // One holder is created by hand and bound to post 7 and then to post 8, as a RecyclerView
        // does when it reuses a row; the FrameLayout only serves as the inflation parent.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // Post 8 has an empty dataList and no shop, so its content text and shop name must be
        // empty rather than 第一条 and 山货小店, and its image list must have no adapter.
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.mCoutent)).getText().toString());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.mNameTv)).getText().toString());
        assertNull(((RecyclerView) row.itemView.findViewById(R.id.mRecycleView)).getAdapter());
    }

    @Test
    public void signedOutLikesAndCommentsAreRefusedAndAnEmptyCommentIsNotSent() {
        // No user is signed in for this test, so the like must be refused.
        View root = discover(1, "新蜜上市，欢迎品尝！");
        row(root, "新蜜上市，欢迎品尝！").findViewById(R.id.mLoveCheck).performClick();
        // The long pause gives any like request time to finish before checking that the count
        // stays at the seeded 3, both on screen and on the server.
        Screens.settle(1500);
        assertEquals("3", ((TextView) row(root, "新蜜上市，欢迎品尝！").findViewById(R.id.mLoveTv)).getText().toString());
        assertTrue(mall("/discover/list?type=Dynamic").contains("\"likeCount\":3"));
        row(root, "新蜜上市，欢迎品尝！").findViewById(R.id.btn2).performClick();
        FoundEvaluationActivity screen = Screens.open(FoundEvaluationActivity.class, next());
        EditText input = screen.findViewById(R.id.mEditv);
        // A send with an empty input must send nothing.
        Screens.click(screen.findViewById(R.id.mSendEvaluation));
        Screens.settle(300);
        input.setText("没登录也想评论");
        Screens.click(screen.findViewById(R.id.mSendEvaluation));
        Screens.settle(1500);
        // A refused comment stays in the input instead of being cleared.
        assertEquals("没登录也想评论", input.getText().toString());
        assertFalse(mall("/common/comment/list?type=DISCOVER&targetId=1").contains("没登录也想评论"));
        // Counts the "content":" markers: splitting a body with n comments yields n + 1 pieces, so
        // exactly the one seeded comment remains.
        assertEquals(1, mall("/common/comment/list?type=DISCOVER&targetId=1").split("\"content\":\"").length - 1);
    }
}
