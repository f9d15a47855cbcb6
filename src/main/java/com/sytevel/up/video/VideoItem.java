/*
 * A value holder whose three strings are fixed by the constructor and exposed only through
 * getters. Nothing changes them after construction, and null arguments are stored as given.
 */
package com.sytevel.up.video;

/**
 * 视频列表一行的数据: 标题, 封面, 视频地址
 */
public class VideoItem {
    private String title;
    private String coverUrl;
    private String videoUrl;

    public VideoItem(String title, String coverUrl, String videoUrl) {
        this.title = title;
        this.coverUrl = coverUrl;
        this.videoUrl = videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
