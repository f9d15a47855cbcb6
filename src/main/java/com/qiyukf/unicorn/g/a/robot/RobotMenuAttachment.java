/*
 * Holds a robot menu message with a lead text, a list of entries, optional shop details, an icon
 * URL, a queue notice and a clickable switch, registered under JsonType 90. afterParse expands the
 * raw entries and shop strings into RobotMenuEntry objects and a ShopInfo. It sets clickable from
 * the JSON, or to true when the key is absent. Only non-preview toJsonString writes clickable
 * back, so a disableClick call is kept through a full save and reload. getDescription lists the
 * message and the entry labels line by line, and getContent flattens that text and wraps it in
 * brackets.
 */
package com.qiyukf.unicorn.g.a.robot;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.nim.uikit.session.emoji.e;
import com.qiyukf.nimlib.util.JsonHelper;
import com.qiyukf.unicorn.model.ShopInfo;
import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.Describable;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

@JsonType(value = 90)
public class RobotMenuAttachment extends BaseAttachment implements Describable {

    @JsonField("message")
    private String message;

    @JsonField("entries")
    private String entries;

    /**
     * Null when entries is absent or not a JSON array; getDescription checks for that.
     */
    private List<RobotMenuEntry> menuItems;

    @JsonField("shop")
    private String shop;

    @JsonField("iconurl")
    private String iconUrl;

    @JsonField("queue_notice")
    private String queueNotice;

    private boolean clickable;

    /**
     * Set only when shop is non-empty; otherwise getShopInfo returns null.
     */
    private ShopInfo shopInfo;

    @Override
    protected final void afterParse(JSONObject jsonObject) {
        JSONArray array = JsonHelper.parseArray(entries);
        if (array != null) {
            menuItems = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                RobotMenuEntry menuEntry = new RobotMenuEntry();
                JSONObject object = JsonHelper.getJSONObject(array, i);
                menuEntry.type = JsonHelper.getInt(object, "type");
                menuEntry.id = JsonHelper.getLong(object, "id");
                menuEntry.label = JsonHelper.getString(object, "label");
                menuEntry.entryId = JsonHelper.getLong(object, "entryid");
                menuItems.add(menuEntry);
            }
        }

        if (!TextUtils.isEmpty(shop)) {
            shopInfo = new ShopInfo();
            shopInfo.fromJson(shop);
        }

        // A missing key means clickable, while an explicit false from the JSON is kept.
        if (jsonObject.has("clickable")) {
            clickable = JsonHelper.getBoolean(jsonObject, "clickable");
        } else {
            clickable = true;
        }
    }

    @Override
    public String toJsonString(boolean preview) {
        String content = super.toJsonString(preview);
        if (preview) {
            return content;
        } else {
            JSONObject object = JsonHelper.parse(content);
            // Written only in full output, so a preview string parsed back would fall back to
            // true.
            JsonHelper.put(object, "clickable", Boolean.valueOf(clickable));
            return object.toString();
        }
    }

    @Override
    public boolean hasTextContent() {
        return true;
    }

    @Override
    public final String getDescription(Context context) {
        StringBuilder content = new StringBuilder();
        if (!TextUtils.isEmpty(message)) {
            content.append(message);
        }
        if (menuItems != null) {
            for (RobotMenuEntry menuItem : menuItems) {
                // Each label gets its own line, so an empty message makes the text start with a
                // line break.
                content.append("\r\n").append(menuItem.label);
            }
        }
        return e.b(context, content.toString(), null).toString();
    }

    @Override
    public String getContent(Context context) {
        // Replaces each \n with a space, leaving each \r in place, and wraps the result in square
        // brackets.
        return String.format(Locale.getDefault(), "[%s]", getDescription(context).replace("\n", " "));
    }

    public final boolean isClickable() {
        return clickable;
    }

    /**
     * The change is one-way here, because no shown method sets clickable back to true.
     */
    public final void disableClick() {
        clickable = false;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getQueueNotice() {
        return queueNotice;
    }

    public final String getMessage() {
        return message;
    }

    public final List<RobotMenuEntry> getMenuItems() {
        return menuItems;
    }

    public final ShopInfo getShopInfo() {
        return shopInfo;
    }

    public static final class RobotMenuEntry implements Serializable {

        public int type;

        public long id;

        public long entryId;

        public String label;

        /**
         * Returns id only for type 1 entries and 0 for any other type. Example: type 2 with id 7
         * gives 0 here and 7 from getTypeTwoId.
         */
        public final long getTypeOneId() {
            return type == 1 ? id : 0;
        }

        public final long getTypeTwoId() {
            return type == 2 ? id : 0;
        }

    }
}
