/*
 * Holds one review: text content, a list of strings, an id, an item serial, a likeType string and
 * an anonymous flag.
 */
package com.sytevel.lib_commom.api.newApi.request;

import java.util.List;

public class OrderJudgeRequest {

    /**
     * Boolean wrapper, so null when never set, which is distinct from an explicit false.
     */
    private Boolean anonymous;
    private String content;
    private List<String> data;
    private Integer id;
    private String itemSerial;
    private String likeType;

    public void setAnonymous(Boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show up here.
     */
    public void setData(List<String> data) {
        this.data = data;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItemSerial(String itemSerial) {
        this.itemSerial = itemSerial;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }
}
