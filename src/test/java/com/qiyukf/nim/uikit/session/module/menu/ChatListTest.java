/*
 * Robolectric tests for the chat message list. Each test starts from a reset ImServer, a freshly
 * initialised library, and a MessageListPanel on a ListView in a new activity. It then adds
 * messages, builds rows through the panel's adapter, and checks what the rows show and what clicks
 * send, copy, delete or play. The panel's handler records every message it receives in handled.
 */
package com.qiyukf.nim.uikit.session.module.menu;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qiyukf.nim.uikit.session.audio.AudioPlayer;
import com.qiyukf.nim.uikit.session.module.ModuleContext;
import com.qiyukf.nim.uikit.session.module.ModuleHandler;
import com.qiyukf.nimlib.message.MessageImpl;
import com.qiyukf.nimlib.sdk.message.MessageFactory;
import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.sdk.message.type.AttachStatus;
import com.qiyukf.nimlib.sdk.message.type.MessageType;
import com.qiyukf.nimlib.sdk.message.type.MsgDirection;
import com.qiyukf.nimlib.sdk.message.type.SessionType;
import com.qiyukf.stub.ImServer;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornCore;
import com.qiyukf.unicorn.g.a.robot.RobotMenuAttachment;
import com.qiyukf.unicorn.g.a.session.EvaluationAttachment;
import com.qiyukf.unicorn.im.message.MsgStatus;
import com.qiyukf.unicorn.im.message.attachment.AudioAttachment;
import com.qiyukf.unicorn.protocol.attach.AttachmentDispatcher;
import com.qiyukf.unicorn.ui.fragment.TranslateFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J5 (view holders), J6 (list model and long-press menu) and J7 (voice playback in a row).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatListTest {

    private ImServer server;
    private FragmentActivity activity;
    private MessageListPanel panel;
    private final List<MessageInfo> handled = new ArrayList<>();

    @Before
    public void setUp() {
        // Resetting per test keeps getSent and the stored messages from carrying over between
        // tests.
        server = ImServer.reset();
        UnicornCore.init(RuntimeEnvironment.getApplication());
        // setup() drives the activity to resumed, so the fragment transaction below can commit.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment before the ModuleContext is built around it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "chat").commitNow();
        ListView listView = new ListView(activity);
        activity.setContentView(listView);
        panel = new MessageListPanel(new ModuleContext(fragment, "s1", SessionType.Ysf, new ModuleHandler() {
            @Override
            public boolean handleMessage(MessageInfo message, boolean isHome) {
                // ArrayList.add returns true, so every message counts as handled.
                return handled.add(message);
            }

            @Override
            public boolean isAvailable() {
                return true;
            }

            @Override
            public void reset() {
            }

            @Override
            public boolean isPlaying() {
                return false;
            }
        }), listView);
    }

    private static void idle(Duration duration) {
        // Runs main-looper tasks due within the given span; Duration.ZERO runs only what is due
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Builds an incoming attachment message for s1; its status is left as created.
     */
    private static MessageImpl incoming(String json, long time) {
        MessageImpl message = (MessageImpl) MessageFactory.createAttachmentMessage("s1", SessionType.Ysf,
                AttachmentDispatcher.getInstance().createAttachment(json));
        message.setDirection(MsgDirection.In);
        message.setTime(time);
        return message;
    }

    private View row(int position) {
        // A null convertView makes the adapter build a fresh row on each call.
        return panel.adapter.getView(position, null, null);
    }

    @Test
    public void productRowShowsTitleAndOpensUrl() {
        panel.addMessages(Arrays.<MessageInfo>asList(incoming("{\"cmd\":121,\"title\":\"Shoes\",\"url\":\"a.com\"}", 0)));
        View row = row(0);
        assertEquals("Shoes", ((TextView) row.findViewById(R.id.ysf_product_title)).getText().toString());
        row.findViewById(R.id.ysf_product_content).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The url is stored without a scheme, and the test expects an http scheme to be added
        // before the view intent starts.
        assertEquals("http://a.com", intent.getDataString());
    }

    @Test
    public void menuRowRequestsTheChosenGroupOnce() throws Exception {
        MessageImpl message = incoming("{\"cmd\":90,\"message\":\"Pick\",\"entries\":"
                + "\"[{\\\"type\\\":2,\\\"id\\\":7,\\\"label\\\":\\\"Sales\\\"}]\"}", 0);
        panel.addMessages(Arrays.<MessageInfo>asList(message));
        LinearLayout list = (LinearLayout) row(0).findViewById(R.id.ysf_clickable_list_container);
        list.getChildAt(0).performClick();
        // The second click checks that the entry is disabled after the first: only one send is
        // recorded, carrying entry id 7 as groupid.
        list.getChildAt(0).performClick();
        assertFalse(((RobotMenuAttachment) message.getAttachment()).isClickable());
        assertEquals(1, server.getSent().size());
        assertEquals(7, new JSONObject(server.getSent().get(0)).getInt("groupid"));
    }

    @Test
    public void evaluationRowSubmitsAndShowsThanks() {
        MessageImpl message = incoming("{\"cmd\":51,\"sessionid\":9,\"evaluation\":-1}", 0);
        // The message is stored through the server instead of addMessages, yet row(0) is expected
        // to find it, so the panel must pick up stored messages.
        server.saveMessageToLocal(message, true);
        View row = row(0);
        // Opens the evaluation dialog; the next line picks its first option.
        row.findViewById(R.id.ysf_btn_message_item_evaluation).performClick();
        ((com.qiyukf.unicorn.ui.evaluate.EvaluateDialog) ShadowDialog.getLatestDialog()).select(0);
        // The submit button is found by its label anywhere in the dialog's view tree.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交").performClick();
        // Lets the posted submit result run before the assertions.
        idle(Duration.ZERO);
        assertTrue(server.getSent().get(0).contains("\"cmd\":51"));
        assertTrue(((EvaluationAttachment) message.getAttachment()).isEvaluated());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A newly built row shows the thanks view once the attachment is marked evaluated.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ysf_message_item_evaluation_thanks).getVisibility());
    }

    /**
     * Searches depth-first for a Button whose text equals the given label and returns null if none
     * matches.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tipReusingATextRowShowsNoBubble() {
        MessageImpl tip = (MessageImpl) MessageFactory.createTextMessage("s1", SessionType.Ysf, "tip");
        tip.setMessageType(MessageType.tips);
        panel.addMessages(Arrays.<MessageInfo>asList(MessageFactory.createTextMessage("s1", SessionType.Ysf, "hi"), tip));
        // Passing the text row as convertView makes the tip reuse it; the bubble background that
        // row set must then be cleared.
        View row = panel.adapter.getView(1, row(0), null);
        assertEquals(null, row.findViewById(R.id.ysf_message_item_text).getBackground());
    }

    @Test
    public void timeLabelsShowAboveSelectedRows() {
        long start = new GregorianCalendar(2024, 0, 1, 9, 0).getTimeInMillis();
        List<MessageInfo> messages = new ArrayList<>();
        // Messages at minutes 0, 1, 10 and 12 give labels at minutes 0 and 10 only, none after the
        // one- and two-minute gaps.
        for (long minutes : new long[]{0, 1, 10, 12}) {
            messages.add(MessageFactory.createTextMessage("s1", SessionType.Ysf, "m" + minutes));
            ((MessageImpl) messages.get(messages.size() - 1)).setTime(start + minutes * 60000);
        }
        panel.addMessages(messages);
        assertEquals(Arrays.asList("2024-01-01 09:00", null, "2024-01-01 09:10", null), labels());

        // Once minute 10 is removed, the minute-12 message follows minute 1 and takes the label.
        panel.adapter.removeMessage(messages.get(2));
        assertEquals(Arrays.asList("2024-01-01 09:00", null, "2024-01-01 09:12"), labels());

        MessageImpl notice = (MessageImpl) MessageFactory.createTextMessage("s1", SessionType.Ysf, "n");
        // A notification an hour later still gets no label.
        notice.setMessageType(MessageType.notification);
        notice.setTime(start + 3600000);
        panel.addMessages(Arrays.<MessageInfo>asList(notice));
        assertEquals(null, labels().get(3));
    }

    private List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < panel.adapter.getCount(); i++) {
            TextView time = (TextView) row(i).findViewById(R.id.ysf_message_item_time);
            // A hidden time view is recorded as null so that list positions stay aligned with
            // rows.
            labels.add(time.getVisibility() == View.VISIBLE ? time.getText().toString() : null);
        }
        return labels;
    }

    @Test
    public void menuCopiesAndDeletes() {
        MessageInfo message = MessageFactory.createTextMessage("s1", SessionType.Ysf, "copy me");
        server.saveMessageToLocal(message, true);
        // Menu labels: the constructor takes the array plus each label separately, and onClick
        // picks by index, so 1 copies and 4 deletes.
        CharSequence[] items = {"resend", "copy", "earphone", "translate", "delete"};
        MessageMenuListener menu = new MessageMenuListener(new MessageListPanel.MsgItemEventListener(panel), items,
                items[0], message, items[1], items[2], items[3], items[4]);
        menu.onClick(1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        menu.onClick(4);
        assertEquals(0, panel.adapter.getCount());
        // Deleting removes the message from both the adapter and the server's store for s1.
        assertTrue(server.getMessages("s1").isEmpty());
    }

    @Test
    public void translationKeepsItsTextWhenRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                TranslateFragment.newInstance(MessageFactory.createTextMessage("s1", SessionType.Ysf, "hello"))).commitNow();
        // Recreation destroys and rebuilds the activity, so the restored fragment must show the
        // text again without newInstance being called.
        controller.recreate();
        View text = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        // The fragment's root view is expected to be the TextView itself.
        assertEquals("hello", ((TextView) text).getText().toString());
    }

    /**
     * Builds incoming, unread voice messages of 1000 ms whose attachment status is transferred;
     * the file itself is never created.
     */
    private static MessageImpl audio(String path) {
        MessageImpl message = (MessageImpl) MessageFactory.createAudioMessage("s1", SessionType.Ysf,
                new java.io.File(path), 1000, false);
        message.setDirection(MsgDirection.In);
        message.setStatus(MsgStatus.unread);
        message.setAttachStatus(AttachStatus.transferred);
        return message;
    }

    @Test
    public void unreadVoicesPlayOneAfterAnother() {
        // Playback needs mounted external storage; the next test covers the removed case.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MessageImpl first = audio("a1.aac");
        MessageImpl second = audio("a2.aac");
        panel.addMessages(Arrays.<MessageInfo>asList(first, second));
        AudioPlayer player = AudioPlayer.getInstance();
        player.play(first, AudioManager.STREAM_MUSIC);
        // setState marks the first message read but leaves the second unread until it starts.
        player.setState(true, panel.adapter, first);
        assertEquals(MsgStatus.read, first.getStatus());
        assertEquals(MsgStatus.unread, second.getStatus());
        // 1600 ms covers the first clip's 1000 ms, after which the player is expected to move on
        // to the next unread voice and mark it read.
        idle(Duration.ofMillis(1600));
        assertSame(second, player.getPlayingMessage());
        assertEquals(MsgStatus.read, second.getStatus());
        // The player is shared through getInstance, so stopping it leaves nothing playing for
        // later tests.
        player.stopAudio();
    }

    @Test
    public void noVoiceWithoutStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        MessageImpl voice = audio("a1.aac");
        AudioPlayer.getInstance().play(voice, AudioManager.STREAM_MUSIC);
        // Without storage, play neither marks the voice read nor starts anything.
        assertEquals(MsgStatus.unread, voice.getStatus());
        assertEquals(null, AudioPlayer.getInstance().getPlayingMessage());
    }
}
