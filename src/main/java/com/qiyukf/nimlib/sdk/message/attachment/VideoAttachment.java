/*
 * Video attachment that adds duration, width and height on top of its FileAttachment base. Its
 * overrides of readFromJson and writeToJson read and write these three fields under the keys
 * width, height and duration, and getType marks its storage type as video.
 */
package com.qiyukf.nimlib.sdk.message.attachment;

import com.qiyukf.nimlib.util.JsonHelper;
import com.qiyukf.nimlib.util.storage.StorageType;
import com.qiyukf.unicorn.im.message.attachment.FileAttachment;

import org.json.JSONObject;

/**
 * 视频附件
 */
public class VideoAttachment extends FileAttachment {
    private long duration;
    private int width;
    private int height;

    public VideoAttachment() {
    }

    public VideoAttachment(String json) {
        super(json);
    }

    @Override
    protected StorageType getType() {
        return StorageType.TYPE_VIDEO;
    }

    @Override
    protected void readFromJson(JSONObject json) {
        this.width = JsonHelper.getInt(json, "width");
        this.height = JsonHelper.getInt(json, "height");
        this.duration = JsonHelper.getInt(json, "duration");
    }


    @Override
    protected void writeToJson(JSONObject json, boolean withImplicit) {
        JsonHelper.put(json, "width", this.width);
        JsonHelper.put(json, "height", this.height);
        JsonHelper.put(json, "duration", this.duration);
    }
}
