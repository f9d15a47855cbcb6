/*
 * Holds one selectable pair of strings, com and no, both read-only here; select is the only field
 * callers can toggle.
 */
package com.sytevel.lib_commom.api.newApi.response;

public class ApplyLogisListResponse {

    private String com;
    private String no;
    private boolean select;

    public String getCom() {
        return com;
    }

    public String getNo() {
        return no;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
