/*
 * Carries the details of one application record: flat fields plus a list of order items. Each
 * order item points to a price entry, which carries its specification names, and to a product,
 * which carries image data. The top-level fields have only getters, so this class offers no way to
 * change them after an instance is filled. Unset references read as null and unset numbers as 0.
 * The one value callers can change is an order item's status, through setStatus.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class ApplyDetailResponse {

    private double applyFee;
    private String createTime;
    private String deliveryName;
    private String deliverySerialNo;
    /**
     * finalFee is stored apart from applyFee; nothing here computes one from the other.
     */
    private double finalFee;
    private String handleTime;
    /**
     * Null rather than empty when no list was assigned, since nothing here initialises it. The
     * getter returns this same list object, so changes made through it are seen by every later
     * caller.
     */
    private List<OrderItemListBean> orderItemList;
    private String reason;
    private String refundType;
    private String rejectReason;
    private String serialNum;
    /**
     * This shopId belongs to the record and is kept apart from ProductBean's own shopId; the code
     * does not tie the two together.
     */
    private int shopId;
    private String shopRefundAddress;
    private String status;

    public double getApplyFee() {
        return applyFee;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliverySerialNo() {
        return deliverySerialNo;
    }

    public double getFinalFee() {
        return finalFee;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public List<OrderItemListBean> getOrderItemList() {
        return orderItemList;
    }

    public String getReason() {
        return reason;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopRefundAddress() {
        return shopRefundAddress;
    }

    public String getStatus() {
        return status;
    }

    /**
     * One entry of orderItemList: a quantity num, the chosen price with its specifications, the
     * product, and a status string that, unlike the enclosing record's fields, can be replaced.
     */
    public static class OrderItemListBean {
        private int num;
        private PriceBean price;
        private ProductBean product;
        private String status;

        public int getNum() {
            return num;
        }

        public PriceBean getPrice() {
            return price;
        }

        public ProductBean getProduct() {
            return product;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Replaces only this item's status; the enclosing record's status field is a separate
         * value and stays unchanged.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Identifies a price entry by id and describes its specifications by name only. Reading
         * those names means walking getSpecificationList, which returns null when no list was set.
         */
        public static class PriceBean {
            private int id;
            private List<SpecificationListBean> specificationList;

            public int getId() {
                return id;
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
            private DataBean data;
            private int id;
            private String name;
            private int shopId;
            private double soldPrice;

            public DataBean getData() {
                return data;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getShopId() {
                return shopId;
            }

            public double getSoldPrice() {
                return soldPrice;
            }

            /**
             * Wraps a single front string; the data reference and front can each be null when
             * unset.
             */
            public static class DataBean {
                private String front;

                public String getFront() {
                    return front;
                }
            }
        }
    }
}
