/*
 * Image attachment that adds width and height to the file fields, under the image storage type.
 */
package com.qiyukf.unicorn.im.message.attachment;

import com.qiyukf.nimlib.util.JsonHelper;
import com.qiyukf.nimlib.util.storage.StorageType;

import org.json.JSONObject;

/**
 * 图片附件
 */
public class ImageAttachment extends FileAttachment {

    private int width;

    private int height;

    @Override
    protected StorageType getType() {
        return StorageType.TYPE_IMAGE;
    }

    @Override
    protected void readFromJson(JSONObject json) {
        this.width = JsonHelper.getInt(json, "width");
        this.height = JsonHelper.getInt(json, "height");
    }

    @Override
    protected void writeToJson(JSONObject json, boolean withImplicit) {
        // Width and height are written whatever withImplicit is: 0 is written when unset, and 0 is
        // also read back when the keys are missing.
        JsonHelper.put(json, "width", width);
        JsonHelper.put(json, "height", height);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
