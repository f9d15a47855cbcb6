/*
 * Filters by a status string and a currentActive flag; both are boxed and null until set.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class HomeIconRequest {

    private Boolean currentActive;
    private String status;

    public void setCurrentActive(Boolean currentActive) {
        this.currentActive = currentActive;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
