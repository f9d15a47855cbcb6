/*
 * Tracks customer-service sessions for the Ysf session type and routes their protocol traffic.
 * Session-message events come through statusObserver, which switches on each attachment's cmd id,
 * and received message batches come through messageBatchObserver. Those events and the public
 * calls update three maps keyed by session id: sessionInfos (live session), queueInfos (queued)
 * and pendingTasks (request in flight). requestSession sends a SessionInfoAttachment and posts a
 * timeout task, and the reply (cmd 2 or cmd 90) cancels it. All delayed work goes through one
 * main-looper Handler, so clearAll can cancel all of it at once.
 */
package com.qiyukf.unicorn.session;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.qiyukf.nim.uikit.session.viewholder.c;
import com.qiyukf.nimlib.sdk.message.MessageService;
import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.sdk.message.MessageFactory;
import com.qiyukf.nimlib.sdk.message.Notifier;
import com.qiyukf.nimlib.sdk.message.Observer;
import com.qiyukf.nimlib.sdk.message.model.SessionMessage;
import com.qiyukf.unicorn.UnicornCore;
import com.qiyukf.unicorn.analytics.AnalyticsReporter;
import com.qiyukf.unicorn.model.ConsultConfig;
import com.qiyukf.unicorn.model.SessionState;
import com.qiyukf.unicorn.model.tip.TipMessageCache;
import com.qiyukf.nimlib.message.MessageImpl;
import com.qiyukf.nimlib.sdk.message.type.MessageType;
import com.qiyukf.unicorn.im.message.MsgStatus;
import com.qiyukf.unicorn.model.type.SessionStatus;
import com.qiyukf.unicorn.preference.Preferences;
import com.qiyukf.unicorn.protocol.attach.AttachmentDispatcher;
import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.robot.EvaluationRequestAttachment;
import com.qiyukf.unicorn.protocol.attach.robot.FormattedTextAttachment;
import com.qiyukf.unicorn.protocol.attach.robot.QueueStatusAttachment;
import com.qiyukf.unicorn.g.a.robot.RobotAnswerAttachment;
import com.qiyukf.unicorn.g.a.robot.RobotMenuAttachment;
import com.qiyukf.unicorn.g.a.robot.SessionEvaluateAttachment;
import com.qiyukf.unicorn.protocol.attach.robot.SessionEventAttachment;
import com.qiyukf.unicorn.protocol.attach.robot.StaffSessionAttachment;
import com.qiyukf.unicorn.protocol.attach.robot.TipAttachment;
import com.qiyukf.unicorn.g.a.session.CardAttachment;
import com.qiyukf.unicorn.g.a.session.DeviceIdAttachment;
import com.qiyukf.unicorn.g.a.session.EvaluationAttachment;
import com.qiyukf.unicorn.g.a.session.QuestionAttachment;
import com.qiyukf.unicorn.g.a.session.QuitSessionAttachment;
import com.qiyukf.unicorn.g.a.session.SessionInfoAttachment;
import com.qiyukf.unicorn.g.a.session.SessionStatusAttachment;
import com.qiyukf.unicorn.protocol.attach.template.action.CardActionAttachment;
import com.qiyukf.unicorn.protocol.attach.template.action.FormActionAttachment;
import com.qiyukf.unicorn.protocol.attach.template.action.TextActionAttachment;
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
import com.qiyukf.unicorn.record.SessionRecorder;
import com.qiyukf.unicorn.record.WaitNotifier;
import com.qiyukf.unicorn.ui.viewholder.EvaluationHolder;
import com.qiyukf.unicorn.ui.viewholder.FormattedTextHolder;
import com.qiyukf.unicorn.ui.viewholder.ProductHolder;
import com.qiyukf.unicorn.ui.viewholder.RobotChoiceHolder;
import com.qiyukf.unicorn.ui.viewholder.RobotRichTextHolder;
import com.qiyukf.unicorn.ui.viewholder.SeparatorHolder;
import com.qiyukf.unicorn.ui.viewholder.SessionChoiceHolder;
import com.qiyukf.unicorn.ui.viewholder.TextTipHolder;
import com.qiyukf.unicorn.ui.viewholder.TipHolder;
import com.qiyukf.unicorn.ui.viewholder.template.ActionListTemplateHolder;
import com.qiyukf.unicorn.ui.viewholder.template.ButtonTemplateHolder;
import com.qiyukf.unicorn.ui.viewholder.template.CardActionHolder;
import com.qiyukf.unicorn.ui.viewholder.template.CardTemplateHolder;
import com.qiyukf.unicorn.ui.viewholder.template.DetailTemplateHolder;
import com.qiyukf.unicorn.ui.viewholder.template.FormActionHolder;
import com.qiyukf.unicorn.ui.viewholder.template.GoodsTemplateHolder;
import com.qiyukf.unicorn.ui.viewholder.template.ImageTemplateHolder;
import com.qiyukf.unicorn.ui.viewholder.template.Link;
import com.qiyukf.unicorn.ui.viewholder.template.ListTemplateHolder;
import com.qiyukf.unicorn.ui.viewholder.template.LogisticsTemplateHolder;
import com.qiyukf.unicorn.ui.viewholder.template.OrderTemplateHolder;
import com.qiyukf.unicorn.ui.viewholder.template.QuestionTemplateHolder;
import com.qiyukf.unicorn.ui.viewholder.template.TextTemplateHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getStatus derives a session's state from map membership alone: an entry in sessionInfos means
 * IN_SESSION, otherwise an entry in queueInfos means IN_QUEUE, otherwise NONE.
 */
public final class SessionManager {

    private AttachmentDispatcher dispatcher;
    private ConsultConfig config;
    private SessionListener listener;
    private Handler handler;
    /**
     * Filled only by a code-200 cmd 2 reply in handleSessionResponse; cleared on cmd 6, cmd 90,
     * every cmd 2 reply, each sent request and clearAll.
     */
    private Map<String, SessionInfo> sessionInfos;
    /**
     * Holds at most one SessionRequestTask per session; isPending reads only this map, so a
     * session counts as pending from requestSession until a cmd 2 or cmd 90 reply or clearAll
     * removes it.
     */
    private Map<String, Runnable> pendingTasks;
    private SessionRecorder sessionRecorder;
    private WaitNotifier waitNotifier;
    /**
     * Filled by a code-203 cmd 2 reply; each entry can own a posted timeout task, so entries are
     * removed through removeQueueEntry, which also cancels that task.
     */
    private Map<String, QueueInfo> queueInfos;
    private SessionStore sessionStore;

    /**
     * Written and read only through the setter and getter below; nothing else in this class
     * changes it.
     */
    private Map<String, SessionState> sessionStates = new HashMap<>();

    private Map<String, List<StaffSessionAttachment.Item>> sessionItems = new HashMap<>();

    /**
     * One flag for the whole manager rather than per session; while it is true updateIdleState
     * does nothing.
     */
    private boolean suspended;

    /**
     * Field initializers run before this body, so statusObserver, messageObserver and
     * messageBatchObserver already exist when they are registered here, and events start arriving
     * as soon as construction ends.
     */
    public SessionManager(Context context) {
        // Binding to the main looper means every delayed reply, timeout and request task runs on
        // the main thread, the same thread the observers' map updates are meant to share.
        handler = new Handler(context.getMainLooper());
        dispatcher = AttachmentDispatcher.getInstance();
        sessionInfos = new HashMap<>();
        pendingTasks = new HashMap<>();
        sessionRecorder = new SessionRecorder();
        waitNotifier = new WaitNotifier();
        queueInfos = new HashMap<>();
        sessionStore = new SessionStore();

        com.qiyukf.nimlib.sdk.c_2.a(MessageService.class).registerAttachmentParser(dispatcher);
        observeStatus(statusObserver, true);
        observeMessages(messageObserver, true);
        com.qiyukf.nimlib.sdk.c_2.a(Observer.class).observeReceiveMessage(messageBatchObserver, true);

        // 注册自定义消息
        c.a(StaffSessionAttachment.class, RobotRichTextHolder.class);
        // Each call pairs an attachment class with a holder class; TextActionAttachment at the end
        // reuses TextTemplateHolder, the holder also given to TextTemplateAttachment.
        c.a(QuitSessionAttachment.class, SeparatorHolder.class);
        c.a(EvaluationAttachment.class, EvaluationHolder.class);
        c.a(RobotAnswerAttachment.class, RobotChoiceHolder.class);
        c.a(RobotMenuAttachment.class, SessionChoiceHolder.class);
        c.a(QuestionAttachment.class, TextTipHolder.class);
        c.a(CardAttachment.class, ProductHolder.class);
        c.a(FormattedTextAttachment.class, FormattedTextHolder.class);
        c.a(TipAttachment.class, TipHolder.class);

        c.a(CardTemplateAttachment.class, CardTemplateHolder.class);
        c.a(ListTemplateAttachment.class, ListTemplateHolder.class);
        c.a(OrderTemplateAttachment.class, OrderTemplateHolder.class);
        c.a(GoodsTemplateAttachment.class, GoodsTemplateHolder.class);
        c.a(LogisticsTemplateAttachment.class, LogisticsTemplateHolder.class);
        c.a(ActionListTemplateAttachment.class, ActionListTemplateHolder.class);
        c.a(DetailTemplateAttachment.class, DetailTemplateHolder.class);
        c.a(TextTemplateAttachment.class, TextTemplateHolder.class);
        c.a(ButtonTemplateAttachment.class, ButtonTemplateHolder.class);
        c.a(QuestionTemplateAttachment.class, QuestionTemplateHolder.class);
        c.a(LinkAttachment.class, Link.class);
        c.a(ImageTemplateAttachment.class, ImageTemplateHolder.class);
        c.a(FormActionAttachment.class, FormActionHolder.class);
        c.a(TextActionAttachment.class, TextTemplateHolder.class);
        c.a(CardActionAttachment.class, CardActionHolder.class);
    }

    /**
     * Despite its name this subscribes the session-message stream (observeSessionMessage); the
     * boolean turns the registration on or off.
     */
    private void observeStatus(Notifier<SessionMessage> observer, boolean observe) {
        com.qiyukf.nimlib.sdk.c_2.a(Observer.class).observeSessionMessage(observer, observe);
    }

    /**
     * Subscribes the message-status stream (observeMsgStatus), which feeds messageObserver.
     */
    private void observeMessages(Notifier<MessageInfo> observer, boolean observe) {
        com.qiyukf.nimlib.sdk.c_2.a(Observer.class).observeMsgStatus(observer, observe);
    }

    /**
     * Ignores events whose session type is not Ysf or whose content is null, then acts on the
     * attachment's cmd id; unknown ids fall to default and do nothing.
     */
    private Notifier<SessionMessage> statusObserver = new Notifier<SessionMessage>() {

        @Override
        public void onEvent(SessionMessage sessionMessage) {
            if (sessionMessage.getSessionType() != com.qiyukf.nimlib.sdk.message.type.SessionType.Ysf) {
                return;
            }
            BaseAttachment attachment = sessionMessage.getContent();
            if (attachment != null) {
                final long timestamp = sessionMessage.getTime();
                final String sessionId = sessionMessage.getSessionId();
                switch (attachment.getCmdId()) {
                    // A code-200 reply is handled at once; any other code is handled 1000 ms later
                    // on the handler. During that second the pending task stays in pendingTasks,
                    // so isPending keeps returning true.
                    case 2:
                        final StaffSessionAttachment responseAttachment = (StaffSessionAttachment) attachment;
                        if (responseAttachment.getCode() == 200) {
                            handleSessionResponse(sessionId, responseAttachment);
                        } else {
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    handleSessionResponse(sessionId, responseAttachment);
                                }
                            }, 1000);
                        }
                        break;
                    case 6:
                        // Ends the session: its SessionInfo is dropped and idle state rechecked;
                        // the evaluation is stored with the event time only when getEvaluate()
                        // returns 1.
                        SessionEvaluateAttachment evaluateAttachment = (SessionEvaluateAttachment) attachment;
                        sessionInfos.remove(sessionId);
                        updateIdleState();
                        if (evaluateAttachment.getEvaluate() == 1) {
                            sessionStore.saveEvaluation(timestamp, sessionId, evaluateAttachment.getEvaluationData());
                        }
                        // 离开会话后客户端状态回到NONE状态
                        UnicornCore.getStatusCenter().setStatus(sessionId, SessionStatus.NONE);
                        break;
                    case 15:
                        // A code-200 update changes only an existing queue entry; with no entry it
                        // is ignored. Codes 301, 302 and any other code all drop the entry, and
                        // only 302 also resets the status to NONE.
                        QueueStatusAttachment queueAttachment = (QueueStatusAttachment) attachment;
                        if (queueAttachment.getCode() == 200) {
                            QueueInfo queueInfo = queueInfos.get(sessionId);
                            if (queueInfo != null) {
                                queueInfo.waitTime = queueAttachment.getWaitTime();
                                queueInfo.position = queueAttachment.getPosition();
                                queueInfo.urgent = queueAttachment.isUrgent();
                                queueInfo.sessionTag = queueAttachment.getSessionTag();
                                // scheduleTimeout cancels the earlier post first, so each queue
                                // update pushes the DeviceId send 10000 ms further out instead of
                                // stacking a second one.
                                scheduleTimeout(sessionId, 10000);
                            }
                        } else if (queueAttachment.getCode() == 301) {
                            removeQueueEntry(sessionId);
                        } else if (queueAttachment.getCode() == 302) {
                            removeQueueEntry(sessionId);
                            UnicornCore.getStatusCenter().setStatus(sessionId, SessionStatus.NONE);
                        } else {
                            removeQueueEntry(sessionId);
                        }
                        break;
                    case 50:
                        EvaluationRequestAttachment evaluationAttachment = (EvaluationRequestAttachment) attachment;
                        // Saved only when the stored evaluation mode for this session is 1, and
                        // stamped with the current clock rather than the event time.
                        if (Preferences.getEvaluationMode(sessionId) == 1) {
                            sessionStore.saveEvaluation(System.currentTimeMillis(), sessionId,
                                    evaluationAttachment.getEvaluationData());
                        }
                        break;
                    case 70:
                        TipAttachment tipAttachment = (TipAttachment) attachment;
                        // The tip is stored locally already marked as successful, so it is shown
                        // without being sent anywhere.
                        MessageInfo tipMessage = MessageFactory.createAttachmentMessage(sessionId, com.qiyukf.nimlib.sdk.message.type.SessionType.Ysf, tipAttachment);
                        tipMessage.setStatus(MsgStatus.success);
                        com.qiyukf.nimlib.sdk.c_2.a(MessageService.class).saveMessageToLocal(tipMessage, true);
                        break;
                    case 90:
                        // A cmd 90 reply also ends an outstanding request: the pending task is
                        // cancelled and removed, the session info dropped and the status reset to
                        // NONE. The queue entry is left as is.
                        RobotMenuAttachment robotAttachment = (RobotMenuAttachment) attachment;
                        Runnable pendingTask = pendingTasks.remove(sessionId);
                        if (pendingTask != null) {
                            handler.removeCallbacks(pendingTask);
                        }
                        sessionRecorder.record(SessionRecorder.getAccount(sessionId), "客服分组", robotAttachment.getIconUrl());
                        waitNotifier.update(robotAttachment.getQueueNotice());
                        // findSessionMessage returns a message only when its attachment is already
                        // a RobotMenuAttachment; in that case the message is updated in place, so
                        // repeated cmd 90 events replace one menu message instead of adding more.
                        MessageInfo messageInfo = findSessionMessage(sessionId);
                        if (messageInfo != null) {
                            messageInfo.setAttachment(robotAttachment);
                            com.qiyukf.nimlib.sdk.c_2.a(MessageService.class).updateMessage(messageInfo, true);
                        } else {
                            // Otherwise a new incoming message is built with the event's timestamp
                            // and the session's recorded account as sender, and saved as
                            // successful.
                            MessageInfo notifyMessage = MessageFactory.createAttachmentMessage(sessionId, com.qiyukf.nimlib.sdk.message.type.SessionType.Ysf, robotAttachment);
                            notifyMessage.setDirection(com.qiyukf.nimlib.sdk.message.type.MsgDirection.In);
                            notifyMessage.setStatus(MsgStatus.success);
                            notifyMessage.setTime(timestamp);
                            notifyMessage.setFromAccount(SessionRecorder.getAccount(sessionId));
                            com.qiyukf.nimlib.sdk.c_2.a(MessageService.class).saveMessageToLocal(notifyMessage, true);
                        }
                        sessionInfos.remove(sessionId);
                        UnicornCore.getStatusCenter().setStatus(sessionId, SessionStatus.NONE);
                        break;
                    case 163:
                        AnalyticsReporter.report();
                        break;
                    case 502:
                        UnicornCore.getStatusCenter().onSessionEvent((SessionEventAttachment) attachment);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Forwards status changes of Ysf messages to SessionStore.onMessage; other session types are
     * ignored.
     */
    private Notifier<MessageInfo> messageObserver = new Notifier<MessageInfo>() {

        @Override
        public void onEvent(MessageInfo messageInfo) {
            if (messageInfo.getSessionType() == com.qiyukf.nimlib.sdk.message.type.SessionType.Ysf) {
                SessionStore.onMessage(messageInfo);
            }
        }
    };

    /**
     * Works through a received batch. Staff-session attachments refresh the recorder, the saved
     * nickname and the wait notice, incoming messages get their sender rewritten, messages of type
     * 2 are acknowledged, and robot answers are tagged with the session start time.
     */
    private Notifier<List<MessageInfo>> messageBatchObserver = new Notifier<List<MessageInfo>>() {

        @Override
        public void onEvent(List<MessageInfo> messages) {
            // Only the first message's session type is checked, so the whole batch is taken to
            // belong to one session type.
            if (messages.get(0).getSessionType() != com.qiyukf.nimlib.sdk.message.type.SessionType.Ysf) {
                return;
            }

            for (MessageInfo messageInfo : messages) {
                if (messageInfo.getAttachment() instanceof StaffSessionAttachment) {
                    StaffSessionAttachment robotResponseAttachment = (StaffSessionAttachment) messageInfo.getAttachment();
                    sessionRecorder.record(robotResponseAttachment.getNickname(), robotResponseAttachment.getAvatar(), robotResponseAttachment.getIcon());
                    Preferences.saveNickname(robotResponseAttachment.getNickname());
                    waitNotifier.update(robotResponseAttachment.getQueueNotice());
                }

                int messageType = SessionHelper.getMessageType(messageInfo);

                // Robot-menu messages keep their own sender (set by cmd 90) and are skipped here.
                // For example, with no SessionInfo and an empty saved nickname, the sender becomes
                // the session's default nickname.
                if ((messageInfo.getDirection() == com.qiyukf.nimlib.sdk.message.type.MsgDirection.In) &&
                        !(messageInfo.getAttachment() instanceof RobotMenuAttachment)) {
                    SessionInfo sessionInfo = sessionInfos.get(messageInfo.getSessionId());
                    String nick;
                    if (messageType == 2) {
                        nick = SessionRecorder.getDefaultNickname(messageInfo.getSessionId());
                    } else {
                        // Without a live session the globally saved nickname is used, which a
                        // StaffSessionAttachment earlier in this same loop may just have
                        // overwritten.
                        nick = sessionInfo == null ? Preferences.getNickname() : sessionInfo.nickname;
                        if (TextUtils.isEmpty(nick)) {
                            nick = SessionRecorder.getDefaultNickname(messageInfo.getSessionId());
                        }
                    }
                    messageInfo.setFromAccount(nick);
                    com.qiyukf.nimlib.sdk.c_2.a(MessageService.class).updateLocalMessage(messageInfo, false);
                }

                if ((messageInfo.getDirection() == com.qiyukf.nimlib.sdk.message.type.MsgDirection.In) &&
                        (messageType == 2)) {
                    // The msgSessionId from the message's remote extension is sent back in a
                    // SessionStatusAttachment with status 1 and then persisted.
                    String msgSessionId = com.qiyukf.nimlib.util.JsonHelper.getString(messageInfo.getRemoteExtension(), "msgSessionId");
                    SessionHelper.sendAttachment(new SessionStatusAttachment(msgSessionId, 1), messageInfo.getSessionId(), true);
                    Preferences.saveMsgSessionId(msgSessionId);
                }

                if (messageInfo.getAttachment() instanceof RobotAnswerAttachment) {
                    RobotAnswerAttachment answerAttachment = (RobotAnswerAttachment) messageInfo.getAttachment();
                    // getSessionStartTime returns 0 when the session has no SessionInfo, so
                    // answers that arrive outside a live session are tagged with 0.
                    answerAttachment.setSessionId(getSessionStartTime(messageInfo.getSessionId()));
                    com.qiyukf.nimlib.sdk.c_2.a(MessageService.class).updateMessage(messageInfo, false);
                }
            }

            // Only the first message of the batch is passed on to SessionStore.
            SessionStore.onMessage(messages.get(0));
        }
    };

    /**
     * Does nothing unless the session is queued. The task is created once per QueueInfo and
     * reused, so removeCallbacks can always find it. A timeout of 0 makes it run on the next pass
     * of the main loop. The task sends a DeviceIdAttachment once and does not repost itself.
     */
    private void scheduleTimeout(final String sessionId, long timeout) {
        QueueInfo queueInfo = queueInfos.get(sessionId);
        if (queueInfo != null) {
            if (queueInfo.timeoutTask == null) {
                queueInfo.timeoutTask = new Runnable() {

                    @Override
                    public void run() {
                        DeviceIdAttachment attachment = new DeviceIdAttachment();
                        attachment.setDeviceId(Preferences.getDeviceId());
                        SessionHelper.sendAttachment(attachment, sessionId, false);
                    }
                };
            }
            handler.removeCallbacks(queueInfo.timeoutTask);
            handler.postDelayed(queueInfo.timeoutTask, timeout);
        }
    }

    /**
     * Steps run in a fixed order: cancel the pending request, clear the old session info and
     * stored request message, then branch on the code. So whatever the code, the session is no
     * longer pending after this call and only code 200 leaves a SessionInfo.
     */
    private void handleSessionResponse(String sessionId, StaffSessionAttachment responseAttachment) {
        Runnable pendingTask = pendingTasks.remove(sessionId);
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
        }
        sessionInfos.remove(sessionId);
        sessionStore.setRequestMessage(sessionId, null);
        int code = responseAttachment.getCode();
        if (code == 201 || code == 203) {
            waitNotifier.update(responseAttachment.getQueueNotice());
        }
        if (code == 200) {
            // updateIdleState makes the same call with 0 once no session is live or queued; codes
            // 200 and 203 make it with 1.
            com.qiyukf.nimlib.sdk.c_2.a(com.qiyukf.nimlib.sdk.auth.a_2.class).a(1);
            SessionInfo sessionInfo = new SessionInfo(responseAttachment.getStartTime());
            sessionInfo.nickname = responseAttachment.getNickname();
            sessionInfo.avatar = responseAttachment.getAvatar();
            sessionInfo.tag = responseAttachment.getTag();
            sessionInfo.status = responseAttachment.getStatus();
            sessionInfo.mode = responseAttachment.getMode();
            sessionInfo.staffId = responseAttachment.getStaffId();
            sessionInfo.groupId = responseAttachment.getGroupId();

            sessionInfos.put(sessionId, sessionInfo);
            StaffSessionAttachment.MessageConfig messageConfig = responseAttachment.getMessageConfig();
            sessionStore.setMessageConfig(sessionId, messageConfig);
            Preferences.saveMessageConfig(sessionId, messageConfig);
            insertSessionTip(sessionId);

            // 进入会话后客户端状态进入IN_SESSION状态
            UnicornCore.getStatusCenter().setStatus(sessionId, SessionStatus.IN_SESSION);

            // The counters are reset only when the start time differs from the stored one, so a
            // repeated 200 reply for the same session keeps its message count. Staff mode is
            // stored as 0 when status is 1 and as 1 for any other status.
            if (Preferences.getSessionStartTime(sessionId) != sessionInfo.startTime) {
                Preferences.setSessionStartTime(sessionId, sessionInfo.startTime);
                Preferences.setSessionMessageCount(sessionId, 0);
                Preferences.setStaffMode(sessionId, sessionInfo.status == 1 ? 0 : 1);
            }
        } else if (code == 203) {
            com.qiyukf.nimlib.sdk.c_2.a(com.qiyukf.nimlib.sdk.auth.a_2.class).a(1);
            // The new entry replaces any earlier QueueInfo for the session, and the first DeviceId
            // timeout is armed for 10000 ms.
            QueueInfo queueInfo = new QueueInfo(responseAttachment.getStartTime(), responseAttachment.getPosition(),
                    responseAttachment.isUrgent(), responseAttachment.getSessionTag());
            queueInfos.put(sessionId, queueInfo);
            scheduleTimeout(sessionId, 10000);
            insertSessionTip(sessionId);

            // 进入排队队列后客户端状态进入IN_QUEUE状态
            UnicornCore.getStatusCenter().setStatus(sessionId, SessionStatus.IN_QUEUE);
        } else {
            // 非200和203的情况下，客户端状态回到NONE状态
            UnicornCore.getStatusCenter().setStatus(sessionId, SessionStatus.NONE);
        }
        // Code 203 is left out because its queue entry was just created above; for 200, 201 and
        // 205 the queue entry and its timeout are dropped.
        if (code == 200 || code == 201 || code == 205) {
            removeQueueEntry(sessionId);
        }
    }

    /**
     * Any exception from the lookup is swallowed and treated as no message; a message whose
     * attachment is not a RobotMenuAttachment also yields null.
     */
    private static MessageInfo findSessionMessage(String sessionId) {
        MessageInfo messageInfo = null;
        try {
            messageInfo = com.qiyukf.nimlib.k.f.a(sessionId, com.qiyukf.nimlib.sdk.message.type.SessionType.Ysf.getValue());
        } catch (Exception ignored) {

        }
        if (messageInfo != null && messageInfo.getAttachment() != null &&
                (messageInfo.getAttachment() instanceof RobotMenuAttachment)) {
            return messageInfo;
        }
        return null;
    }

    /**
     * The cast is sound because findSessionMessage returns only messages whose attachment is a
     * RobotMenuAttachment; a menu that is no longer clickable yields null.
     */
    public static MessageInfo getActiveSession(String sessionId) {
        MessageInfo messageInfo = findSessionMessage(sessionId);
        if (messageInfo != null &&
                ((RobotMenuAttachment) messageInfo.getAttachment()).isClickable()) {
            return messageInfo;
        }
        return null;
    }

    /**
     * Cancelling the posted timeout here keeps a removed entry from sending a DeviceIdAttachment
     * later.
     */
    private void removeQueueEntry(String sessionId) {
        QueueInfo queueInfo = queueInfos.remove(sessionId);
        if (queueInfo != null && queueInfo.timeoutTask != null) {
            handler.removeCallbacks(queueInfo.timeoutTask);
        }
    }

    public void setConfig(ConsultConfig config) {
        this.config = config;
    }

    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    public void setSessionState(String sessionId, SessionState state) {
        sessionStates.put(sessionId, state);
    }

    public void setSessionItems(String sessionId, List<StaffSessionAttachment.Item> items) {
        this.sessionItems.put(sessionId, items);
    }

    /**
     * Suspending while queued fires the DeviceId send right away (delay 0). Resuming only cancels
     * it, and nothing reposts it until the next code-200 queue update.
     */
    public void setSuspended(String sessionId, boolean suspended) {
        this.suspended = suspended;
        updateIdleState();
        if (queueInfos.containsKey(sessionId)) { // 在排队过程中
            if (suspended) {
                scheduleTimeout(sessionId, 0);
            } else {
                QueueInfo queueInfo = queueInfos.get(sessionId);
                if (queueInfo != null && queueInfo.timeoutTask != null) {
                    handler.removeCallbacks(queueInfo.timeoutTask);
                }
            }
        }
    }

    /**
     * Reports idle only when not suspended and both sessionInfos and queueInfos are empty; a
     * pending request alone does not block it.
     */
    private void updateIdleState() {
        if (!suspended) {
            if (sessionInfos.size() == 0 && queueInfos.size() == 0) {
                com.qiyukf.nimlib.sdk.c_2.a(com.qiyukf.nimlib.sdk.auth.a_2.class).a(0);
            }
        }
    }

    /**
     * Returns whether a request is now pending. With an empty sessionId nothing is sent and the
     * result is isPending of that id.
     */
    public boolean requestSession(String sessionId, boolean preferStaff, RobotMenuAttachment.RobotMenuEntry entry) {
        int staffType = preferStaff ? 1 : 0;
        boolean request = false;
        if (!TextUtils.isEmpty(sessionId)) {
            // Ids start from the config (0 with no config), and a menu entry overrides both. A
            // value of 0 means no target and never forces a new request.
            long groupId = config == null ? 0 : config.groupId;
            long staffId = config == null ? 0 : config.staffId;
            if (entry != null) {
                groupId = entry.getTypeTwoId();
                staffId = entry.getTypeOneId();
            }
            SessionInfo sessionInfo = sessionInfos.get(sessionId);
            if (sessionInfo != null) {
                // A live session is asked for again when a non-zero staff or group target differs
                // from the one it holds; with config staffId 5 and session staffId 3, request
                // becomes true here.
                if ((staffId != 0 && staffId != sessionInfo.staffId) ||
                        (groupId != 0 && groupId != sessionInfo.groupId)) {
                    request = true;
                }
            }
            sessionInfo = sessionInfos.get(sessionId);
            // The second check only sets request to true, never back to false. It applies when
            // there is no session, or a status-1 session with preferStaff, and then only if
            // nothing is pending and the queue position is 0, which covers both no entry and
            // position 0.
            if ((sessionInfo != null && preferStaff && sessionInfo.status == 1) ||
                    (sessionInfo == null)) {
                // 当前没有正在排队
                if (!isPending(sessionId) && (getQueuePosition(sessionId) == 0)) {
                    // 接入会话
                    request = true;
                }
            }
        }
        if (request) {
            SessionRequestTask pendingTask = new SessionRequestTask(sessionId, config);
            // Registering the task before sending means isPending is already true when the
            // listener runs and when this method returns.
            pendingTasks.put(sessionId, pendingTask);
            // The request timeout is 15000 ms or 3000 ms, depending on this check. When it fires,
            // it only sends a request-marked StaffSessionAttachment. It never removes itself from
            // pendingTasks, so isPending stays true until a cmd 2 or cmd 90 reply or clearAll
            // removes it.
            long requestDelay = com.qiyukf.nimlib.l.e.c.b(com.qiyukf.nim.uikit.UIKit.getContext()) ? 15000 : 3000;
            handler.postDelayed(pendingTask, requestDelay);

            // Cancels any old queue timeout so it cannot fire while the new request is under way.
            removeQueueEntry(sessionId); // 重置
            // 接入会话
            SessionInfoAttachment attachment = new SessionInfoAttachment();
            attachment.setBundleId(UnicornCore.getContext().getPackageName());
            attachment.setStaffType(staffType);
            if (config != null) {
                attachment.setFromPage(config.uri);
                attachment.setFromTitle(config.title);
                attachment.setEntryId(config.entryId);
                attachment.setGroupId(config.groupId);
                attachment.setStaffId(config.staffId);
                attachment.setQtype(config.qtype);
                // Robot shunt is enabled only when the config targets a group or a staff member,
                // robotFirst is set, and the current session status is not 1 (0 counts when there
                // is no session).
                if (((config.groupId != 0) || (config.staffId != 0)) && config.robotFirst && (getSessionStatus(sessionId) != 1)) {
                    attachment.enableRobotShunt();
                }
                attachment.setLevel(config.level);
            }
            attachment.setFromType("Android");
            attachment.setFromSubType(Build.BRAND + "$$" + Build.VERSION.RELEASE);
            attachment.setFromIp(com.qiyukf.nimlib.a.c_2.b());
            attachment.setVersionTo33();
            // Applied after the config block, so the entry's ids and entryId take precedence over
            // the config's.
            if (entry != null) {
                attachment.setStaffId(entry.getTypeOneId());
                attachment.setGroupId(entry.getTypeTwoId());
                attachment.setEntryId(entry.entryId);
            }
            SessionHelper.sendAttachment(attachment, sessionId, false);
            // The old session info is dropped and the status reset to NONE right after sending;
            // only the reply (cmd 2 or cmd 90) sets a new state.
            sessionInfos.remove(sessionId);
            UnicornCore.getStatusCenter().setStatus(sessionId, SessionStatus.NONE);
            if (listener != null) {
                listener.onRequestSession(sessionId, entry);
            }
        }
        return isPending(sessionId);
    }

    public SessionManager.QueueInfo getQueueInfo(String sessionId) {
        return queueInfos.get(sessionId);
    }

    public int getQueuePosition(String sessionId) {
        QueueInfo info = queueInfos.get(sessionId);
        return info == null ? 0 : info.position;
    }

    public boolean isPending(String sessionId) {
        return pendingTasks.containsKey(sessionId);
    }

    /**
     * A session that is both live and queued reports IN_SESSION, because sessionInfos is checked
     * first.
     */
    public SessionStatus getStatus(String sessionId) {
        if (sessionInfos.containsKey(sessionId)) {
            return SessionStatus.IN_SESSION;
        } else if (queueInfos.containsKey(sessionId)) {
            return SessionStatus.IN_QUEUE;
        } else {
            return SessionStatus.NONE;
        }
    }

    /**
     * Returns 0 when the session has no SessionInfo; requestSession relies on this when deciding
     * on robot shunt.
     */
    public int getSessionStatus(String sessionId) {
        SessionInfo sessionInfo = sessionInfos.get(sessionId);
        return sessionInfo == null ? 0 : sessionInfo.status;
    }

    /**
     * Needs both status 1 and mode 1; a missing session counts as offline.
     */
    public boolean isStaffOnline(String sessionId) {
        SessionInfo sessionInfo = sessionInfos.get(sessionId);
        return sessionInfo != null && sessionInfo.status == 1 && sessionInfo.mode == 1;
    }

    public boolean hasActiveSessions() {
        return !sessionInfos.isEmpty() || !queueInfos.isEmpty();
    }

    public SessionState getSessionState(String sessionId) {
        return sessionStates.get(sessionId);
    }

    public List<StaffSessionAttachment.Item> getSessionItems(String sessionId) {
        return sessionItems.get(sessionId);
    }

    public long getSessionStartTime(String sessionId) {
        SessionInfo info = sessionInfos.get(sessionId);
        return info == null ? 0 : info.startTime;
    }

    /**
     * Only sessionInfos, queueInfos and pendingTasks are cleared; sessionStates and sessionItems
     * are kept.
     */
    public void clearAll() {
        sessionInfos.clear();
        pendingTasks.clear();
        // Passing null cancels every runnable posted on this handler, including delayed cmd 2
        // handling, pending request tasks and queue timeouts, so none of them can fire after the
        // maps are cleared.
        handler.removeCallbacksAndMessages(null);
        queueInfos.clear();
    }

    public SessionRecorder getSessionRecorder() {
        return sessionRecorder;
    }

    public SessionStore getSessionStore() {
        return sessionStore;
    }

    public SessionListener getListener() {
        return listener;
    }

    public interface SessionListener {

        void onRequestSession(String sessionId, RobotMenuAttachment.RobotMenuEntry entry);

        void onSessionChanged(String sessionId);
    }

    /**
     * Holds the latest queue details for one session; code-200 cmd 15 updates overwrite the fields
     * in place, and timeoutTask is created lazily by scheduleTimeout.
     */
    public static final class QueueInfo {

        private long waitTime;

        private int position;

        private boolean urgent;

        private String sessionTag;

        private Runnable timeoutTask;

        public QueueInfo(long waitTime, int position, boolean urgent, String sessionTag) {
            this.waitTime = waitTime;
            this.position = position;
            this.urgent = urgent;
            this.sessionTag = sessionTag;
        }

        public long getWaitTime() {
            return waitTime;
        }

        public int getPosition() {
            return position;
        }

        public boolean isUrgent() {
            return urgent;
        }

        public String getSessionTag() {
            return sessionTag;
        }
    }

    /**
     * Posted by requestSession with a 15000 ms or 3000 ms delay; it keeps the session id and the
     * config that were current at request time.
     */
    private final class SessionRequestTask implements Runnable {

        private String sessionId;

        private ConsultConfig config;

        private SessionRequestTask(String sessionId, ConsultConfig config) {
            this.sessionId = sessionId;
            this.config = config;
        }

        @Override
        public void run() {
            StaffSessionAttachment requestAttachment = new StaffSessionAttachment();
            requestAttachment.markAsRequest();
            requestAttachment.setSessionId(sessionId);
            com.qiyukf.nimlib.sdk.c_2.a(MessageService.class).sendMessage(MessageFactory.createSessionMessage(requestAttachment, sessionId));
        }
    }

    /**
     * Runs only while the status center reports no tip shown for the session. A cached tip message
     * is reused; otherwise an empty tips message is built with the current time and saved as
     * successful.
     */
    private static void insertSessionTip(String sessionId) {
        if (!UnicornCore.getStatusCenter().isTipShown(sessionId)) {
            MessageImpl tipMessage = (MessageImpl) TipMessageCache.get(sessionId);
            if (tipMessage == null) {
                tipMessage = (MessageImpl) MessageFactory.createTimedMessage(sessionId,
                        com.qiyukf.nimlib.sdk.message.type.SessionType.Ysf, System.currentTimeMillis());
                tipMessage.setStatus(MsgStatus.success);
                tipMessage.setContentType(MessageType.tips.getValue());
                tipMessage.setContent("");
            }
            com.qiyukf.nimlib.sdk.c_2.a(MessageService.class).saveMessageToLocal(tipMessage, true);
        }
    }

    /**
     * Built only from a code-200 cmd 2 reply. status and mode feed isStaffOnline, getSessionStatus
     * and requestSession, and staffId and groupId are compared against new request targets.
     */
    private static final class SessionInfo {

        public long startTime;

        public String nickname;

        public String avatar;

        public String tag;

        public int status;

        public int mode;

        public long staffId;

        public long groupId;

        public SessionInfo(long startTime) {
            this.startTime = startTime;
        }
    }
}
