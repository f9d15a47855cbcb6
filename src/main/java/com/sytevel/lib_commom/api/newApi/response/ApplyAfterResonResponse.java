/*
 * Holds one selectable text option: content has only a getter here, and select is the single field
 * callers can toggle.
 */
package com.sytevel.lib_commom.api.newApi.response;

public class ApplyAfterResonResponse {

    private String content;
    private boolean select;

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
