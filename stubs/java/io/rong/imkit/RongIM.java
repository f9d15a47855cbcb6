// Stand-in for RongCloud IMKit (io.rong.imkit.RongIM), whose SDK and server can't be had: a small IM that runs in the
// app. connect takes a chat token issued by the mall server stand-in (POST /chat/token) and signs in as the user it was
// issued to; messages are kept per user and conversation in memory (a fresh store on each init); a private message is
// also handed to the other user's store; insertIncomingMessage hands in a message arriving from outside (a system
// notice, a customer-service reply). Unread counts, user info, message types and templates live here; the rong://
// routes start the app's ConversationActivity / ConversationListActivity. Callbacks come on the main looper.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sytevel.stub.mall.MallServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class RongIM {
    private static RongIM instance = new RongIM();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Class<?>, MessageTag> messageTypes = new HashMap<>();
    private final Map<Class<?>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    /** Messages, oldest first, under user|type|targetId. */
    private final Map<String, List<Message>> store = new LinkedHashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final Set<String> onScreen = new HashSet<>();
    private final Map<IUnReadMessageObserver, ConversationType[]> unreadObservers = new LinkedHashMap<>();
    private final List<Runnable> changeListeners = new ArrayList<>();
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private RongIMClient.OnReceiveMessageListener receiveListener;
    private String userId;
    private int lastMessageId;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationBehaviorListener {
        boolean onMessageLinkClick(Context context, String link);
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new RongIM();
        RongExtensionManager.init();
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageTemplate(new TextMessageItemProvider());
    }

    /** Signs in as the user the mall server issued the token to; an unknown token is an error. */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        final RongIM im = instance;
        im.main.post(() -> {
            int user = MallServer.chatUserOf(token);
            if (user == 0) {
                callback.onError(RongIMClient.ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR);
                return;
            }
            im.userId = String.valueOf(user);
            im.changed();
            callback.onSuccess(im.userId);
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        instance.userInfoProvider = provider;
        instance.cacheUserInfo = isCacheUserInfo;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        instance.messageTypes.put(type, tag);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        instance.templates.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        instance.receiveListener = listener;
    }

    // ------------------------------------------------------------------ routes

    public void startConversation(Context context, ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    public void startConversation(Context context, ConversationType type, String targetId, String title, Bundle extras) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        start(context, uri, extras);
    }

    /**
     * The CSCustomServiceInfo argument is ignored here, whereas IMKit passes it to the customer
     * service as the user's details.
     */
    public void startCustomerServiceChat(Context context, String id, String title, CSCustomServiceInfo info) {
        startConversation(context, ConversationType.CUSTOMER_SERVICE, id, title, null);
    }

    /** Lists the conversations of the given types (the value would fold a type into one row; rows are not folded here). */
    public void startConversationList(Context context, Map<String, Boolean> types) {
        Uri.Builder uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist");
        for (Map.Entry<String, Boolean> type : types.entrySet()) {
            uri.appendQueryParameter(type.getKey(), String.valueOf(type.getValue()));
        }
        start(context, uri.build(), null);
    }

    private static void start(Context context, Uri uri, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ------------------------------------------------------------------ messages

    /** The newest messages of a conversation, newest first. */
    public void getLatestMessages(ConversationType type, String targetId, int count,
                                  final RongIMClient.ResultCallback<List<Message>> callback) {
        List<Message> all = new ArrayList<>(getMessages(type, targetId));
        Collections.reverse(all);
        final List<Message> latest = new ArrayList<>(all.subList(0, Math.min(count, all.size())));
        main.post(() -> callback.onSuccess(latest));
    }

    /**
     * pushContent and pushData are ignored because nothing is pushed here. onAttached, onSuccess
     * and onError all run on the calling thread before this method returns. IMKit reports send
     * results asynchronously, after its server answers.
     */
    public Message sendMessage(Message message, String pushContent, String pushData,
                               IRongCallback.ISendMessageCallback callback) {
        if (userId == null) {
            if (callback != null) {
                callback.onError(message, RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
            }
            return message;
        }
        message.setSenderUserId(userId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        keep(userId, message);
        if (callback != null) {
            callback.onAttached(message);
        }
        if (message.getConversationType() == ConversationType.PRIVATE && !userId.equals(message.getTargetId())) {
            Message copy = Message.obtain(userId, ConversationType.PRIVATE, message.getContent());
            copy.setSenderUserId(userId);
            copy.setObjectName(message.getObjectName());
            copy.setMessageDirection(Message.MessageDirection.RECEIVE);
            // The copy reaches the other user's store without any call to the receive listener. In
            // IMKit, a message arriving for a user reaches that listener.
            keep(message.getTargetId(), copy);
        }
        changed();
        if (callback != null) {
            callback.onSuccess(message);
        }
        return message;
    }

    /** Hands in a message arriving for the signed-in user from senderUserId, as the IM server would push it. */
    public Message insertIncomingMessage(ConversationType type, String targetId, String senderUserId, MessageContent content) {
        if (userId == null) {
            throw new IllegalStateException("not connected");
        }
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        keep(userId, message);
        if (receiveListener != null) {
            receiveListener.onReceived(message, 0);
        }
        changed();
        return message;
    }

    private void keep(String user, Message message) {
        message.setMessageId(++lastMessageId);
        message.setSentTime(System.currentTimeMillis());
        MessageTag tag = messageTypes.get(message.getContent().getClass());
        if (message.getObjectName() == null && tag != null) {
            message.setObjectName(tag.value());
        }
        if (tag != null && (tag.flag() & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        String key = key(user, message.getConversationType(), message.getTargetId());
        List<Message> list = store.get(key);
        if (list == null) {
            list = new ArrayList<>();
            store.put(key, list);
        }
        list.add(message);
        boolean counted = tag == null || (tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && counted && !onScreen.contains(key)) {
            unread.put(key, (unread.containsKey(key) ? unread.get(key) : 0) + 1);
        }
    }

    /**
     * The callback runs on the calling thread before this method returns, while IMKit answers
     * asynchronously.
     */
    public void setMessageExtra(int messageId, String extra, RongIMClient.ResultCallback<Boolean> callback) {
        for (List<Message> list : store.values()) {
            for (Message message : list) {
                if (message.getMessageId() == messageId) {
                    message.setExtra(extra);
                    callback.onSuccess(true);
                    changed();
                    return;
                }
            }
        }
        callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
    }

    /** The signed-in user's messages of a conversation, oldest first. */
    public List<Message> getMessages(ConversationType type, String targetId) {
        List<Message> list = store.get(key(userId, type, targetId));
        return list == null ? Collections.<Message>emptyList() : list;
    }

    /** The last message of each of the signed-in user's conversations of these types, newest first. */
    public List<Message> getConversations(Collection<ConversationType> types) {
        List<Message> latest = new ArrayList<>();
        for (Map.Entry<String, List<Message>> entry : store.entrySet()) {
            Message last = entry.getValue().get(entry.getValue().size() - 1);
            if (entry.getKey().startsWith(userId + "|") && types.contains(last.getConversationType())) {
                latest.add(last);
            }
        }
        Collections.sort(latest, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()) != 0
                ? Long.compare(b.getSentTime(), a.getSentTime()) : b.getMessageId() - a.getMessageId());
        return latest;
    }

    public int getUnreadCount(ConversationType type, String targetId) {
        Integer count = unread.get(key(userId, type, targetId));
        return count == null ? 0 : count;
    }

    /** A conversation on screen reads its messages as they come. */
    public void setConversationOnScreen(ConversationType type, String targetId, boolean shown) {
        String key = key(userId, type, targetId);
        if (shown) {
            onScreen.add(key);
            unread.remove(key);
        } else {
            onScreen.remove(key);
        }
        changed();
    }

    private static String key(String user, ConversationType type, String targetId) {
        return user + "|" + type + "|" + targetId;
    }

    // ------------------------------------------------------------------ templates and users

    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<?> contentType) {
        return templates.get(contentType);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
        changed();
    }

    /** From the cache, else from the app's provider (which may fetch it and refresh the cache later). */
    public UserInfo getUserInfo(String id) {
        UserInfo info = userInfoCache.get(id);
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(id);
            if (info != null && cacheUserInfo) {
                userInfoCache.put(id, info);
            }
        }
        return info;
    }

    // ------------------------------------------------------------------ unread counts and changes

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, ConversationType... types) {
        unreadObservers.put(observer, types);
        observer.onCountChanged(countUnread(types));
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
    }

    private int countUnread(ConversationType[] types) {
        int count = 0;
        List<ConversationType> wanted = Arrays.asList(types);
        for (Map.Entry<String, Integer> entry : unread.entrySet()) {
            String[] key = entry.getKey().split("\\|", 3);
            if (key[0].equals(userId) && wanted.contains(ConversationType.valueOf(key[1]))) {
                count += entry.getValue();
            }
        }
        return count;
    }

    /** Open conversation screens refresh through this. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void changed() {
        for (Map.Entry<IUnReadMessageObserver, ConversationType[]> entry : new ArrayList<>(unreadObservers.entrySet())) {
            entry.getKey().onCountChanged(countUnread(entry.getValue()));
        }
        for (Runnable listener : new ArrayList<>(changeListeners)) {
            listener.run();
        }
    }

    /** The list always scrolls to the newest message, so there is no unread icon to show. */
    public void enableUnreadMessageIcon(boolean enable) {
    }

    /** As enableUnreadMessageIcon: new messages are scrolled into view. */
    public void enableNewComingMessageIcon(boolean enable) {
    }

    /**
     * This only forgets the signed-in user. Stored messages, unread counts, user info and
     * listeners stay for the next connect, whereas IMKit's logout also disconnects and stops push.
     */
    public void logout() {
        userId = null;
        changed();
    }
}
