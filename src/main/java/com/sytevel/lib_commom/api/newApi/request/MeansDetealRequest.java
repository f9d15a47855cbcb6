/*
 * Paged request keyed by an id, a target id and a type string. All five fields are boxed and
 * write-only in this class, and any field left unset stays null.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class MeansDetealRequest {

    private Integer id;
    private Integer page;
    private Integer pageSize;
    private Integer targetId;
    private String type;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
