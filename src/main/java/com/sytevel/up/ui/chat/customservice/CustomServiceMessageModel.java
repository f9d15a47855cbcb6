/*
 * Holds the title, content, url and remoteurl strings that Gson reads from a custom-service
 * message's JSON by field name; title, content and remoteurl have getters, and toString prints all
 * four.
 */
package com.sytevel.up.ui.chat.customservice;

import java.io.Serializable;

public class CustomServiceMessageModel implements Serializable {
    private String title;
    private String content;
    private String url;
    private String remoteurl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Gson matches the JSON key "remoteurl" against the field name, so this getter's camel-case
     * name has no effect on parsing.
     */
    public String getRemoteUrl() {
        return remoteurl;
    }

    @Override
    public String toString() {
        return "CustomServiceMessageModel{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                ", remoteurl='" + remoteurl + '\'' +
                '}';
    }
}
