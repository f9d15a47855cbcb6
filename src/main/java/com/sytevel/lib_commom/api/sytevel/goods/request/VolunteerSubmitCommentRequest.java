/*
 * A write-only pair of strings. productId is a String, as in VolunteerCommentListRequest, unlike
 * the int ids of the goods requests.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

/**
 * A comment posted on a volunteer activity.
 */
public class VolunteerSubmitCommentRequest {

    private String productId;
    private String commentContent;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
