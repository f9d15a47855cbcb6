/*
 * Message under JsonType 113 carrying one is_open integer.
 */
package com.qiyukf.unicorn.g.a.session;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

@JsonType(value = 113)
public class SwitchAttachment extends BaseAttachment {

    @JsonField("is_open")
    private int isOpen;

    /**
     * Stores the given int unchanged, without limiting it to 0 or 1.
     */
    public final void setOpen(int open) {
        isOpen = open;
    }
}
