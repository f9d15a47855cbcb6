/*
 * Holds isThumbs as an int, not a boolean; the sample shows 1, and an unset value reads 0.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

public class VolunteerCommentTumbsResponse {

    /**
     * isThumbs : 1
     */

    private int isThumbs;

    public int getIsThumbs() {
        return isThumbs;
    }

    public void setIsThumbs(int isThumbs) {
        this.isThumbs = isThumbs;
    }
}
