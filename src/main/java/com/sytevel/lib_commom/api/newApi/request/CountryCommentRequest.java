/*
 * Holds comment content text plus a target id and a type string; all three start null.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class CountryCommentRequest {

    private String content;
    private Integer targetId;
    private String type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
