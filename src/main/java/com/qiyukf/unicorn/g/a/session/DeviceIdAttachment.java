/*
 * Message under JsonType 16 carrying one device id string, which the caller supplies through
 * setDeviceId.
 */
package com.qiyukf.unicorn.g.a.session;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

@JsonType(value = 16)
public final class DeviceIdAttachment extends BaseAttachment {

    @JsonField("deviceid")
    private String deviceId;

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
