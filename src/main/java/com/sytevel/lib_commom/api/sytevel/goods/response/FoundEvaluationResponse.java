/*
 * Holds a page of comment entries plus two counts. The outer fields have only getters, while every
 * field of an entry has a setter. The list and the two counts are stored independently, so nothing
 * here keeps them in step.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.util.List;

/**
 * One page of comments on a found item.
 */
public class FoundEvaluationResponse {

    private List<ContentBean> content;
    /**
     * numberOfElements is not derived from content.size(), and unset fields default to 0 or null,
     * so read the list itself before indexing into it.
     */
    private int numberOfElements;
    private int totalElements;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public int getTotalElements() {
        return totalElements;
    }

    /**
     * All five entry fields have setters, so an entry can also be assembled in code, not only
     * read.
     */
    public static class ContentBean {

        private int userId;
        private String userName;
        private String userAvatar;
        private String content;
        private String createTime;

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
