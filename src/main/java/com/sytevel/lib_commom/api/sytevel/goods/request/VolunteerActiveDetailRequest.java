package com.sytevel.lib_commom.api.sytevel.goods.request;

/**
 * Volunteer activity whose detail is read.
 */
public class VolunteerActiveDetailRequest {

    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
