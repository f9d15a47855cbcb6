/*
 * Filter of page size, status and user id. Here userId is a String, unlike the Integer userId in
 * most sibling requests.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class ShopCartRequest {

    private Integer pageSize;
    private String status;
    private String userId;

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
