/*
 * Models one shop's cart group: a shop id and name, a notice, the cart entries and two flags. Each
 * entry pairs a count with a price object and a product object, and the product carries its own
 * select and edit flags. The shop-level flags and the per-product flags are plain booleans that
 * nothing here keeps consistent, so code changing one must update the other itself.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.util.List;

/**
 * The cart entries of one shop. Prices are in cents.
 */
public class ShopCartResponse {

    private int id;
    private String name;
    private NoticeBean notice;
    /**
     * setOrderCartList stores the given list itself rather than a copy, so later changes to that
     * list show up here.
     */
    private List<OrderCartListBean> orderCartList;
    /**
     * shopSelect stays as set even when every product's goodsSelect changes; with three products
     * all set to true, shopSelect still needs setShopSelect(true).
     */
    private boolean shopSelect;
    private boolean edit;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public List<OrderCartListBean> getOrderCartList() {
        return orderCartList;
    }

    public void setOrderCartList(List<OrderCartListBean> orderCartList) {
        this.orderCartList = orderCartList;
    }

    public boolean isShopSelect() {
        return shopSelect;
    }

    public void setShopSelect(boolean shopSelect) {
        this.shopSelect = shopSelect;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public static class NoticeBean {

        private String noticeType;
        private String content;

        public String getNoticeType() {
            return noticeType;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * No line total is stored; multiplying gives it, so num 3 with soldPrice 1990 is 5970, or
     * 59.70 as a two-decimal amount.
     */
    public static class OrderCartListBean {

        private int id;
        /**
         * num on the entry has a setter, while PriceBean has its own num with only a getter, and
         * the two are separate values.
         */
        private int num;
        private PriceBean price;
        private ProductBean product;

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public PriceBean getPrice() {
            return price;
        }

        public ProductBean getProduct() {
            return product;
        }

        public static class PriceBean {

            private int id;
            private int num;
            private double soldPrice;
            private List<SpecificationListBean> specificationList;

            public int getId() {
                return id;
            }

            public int getNum() {
                return num;
            }

            public double getSoldPrice() {
                return soldPrice;
            }

            public List<SpecificationListBean> getSpecificationList() {
                return specificationList;
            }

            public static class SpecificationListBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        public static class ProductBean {

            private int id;
            private String name;
            private DataBean data;
            /**
             * goodsSelect and edit start false and change only through these setters,
             * independently of the shop's flags.
             */
            private boolean goodsSelect;
            private boolean edit;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public DataBean getData() {
                return data;
            }

            public boolean isGoodsSelect() {
                return goodsSelect;
            }

            public void setGoodsSelect(boolean goodsSelect) {
                this.goodsSelect = goodsSelect;
            }

            public boolean isEdit() {
                return edit;
            }

            public void setEdit(boolean edit) {
                this.edit = edit;
            }

            public static class DataBean {

                private String front;

                public String getFront() {
                    return front;
                }
            }
        }
    }
}
