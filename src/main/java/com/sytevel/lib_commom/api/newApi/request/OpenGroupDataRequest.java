/*
 * Paged request for one groupProductId, filtered by a status string. All four fields are boxed, so
 * unset ones stay null rather than 0.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class OpenGroupDataRequest {

    private Integer groupProductId;
    private Integer page;
    private Integer pageSize;
    private String status;

    public void setGroupProductId(Integer groupProductId) {
        this.groupProductId = groupProductId;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
