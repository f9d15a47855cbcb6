/*
 * Turns an incoming attachment JSON string into a typed attachment object by looking up its
 * numeric "cmd" value in a table built from each class's JsonType annotation. The single instance
 * fills the table in its constructor. createAttachment then parses the string, picks the class,
 * creates it through its no-argument constructor and lets BaseAttachment.parse fill the annotated
 * fields. Unparseable text, an unregistered cmd or an exception during creation or parsing all
 * give null, so callers must handle a null result.
 */
package com.qiyukf.unicorn.protocol.attach;

import com.qiyukf.nimlib.sdk.message.attachment.AttachmentParser;
import com.qiyukf.nimlib.util.JsonHelper;
import com.qiyukf.unicorn.g.a.robot.RobotAnswerAttachment;
import com.qiyukf.unicorn.g.a.robot.RobotEmptyAttachment;
import com.qiyukf.unicorn.g.a.robot.RobotMenuAttachment;
import com.qiyukf.unicorn.g.a.robot.SessionEvaluateAttachment;
import com.qiyukf.unicorn.g.a.session.AuthInfoAttachment;
import com.qiyukf.unicorn.g.a.session.CardAttachment;
import com.qiyukf.unicorn.g.a.session.DeviceIdAttachment;
import com.qiyukf.unicorn.g.a.session.DeviceInfoAttachment;
import com.qiyukf.unicorn.g.a.session.EvaluationAttachment;
import com.qiyukf.unicorn.g.a.session.MsgEvaluationAttachment;
import com.qiyukf.unicorn.g.a.session.PushTokenAttachment;
import com.qiyukf.unicorn.g.a.session.QuestionAttachment;
import com.qiyukf.unicorn.g.a.session.QuitSessionAttachment;
import com.qiyukf.unicorn.g.a.session.SessionEmptyAttachment;
import com.qiyukf.unicorn.g.a.session.SessionInfoAttachment;
import com.qiyukf.unicorn.g.a.session.SwitchAttachment;
import com.qiyukf.unicorn.im.message.attachment.MessageAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;
import com.qiyukf.unicorn.protocol.attach.robot.EvaluationRequestAttachment;
import com.qiyukf.unicorn.protocol.attach.robot.FormattedTextAttachment;
import com.qiyukf.unicorn.protocol.attach.robot.QueueStatusAttachment;
import com.qiyukf.unicorn.protocol.attach.robot.SessionEventAttachment;
import com.qiyukf.unicorn.protocol.attach.robot.StaffSessionAttachment;
import com.qiyukf.unicorn.protocol.attach.robot.TipAttachment;
import com.qiyukf.unicorn.protocol.attach.template.message.ActionListTemplateAttachment;
import com.qiyukf.unicorn.protocol.attach.template.message.ButtonTemplateAttachment;
import com.qiyukf.unicorn.protocol.attach.template.message.CardTemplateAttachment;
import com.qiyukf.unicorn.protocol.attach.template.message.DetailTemplateAttachment;
import com.qiyukf.unicorn.protocol.attach.template.message.GoodsTemplateAttachment;
import com.qiyukf.unicorn.protocol.attach.template.message.ImageTemplateAttachment;
import com.qiyukf.unicorn.protocol.attach.template.message.LinkAttachment;
import com.qiyukf.unicorn.protocol.attach.template.message.ListTemplateAttachment;
import com.qiyukf.unicorn.protocol.attach.template.message.LogisticsTemplateAttachment;
import com.qiyukf.unicorn.protocol.attach.template.message.OrderTemplateAttachment;
import com.qiyukf.unicorn.protocol.attach.template.message.QuestionTemplateAttachment;
import com.qiyukf.unicorn.protocol.attach.template.message.TextTemplateAttachment;
import com.qiyukf.unicorn.protocol.attach.template.action.CardActionAttachment;
import com.qiyukf.unicorn.protocol.attach.template.action.FormActionAttachment;
import com.qiyukf.unicorn.protocol.attach.template.action.TextActionAttachment;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 cmd 把附件 JSON 分派给对应的附件类。未知的 cmd 得到 null。
 */
public final class AttachmentDispatcher implements AttachmentParser {

    /**
     * Built eagerly, so the table is complete before any caller can reach createAttachment.
     */
    private static final AttachmentDispatcher INSTANCE = new AttachmentDispatcher();

    /**
     * Maps cmd value to attachment class; written only during construction and only read
     * afterwards.
     */
    private final Map<Integer, Class<? extends BaseAttachment>> types = new HashMap<>();

    /**
     * To support a new message kind, add its class here; a class that has a JsonType value but is
     * not listed is never produced.
     */
    private AttachmentDispatcher() {
        register(SessionInfoAttachment.class, StaffSessionAttachment.class, SessionEmptyAttachment.class,
                SessionEvaluateAttachment.class, QueueStatusAttachment.class, DeviceIdAttachment.class,
                QuitSessionAttachment.class, EvaluationRequestAttachment.class, EvaluationAttachment.class,
                AuthInfoAttachment.class, RobotAnswerAttachment.class, QuestionAttachment.class,
                MsgEvaluationAttachment.class, FormattedTextAttachment.class, TipAttachment.class,
                RobotMenuAttachment.class, PushTokenAttachment.class, SwitchAttachment.class, CardAttachment.class,
                RobotEmptyAttachment.class, DeviceInfoAttachment.class, SessionEventAttachment.class,
                CardActionAttachment.class, FormActionAttachment.class, TextActionAttachment.class,
                ActionListTemplateAttachment.class, ButtonTemplateAttachment.class, CardTemplateAttachment.class,
                DetailTemplateAttachment.class, GoodsTemplateAttachment.class, ImageTemplateAttachment.class,
                LinkAttachment.class, ListTemplateAttachment.class, LogisticsTemplateAttachment.class,
                OrderTemplateAttachment.class, QuestionTemplateAttachment.class, TextTemplateAttachment.class);
    }

    @SafeVarargs
    private final void register(Class<? extends BaseAttachment>... classes) {
        for (Class<? extends BaseAttachment> cls : classes) {
            // Each listed class must carry JsonType, otherwise getAnnotation returns null and
            // construction throws; if two classes share a value, the one listed later replaces the
            // earlier one in the map.
            types.put(cls.getAnnotation(JsonType.class).value(), cls);
        }
    }

    public static AttachmentDispatcher getInstance() {
        return INSTANCE;
    }

    @Override
    public MessageAttachment createAttachment(String json) {
        JSONObject object = JsonHelper.parse(json);
        // Example: {"cmd":70,"tip":"hi"} selects TipAttachment, which carries JsonType(70); a cmd
        // with no entry leaves cls null.
        Class<? extends BaseAttachment> cls = object == null ? null : types.get(JsonHelper.getInt(object, BaseAttachment.KEY_CMD));
        if (cls == null) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor; failures here or in parse, including
            // exceptions thrown from a subclass's afterParse, land in the catch below and yield
            // null.
            BaseAttachment attachment = cls.newInstance();
            // Reuses the JSONObject already built, so the string is parsed only once.
            attachment.parse(object);
            return attachment;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
