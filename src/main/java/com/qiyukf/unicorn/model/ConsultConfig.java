/*
 * Plain serializable holder for consultation entry settings; the numeric ids default to 0 and
 * robotFirst to false.
 */
package com.qiyukf.unicorn.model;

import java.io.Serializable;

/**
 * 咨询入口的配置：来源页面、分组/客服、机器人优先等。
 */
public class ConsultConfig implements Serializable {

    public String uri;

    public String title;

    public long entryId;

    public long groupId;

    public long staffId;

    public long qtype;

    public boolean robotFirst;

    public int level;
}
