/*
 * Carries one picture as the string picStr, which the sample comment marks as a base64 string; it
 * is null until set.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

import java.io.Serializable;

public class UploadPicRequest implements Serializable {

    /**
     * picStr: "base64串"
     */

    private String picStr;

    public String getPicStr() {
        return this.picStr;
    }

    public void setPicStr(String picStr) {
        this.picStr = picStr;
    }

}
