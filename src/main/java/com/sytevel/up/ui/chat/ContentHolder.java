/*
 * Wraps one private content string with a getter and no setter.
 */
package com.sytevel.up.ui.chat;

public class ContentHolder {

    private String content;

    public String getContent() {
        return content;
    }
}
