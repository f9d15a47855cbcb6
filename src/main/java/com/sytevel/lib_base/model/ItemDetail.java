/*
 * Plain holder for four text fields of an item's detail: title, subtitle, summary and detail. Each
 * is read and written through its own getter and setter, with no checks, and each is null until it
 * is set.
 */
package com.sytevel.lib_base.model;

/**
 * 封装数据项详情
 */
public class ItemDetail {
    private String title;
    private String subtitle;
    private String summary;
    private String detail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
