/*
 * Carries only a user id, which is null until setUserId is called.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class UserIdRequest {

    private Integer userId;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
