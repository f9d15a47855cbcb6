/*
 * Holds a page of comments, each with its list of reply items. The item type has the same eleven
 * fields, with the same names and types, as VolunteerAddRevertResultResponse, and every one has a
 * setter here. A saved reply can therefore be copied into a new item field by field and added to
 * its comment's list.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.util.List;

/**
 * One page of comments on a volunteer activity, each with its replies.
 */
public class VolunCommentListResponse {

    /**
     * This wrapper stores no element counts, only the list, which is null until filled.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private int id;
        private int userId;
        private String nickName;
        /**
         * setItems stores the given list reference, so adding to that list afterwards changes the
         * replies seen through getItems.
         */
        private List<ItemsBean> items;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * commentId, replyUserId and replyNickName are plain values that are not checked against
         * the owning ContentBean.
         */
        public static class ItemsBean {

            private int id;
            private int commentId;
            /**
             * revertId is a String while every other id here is an int, so copying it from an int
             * source needs a conversion.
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
             * sort and date are stored as given, and nothing here reorders items by either one.
             */
            private int sort;

            public void setId(int id) {
                this.id = id;
            }

            public int getCommentId() {
                return commentId;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public String getRevertId() {
                return revertId;
            }

            public void setRevertId(String revertId) {
                this.revertId = revertId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public int getReplyUserId() {
                return replyUserId;
            }

            public void setReplyUserId(int replyUserId) {
                this.replyUserId = replyUserId;
            }

            public String getReplyNickName() {
                return replyNickName;
            }

            public void setReplyNickName(String replyNickName) {
                this.replyNickName = replyNickName;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
