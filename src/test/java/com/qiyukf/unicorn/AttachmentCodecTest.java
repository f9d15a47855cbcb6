/*
 * Checks AttachmentDispatcher.createAttachment, which picks an attachment class by the JSON "cmd"
 * value, and each class's toJsonString round trip. toJsonString(false) keeps local state such as
 * sessionId and the clickable flag, while toJsonString(true) leaves out sessionid and unset keys
 * such as fromPage. Unknown commands, non-JSON text and a command whose class cannot be built
 * empty all give null. The last test builds outgoing messages with MessageFactory and checks their
 * direction, status, uuid, sender and session type. Every parse goes through the shared singleton
 * DISPATCHER.
 */
package com.qiyukf.unicorn;

import android.app.Application;

import com.qiyukf.nimlib.AccountCache;
import com.qiyukf.nimlib.sdk.message.MessageFactory;
import com.qiyukf.nimlib.sdk.message.attachment.VideoAttachment;
import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.sdk.message.type.MsgDirection;
import com.qiyukf.nimlib.sdk.message.type.SessionType;
import com.qiyukf.unicorn.g.a.robot.RobotAnswerAttachment;
import com.qiyukf.unicorn.g.a.robot.RobotMenuAttachment;
import com.qiyukf.unicorn.g.a.session.EvaluationAttachment;
import com.qiyukf.unicorn.g.a.session.SessionInfoAttachment;
import com.qiyukf.unicorn.im.message.MsgStatus;
import com.qiyukf.unicorn.im.message.attachment.AudioAttachment;
import com.qiyukf.unicorn.protocol.attach.AttachmentDispatcher;
import com.qiyukf.unicorn.protocol.attach.robot.StaffSessionAttachment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J1 (attachment codec) and J2 (message building).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttachmentCodecTest {

    private static final AttachmentDispatcher DISPATCHER = AttachmentDispatcher.getInstance();

    @Test
    public void parsesByCmdAndWritesBack() throws Exception {
        // "entries" is a JSON array carried as a string inside the outer object, hence the double
        // escaping. It parses to one item with type 1 and id 7, read back through getTypeOneId.
        RobotMenuAttachment menu = (RobotMenuAttachment) DISPATCHER.createAttachment("{\"cmd\":90,\"message\":\"Pick\","
                + "\"entries\":\"[{\\\"type\\\":1,\\\"id\\\":7,\\\"label\\\":\\\"Sales\\\",\\\"entryid\\\":3}]\"}");
        assertEquals(1, menu.getMenuItems().size());
        assertEquals(7, menu.getMenuItems().get(0).getTypeOneId());
        assertTrue(menu.isClickable());
        menu.disableClick();
        // Re-parsing the storage form after disableClick shows that the disabled click state is
        // kept, not reset to clickable.
        assertFalse(((RobotMenuAttachment) DISPATCHER.createAttachment(menu.toJsonString(false))).isClickable());

        SessionInfoAttachment info = new SessionInfoAttachment();
        info.setGroupId(3);
        // Only groupid is set, so the wire form carries cmd 1 and groupid 3 but no fromPage key.
        JSONObject wire = new JSONObject(info.toJsonString(true));
        assertEquals(1, wire.getInt("cmd"));
        assertEquals(3, wire.getInt("groupid"));
        assertFalse(wire.has("fromPage"));
    }

    @Test
    public void localKeysSurviveStorageButNotTheWire() throws Exception {
        // answer_list is again a string-encoded array, here holding one answer with id 5.
        RobotAnswerAttachment answer = (RobotAnswerAttachment) DISPATCHER.createAttachment("{\"cmd\":60,"
                + "\"answer_list\":\"[{\\\"id\\\":5,\\\"question\\\":\\\"Q\\\",\\\"answer\\\":\\\"A\\\"}]\"}");
        answer.setSessionId(42);
        assertEquals(1, answer.getAnswers().size());
        assertEquals(42, ((RobotAnswerAttachment) DISPATCHER.createAttachment(answer.toJsonString(false))).getSessionId());
        assertFalse(new JSONObject(answer.toJsonString(true)).has("sessionid"));
        // a missing answer_list leaves no answers
        assertNull(((RobotAnswerAttachment) DISPATCHER.createAttachment("{\"cmd\":60}")).getAnswers());
    }

    @Test
    public void evaluationDefaultsAndDescription() {
        // An evaluation of -1 reads as not evaluated, and the setting still offers 2 options
        // though the JSON gave none.
        EvaluationAttachment evaluation = (EvaluationAttachment) DISPATCHER.createAttachment("{\"cmd\":51,\"evaluation\":-1}");
        assertFalse(evaluation.isEvaluated());
        assertEquals(2, evaluation.getEvaluationSetting().getOptions().size());
        evaluation.setEvaluation(1);
        // After setEvaluation(1), describe ends with the text the test expects for that value.
        assertTrue(evaluation.describe(RuntimeEnvironment.getApplication()).toString().endsWith("不满意"));
    }

    @Test
    public void unknownOrBrokenInputGivesNull() {
        assertNull(DISPATCHER.createAttachment("{\"cmd\":9999}"));
        assertNull(DISPATCHER.createAttachment("not json"));
        // 135 is send-only (no empty constructor)
        assertNull(DISPATCHER.createAttachment("{\"cmd\":135,\"status\":1}"));
    }

    @Test
    public void staffReplyIsRichTextAndVideoKeepsItsThreeFields() {
        // describe drops the HTML markup, so "<b>Hi</b>" reads as plain "Hi".
        StaffSessionAttachment staff = (StaffSessionAttachment) DISPATCHER.createAttachment(
                "{\"cmd\":2,\"code\":200,\"message\":\"<b>Hi</b>\",\"staffid\":5}");
        assertEquals("Hi", staff.describe(RuntimeEnvironment.getApplication()).toString());
        assertEquals(5, staff.getStaffId());

        VideoAttachment video = new VideoAttachment("{\"width\":640,\"height\":480,\"duration\":3000}");
        String back = video.toJson(false);
        // Checks each field by substring, so key order and any extra keys in the JSON do not
        // matter.
        assertTrue(back.contains("\"width\":640") && back.contains("\"height\":480") && back.contains("\"duration\":3000"));
    }

    @Test
    public void buildsMessages() {
        // A new text message is outgoing, in sending state, has a generated uuid and is sent from
        // the current AccountCache account.
        MessageInfo text = MessageFactory.createTextMessage("s1", SessionType.Ysf, "hi");
        assertEquals(MsgDirection.Out, text.getDirection());
        assertEquals(MsgStatus.sending, text.getStatus());
        assertNotNull(text.getUuid());
        assertEquals(AccountCache.getAccount(), text.getFromAccount());

        MessageInfo audio = MessageFactory.createAudioMessage("s1", SessionType.Ysf, new File("a.aac"), 300, false);
        // The audio duration of 300 passed in comes back as 1000, a value this assertion fixes.
        assertEquals(1000, ((AudioAttachment) audio.getAttachment()).getDuration());
        // createSessionMessage takes no session type, yet the message gets SessionType.Ysf.
        assertEquals(SessionType.Ysf, MessageFactory.createSessionMessage(new SessionInfoAttachment(), "s1").getSessionType());
        // the local tip carries no uuid or sender
        assertNull(MessageFactory.createTimedMessage("s1", SessionType.Ysf, 5).getUuid());
    }
}
