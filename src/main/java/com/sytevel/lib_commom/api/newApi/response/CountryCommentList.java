/*
 * Holds a list of comments. Each comment has text, a time string, an author name and avatar, a
 * like count, a liked flag and a list of child replies. Both comment classes implement
 * Serializable, so a whole comment with its replies can be passed on as one serialized object. The
 * outer wrapper does not implement it and cannot itself go through Java serialization. A top-level
 * comment offers setters only for its like state, while a reply has a setter for every field.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.io.Serializable;
import java.util.List;

public class CountryCommentList {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean implements Serializable {
        /**
         * Null when no replies were assigned. A reply has no id or children of its own, so nesting
         * stops at one level.
         */
        private List<ChildrenBean> children;
        private String content;
        private String createTime;
        private int id;
        private int likeCount;
        private boolean liked;
        private String userAvatar;
        private String userName;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getLikeCount() {
            return likeCount;
        }

        /**
         * Stores the count as given and is not kept in step with liked, so a caller that toggles
         * liked must update this count itself.
         */
        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getUserName() {
            return userName;
        }

        public static class ChildrenBean implements Serializable {
            private String content;
            private String createTime;
            private String userAvatar;
            private String userName;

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

            public String getUserAvatar() {
                return userAvatar;
            }

            public void setUserAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
