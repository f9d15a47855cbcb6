/*
 * Single shared player for chat voice messages, built on BaseAudioControl. play hands a message to
 * startPlay, which wraps it in an AudioMediaItem, starts it and marks an incoming unread voice
 * message as read. When playback completes, the listener installed in setOnPlayListener checks the
 * listening, adapter and playingMessage fields set through setState. If continuous mode is on,
 * playNext searches the adapter's items for the next unread incoming voice message and plays it.
 * Otherwise the player is reset. Errors, interrupts and stopAudio all clear that state, so no
 * further message is chained afterwards.
 */
package com.qiyukf.nim.uikit.session.audio;

import android.content.Context;

import com.qiyukf.nim.uikit.UIKit;
import com.qiyukf.nim.uikit.common.adapter.BaseListAdapter;
import com.qiyukf.nim.uikit.common.media.audio.BaseAudioControl;
import com.qiyukf.nim.uikit.common.media.audio.Playable;
import com.qiyukf.nimlib.sdk.message.MessageService;
import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.sdk.c_2;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.im.message.MsgStatus;
import com.qiyukf.nimlib.sdk.message.type.MessageType;
import com.qiyukf.unicorn.im.message.attachment.AudioAttachment;
import com.qiyukf.unicorn.util.ToastUtil;

import java.util.List;

/**
 * 语音播放类
 */
public class AudioPlayer extends BaseAudioControl<MessageInfo> {
    /**
     * Created lazily by getInstance with UIKit.getContext(); playNext also plays through this
     * field.
     */
    static AudioPlayer instance = null;

    /**
     * Continuous-play state: when listening is true and adapter and playingMessage are set, a
     * finished clip chains to the next unread clip in that adapter.
     */
    boolean listening = false;

    BaseListAdapter adapter = null;

    MessageInfo playingMessage = null;


    private AudioPlayer(Context context) {
        super(context);
    }

    public static AudioPlayer getInstance() {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    Context context = UIKit.getContext();
                    AudioPlayer inst = new AudioPlayer(context);
                    instance = inst;
                }
            }
        }
        return instance;
    }

    /**
     * 播放语音
     *
     * @param message 语音消息
     */
    public final void play(MessageInfo message, int index) {
        // A user-started play uses a 500 ms delay; chained playback in playNext uses 0.
        startPlay(message, index, true, 500);
    }

    private void startPlay(MessageInfo message, int index, boolean needOpen, long delay) {
        // When this check fails, a long toast is shown and nothing starts.
        if (!com.qiyukf.nimlib.l.c.c.a()) {
            ToastUtil.showLongToast(R.string.ysf_audio_record_sdcard_not_exist_error);
            return;
        }
        boolean playing = startAudio(new AudioMediaItem(message), index, needOpen, delay);
        // The status change is persisted only if playback actually started, so a failed start
        // leaves the message unread.
        if (playing && isPendingAudio(message)) {
            message.setStatus(MsgStatus.read);
            MessageService messageService = c_2.a(MessageService.class);
            messageService.updateMessage(message, false);
        }
    }

    @Override
    protected final void setOnPlayListener(Playable mediaItem) {
        // Every callback acts only while isValid() holds; error and interrupt also turn off
        // continuous play so no later clip is chained.
        currentAudioPlayer.a(new BasePlayerListener(currentAudioPlayer, mediaItem) {

            @Override
            public final void onError(String source) {
                if (isValid()) {
                    super.onError(source);
                    setState(false, null, null);
                }
            }

            @Override
            public final void onInterrupt() {
                if (isValid()) {
                    super.onInterrupt();
                    setState(false, null, null);
                }
            }

            @Override
            public final void onCompletion() {
                if (isValid()) {
                    onPlayFinished();
                    // If playNext starts another clip it returns true and the reset is skipped, so
                    // the player goes straight on; otherwise the current playable is reset and
                    // afterPlayback runs.
                    if (listening && adapter != null && playingMessage != null) {
                        if (playNext(adapter, playingMessage)) {
                            return;
                        }
                    }
                    resetPlayer(currentPlayable);
                    afterPlayback();
                }
            }
        });
    }

    /**
     * 停止播放
     */
    @Override
    public final void stopAudio() {
        super.stopAudio();
        // Clearing state here means a manual stop never continues into the next unread message.
        setState(false, null, null);
    }

    public final MessageInfo getPlayingMessage() {
        return isPlayingAudio() && AudioMediaItem.class.isInstance(currentPlayable)
                ? ((AudioMediaItem) currentPlayable).getMessage() : null;
    }

    /**
     * 设置状态
     *
     * @param listening 是否在监听
     * @param adapter  MessageAdapter
     * @param message 消息
     */
    public final void setState(boolean listening, BaseListAdapter adapter, MessageInfo message) {
        this.listening = listening;
        this.adapter = adapter;
        playingMessage = message;
    }

    /**
     * 跳转下一首
     *
     * @param adapter 适配器
     * @param audio   当前语音消息
     * @return 是否跳转下一首成功
     */
    private boolean playNext(BaseListAdapter adapter, MessageInfo audio) {
        // find current
        List<MessageInfo> list = adapter.getItems();
        // If the current message is not found in the list, index stays 0 and the search below
        // starts at the top.
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(audio)) {
                index = i;
                break;
            }
        }
        // find next
        int nextIndex = -1;
        // The search may start at the current message because it is no longer pending: startPlay,
        // or the status update below, marks it read before it plays. Example: items [A playing, B
        // outgoing, C incoming unread] gives index 0 and nextIndex 2.
        for (int i = index; i < list.size(); i++) {
            MessageInfo data = list.get(i);
            if (isPendingAudio(data)) {
                nextIndex = i;
                break;
            }
        }
        if (nextIndex < 0) {
            // not found
            setState(false, null, null);
            return false;
        }
        // play next
        MessageInfo next = list.get(nextIndex);
        AudioAttachment audioAttachment = (AudioAttachment) next.getAttachment();
        if (instance == null || audioAttachment == null) {
            return false;
        }
        if (next.getAttachStatus() != com.qiyukf.nimlib.sdk.message.type.AttachStatus.transferred) {
            setState(false, null, null);
            return false;
        }
        // Marking it read before startPlay makes startPlay's own isPendingAudio check false, so
        // the message is updated only once.
        if (next.getStatus() != MsgStatus.read) {
            next.setStatus(MsgStatus.read);
            MessageService messageService = c_2.a(MessageService.class);
            messageService.updateMessage(next, false);
        }
        instance.startPlay(next, getCurrentAudioStreamType(), false, 0);
        // Moving playingMessage forward makes the next completion search from this message; the
        // list is then refreshed to show its read state.
        playingMessage = next;
        adapter.notifyDataSetChanged();
        return true;
    }

    /**
     * Pending means an incoming audio message whose attachment has been transferred and which is
     * not yet read.
     */
    private static boolean isPendingAudio(MessageInfo message) {
        return message.getMessageType()
                == MessageType.audio
                && message.getDirection() == com.qiyukf.nimlib.sdk.message.type.MsgDirection.In
                && message.getAttachStatus()
                == com.qiyukf.nimlib.sdk.message.type.AttachStatus.transferred
                && message.getStatus() != MsgStatus.read;
    }
}
