/*
 * Handles a tap on a message's long-press menu by comparing the tapped item's text with each
 * action label given at construction. It then resends after a confirmation dialog, copies text or
 * an attachment description, toggles earphone mode, opens the voice-to-text page, or deletes the
 * message. Everything it touches goes through the owning panel reached via outer: its module
 * context, its adapter and its toast and resend helpers.
 */
package com.qiyukf.nim.uikit.session.module.menu;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.message.MessageService;
import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.sdk.c_2;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.im.message.MsgStatus;
import com.qiyukf.nimlib.sdk.message.type.MessageType;
import com.qiyukf.unicorn.preference.UserPreferences;
import com.qiyukf.unicorn.protocol.attach.Describable;
import com.qiyukf.unicorn.ui.fragment.TranslateFragment;
import com.qiyukf.unicorn.util.ToastUtil;
import com.qiyukf.unicorn.widget.dialog.DialogHelper;

/**
 * 消息菜单选项的回调
 */
final class MessageMenuListener implements DialogHelper.OnClickListener {
    private final MessageListPanel.MsgItemEventListener outer;
    private final CharSequence[] items;
    private final CharSequence resendText;
    private final MessageInfo message;
    private final CharSequence copyText;
    private final CharSequence earphoneText;
    private final CharSequence translateText;
    private final CharSequence deleteText;


    MessageMenuListener(MessageListPanel.MsgItemEventListener outer, CharSequence[] items, CharSequence resendText,
                        MessageInfo message, CharSequence copyText, CharSequence earphoneText, CharSequence translateText,
                        CharSequence deleteText) {
        this.outer = outer;
        this.items = items;
        this.resendText = resendText;
        this.message = message;
        this.copyText = copyText;
        this.earphoneText = earphoneText;
        this.translateText = translateText;
        this.deleteText = deleteText;
    }

    @Override
    public final void onClick(int position) {
        // Actions are matched by label, not position, so the menu may list any subset in any
        // order; if two labels were equal, the earlier branch would win.
        if (TextUtils.equals(items[position], resendText)) {
            // 重发消息，确认后执行
            if (outer.owner.getItemIndex(message.getUuid()) >= 0) {
                DialogHelper.showDialog(outer.owner.moduleContext.activity,
                        outer.owner.moduleContext.activity.getString(R.string.ysf_re_send_message),
                        new DialogHelper.OnClickListener() {
                            @Override
                            public final void onClick(int which) {
                                if (which == 0) {
                                    outer.resendMessage(message);
                                }
                            }
                        });
            }
        } else if (TextUtils.equals(items[position], copyText)) {
            // 复制
            if (message.getMessageType() == MessageType.text) {
                com.qiyukf.nimlib.l.e.a_2.a(outer.owner.moduleContext.activity, message.getContent());
            } else if (message.getAttachment() instanceof Describable) {
                Describable describable = (Describable) message.getAttachment();
                com.qiyukf.nimlib.l.e.a_2.a(outer.owner.moduleContext.activity,
                        describable.getContent(outer.owner.moduleContext.activity));
            }
        } else if (TextUtils.equals(items[position], earphoneText)) {
            // 听筒扬声器切换
            UserPreferences.setEarphoneMode(!UserPreferences.isEarphoneMode());
            // The mode is read again after toggling, so the toast names the mode now in effect.
            int resId = UserPreferences.isEarphoneMode() ? R.string.ysf_audio_current_mode_is_earphone
                    : R.string.ysf_audio_current_mode_is_speaker;
            outer.owner.showToast(resId);
        } else if (TextUtils.equals(items[position], translateText)) {
            // 声音转文字
            if (message.getDirection() == com.qiyukf.nimlib.sdk.message.type.MsgDirection.In
                    && message.getAttachStatus() != com.qiyukf.nimlib.sdk.message.type.AttachStatus.transferred) {
                ToastUtil.showToast(R.string.ysf_no_permission_audio_error);
            } else {
                // Opening the conversion counts as hearing the message, so an incoming unread one
                // is marked read first.
                if (message.getStatus() != MsgStatus.read && message.getDirection() == com.qiyukf.nimlib.sdk.message.type.MsgDirection.In) {
                    message.setStatus(MsgStatus.read);
                    c_2.a(MessageService.class).updateMessage(message, true);
                }
                com.qiyukf.nimlib.l.e.b.a(outer.owner.moduleContext.activity);
                // The page replaces the activity's content view and is added to the back stack, so
                // Back returns to the chat; commitAllowingStateLoss does not throw if the activity
                // state is already saved.
                outer.owner.moduleContext.fragment.getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, TranslateFragment.newInstance(message)).addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        } else if (TextUtils.equals(items[position], deleteText)) {
            // 删除消息
            c_2.a(MessageService.class).deleteMessage(message);
            // The adapter removal also hands the removed message's timestamp label to a neighbour
            // and refreshes the list.
            outer.owner.adapter.removeMessage(message);
        }
    }
}
