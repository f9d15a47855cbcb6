package com.qiyukf.nim.uikit.session.audio;

import android.content.Context;

import com.qiyukf.nim.uikit.UIKit;
import com.qiyukf.nim.uikit.common.adapter.BaseListAdapter;
import com.qiyukf.nim.uikit.common.media.audio.BaseAudioControl;
import com.qiyukf.nim.uikit.common.media.audio.Playable;
import com.qiyukf.nimlib.sdk.message.b_2;
import com.qiyukf.nimlib.sdk.message.model.d;
import com.qiyukf.nimlib.sdk.c_2;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.model.msg.MsgStatus;
import com.qiyukf.unicorn.model.msg.MsgType;
import com.qiyukf.unicorn.model.msg.attachment.AudioAttachment;
import com.qiyukf.unicorn.util.ToastUtil;

import java.util.List;

/**
 * 语音播放类
 */
public class AudioPlayer extends BaseAudioControl<d> {
    /**
     * One shared player per process, built lazily from the UIKit context.
     */
    static AudioPlayer instance = null;

    /**
     * These three fields drive auto-continue: when listening is set and both adapter and
     * playingMessage are present, a finished clip starts the next pending one.
     */
    boolean listening = false;

    BaseListAdapter adapter = null;

    d playingMessage = null;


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
    public final void play(d message, int index) {
        // User-started playback passes true and a 500 ms delay; auto-continue in playNext passes
        // false and no delay.
        startPlay(message, index, true, 500);
    }

    private void startPlay(d message, int index, boolean needOpen, long delay) {
        // When this check fails, a toast reports the missing SD card and nothing plays or changes
        // state.
        if (!com.qiyukf.nimlib.l.c.c.a()) {
            ToastUtil.showLongToast(R.string.ysf_audio_record_sdcard_not_exist_error);
            return;
        }
        boolean playing = startAudio(new AudioMediaItem(message), index, needOpen, delay);
        // Only marks the message read when playback actually started and the message was still
        // pending, then saves it through the message service.
        if (playing && isPendingAudio(message)) {
            message.a(MsgStatus.read);
            b_2 messageService = c_2.a(b_2.class);
            messageService.e(message, false);
        }
    }

    @Override
    protected final void setOnPlayListener(Playable mediaItem) {
        // Each listener is bound to one player and item; isValid() guards against callbacks from a
        // player that has since been replaced.
        currentAudioPlayer.a(new BasePlayerListener(currentAudioPlayer, mediaItem) {

            @Override
            public final void onError(String source) {
                if (isValid()) {
                    super.onError(source);
                    // On error or interrupt, auto-continue is switched off so the next completion
                    // does not chain on.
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
                    if (listening && adapter != null && playingMessage != null) {
                        // A successful playNext has already started the next clip, so returning
                        // here skips the reset that would stop it.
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
        // Stopping by hand also clears the auto-continue state.
        setState(false, null, null);
    }

    public final d getPlayingMessage() {
        // Null unless audio is playing and the current item wraps a message.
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
    public final void setState(boolean listening, BaseListAdapter adapter, d message) {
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
    private boolean playNext(BaseListAdapter adapter, d audio) {
        // find current
        List<d> list = adapter.getItems();
        // If the current message is not in the list, index stays 0 and the scan for the next clip
        // starts from the top.
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(audio)) {
                index = i;
                break;
            }
        }
        // find next
        int nextIndex = -1;
        // The scan includes the current message's own position, and picks the first pending audio
        // from there on.
        for (int i = index; i < list.size(); i++) {
            d data = list.get(i);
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
        d next = list.get(nextIndex);
        AudioAttachment audioAttachment = (AudioAttachment) next.l();
        if (instance == null || audioAttachment == null) {
            return false;
        }
        if (next.m() != com.qiyukf.nimlib.sdk.b.b.a_2.transferred) {
            setState(false, null, null);
            return false;
        }
        if (next.g() != MsgStatus.read) {
            next.a(MsgStatus.read);
            b_2 messageService = c_2.a(b_2.class);
            messageService.e(next, false);
        }
        // Continues on the current stream type and skips the open delay so clips play back to
        // back.
        instance.startPlay(next, getCurrentAudioStreamType(), false, 0);
        // Moves the anchor so the following completion continues from this message.
        playingMessage = next;
        adapter.notifyDataSetChanged();
        return true;
    }

    /**
     * Pending means incoming audio with status transferred and not yet read; only these are
     * auto-played and marked read.
     */
    private static boolean isPendingAudio(d message) {
        return message.e()
                == MsgType.audio
                && message.h() == com.qiyukf.nimlib.sdk.b.b.b.In
                && message.m()
                == com.qiyukf.nimlib.sdk.b.b.a_2.transferred
                && message.g() != MsgStatus.read;
    }
}
