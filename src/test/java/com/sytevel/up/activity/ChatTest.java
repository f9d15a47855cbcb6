/*
 * Robolectric tests of the chat screens that RongIM routes open, run against the stub mall server
 * with a signed-in user for each test. follow resolves the last route started into an activity and
 * builds it. send types into the first text field and taps the send label. receive keeps trying to
 * hand in an incoming message until the chat has connected. find searches the view tree
 * depth-first. The tests cover a shop chat, the conversation list, system notices and a
 * customer-service card.
 */
package com.sytevel.up.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sytevel.stub.mall.MallServer;
import com.sytevel.up.R;
import com.sytevel.up.Screens;
import com.sytevel.up.ui.chat.customservice.CustemMessage;
import com.sytevel.up.ui.chat.systemmessage_2.SysTemMessage_2;
import com.sytevel.up.ui.chat.systemmessage_3.SysTemMessage_3;
import com.sytevel.up.ui.module.shopcar.activity.LogistiscsDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import static com.sytevel.up.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Set again before each test by signIn, and used by every helper that reads started intents.
     */
    private Application app;

    @BeforeClass
    public static void server() {
        MallServer.start();
    }

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        Screens.signIn(app);
    }

    /** Builds the screen the last route started resolves to (the manifest's rong:// filters). */
    @SuppressWarnings("unchecked")
    private ActivityController<Activity> follow() throws Exception {
        // Consumes the recorded started intent, so each route can be followed only once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // setup drives the activity through create, start and resume; settle then gives its
        // asynchronous work 300 ms.
        ActivityController<Activity> screen = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent).setup();
        Screens.settle(300);
        return screen;
    }

    /** The shop chat as the goods detail opens it: it fetches a chat token, connects and shows the input. */
    private Activity openShopChat() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("shopId", 1);
        // Target id "2" and the title are what the list tests later read back, as the row title
        // and as the opened route's targetId.
        RongIM.getInstance().startConversation(app, Conversation.ConversationType.PRIVATE, "2", "山货小店", bundle);
        Activity chat = follow().get();
        // Polls until the send label appears, since the input only shows once the token fetch and
        // connect have finished.
        assertTrue(Screens.await(() -> texts(chat).contains("发送")));
        return chat;
    }

    private static void send(Activity chat, String text) {
        View root = chat.getWindow().getDecorView();
        // Fills the first EditText found depth-first. The button is matched by exact text, so a
        // label with spaces or other text would not be found.
        find(root, EditText.class, null).setText(text);
        find(root, TextView.class, "发送").performClick();
    }

    @Test
    public void shopChatSendsText() throws Exception {
        Activity chat = openShopChat();
        send(chat, "这个还有货吗");
        assertTrue(Screens.await(() -> texts(chat).contains("这个还有货吗")));
        assertTrue(texts(chat).contains("山货小店"));
    }

    @Test
    public void conversationListShowsTheChatAndOpensIt() throws Exception {
        Activity chat = openShopChat();
        send(chat, "在吗");
        RongIM.getInstance().startConversationList(chat, Collections.singletonMap("private", false));
        Activity list = follow().get();
        assertTrue(texts(list).contains("山货小店"));
        // The list summary puts the sender's name before the text, here "小明: 在吗".
        assertTrue(texts(list).contains("小明: 在吗"));
        ((View) find(list.getWindow().getDecorView(), TextView.class, "山货小店").getParent().getParent()).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        // The conversation route carries the target as a query parameter of its data URI.
        assertEquals("2", open.getData().getQueryParameter("targetId"));
        assertEquals(ConversationActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
    }

    @Test
    public void conversationListSummarisesAPromotionNoticeByItsTitle() throws Exception {
        RongIM.getInstance().startConversation(app, Conversation.ConversationType.SYSTEM, "0", "系统消息");
        // Only opened so the chat connects; the screen itself is not used.
        follow();
        // The notice content is a JSON string nested inside the JSON, hence the doubled escapes;
        // the list is expected to show the title rather than that content.
        receive(Conversation.ConversationType.SYSTEM, "0", "0", SysTemMessage_2.obtain(
                "{\"title\":\"山货节开场\",\"content\":\"{\\\"type\\\":\\\"SHOP\\\",\\\"targetId\\\":1}\"}"));
        // The map's keys choose which conversation types the list shows.
        RongIM.getInstance().startConversationList(app, Collections.singletonMap("system", false));
        Activity list = follow().get();
        assertTrue(texts(list).contains("山货节开场"));
    }

    @Test
    public void logisticsNoticeCountsAsUnreadUntilShownAndStaysReadOnceTapped() throws Exception {
        RongIM.getInstance().startConversation(app, Conversation.ConversationType.SYSTEM, "-1", "物流消息");
        ActivityController<Activity> screen = follow();
        // Pausing takes the notice screen out of the foreground, so a message that arrives now
        // counts as unread.
        screen.pause();
        // A one-element array lets the observer lambda write a count that the test can read.
        final int[] unread = {0};
        RongIM.getInstance().addUnReadMessageCountChangedObserver(count -> unread[0] = count, Conversation.ConversationType.SYSTEM);
        receive(Conversation.ConversationType.SYSTEM, "-1", "-1", SysTemMessage_3.obtain(
                "{\"title\":\"您的订单已发货\",\"content\":\"{\\\"serialNum\\\":\\\"SN1001\\\",\\\"deliveryName\\\":\\\"顺丰速运\\\","
                        + "\\\"orderInfoSerial\\\":\\\"OI1001\\\",\\\"product\\\":{\\\"name\\\":\\\"山核桃\\\"}}\"}"));
        // Exactly one unread message is expected while the screen is paused.
        assertEquals(1, unread[0]);
        // Resuming shows the notice, which is expected to bring the unread count back to 0.
        screen.resume();
        Activity notices = screen.get();
        assertEquals(0, unread[0]);
        assertTrue(texts(notices).containsAll(Arrays.asList("您的订单已发货", "SN1001", "顺丰速运", "山核桃")));
        ((View) notices.findViewById(R.id.mUnRedView).getParent()).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(LogistiscsDetailActivity.class.getName(), detail.getComponent().getClassName());
        Screens.settle(100);
        assertEquals(View.GONE, notices.findViewById(R.id.mUnRedView).getVisibility());
    }

    @Test
    public void customerServiceCardIsShown() throws Exception {
        RongIM.getInstance().startCustomerServiceChat(app, "service", "在线客服", new CSCustomServiceInfo.Builder().nickName("小明").build());
        Activity chat = follow().get();
        receive(Conversation.ConversationType.CUSTOMER_SERVICE, "service", "service",
                CustemMessage.obtain("{\"title\":\"退换货说明\",\"content\":\"签收七天内可申请退换\"}"));
        assertTrue(texts(chat).containsAll(Arrays.asList("退换货说明", "签收七天内可申请退换")));
    }

    /** Hands in a message once the screen's chat has connected (it fetches a token from the mall server first). */
    private static void receive(Conversation.ConversationType type, String targetId, String sender, MessageContent content) {
        // insertIncomingMessage throws IllegalStateException until the chat connects. The
        // exception is swallowed so await retries, and sent becomes true only after an insert
        // succeeds, so the message goes in exactly once.
        boolean[] sent = {false};
        assertTrue(Screens.await(() -> {
            try {
                if (!sent[0]) RongIM.getInstance().insertIncomingMessage(type, targetId, sender, content);
                sent[0] = true;
            } catch (IllegalStateException notConnectedYet) {
            }
            return sent[0];
        }));
    }

    /** The first view of the type (with the text, when given) under root. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // Checks the view itself before its children, in index order, and returns null when
        // nothing matches. When text is given the match is cast to TextView, so text can only be
        // used with TextView types.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        return null;
    }
}
