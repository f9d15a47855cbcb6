/*
 * Serializable holder for four int ids and counts plus one boolean flag. The flag isFormingGroup
 * has two accessor pairs, isFormingGroup/setFormingGroup and isIsFormingGroup/setIsFormingGroup.
 * Both pairs read and write the same field, so either one can be used.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

import java.io.Serializable;

public class LoadSpaceRequest implements Serializable {

    private int activityId;
    private int groupId;
    private int groupUserCount;
    private boolean isFormingGroup;
    private int productId;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    /**
     * Bean-style tools derive the property formingGroup from this pair.
     */
    public boolean isFormingGroup() {
        return isFormingGroup;
    }

    public void setFormingGroup(boolean formingGroup) {
        isFormingGroup = formingGroup;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupUserCount() {
        return groupUserCount;
    }

    public void setGroupUserCount(int groupUserCount) {
        this.groupUserCount = groupUserCount;
    }

    /**
     * This pair exposes the same field under the property name isFormingGroup.
     */
    public boolean isIsFormingGroup() {
        return isFormingGroup;
    }

    public void setIsFormingGroup(boolean isFormingGroup) {
        this.isFormingGroup = isFormingGroup;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
