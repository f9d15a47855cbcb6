/*
 * Carries profile values for one user id: avatar, gender and name, each a String. Nothing here
 * reads the fields back, and any left unset stay null.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class ModiFyInfoMationRequest {

    private String avatar;
    private String gender;
    private String name;
    private Integer userId;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
