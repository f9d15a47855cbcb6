/*
 * Read-only record of one content string, its creation time string and a numeric userId.
 */
package com.sytevel.lib_commom.api.newApi.response;

public class EvaluationResponse {

    private String content;
    private String createTime;
    private int userId;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getUserId() {
        return userId;
    }
}
