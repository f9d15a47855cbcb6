/*
 * Base for file-backed attachments: holds path, size, extension and display name, parses them in
 * the string constructor and writes them in toJson. Subclasses add their own keys through the
 * readFromJson and writeToJson hooks. The path is treated as local only, so toJson includes it
 * just when withImplicit is true, and an attachment counts as valid only while it has a path.
 */
package com.qiyukf.unicorn.im.message.attachment;

import android.content.Context;

import com.qiyukf.nimlib.util.JsonHelper;
import com.qiyukf.nimlib.util.storage.StorageType;

import org.json.JSONObject;

/**
 * 文件类附件基类：路径、大小、扩展名、显示名，子类读写自己的字段。
 */
public abstract class FileAttachment implements MessageAttachment {

    protected String path;

    protected long size;

    protected String extension;

    protected String displayName;

    public FileAttachment() {
    }

    public FileAttachment(String json) {
        JSONObject object = JsonHelper.parse(json);
        // Malformed or null JSON leaves every field at its default, so isValid is then false.
        if (object != null) {
            path = JsonHelper.getString(object, "path");
            size = JsonHelper.getLong(object, "size");
            extension = JsonHelper.getString(object, "ext");
            displayName = JsonHelper.getString(object, "name");
            readFromJson(object);
        }
    }

    protected abstract StorageType getType();

    protected void readFromJson(JSONObject json) {
    }

    protected void writeToJson(JSONObject json, boolean withImplicit) {
    }

    @Override
    public boolean isValid() {
        return path != null;
    }

    @Override
    public String toJson(boolean withImplicit) {
        JSONObject object = new JSONObject();
        // 本地路径只在本地保存
        if (withImplicit) {
            JsonHelper.put(object, "path", path);
        }
        JsonHelper.put(object, "size", size);
        JsonHelper.put(object, "ext", extension);
        JsonHelper.put(object, "name", displayName);
        // This runs after the base keys, so a subclass writing the same key replaces the base
        // value.
        writeToJson(object, withImplicit);
        return object.toString();
    }

    @Override
    public String getContent(Context context) {
        // Falls back to an empty string when no display name was set.
        return displayName == null ? "" : displayName;
    }

    @Override
    public String getContent(Context context, String content) {
        // The content argument is not used, so the result equals getContent(context).
        return getContent(context);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
