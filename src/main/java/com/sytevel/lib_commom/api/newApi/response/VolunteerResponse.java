/*
 * Holds a single read-only count, which is 0 when unset.
 */
package com.sytevel.lib_commom.api.newApi.response;

public class VolunteerResponse {

    private int count;

    public int getCount() {
        return count;
    }
}
