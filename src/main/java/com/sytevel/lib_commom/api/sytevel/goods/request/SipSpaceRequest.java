/*
 * Serializable holder that mixes plain values with objects typed by nested classes of
 * LoadSpaceResponse: a GroupNumberBeanX and a list of SpecsListBean. Apart from groupNumber and
 * specsList, its fields match LoadSpaceRequest, though here the boolean is named formingGroup and
 * has a single accessor pair.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

import com.sytevel.lib_commom.api.sytevel.goods.response.LoadSpaceResponse;

import java.io.Serializable;
import java.util.List;

public class SipSpaceRequest implements Serializable {

    private int activityId;
    private int groupUserCount;
    private boolean formingGroup;
    private int groupId;
    private LoadSpaceResponse.GroupNumberBeanX groupNumber;
    private int productId;
    private List<LoadSpaceResponse.SpecsListBean> specsList;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getGroupUserCount() {
        return groupUserCount;
    }

    public void setGroupUserCount(int groupUserCount) {
        this.groupUserCount = groupUserCount;
    }

    public boolean isFormingGroup() {
        return formingGroup;
    }

    public void setFormingGroup(boolean formingGroup) {
        this.formingGroup = formingGroup;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public LoadSpaceResponse.GroupNumberBeanX getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(LoadSpaceResponse.GroupNumberBeanX groupNumber) {
        this.groupNumber = groupNumber;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this request.
     */
    public List<LoadSpaceResponse.SpecsListBean> getSpecsList() {
        return specsList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list affect
     * this request.
     */
    public void setSpecsList(List<LoadSpaceResponse.SpecsListBean> specsList) {
        this.specsList = specsList;
    }
}
