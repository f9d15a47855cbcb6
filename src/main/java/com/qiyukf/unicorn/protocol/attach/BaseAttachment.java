/*
 * Base for command-protocol attachments that maps annotated fields to and from JSON by reflection.
 * parse and toJsonString both walk the class chain from the concrete class up to, but not
 * including, this class, so fields declared in intermediate bases such as TemplateAttachment are
 * included. The display methods delegate down to getContent(Context), so a subclass usually
 * overrides only that one.
 */
package com.qiyukf.unicorn.protocol.attach;

import android.content.Context;

import com.qiyukf.unicorn.im.message.attachment.MessageAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * cmd 协议附件基类。带 {@link JsonField} 的字段按键名读写（含父类字段），命令号来自 {@link JsonType}。
 */
public abstract class BaseAttachment implements MessageAttachment {

    /**
     * 命令号的键名，解析和序列化都用它。
     */
    public static final String KEY_CMD = "cmd";

    public final int getCmdId() {
        JsonType type = getClass().getAnnotation(JsonType.class);
        // Returns 0 for a subclass without JsonType.
        return type == null ? 0 : type.value();
    }

    /**
     * 先填充所有 JsonField 字段，再调用 afterParse。
     */
    public final void parse(JSONObject json) {
        for (Class<?> cls = getClass(); cls != null && cls != BaseAttachment.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                JsonField key = field.getAnnotation(JsonField.class);
                // A key that is missing or JSON null leaves the field at its current value, for
                // example 0 for an int or null for a String.
                if (key == null || !json.has(key.value()) || json.isNull(key.value())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Class<?> type = field.getType();
                    // Primitive fields use the org.json opt getters, which coerce compatible
                    // values, so a JSON string "5" still sets an int field to 5.
                    if (type == int.class) {
                        field.setInt(this, json.optInt(key.value()));
                    } else if (type == long.class) {
                        field.setLong(this, json.optLong(key.value()));
                    } else if (type == boolean.class) {
                        field.setBoolean(this, json.optBoolean(key.value()));
                    } else if (type == double.class) {
                        field.setDouble(this, json.optDouble(key.value()));
                    } else {
                        // Every other type gets the string form of the raw value, so a nested
                        // object or array is kept as its JSON text.
                        field.set(this, String.valueOf(json.opt(key.value())));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs last so overrides can read the fields just filled as well as the full JSON.
        afterParse(json);
    }

    protected void afterParse(JSONObject jsonObject) {
    }

    /**
     * @param preview true 时只写协议字段（发往服务器的形式）；false 时子类可附加只在本地保存的字段
     */
    public String toJsonString(boolean preview) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_CMD, getCmdId());
            for (Class<?> cls = getClass(); cls != null && cls != BaseAttachment.class; cls = cls.getSuperclass()) {
                for (Field field : cls.getDeclaredFields()) {
                    JsonField key = field.getAnnotation(JsonField.class);
                    // Static fields are skipped so that class constants are not written as keys.
                    if (key == null || Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(this);
                    // Null references are omitted, but primitives are always written, so an unset
                    // int appears as 0.
                    if (value != null) {
                        object.put(key.value(), value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public boolean hasTextContent() {
        return false;
    }

    public String getDisplayContent(Context context, String content) {
        return getContent(context);
    }

    @Override
    public String getContent(Context context) {
        return "";
    }

    @Override
    public String getContent(Context context, String content) {
        return getDisplayContent(context, content);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String toJson(boolean withImplicit) {
        // The flag is inverted: toJson(true) asks for the local form and toJson(false) for the
        // protocol-only form.
        return toJsonString(!withImplicit);
    }
}
