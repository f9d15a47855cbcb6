/*
 * Holds one shop's header data plus its floors, which reuse HomeInfoResponse.ListBean, so any
 * change to that type also changes how shop floors are read.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.util.List;

/**
 * A shop with its floors (shaped as the home floors).
 */
public class ShopInfoResponse {

    private int id;
    private String name;
    private String logo;
    private String brief;
    private String companyName;
    /**
     * collectCount has no setter, so setCollected(true) leaves a count of 10 at 10 in this object.
     */
    private int collectCount;
    private boolean collected;
    private List<HomeInfoResponse.ListBean> floors;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getBrief() {
        return brief;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public List<HomeInfoResponse.ListBean> getFloors() {
        return floors;
    }
}
