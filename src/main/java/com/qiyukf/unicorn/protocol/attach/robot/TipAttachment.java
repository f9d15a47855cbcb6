/*
 * Tip text for cmd 70, shown directly as the content.
 */
package com.qiyukf.unicorn.protocol.attach.robot;

import android.content.Context;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

/**
 * 提示消息，type 70；插入为本地消息。
 */
@JsonType(70)
public class TipAttachment extends BaseAttachment {

    @JsonField("tip")
    private String tip;

    public final String getTip() {
        return tip;
    }

    @Override
    public String getContent(Context context) {
        // Returns the tip unchanged, or an empty string when the key was absent.
        return tip == null ? "" : tip;
    }
}
