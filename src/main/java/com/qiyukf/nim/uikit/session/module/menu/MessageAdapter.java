/*
 * List adapter for chat messages that decides which messages show a timestamp. It stores the uuids
 * of timestamped messages in selectedIds and keeps the last timestamped one in lastSelected as the
 * baseline. updateSelection labels new messages: notifications never get a time, the first message
 * with no baseline does, and later ones do only once at least five minutes have passed since the
 * baseline. removeMessage moves a removed message's label to a neighbour. The adapter also keeps
 * per-message progress by uuid and holds a MessageActionListener for callers.
 */
package com.qiyukf.nim.uikit.session.module.menu;

import android.content.Context;

import com.qiyukf.nim.uikit.common.adapter.AdapterDelegate;
import com.qiyukf.nim.uikit.common.adapter.BaseListAdapter;
import com.qiyukf.nim.uikit.session.helper.MessageHelper;
import com.qiyukf.nimlib.sdk.message.model.MessageInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 消息列表adapter，处理消息展示时间策略
 */
public final class MessageAdapter extends BaseListAdapter<MessageInfo> {
    /**
     * Latest message whose time is shown; updateSelection measures gaps from it unless lastMsg is
     * true, and removeMessage replaces it when it is removed.
     */
    private MessageInfo lastSelected;
    /**
     * 需要显示时间的消息id
     */
    private Set<String> selectedIds = new HashSet<>();
    /**
     * 进度Map，key 消息的key
     */
    private Map<String, Float> progressMap = new HashMap<>();


    public MessageAdapter(Context context, List<MessageInfo> messages, AdapterDelegate delegate) {
        super(context, messages, delegate);
    }

    private void setSelected(MessageInfo message, boolean selected) {
        if (selected) {
            // Keyed by uuid, so adding twice or removing an absent id changes nothing.
            selectedIds.add(message.getUuid());
        } else {
            selectedIds.remove(message.getUuid());
        }
    }

    private static boolean isNotification(MessageInfo message) {
        switch (message.getMessageType()) {
            case notification:
                return true;
            default:
                return false;
        }
    }

    /**
     * 移除消息
     *
     * @param message 消息
     */
    public final void removeMessage(MessageInfo message) {
        if (message == null) {
            return;
        }
        // If no item matches, index ends at the item count and the removal below is skipped.
        int index = 0;
        for (MessageInfo m : getItems()) {
            if (m.isSameMessage(message)) {
                break;
            }
            index++;
        }

        if (index < getCount()) {
            getItems().remove(index);

            if (isSelected(message)) {
                // 移除了选中项
                setSelected(message, false);
                if (getCount() > 0) {
                    MessageInfo nextSelected = null;
                    // The label passes to whatever now sits next to the gap. Example: [A, B, C]
                    // with C removed at index 2 leaves a count of 2, so B is chosen; removing A at
                    // 0 picks B, which slid into index 0.
                    if (index == getCount()) {
                        nextSelected = getItem(index - 1);
                    } else {
                        nextSelected = getItem(index);
                    }
                    if (isNotification(nextSelected)) {
                        // 通知消息不显示时间
                        setSelected(nextSelected, false);
                        // A notification cannot take the label, so when the removed message was
                        // the baseline, the last still-labelled message from the end becomes the
                        // new one, or null if none remains.
                        if (lastSelected != null && lastSelected.isSameMessage(message)) {
                            lastSelected = null;
                            // 查找最后一个已选中的
                            for (int i = getCount() - 1; i >= 0; i--) {
                                MessageInfo m = getItem(i);
                                if (isSelected(m)) {
                                    lastSelected = m;
                                    break;
                                }
                            }
                        }
                    } else {
                        setSelected(nextSelected, true);
                        // The successor becomes the baseline if there was none or if the removed
                        // message was the baseline.
                        if (lastSelected == null || lastSelected.isSameMessage(message)) {
                            lastSelected = nextSelected;
                        }
                    }
                } else {
                    lastSelected = null;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 更新消息进度
     *
     * @param message  消息
     * @param progress 进度
     */
    public final void setProgress(MessageInfo message, float progress) {
        // A later call for the same message overwrites the earlier value.
        progressMap.put(message.getUuid(), progress);
    }

    /**
     * 更新选中状态
     *
     * @param messages 消息
     */
    public final void updateSelection(List<MessageInfo> messages, boolean lastMsg, boolean added) {
        // With lastMsg true there is no baseline, so the first non-notification message shows its
        // time. Example: baseline 10:00, then 10:03 gives 180000 ms, below 300000, so it is
        // hidden; 10:06 gives 360000 ms, so it is shown and becomes the baseline. Gaps are
        // measured from the last shown message, not the previous one.
        MessageInfo lastSelectedMsg = lastMsg ? null : lastSelected;
        // 为新的messages计算并更新时间显示
        for (MessageInfo message : messages) {
            boolean isSelected;
            if (isNotification(message)) {
                // 通知消息不显示
                setSelected(message, false);
                isSelected = false;
            } else if (lastSelectedMsg == null) {
                // 第一条需要展示
                setSelected(message, true);
                isSelected = true;
            } else if (message.getTime() - lastSelectedMsg.getTime() < 5 * 60 * 1000) {
                // 时间间隔小于5分钟不展示
                setSelected(message, false);
                isSelected = false;
            } else {
                // 其他情况展示
                setSelected(message, true);
                isSelected = true;
            }
            if (isSelected) {
                lastSelectedMsg = message;
            }
        }
        // When added is false the labels are updated but lastSelected keeps its old value.
        if (added) {
            lastSelected = lastSelectedMsg;
        }
    }

    /**
     * 满足条件时显示消息时间
     * return true时，显示
     *
     * @param message 消息
     * @return 是否显示消息时间
     */
    public final boolean isSelected(MessageInfo message) {
        return selectedIds.contains(message.getUuid());
    }

    public final float getProgress(MessageInfo message) {
        Float progress = progressMap.get(message.getUuid());
        // Messages with no recorded progress report 0.
        return progress == null ? 0 : progress.floatValue();
    }

    private MessageActionListener listener;

    public final void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    public final MessageActionListener getListener() {
        return listener;
    }

    public interface MessageActionListener {
        void onRefresh();

        boolean hasNext();

        boolean canPlay(MessageInfo message);

        void onItemChanged(MessageInfo message);

        void onItemRemoved(MessageInfo message);

        void onHelperChanged(MessageHelper.Event helper);
    }
}
