/*
 * Holds eleven read-only fields that match VolunCommentListResponse.ContentBean.ItemsBean in name
 * and type, so each getter here feeds exactly one setter there.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

/**
 * The reply as saved.
 */
public class VolunteerAddRevertResultResponse {

    private int id;
    private int commentId;
    /**
     * revertId is text while the other ids are ints, so it passes straight to
     * ItemsBean.setRevertId without conversion.
     */
    private String revertId;
    private int userId;
    private String nickName;
    private String portrait;
    private String replyContent;
    private int replyUserId;
    private String replyNickName;
    private String date;
    /**
     * sort and date are returned as received, and nothing here orders replies by them.
     */
    private int sort;

    public int getId() {
        return id;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getRevertId() {
        return revertId;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    public String getReplyNickName() {
        return replyNickName;
    }

    public String getDate() {
        return date;
    }

    public int getSort() {
        return sort;
    }
}
