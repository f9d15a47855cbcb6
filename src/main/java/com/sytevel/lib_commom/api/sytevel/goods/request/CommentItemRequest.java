/*
 * Collects a target id, a type and content through setters only, and nothing here reads them back.
 * An unset targetId stays 0 and an unset type stays null.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

/**
 * A comment posted on a found item.
 */
public class CommentItemRequest {

    private int targetId;
    private String type;
    private String content;

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
