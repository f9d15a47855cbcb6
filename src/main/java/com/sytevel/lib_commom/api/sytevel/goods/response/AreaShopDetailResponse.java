/*
 * Holds a district's description and id, a banner holder, a list of articles and a list of
 * products. Every class is Serializable, so the whole tree can be written as one object. No
 * serialVersionUID is declared, so changing any field changes the computed default and breaks
 * reading older serialized forms.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.io.Serializable;
import java.util.List;

/**
 * A special district: its banner, articles and goods. Prices are in cents.
 */
public class AreaShopDetailResponse implements Serializable {

    private String description;
    private int districtId;
    private DataBean data;
    private List<ArticleListBean> articleList;
    private List<ProductListBean> productList;

    public String getDescription() {
        return description;
    }

    public int getDistrictId() {
        return districtId;
    }

    public DataBean getData() {
        return data;
    }

    public List<ArticleListBean> getArticleList() {
        return articleList;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    /**
     * The outer DataBean carries the banner list and is a different class from
     * ProductListBean.DataBean.
     */
    public static class DataBean implements Serializable {

        private List<String> banner;

        public List<String> getBanner() {
            return banner;
        }
    }

    public static class ArticleListBean implements Serializable {

        private String title;
        private String brief;
        /**
         * createTime stays an unparsed String.
         */
        private String createTime;
        private int popularity;
        private String uri;

        public String getTitle() {
            return title;
        }

        public String getBrief() {
            return brief;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getPopularity() {
            return popularity;
        }

        public String getUri() {
            return uri;
        }
    }

    public static class ProductListBean implements Serializable {

        private int id;
        private String name;
        private String brief;
        /**
         * This price is in cents, so divide by 100 to show it: 1990.0 means 19.90 in the main
         * unit.
         */
        private double soldPrice;
        private int pvCount;
        /**
         * Inside ProductListBean the name DataBean resolves to its own nested class, which shadows
         * the outer one. This field therefore holds a front string, not a banner list.
         */
        private DataBean data;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBrief() {
            return brief;
        }

        public double getSoldPrice() {
            return soldPrice;
        }

        public int getPvCount() {
            return pvCount;
        }

        /**
         * pvCount is the only product field with a setter.
         */
        public void setPvCount(int pvCount) {
            this.pvCount = pvCount;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private String front;

            public String getFront() {
                return front;
            }
        }
    }
}
