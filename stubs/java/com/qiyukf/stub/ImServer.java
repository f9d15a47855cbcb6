// Stand-in for the IM server and its local message store (the customer-service backend is outside this project).
// It keeps messages in memory, records every control message sent, and runs a small service desk: a session request
// (cmd 1) gets a free staff member (cmd 2, code 200) or a queue place (code 203); a queue probe (cmd 16) is answered
// with the queue position (cmd 15); closeSession pushes a close (cmd 6) and serves the next in the queue.
// Events are delivered on the main looper, as the real SDK does.
package com.qiyukf.stub;

import android.os.Handler;
import android.os.Looper;

import com.qiyukf.nimlib.sdk.AbortableFuture;
import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.f;
import com.qiyukf.nimlib.sdk.message.MessageService;
import com.qiyukf.nimlib.sdk.message.Notifier;
import com.qiyukf.nimlib.sdk.message.Observer;
import com.qiyukf.nimlib.sdk.message.attachment.AttachmentParser;
import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.sdk.message.model.QueryType;
import com.qiyukf.nimlib.sdk.message.model.RecentContact;
import com.qiyukf.nimlib.sdk.message.model.SessionMessage;
import com.qiyukf.nimlib.sdk.message.type.SessionType;
import com.qiyukf.nimlib.util.JsonHelper;
import com.qiyukf.unicorn.im.message.MsgStatus;
import com.qiyukf.unicorn.im.message.attachment.FileAttachment;
import com.qiyukf.unicorn.protocol.attach.BaseAttachment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ImServer implements MessageService, Observer {

    private static ImServer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MessageInfo> store = new ArrayList<>();
    private final List<String> sent = new ArrayList<>();
    private final List<Notifier<List<MessageInfo>>> receiveObservers = new ArrayList<>();
    private final List<Notifier<MessageInfo>> statusObservers = new ArrayList<>();
    private final List<Notifier<SessionMessage>> sessionObservers = new ArrayList<>();
    private AttachmentParser parser;

    /** staff desk: session id -> staff nick; waiting session ids */
    private int staffCount = 1;
    private final Map<String, String> serving = new LinkedHashMap<>();
    private final List<String> queue = new ArrayList<>();

    public static synchronized ImServer get() {
        if (instance == null) {
            instance = new ImServer();
        }
        return instance;
    }

    /** A fresh server (tests). */
    public static synchronized ImServer reset() {
        instance = new ImServer();
        return instance;
    }

    public void setStaffCount(int staffCount) {
        this.staffCount = staffCount;
    }

    /** Wire JSON of every control message sent, oldest first. */
    public List<String> getSent() {
        return sent;
    }

    public List<MessageInfo> getMessages(String sessionId) {
        List<MessageInfo> list = new ArrayList<>();
        for (MessageInfo message : store) {
            if (sessionId.equals(message.getSessionId())) {
                list.add(message);
            }
        }
        return list;
    }

    public MessageInfo latest(String sessionId, SessionType type) {
        for (int i = store.size() - 1; i >= 0; i--) {
            MessageInfo message = store.get(i);
            if (sessionId.equals(message.getSessionId()) && message.getSessionType() == type) {
                return message;
            }
        }
        return null;
    }

    /** The server pushes a control message (cmd JSON) to the client. */
    public void push(final String sessionId, final String json) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                SessionMessage message = new SessionMessage();
                message.setSessionId(sessionId);
                message.setSessionType(SessionType.Ysf);
                message.setFromAccount(sessionId);
                message.setTime(System.currentTimeMillis());
                message.setContent((BaseAttachment) parser.createAttachment(json));
                for (Notifier<SessionMessage> observer : new ArrayList<>(sessionObservers)) {
                    observer.onEvent(message);
                }
            }
        });
    }

    /** The server delivers chat messages to the client. */
    public void deliver(final List<MessageInfo> messages) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                store.addAll(messages);
                for (Notifier<List<MessageInfo>> observer : new ArrayList<>(receiveObservers)) {
                    observer.onEvent(messages);
                }
            }
        });
    }

    /** Staff ends the session: a close (cmd 6) goes out and the next waiting visitor is served. */
    public void closeSession(String sessionId) {
        if (serving.remove(sessionId) != null) {
            push(sessionId, "{\"cmd\":6,\"evaluate\":0,\"sessionid\":" + System.currentTimeMillis() + "}");
            if (!queue.isEmpty()) {
                serve(queue.remove(0), 0);
            }
        }
    }

    /** Assigns the requested staff member, or the next one when none was asked for. */
    private void serve(String sessionId, long requested) {
        long staffId = requested != 0 ? requested : serving.size() + 1;
        String nick = "staff" + staffId;
        serving.put(sessionId, nick);
        push(sessionId, "{\"cmd\":2,\"code\":200,\"starttime\":" + System.currentTimeMillis()
                + ",\"staffid\":" + staffId + ",\"nickname\":\"" + nick + "\",\"status\":1,\"mode\":1,\"message\":\"" + nick + " 为您服务\"}");
    }

    private void onControl(String sessionId, JSONObject json) {
        switch (json.optInt(BaseAttachment.KEY_CMD)) {
            case 1:
                if (serving.containsKey(sessionId) || serving.size() < staffCount) {
                    serve(sessionId, json.optLong("staffid"));
                } else {
                    if (!queue.contains(sessionId)) {
                        queue.add(sessionId);
                    }
                    push(sessionId, "{\"cmd\":2,\"code\":203,\"starttime\":" + System.currentTimeMillis()
                            + ",\"position\":" + (queue.indexOf(sessionId) + 1) + "}");
                }
                break;
            case 16:
                int position = queue.indexOf(sessionId) + 1;
                push(sessionId, "{\"cmd\":15,\"code\":" + (position > 0 ? 200 : 301) + ",\"position\":" + position + "}");
                break;
            default:
                break;
        }
    }

    private static <T> AbortableFuture<T> done(final int code, final Object result) {
        final Handler main = new Handler(Looper.getMainLooper());
        return new AbortableFuture<T>() {
            @Override
            public void start(final f callback) {
                if (callback != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.a(code, result, null);
                        }
                    });
                }
            }

            @Override
            public boolean abort() {
                return false;
            }
        };
    }

    @Override
    public InvocationFuture<Void> sendMessage(SessionMessage message) {
        String json = message.getContent().toJsonString(true);
        sent.add(json);
        JSONObject object = JsonHelper.parse(json);
        if (object != null) {
            onControl(message.getSessionId(), object);
        }
        return done(200, null);
    }

    @Override
    public void registerAttachmentParser(AttachmentParser parser) {
        this.parser = parser;
    }

    @Override
    public InvocationFuture<List<MessageInfo>> queryMessageHistory(MessageInfo msg, int limit, boolean reverse) {
        List<MessageInfo> list = getMessages(msg.getSessionId());
        if (reverse) {
            Collections.reverse(list);
        }
        return done(200, list.subList(0, Math.min(limit, list.size())));
    }

    @Override
    public InvocationFuture<List<MessageInfo>> queryMessageHistoryByType(MessageInfo anchor, QueryType type, int limit, boolean reverse) {
        return queryMessageHistory(anchor, limit, reverse);
    }

    /**
     * Nothing is sent again here, unlike the SDK. The stored copy is only marked success, and
     * status observers are told.
     */
    @Override
    public InvocationFuture<Void> resendMessage(MessageInfo msg, boolean quotePreviousMsg) {
        msg.setStatus(MsgStatus.success);
        updateMessage(msg, true);
        return done(200, null);
    }

    @Override
    public InvocationFuture<Void> revokeMessage(MessageInfo message, boolean markRevoked) {
        deleteMessage(message);
        return done(200, null);
    }

    @Override
    public void deleteMessage(MessageInfo message) {
        for (int i = store.size() - 1; i >= 0; i--) {
            if (store.get(i).isSameMessage(message)) {
                store.remove(i);
            }
        }
    }

    @Override
    public void updateLocalMessage(MessageInfo msg, boolean isAddUnread) {
        updateMessage(msg, false);
    }

    @Override
    public void updateMessage(MessageInfo msg, boolean notify) {
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i).isSameMessage(msg)) {
                store.set(i, msg);
            }
        }
        if (notify) {
            for (Notifier<MessageInfo> observer : new ArrayList<>(statusObservers)) {
                observer.onEvent(msg);
            }
        }
    }

    @Override
    public void saveMessageToLocal(MessageInfo msg, boolean notify) {
        store.add(msg);
        if (notify) {
            for (Notifier<MessageInfo> observer : new ArrayList<>(statusObservers)) {
                observer.onEvent(msg);
            }
        }
    }

    /**
     * No file is fetched, unlike the SDK's download. Every request, thumbnail or not, reports code
     * 414 with no result.
     */
    @Override
    public AbortableFuture<Void> downloadAttachment(MessageInfo message, boolean thumbnail) {
        return done(414, null);
    }

    @Override
    public MessageInfo getLocalMessage(String uuid, SessionType sessionType) {
        for (MessageInfo message : store) {
            if (uuid.equals(message.getUuid())) {
                return message;
            }
        }
        return null;
    }

    @Override
    public List<RecentContact> getRecentSessions() {
        return new ArrayList<>();
    }

    /**
     * Always answers code 414 with a null attachment; no history is looked up.
     */
    @Override
    public AbortableFuture<FileAttachment> queryHistory(FileAttachment query) {
        return done(414, null);
    }

    @Override
    public AbortableFuture<String> uploadFile(String sessionId, String filePath, long time) {
        return done(200, "file://" + filePath);
    }

    @Override
    public InvocationFuture<Void> sendTipMessage(SessionMessage msg) {
        return sendMessage(msg);
    }

    @Override
    public void deleteSession(String sessionId, SessionType sessionType) {
        for (MessageInfo message : getMessages(sessionId)) {
            deleteMessage(message);
        }
    }

    @Override
    public void markSessionRead(String sessionId, String uploadService, boolean create) {
    }

    @Override
    public void observeReceiveMessage(Notifier<List<MessageInfo>> observer, boolean register) {
        toggle(receiveObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Notifier<MessageInfo> observer, boolean register) {
        toggle(statusObservers, observer, register);
    }

    @Override
    public void observeSessionMessage(Notifier<SessionMessage> observer, boolean register) {
        toggle(sessionObservers, observer, register);
    }

    private static <T> void toggle(List<T> list, T item, boolean register) {
        if (register) {
            list.add(item);
        } else {
            list.remove(item);
        }
    }
}
