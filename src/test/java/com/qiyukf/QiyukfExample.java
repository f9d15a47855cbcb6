/*
 * Runs one Robolectric walk-through of the chat library and prints each result. It first
 * round-trips attachment JSON through AttachmentDispatcher. It then drives a session for s1
 * through SessionManager while ImServer records what is sent and replies. Finally it feeds
 * messages for s2 into a MessageListPanel on a ListView, draws the list to a PNG and prints each
 * row's holder and visible texts. ImServer.reset and UnicornCore.init run first, and idle()
 * follows every step whose effect arrives through the main looper.
 */
package com.qiyukf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.qiyukf.nim.uikit.session.module.ModuleContext;
import com.qiyukf.nim.uikit.session.module.ModuleHandler;
import com.qiyukf.nim.uikit.session.module.menu.MessageListPanel;
import com.qiyukf.nimlib.message.MessageImpl;
import com.qiyukf.nimlib.sdk.message.MessageFactory;
import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.sdk.message.type.MsgDirection;
import com.qiyukf.nimlib.sdk.message.type.SessionType;
import com.qiyukf.stub.ImServer;
import com.qiyukf.unicorn.UnicornCore;
import com.qiyukf.unicorn.g.a.robot.RobotMenuAttachment;
import com.qiyukf.unicorn.g.a.session.SessionInfoAttachment;
import com.qiyukf.unicorn.im.message.MsgStatus;
import com.qiyukf.unicorn.im.message.attachment.MessageAttachment;
import com.qiyukf.unicorn.protocol.attach.AttachmentDispatcher;
import com.qiyukf.unicorn.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The chat library's example: parses and writes an attachment, runs a customer-service session from request to close
 * through the stand-in IM server, and shows a message list with the view holders (target/qiyukf-example.png).
 * Prints what it does.
 * Run: mvn -q test -Dtest=QiyukfExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class QiyukfExample {

    @Test
    public void example() throws Exception {
        // A fresh server per run means getSent starts empty, so index 0 below is this run's
        // request.
        ImServer server = ImServer.reset();
        // Initialises the library against the Robolectric application; the SessionManager used
        // below comes from it.
        UnicornCore.init(RuntimeEnvironment.getApplication());

        System.out.println("== 1. attachment codec");
        // cmd 90 yields the robot-menu attachment cast below. entries is itself a JSON array held
        // as a string, hence the double escaping.
        String json = "{\"cmd\":90,\"message\":\"Pick a service\",\"entries\":"
                + "\"[{\\\"type\\\":1,\\\"id\\\":7,\\\"label\\\":\\\"Sales\\\",\\\"entryid\\\":3}]\"}";
        RobotMenuAttachment menu = (RobotMenuAttachment) AttachmentDispatcher.getInstance().createAttachment(json);
        System.out.println("parsed " + json + "\n  -> " + menu.getClass().getSimpleName() + " entries="
                + menu.getMenuItems().size() + " clickable=" + menu.isClickable());
        // Disabling clicks before serializing shows whether the flag survives the write and
        // reparse.
        menu.disableClick();
        String stored = menu.toJsonString(false);
        MessageAttachment again = AttachmentDispatcher.getInstance().createAttachment(stored);
        System.out.println("stored " + stored + "\n  -> reparsed clickable=" + ((RobotMenuAttachment) again).isClickable());
        SessionInfoAttachment request = new SessionInfoAttachment();
        request.setGroupId(3);
        System.out.println("written " + request.toJsonString(true));

        System.out.println("== 2. session from request to close (stand-in IM server)");
        SessionManager sessions = UnicornCore.getSessionManager();
        // The returned flag and the first recorded send are printed before idling.
        boolean pending = sessions.requestSession("s1", false, null);
        System.out.println("requestSession(s1): pending=" + pending + " sent " + server.getSent().get(0));
        idle();
        System.out.println("server answered: status=" + sessions.getStatus("s1") + " startTime="
                + sessions.getSessionStartTime("s1") + " pending=" + sessions.isPending("s1"));
        // Each status is read only after idle() lets the looper process the server's side.
        server.closeSession("s1");
        idle();
        System.out.println("server closed the session: status=" + sessions.getStatus("s1"));

        System.out.println("== 3. message list with the view holders");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the headless fragment immediately, before ModuleContext receives it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "chat").commitNow();
        ListView listView = new ListView(activity);
        activity.setContentView(listView);
        ModuleContext moduleContext = new ModuleContext(fragment, "s2", SessionType.Ysf, new Sender());
        MessageListPanel panel = new MessageListPanel(moduleContext, listView);
        long now = System.currentTimeMillis();
        // Delivers four incoming attachments through the server rather than the panel, with times
        // from ten minutes to one minute ago: a robot menu, a product card, an evaluation, and cmd
        // 26.
        server.deliver(Arrays.asList(
                incoming("{\"cmd\":90,\"message\":\"Welcome, pick one\",\"entries\":\"[{\\\"type\\\":2,\\\"id\\\":1,\\\"label\\\":\\\"After-sale\\\"},{\\\"type\\\":2,\\\"id\\\":2,\\\"label\\\":\\\"Orders\\\"}]\"}", now - 600000),
                incoming("{\"cmd\":121,\"title\":\"Red sneakers\",\"desc\":\"Size 42\",\"note\":\"¥199\",\"url\":\"shop.example/p/1\"}", now - 590000),
                incoming("{\"cmd\":51,\"sessionid\":9,\"evaluation\":-1}", now - 100000),
                incoming("{\"cmd\":26,\"sessionid\":9}", now - 60000)));
        idle();
        MessageInfo hello = MessageFactory.createTextMessage("s2", SessionType.Ysf, "Hello, is it in stock?");
        // A locally created text message is marked successful and added straight to the panel.
        hello.setStatus(MsgStatus.success);
        panel.addMessages(new ArrayList<>(Arrays.asList(hello)));
        idle();
        // At the xhdpi qualifier (density 2), the configured 360dp width is 720px; the height may
        // grow up to 4000px to fit all rows.
        listView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        listView.layout(0, 0, 720, listView.getMeasuredHeight());
        // createBitmap rejects a zero height, so an empty list still yields a 1px-high image.
        Bitmap bitmap = Bitmap.createBitmap(720, Math.max(1, listView.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        // Fills the whole image first so that areas the list does not paint have a known color.
        bitmap.eraseColor(0xFFF0F0F0);
        listView.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/qiyukf-example.png")) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int i = 0; i < listView.getChildCount(); i++) {
            // Row i pairs with item i because the list is laid out from its first item and never
            // scrolled.
            MessageInfo message = panel.getItems().get(i);
            View row = listView.getChildAt(i);
            List<String> texts = new ArrayList<>();
            texts(row, texts);
            // Prints the holder class stored as the row's tag, plus [time] when the adapter's
            // isSelected reports the message.
            System.out.println("row " + i + " " + row.getTag().getClass().getSimpleName()
                    + (panel.getAdapter().isSelected(message) ? " [time]" : "") + ": " + texts);
        }
        System.out.println("list drawn to target/qiyukf-example.png");
        // Releases the panel once the walk-through ends.
        panel.onDestroy();
    }

    /**
     * Builds an incoming, already successful attachment message for s2 from JSON at the given
     * time.
     */
    private static MessageInfo incoming(String json, long time) {
        MessageImpl message = (MessageImpl) MessageFactory.createAttachmentMessage("s2", SessionType.Ysf,
                AttachmentDispatcher.getInstance().createAttachment(json));
        message.setDirection(MsgDirection.In);
        message.setStatus(MsgStatus.success);
        message.setTime(time);
        return message;
    }

    /**
     * Collects non-empty texts depth-first, skipping any view that is not VISIBLE together with
     * its children, so hidden holder parts stay out of the printout.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void idle() {
        // Idles the main looper five times so that work posted by earlier work also runs before
        // the next step.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The chat page's sender: what a holder sends goes to the stand-in server's store.
     */
    private static final class Sender implements ModuleHandler {

        @Override
        public boolean handleMessage(MessageInfo message, boolean isHome) {
            // Hands the message to saveMessageToLocal on the MessageService obtained through
            // c_2.a, then reports it handled.
            com.qiyukf.nimlib.sdk.c_2.a(com.qiyukf.nimlib.sdk.message.MessageService.class).saveMessageToLocal(message, true);
            return true;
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
    }
}
