/*
 * Static entry points of the customer-service library: shared UI options and a session service.
 * Its session queries forward to the SessionManager held by UnicornCore, so UnicornCore.init must
 * have run before any session call. The robot service turns stored evaluation data into a setting
 * object and submits evaluations as a new attachment. The result is copied onto the original
 * message only when the send callback reports code 200.
 */
package com.qiyukf.unicorn;

import com.qiyukf.nimlib.sdk.message.MessageService;
import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.util.JsonHelper;
import com.qiyukf.unicorn.config.UiConfig;
import com.qiyukf.unicorn.config.UrlHandler;
import com.qiyukf.unicorn.g.a.robot.RobotMenuAttachment;
import com.qiyukf.unicorn.g.a.session.EvaluationAttachment;
import com.qiyukf.unicorn.protocol.attach.robot.RobotEvaluationConfig;
import com.qiyukf.unicorn.session.SessionHelper;

import org.json.JSONObject;

/**
 * 客服库的入口：界面选项和会话服务。
 */
public final class Unicorn {

    private static final Options options = new Options();

    private static final SessionService sessionService = new SessionService();

    public static Options getOptions() {
        return options;
    }

    public static SessionService getSessionService() {
        return sessionService;
    }

    /**
     * Mutable holder whose fields stay null until the host assigns them.
     */
    public static final class Options {

        public UiConfig uiConfig;

        public UrlHandler urlHandler;
    }

    /**
     * 会话服务，转到 SessionManager。
     */
    public static final class SessionService {

        private final RobotService robotService = new RobotService();

        /**
         * 会话模式：1 = 机器人
         */
        public int getSessionMode(String sessionId) {
            return UnicornCore.getSessionManager().getSessionStatus(sessionId);
        }

        /**
         * 当前机器人会话的 ID（会话开始时间）
         */
        public long getRobotSessionId(String sessionId) {
            return UnicornCore.getSessionManager().getSessionStartTime(sessionId);
        }

        public boolean onMenuItemClick(String sessionId, boolean preferStaff, RobotMenuAttachment.RobotMenuEntry entry) {
            return UnicornCore.getSessionManager().requestSession(sessionId, preferStaff, entry);
        }

        public RobotService getRobotService() {
            return robotService;
        }
    }

    public static final class RobotService {

        /**
         * 客服下发的评价设置，没有时为默认设置。
         */
        public RobotEvaluationConfig.Setting getEvaluationSetting(String sessionId) {
            Object data = UnicornCore.getSessionManager().getSessionStore().getEvaluation(sessionId);
            // Only a String that parses as a JSON object is used; any other stored value, or
            // malformed text, falls back to the default setting.
            JSONObject json = data instanceof String ? JsonHelper.parse((String) data) : null;
            if (json != null) {
                RobotEvaluationConfig.Setting setting = new RobotEvaluationConfig.Setting();
                setting.parse(json);
                return setting;
            }
            return RobotEvaluationConfig.Setting.defaultSetting();
        }

        /**
         * 提交评价（type 51）；成功后把结果记到消息上。
         */
        public void submitEvaluation(final MessageInfo message, final int evaluation, final String remarks,
                                     final com.qiyukf.nimlib.sdk.f callback) {
            // The message must carry an EvaluationAttachment, otherwise this cast throws before
            // anything is sent.
            final EvaluationAttachment attachment = (EvaluationAttachment) message.getAttachment();
            // A separate attachment is sent, so the stored one is changed only on success and
            // keeps its old values if the send fails.
            EvaluationAttachment submit = new EvaluationAttachment();
            submit.setSessionId(attachment.getSessionId());
            submit.setEvaluation(evaluation);
            submit.setRemarks(remarks);
            submit.setFromType("Android");
            SessionHelper.sendAttachment(submit, message.getSessionId(), false).start(new com.qiyukf.nimlib.sdk.f() {
                @Override
                public void a(int code, Object result, Throwable exception) {
                    // Only code 200 updates the stored attachment and persists the message through
                    // the MessageService obtained here; the caller's callback receives every
                    // outcome.
                    if (code == 200) {
                        attachment.setEvaluation(evaluation);
                        attachment.setRemarks(remarks);
                        com.qiyukf.nimlib.sdk.c_2.a(MessageService.class).updateMessage(message, true);
                    }
                    if (callback != null) {
                        callback.a(code, result, exception);
                    }
                }
            });
        }
    }
}
