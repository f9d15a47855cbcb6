/*
 * Read-only detail of one item: advertisement, description, name, pvCount and soldPrice. It also
 * has a data object with a front string and banner uris, a priceList of entries with id, num and
 * soldPrice, and a shippingTemplate with a name and a postageIncluded flag.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class MeansDetealResponse {

    private String advertisement;
    private DataBean data;
    private String description;
    private String name;
    private List<PriceListBean> priceList;
    private int pvCount;
    private ShippingTemplateBean shippingTemplate;
    /**
     * The top-level soldPrice and each price entry's soldPrice are stored apart, and the code does
     * not derive one from the other.
     */
    private double soldPrice;

    public String getAdvertisement() {
        return advertisement;
    }

    public DataBean getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public List<PriceListBean> getPriceList() {
        return priceList;
    }

    public int getPvCount() {
        return pvCount;
    }

    public ShippingTemplateBean getShippingTemplate() {
        return shippingTemplate;
    }

    public double getSoldPrice() {
        return soldPrice;
    }

    public static class DataBean {
        private List<BannerBean> banner;
        private String front;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public String getFront() {
            return front;
        }

        public static class BannerBean {
            private String uri;

            public String getUri() {
                return uri;
            }
        }
    }

    /**
     * Holds no specification list, unlike the price entries in GroupBuyGoodsResponse.
     */
    public static class PriceListBean {
        private int id;
        private int num;
        private double soldPrice;

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public double getSoldPrice() {
            return soldPrice;
        }
    }

    public static class ShippingTemplateBean {
        private String name;
        /**
         * Reads false when unset, the same value as an explicit false, so the two cases cannot be
         * told apart here.
         */
        private boolean postageIncluded;

        public String getName() {
            return name;
        }

        public boolean isPostageIncluded() {
            return postageIncluded;
        }
    }
}
