/*
 * Holds a single read-only totalCount, which is 0 when unset.
 */
package com.sytevel.lib_commom.api.newApi.response;

public class UpdataShorcartReponse {

    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }
}
