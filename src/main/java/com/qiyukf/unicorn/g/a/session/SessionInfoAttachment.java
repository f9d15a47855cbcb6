/*
 * Carries values set by the caller under JsonType 1: source page details (page, title, custom
 * data, type, subtype, IP) plus bundle id, group, staff, entry, qtype, level, version and a
 * robotShuntSwitch. Every field is written through a setter or a fixed-value method, and no shown
 * code reads any of them back. Fields left unset keep their Java defaults: null for strings and 0
 * for numbers.
 */
package com.qiyukf.unicorn.g.a.session;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

@JsonType(value = 1)
public class SessionInfoAttachment extends BaseAttachment {

    /**
     * 用户从第几个页面进入客户端。
     */
    @JsonField("fromPage")
    private String fromPage;

    /**
     * 客户端的主title。
     */
    @JsonField("fromTitle")
    private String fromTitle;

    /**
     * 用户自定义字段，该字段为开发者传入SDK的原样字段内容，在系统支持情况下直接在页面上显示,如果是JSON格式字段需自行解析展示。
     */
    @JsonField("fromCustom")
    private String fromCustom;

    /**
     * 用户进入客户端入口。
     */
    @JsonField("fromType")
    private String fromType;

    /**
     * 用户进入的子入口。
     */
    @JsonField("fromSubType")
    private String fromSubType;

    /**
     * 客户端的ip地址。
     */
    @JsonField("fromIp")
    private String fromIp;

    @JsonField("bundleid")
    private String bundleId;

    @JsonField("groupid")
    private long groupId;

    @JsonField("staffid")
    private long staffId;

    @JsonField("stafftype")
    private int staffType;

    @JsonField("entryid")
    private long entryId;

    @JsonField("qtype")
    private long qtype;

    @JsonField("level")
    private int level;

    /**
     * Stays 0 unless setVersionTo33 is called, and that method can set only the fixed value 33.
     */
    @JsonField("version")
    private int version;

    /**
     * Starts at 0. enableRobotShunt sets it to 1, and no shown method sets it back to 0.
     */
    @JsonField("robotShuntSwitch")
    private int robotShuntSwitch;

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public final void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public final void setStaffType(int staffType) {
        this.staffType = staffType;
    }

    public final void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    public final void setQtype(long qtype) {
        this.qtype = qtype;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setVersionTo33() {
        this.version = 33;
    }

    public final void enableRobotShunt() {
        this.robotShuntSwitch = 1;
    }

    public final void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }

    public final void setFromCustom(String fromCustom) {
        this.fromCustom = fromCustom;
    }

    public final void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public final void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public final void setFromSubType(String fromSubType) {
        this.fromSubType = fromSubType;
    }

    public final void setFromIp(String fromIp) {
        this.fromIp = fromIp;
    }

    public final void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }
}
