/*
 * Carries an array of ids; the setter stores the caller's array reference, not a copy.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class CollectDeleteRequest {

    private int[] ids;

    public void setIds(int[] ids) {
        this.ids = ids;
    }
}
