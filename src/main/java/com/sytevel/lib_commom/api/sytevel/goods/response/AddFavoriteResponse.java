/*
 * Holds one boxed Boolean, isFavorite, so getFavorite can return null, true or false; it stays
 * null until set.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.io.Serializable;

public class AddFavoriteResponse implements Serializable {

    /**
     * isFavorite : true
     */

    private Boolean isFavorite;

    public Boolean getFavorite() {
        return isFavorite;
    }

    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }
}
