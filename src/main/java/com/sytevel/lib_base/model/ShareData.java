/*
 * Serializable pair of parallel arrays, titles and icon resource ids, read by index together;
 * RShareAdapter takes its item count from icons.
 */
package com.sytevel.lib_base.model;

import java.io.Serializable;

/**
 * 封装分享的数据
 */
public class ShareData implements Serializable{
    private String[] titles;
    private int[] icons;

    public String[] getTitles() {
        return titles;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public int[] getIcons() {
        return icons;
    }

    public void setIcons(int[] icons) {
        this.icons = icons;
    }
}
