/*
 * Holds one Boolean, isEnjony; because the type is boxed, getEnjony returns null until set rather
 * than false.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.io.Serializable;

public class AddEnjoryResponse implements Serializable {

    /**
     * isEnjony : true
     */

    private Boolean isEnjony;

    public Boolean getEnjony() {
        return isEnjony;
    }

    public void setEnjony(Boolean enjony) {
        isEnjony = enjony;
    }
}
