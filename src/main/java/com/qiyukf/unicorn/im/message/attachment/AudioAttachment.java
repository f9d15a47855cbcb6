/*
 * Voice attachment that adds a duration and an auto-play flag to the file fields, stored under the
 * audio storage type.
 */
package com.qiyukf.unicorn.im.message.attachment;

import com.qiyukf.nimlib.util.JsonHelper;
import com.qiyukf.nimlib.util.storage.StorageType;

import org.json.JSONObject;

/**
 * 语音附件
 */
public class AudioAttachment extends FileAttachment {

    private long duration;

    private boolean autoPlay;

    public AudioAttachment() {
    }

    /**
     * The base constructor parses the shared fields, then calls readFromJson here to fill in
     * duration and autoPlay.
     */
    public AudioAttachment(String json) {
        super(json);
    }

    @Override
    protected StorageType getType() {
        return StorageType.TYPE_AUDIO;
    }

    @Override
    protected void readFromJson(JSONObject json) {
        // Missing keys read as 0 and false through JsonHelper.
        this.duration = JsonHelper.getLong(json, "duration");
        this.autoPlay = JsonHelper.getBoolean(json, "autoPlay");
    }

    @Override
    protected void writeToJson(JSONObject json, boolean withImplicit) {
        // duration is always written, but autoPlay only with implicit fields, so JSON without them
        // omits it.
        JsonHelper.put(json, "duration", duration);
        if (withImplicit) {
            JsonHelper.put(json, "autoPlay", autoPlay);
        }
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
