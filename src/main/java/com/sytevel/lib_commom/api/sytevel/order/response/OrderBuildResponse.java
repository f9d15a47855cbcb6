/*
 * Read-only view of a settlement result: one address and a list of per-shop entries, each holding
 * its items with their price and product. The getters return the fields unchanged, so any object
 * or list that was never set reads as null and any number reads as 0. Only the shop entry's mark
 * and coupon fields have setters, so a caller can record a chosen note and coupon on the parsed
 * object before reusing it. The class is not Serializable, so it cannot go through
 * ActivityLauncher.startWithData as it is.
 */
package com.sytevel.lib_commom.api.sytevel.order.response;

import java.util.List;

/**
 * The settlement of an order to be built: address and one entry per shop. Fees are in cents, couponsPrice in yuan.
 */
public class OrderBuildResponse {

    private AddressBean address;
    /**
     * One entry per shop; this is null, not empty, when never set, so loops over it need a null
     * check.
     */
    private List<OrderInfoListBean> orderInfoList;

    public AddressBean getAddress() {
        return address;
    }

    public List<OrderInfoListBean> getOrderInfoList() {
        return orderInfoList;
    }

    public static class AddressBean {

        private int id;
        private String name;
        private String phone;
        private String provinceName;
        private String cityName;
        private String countryName;
        private String detail;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getDetail() {
            return detail;
        }
    }

    /**
     * These nested types share names with those in OrderDetailResponse and OrdersResponse but are
     * separate classes with different fields, so one cannot be passed where another is expected.
     */
    public static class OrderInfoListBean {

        private int shopId;
        private String shopName;
        private String type;
        private double finalFee;
        private double sendFee;
        private List<OrderItemsBean> orderItems;
        private String mark;
        /**
         * Stays 0 until filled from the data or by setCouponsPostonId, so 0 cannot tell an unset
         * id apart from a real id of 0.
         */
        private int couponsPostonId;
        private double couponsPrice;
        private String couponsHint;

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getType() {
            return type;
        }

        public double getFinalFee() {
            return finalFee;
        }

        public double getSendFee() {
            return sendFee;
        }

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public String getMark() {
            return mark;
        }

        /**
         * Writable, so a per-shop note can be kept on the same entry that holds that shop's items.
         */
        public void setMark(String mark) {
            this.mark = mark;
        }

        public int getCouponsPostonId() {
            return couponsPostonId;
        }

        public void setCouponsPostonId(int couponsPostonId) {
            this.couponsPostonId = couponsPostonId;
        }

        public double getCouponsPrice() {
            return couponsPrice;
        }

        public void setCouponsPrice(double couponsPrice) {
            this.couponsPrice = couponsPrice;
        }

        public String getCouponsHint() {
            return couponsHint;
        }

        public void setCouponsHint(String couponsHint) {
            this.couponsHint = couponsHint;
        }

        /**
         * Price and product are separate objects here: soldPrice sits on PriceBean, whereas
         * OrderDetailResponse keeps it on its ProductBean.
         */
        public static class OrderItemsBean {

            private int num;
            private PriceBean price;
            private ProductBean product;

            public int getNum() {
                return num;
            }

            public PriceBean getPrice() {
                return price;
            }

            public ProductBean getProduct() {
                return product;
            }

            public static class PriceBean {

                private int id;
                private double soldPrice;
                /**
                 * Each entry carries only a name; joining the names for display is left to the
                 * caller.
                 */
                private List<SpecificationListBean> specificationList;

                public int getId() {
                    return id;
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

                private String name;
                private DataBean data;

                public String getName() {
                    return name;
                }

                public DataBean getData() {
                    return data;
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
}
