package com.sytevel.lib_commom.api.sytevel.goods.request;

/**
 * A reply to a comment (or to a reply, named by reverId) on a volunteer activity.
 */
public class VolunteerAddRevertRequest {

    private int commentId;
    private String replyContent;
    private String replyNickName;
    private int replyUserId;
    private String reverId;

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyNickName(String replyNickName) {
        this.replyNickName = replyNickName;
    }

    public void setReplyUserId(int replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setReverId(String reverId) {
        this.reverId = reverId;
    }
}
