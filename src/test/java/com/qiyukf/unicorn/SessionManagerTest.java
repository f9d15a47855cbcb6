/*
 * Drives SessionManager against ImServer, which is reset before each test. ImServer records every
 * JSON command the client sends (read with cmd) and can push commands, close sessions and deliver
 * messages. Replies and timers run on Robolectric's main looper, so each step is followed by idle
 * to let them run. The tests follow a session from request to close and queueing with its probe
 * and cancel. They also cover clearAll stopping every timer yet allowing a new request, switching
 * staff only to a different entry, acknowledging staff messages, and a robot menu stored once.
 */
package com.qiyukf.unicorn;

import android.app.Application;
import android.os.Looper;

import com.qiyukf.nimlib.message.MessageImpl;
import com.qiyukf.nimlib.sdk.message.MessageFactory;
import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.sdk.message.type.MessageType;
import com.qiyukf.nimlib.sdk.message.type.MsgDirection;
import com.qiyukf.nimlib.sdk.message.type.SessionType;
import com.qiyukf.stub.ImServer;
import com.qiyukf.unicorn.g.a.robot.RobotMenuAttachment;
import com.qiyukf.unicorn.model.type.SessionStatus;
import com.qiyukf.unicorn.session.SessionManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J3 (message service events) and J4 (session life cycle) through the stand-in IM server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionManagerTest {

    private ImServer server;
    private SessionManager sessions;

    @Before
    public void setUp() {
        // Resetting gives each test an empty sent list and message store before UnicornCore.init
        // supplies the session manager.
        server = ImServer.reset();
        UnicornCore.init(RuntimeEnvironment.getApplication());
        sessions = UnicornCore.getSessionManager();
    }

    private static void idle(Duration duration) {
        // Runs main looper tasks due within the duration, advancing Robolectric's clock;
        // Duration.ZERO runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private int cmd(int index) throws Exception {
        // Parses the index-th recorded command and returns its "cmd" field, throwing when fewer
        // commands were sent.
        return new JSONObject(server.getSent().get(index)).getInt("cmd");
    }

    @Test
    public void sessionFromRequestToClose() throws Exception {
        assertTrue(sessions.requestSession("s1", false, null));
        // The request command, cmd 1, is sent at once, before any idling.
        assertEquals(1, cmd(0));
        // Running due tasks delivers the server's reply, which moves the session to IN_SESSION.
        idle(Duration.ZERO);
        assertEquals(SessionStatus.IN_SESSION, sessions.getStatus("s1"));
        assertFalse(sessions.isPending("s1"));
        assertTrue(sessions.getSessionStartTime("s1") > 0);
        // one local tip was inserted and the status centre follows
        List<MessageInfo> stored = server.getMessages("s1");
        assertEquals(1, stored.size());
        assertEquals(MessageType.tips, stored.get(0).getMessageType());
        assertEquals(SessionStatus.IN_SESSION, UnicornCore.getStatusCenter().getStatus("s1"));

        server.closeSession("s1");
        idle(Duration.ZERO);
        assertEquals(SessionStatus.NONE, sessions.getStatus("s1"));
        assertFalse(sessions.hasActiveSessions());
    }

    @Test
    public void queueIsProbedAndCancelled() throws Exception {
        // With no staff available, the server answers the request by queueing it.
        server.setStaffCount(0);
        sessions.requestSession("s1", false, null);
        idle(Duration.ofSeconds(1));
        assertEquals(SessionStatus.IN_QUEUE, sessions.getStatus("s1"));
        assertEquals(1, sessions.getQueuePosition("s1"));
        // Ten more seconds let the queue probe run, recorded as the second command with cmd 16.
        idle(Duration.ofSeconds(10));
        assertEquals(16, cmd(1));

        // Pushing cmd 15 with code 302 ends the queue wait and returns the session to NONE.
        server.push("s1", "{\"cmd\":15,\"code\":302}");
        idle(Duration.ZERO);
        assertEquals(SessionStatus.NONE, sessions.getStatus("s1"));
        int sent = server.getSent().size();
        idle(Duration.ofSeconds(30));
        // No new commands after 30 more seconds shows that the queue probe stopped with the
        // session.
        assertEquals(sent, server.getSent().size());
    }

    @Test
    public void clearAllStopsPendingTimers() {
        server.setStaffCount(0);
        sessions.requestSession("s1", false, null);
        idle(Duration.ZERO);
        sessions.clearAll();
        idle(Duration.ofSeconds(30));
        // neither the delayed 203 reply, the queue probe nor the request timer ran
        assertEquals(SessionStatus.NONE, sessions.getStatus("s1"));
        // Only the first request was ever sent, so clearAll cancelled every scheduled task.
        assertEquals(1, server.getSent().size());
    }

    @Test
    public void sessionCanBeRequestedAgainAfterClearAll() {
        server.setStaffCount(0);
        sessions.requestSession("s1", false, null);
        idle(Duration.ZERO);
        sessions.clearAll();
        sessions.requestSession("s1", false, null);
        // The second request goes out rather than being dropped as still pending.
        assertEquals(2, server.getSent().size());
    }

    @Test
    public void anotherStaffIsRequestedOnlyWhenItDiffers() throws Exception {
        sessions.requestSession("s1", false, null);
        idle(Duration.ZERO);
        RobotMenuAttachment.RobotMenuEntry same = new RobotMenuAttachment.RobotMenuEntry();
        same.type = 1;
        same.id = 1;
        // An entry of type 1 and id 1 sends nothing beyond the first request, while id 2 sends a
        // new request whose staffid is 2.
        sessions.requestSession("s1", false, same);
        assertEquals(1, server.getSent().size());

        RobotMenuAttachment.RobotMenuEntry other = new RobotMenuAttachment.RobotMenuEntry();
        other.type = 1;
        other.id = 2;
        sessions.requestSession("s1", false, other);
        assertEquals(2, new JSONObject(server.getSent().get(1)).getInt("staffid"));
    }

    @Test
    public void staffMessagesAreAcknowledgedAndNamed() throws Exception {
        sessions.requestSession("s1", false, null);
        idle(Duration.ZERO);
        MessageImpl message = (MessageImpl) MessageFactory.createTextMessage("s1", SessionType.Ysf, "hello");
        message.setDirection(MsgDirection.In);
        // Remote extension type 2 marks the message as from staff, and its msgSessionId is echoed
        // in the cmd 135 acknowledgement.
        message.setRemoteExtension(new JSONObject("{\"type\":2,\"msgSessionId\":\"m9\"}"));
        server.deliver(Collections.<MessageInfo>singletonList(message));
        idle(Duration.ZERO);
        JSONObject ack = new JSONObject(server.getSent().get(1));
        assertEquals(135, ack.getInt("cmd"));
        assertEquals("m9", ack.getString("msgSessionId"));
        // The delivered message's sender is replaced with the name asserted here.
        assertEquals("客服", message.getFromAccount());
    }

    @Test
    public void robotMenuIsInsertedOnceAndUpdatedInPlace() {
        String menu = "{\"cmd\":90,\"message\":\"Pick\",\"entries\":\"[]\"}";
        server.push("s1", menu);
        idle(Duration.ZERO);
        server.push("s1", menu);
        idle(Duration.ZERO);
        // The same menu pushed twice leaves one stored message, so the second push updates the
        // first instead of inserting.
        assertEquals(1, server.getMessages("s1").size());
        assertTrue(server.getMessages("s1").get(0).getAttachment() instanceof RobotMenuAttachment);
        assertEquals(MsgDirection.In, SessionManager.getActiveSession("s1").getDirection());
    }
}
