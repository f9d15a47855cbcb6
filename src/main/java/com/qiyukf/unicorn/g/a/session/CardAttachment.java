/*
 * Card message under JsonType 121 with a show flag, title, description, picture, url and note,
 * each set and read through plain accessors. Its text content is the url.
 */
package com.qiyukf.unicorn.g.a.session;

import android.content.Context;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

@JsonType(value = 121)
public class CardAttachment extends BaseAttachment {

    /**
     * Written only through setShow; no getter reads it back.
     */
    @JsonField("show")
    private int show;

    @JsonField("title")
    private String title;

    @JsonField("desc")
    private String desc;

    @JsonField("picture")
    private String picture;

    @JsonField("url")
    private String url;

    @JsonField("note")
    private String note;

    public final void setShow(int show) {
        this.show = show;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final String getDesc() {
        return desc;
    }

    public final void setPicture(String picture) {
        this.picture = picture;
    }

    public final String getPicture() {
        return picture;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final String getNote() {
        return note;
    }

    @Override
    public String getContent(Context context) {
        return this.url;
    }
}
