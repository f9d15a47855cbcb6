/*
 * Holds comment tallies: a total, counts split into good, medium and bad, plus append and image
 * counts. Nothing here checks that the parts agree. In the sample, 6 + 69 + 123 = 198 matches
 * allCommentCount, while appendCount (0) and imageCount (65) are separate tallies outside that
 * sum. All six fields are ints that read 0 until set.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.io.Serializable;

public class CommentTotalResponse implements Serializable {

    /**
     * allCommentCount : 198
     * goodCount : 6
     * mediumCount : 69
     * badCount : 123
     * appendCount : 0
     * imageCount : 65
     */

    private int allCommentCount;
    private int goodCount;
    private int mediumCount;
    private int badCount;
    private int appendCount;
    private int imageCount;

    public int getAllCommentCount() {
        return allCommentCount;
    }

    public void setAllCommentCount(int allCommentCount) {
        this.allCommentCount = allCommentCount;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public int getMediumCount() {
        return mediumCount;
    }

    public void setMediumCount(int mediumCount) {
        this.mediumCount = mediumCount;
    }

    public int getBadCount() {
        return badCount;
    }

    public void setBadCount(int badCount) {
        this.badCount = badCount;
    }

    public int getAppendCount() {
        return appendCount;
    }

    public void setAppendCount(int appendCount) {
        this.appendCount = appendCount;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }
}
