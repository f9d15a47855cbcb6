/*
 * Static registry mapping attachment classes to holder classes, consulted through MessageListPanel
 * for each row.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.sdk.message.type.MessageType;
import com.qiyukf.unicorn.im.message.attachment.MessageAttachment;

import java.util.HashMap;
import java.util.Map;

/**
 * 附件类 → holder 类的登记表。没有登记的消息（文字、提示）用文字气泡。
 */
public final class c {

    private static final Map<Class<? extends MessageAttachment>, Class<? extends b>> holders = new HashMap<>();

    public static void a(Class<? extends MessageAttachment> attachment, Class<? extends b> holder) {
        // Registering a class again replaces its earlier holder.
        holders.put(attachment, holder);
    }

    public static Class<? extends b> a(MessageInfo message) {
        // The lookup uses the attachment's exact class, so a subclass of a registered class is not
        // matched and falls back to Text.
        Class<? extends b> holder = message.getAttachment() == null ? null : holders.get(message.getAttachment().getClass());
        return holder == null ? Text.class : holder;
    }

    /**
     * 消息正文，或附件的文字内容；提示消息居中、无气泡
     */
    public static final class Text extends e {

        @Override
        protected boolean l() {
            // Tips are centered and, through m(), drawn without a bubble.
            return f_3.getMessageType() == MessageType.tips;
        }

        @Override
        protected boolean m() {
            return !l();
        }

        @Override
        protected String r() {
            // Attachment text takes priority over the message content when both exist.
            if (f_3.getAttachment() != null) {
                return f_3.getAttachment().getContent(a);
            }
            return f_3.getContent();
        }
    }
}
