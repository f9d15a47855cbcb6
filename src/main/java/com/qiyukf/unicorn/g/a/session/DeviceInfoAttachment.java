/*
 * Message under JsonType 501 carrying the device id, with no setters.
 */
package com.qiyukf.unicorn.g.a.session;

import com.qiyukf.unicorn.preference.Preferences;
import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

@JsonType(value = 501)
public final class DeviceInfoAttachment extends BaseAttachment {

    /**
     * Read from Preferences once, when the object is built; later changes to the stored id do not
     * reach this field.
     */
    @JsonField("deviceid")
    private String deviceId = Preferences.getDeviceId();

}
