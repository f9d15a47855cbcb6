/*
 * Connects one chat session's message list to a ListView. The panel owns the items list and acts
 * as the adapter's delegate, choosing each row's holder through c.a. The constructor registers two
 * SDK observers: incoming messages for this session are appended unless their uuid is already
 * listed, and status updates either replace the listed message with the same uuid or append it.
 * onDestroy unregisters both observers. A long press opens a menu whose entries depend on the
 * message's status and type.
 */
package com.qiyukf.nim.uikit.session.module.menu;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qiyukf.nim.uikit.common.adapter.AdapterDelegate;
import com.qiyukf.nim.uikit.session.module.ModuleContext;
import com.qiyukf.nim.uikit.session.viewholder.b;
import com.qiyukf.nim.uikit.session.viewholder.c;
import com.qiyukf.nimlib.sdk.message.MessageService;
import com.qiyukf.nimlib.sdk.message.Notifier;
import com.qiyukf.nimlib.sdk.message.Observer;
import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.sdk.message.type.MessageType;
import com.qiyukf.unicorn.im.message.MsgStatus;
import com.qiyukf.unicorn.util.ToastUtil;
import com.qiyukf.unicorn.widget.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天消息列表：收到的和本地插入的消息加入列表，状态变化时刷新，长按弹出消息菜单。
 */
public class MessageListPanel implements AdapterDelegate {

    public final ModuleContext moduleContext;

    final MessageAdapter adapter;

    private final ListView listView;

    /**
     * Shared with the adapter by reference, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private final List<MessageInfo> items = new ArrayList<>();

    private final Notifier<List<MessageInfo>> incomingObserver = new Notifier<List<MessageInfo>>() {
        @Override
        public void onEvent(List<MessageInfo> messages) {
            List<MessageInfo> added = new ArrayList<>();
            for (MessageInfo message : messages) {
                // Messages with a null uuid never match an entry, so they are always appended.
                if (isMyMessage(message) && getItemIndex(message.getUuid()) < 0) {
                    added.add(message);
                }
            }
            // addMessages returns at once for an empty list, so a batch with nothing for this
            // session causes no refresh or scroll.
            addMessages(added);
        }
    };

    private final Notifier<MessageInfo> statusObserver = new Notifier<MessageInfo>() {
        @Override
        public void onEvent(MessageInfo message) {
            if (!isMyMessage(message)) {
                return;
            }
            int index = getItemIndex(message.getUuid());
            // For example, a status update for uuid m1 that is already at index 3 replaces item 3
            // in place. A message not yet listed, including one with a null uuid, is appended at
            // the end.
            if (index >= 0 && message.getUuid() != null) {
                items.set(index, message);
                adapter.notifyDataSetChanged();
            } else {
                addMessages(Collections.singletonList(message));
            }
        }
    };

    public MessageListPanel(ModuleContext moduleContext, ListView listView) {
        this.moduleContext = moduleContext;
        this.listView = listView;
        // The adapter reads the same items list and uses this panel as its AdapterDelegate.
        this.adapter = new MessageAdapter(moduleContext.activity, items, this);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A new listener is created for each long press. The position indexes items
                // directly because the adapter's rows are exactly this list.
                new MsgItemEventListener(MessageListPanel.this).onLongClick(items.get(position));
                return true;
            }
        });
        // The notifiers are fields so the same instances can be registered here with true and
        // unregistered in onDestroy with false.
        Observer observer = com.qiyukf.nimlib.sdk.c_2.a(Observer.class);
        observer.observeReceiveMessage(incomingObserver, true);
        observer.observeMsgStatus(statusObserver, true);
    }

    public void onDestroy() {
        Observer observer = com.qiyukf.nimlib.sdk.c_2.a(Observer.class);
        observer.observeReceiveMessage(incomingObserver, false);
        observer.observeMsgStatus(statusObserver, false);
    }

    private boolean isMyMessage(MessageInfo message) {
        // moduleContext.sessionId must be non-null. A message whose session id is null or
        // different is ignored.
        return moduleContext.sessionId.equals(message.getSessionId());
    }

    /**
     * 加入消息（如自己发出的），并计算时间显示。
     */
    public void addMessages(List<MessageInfo> messages) {
        if (messages.isEmpty()) {
            return;
        }
        items.addAll(messages);
        // Runs before notifyDataSetChanged, so rows are drawn with the new time selection already
        // in place.
        adapter.updateSelection(messages, false, true);
        adapter.notifyDataSetChanged();
        // Scrolls to the last row. items is non-empty here because messages was non-empty.
        listView.setSelection(items.size() - 1);
    }

    public List<MessageInfo> getItems() {
        return items;
    }

    public MessageAdapter getAdapter() {
        return adapter;
    }

    public int getItemIndex(String uuid) {
        for (int i = 0; i < items.size(); i++) {
            // A null uuid never matches, so the result is -1.
            if (uuid != null && uuid.equals(items.get(i).getUuid())) {
                return i;
            }
        }
        return -1;
    }

    void showToast(int resId) {
        ToastUtil.showToast(resId);
    }

    @Override
    public int getViewTypeCount() {
        return 32;
    }

    @Override
    public Class<? extends b> viewHolderAtPosition(int position) {
        return c.a(items.get(position));
    }

    @Override
    public boolean enabled(int position) {
        return true;
    }

    /**
     * 条目事件：长按菜单和重发。
     */
    public static class MsgItemEventListener {

        final MessageListPanel owner;

        public MsgItemEventListener(MessageListPanel owner) {
            this.owner = owner;
        }

        public void onLongClick(MessageInfo message) {
            CharSequence resend = "重发";
            CharSequence copy = "复制";
            CharSequence earphone = "切换听筒/扬声器";
            CharSequence translate = "转文字";
            CharSequence delete = "删除";
            List<CharSequence> items = new ArrayList<>();
            // Only failed messages offer resend, and it comes first in the list.
            if (message.getStatus() == MsgStatus.fail) {
                items.add(resend);
            }
            items.add(copy);
            // Audio messages add the earphone toggle and the to-text entry. For example, a failed
            // text message gives resend, copy and delete, while a sent audio message gives copy,
            // earphone, translate and delete.
            if (message.getMessageType() == MessageType.audio) {
                items.add(earphone);
                items.add(translate);
            }
            items.add(delete);
            CharSequence[] array = items.toArray(new CharSequence[0]);
            // Entries are optional, so a dialog position has no fixed action; the listener
            // receives the array and each label object along with the message.
            DialogHelper.showListDialog(owner.moduleContext.activity, array,
                    new MessageMenuListener(this, array, resend, message, copy, earphone, translate, delete));
        }

        void resendMessage(MessageInfo message) {
            // The status is set to sending and the list refreshed before the resend call, so the
            // row shows the new state at once.
            message.setStatus(MsgStatus.sending);
            owner.adapter.notifyDataSetChanged();
            com.qiyukf.nimlib.sdk.c_2.a(MessageService.class).resendMessage(message, false);
        }
    }
}
