/*
 * Search query: keywords, a typeId, a lowPrice and highPrice pair, an orderType with an asc flag,
 * and paging.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class SearchRequest {

    private Boolean asc;
    /**
     * The price bounds are Integers, so fractional prices cannot be expressed here; each stays
     * null when unset.
     */
    private Integer highPrice;
    private String keywords;
    private Integer lowPrice;
    private String orderType;
    /**
     * The only primitive and the only readable field: it starts at 0 and has a getter.
     */
    private int page;
    private Integer pageSize;
    private Integer typeId;

    public void setAsc(Boolean asc) {
        this.asc = asc;
    }

    public void setHighPrice(Integer highPrice) {
        this.highPrice = highPrice;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLowPrice(Integer lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }
}
