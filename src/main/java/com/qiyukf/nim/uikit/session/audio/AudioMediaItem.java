/*
 * Wraps one chat message as a Playable for the audio controller. getPath and getDuration both cast
 * the message's attachment to AudioAttachment, so the message must carry one or a
 * ClassCastException follows. isAudioEqual treats two items as the same audio when their messages
 * pass isSameMessage.
 */
package com.qiyukf.nim.uikit.session.audio;

import com.qiyukf.nim.uikit.common.media.audio.Playable;
import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.unicorn.im.message.attachment.AudioAttachment;

/**
 * 语音播放条目项item
 */
public class AudioMediaItem implements Playable {
    private MessageInfo message;

    /**
     * 构造方法
     *
     * @param message 消息
     */
    public AudioMediaItem(MessageInfo message) {
        this.message = message;
    }

    @Override
    public final String getPath() {
        return ((AudioAttachment) message.getAttachment()).getPath();
    }

    public final MessageInfo getMessage() {
        return message;
    }

    @Override
    public final boolean isAudioEqual(Playable mediaItem) {
        boolean same = false;
        // Any Playable that is not an AudioMediaItem, null included since isInstance(null) is
        // false, compares as different.
        if (AudioMediaItem.class.isInstance(mediaItem)) {
            MessageInfo msgInfo = ((AudioMediaItem) mediaItem).getMessage();
            same = message.isSameMessage(msgInfo);
        }
        return same;
    }

    @Override
    public final long getDuration() {
        return ((AudioAttachment) message.getAttachment()).getDuration();
    }
}
