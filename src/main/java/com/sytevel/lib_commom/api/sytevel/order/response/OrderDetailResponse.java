/*
 * Holds a single order as a tree of beans: shop and fee fields at the top, then address, coupon,
 * items, payment, logistics, phone recharge and group data as nested objects. Every nested type
 * implements Serializable, which Java serialization needs for each non-transient field of the
 * outer object, so the whole tree can travel in an Intent through ActivityLauncher.startWithData.
 * Almost every member is a getter; only type, imgs and an item's status have setters, so those are
 * the values a caller can change after the order arrives. Unset objects and lists read as null,
 * unset numbers as 0.
 */
package com.sytevel.lib_commom.api.sytevel.order.response;

import java.io.Serializable;
import java.util.List;

/**
 * One order with its items, payment, logistics and group. Fees are in cents.
 */
public class OrderDetailResponse implements Serializable {

    private String serialNum;
    private String orderPaySerial;
    private int shopId;
    private String shopName;
    private String type;
    private String status;
    /**
     * Times are kept as plain strings with no parsing here, so ordering them or comparing them
     * against the clock is left to callers.
     */
    private String createTime;
    private String cancelEndTime;
    /**
     * totalFee, sendFee and finalFee are three independent fields; nothing in this class computes
     * one from the others.
     */
    private double totalFee;
    private double sendFee;
    private double finalFee;
    /**
     * When the order is serialized this must hold a serializable List implementation such as
     * ArrayList; the String elements already are serializable.
     */
    private List<String> imgs;
    private AddressBean address;
    /**
     * CouponBean declares no fields, so the only thing a caller can test is whether coupon is
     * null.
     */
    private CouponBean coupon;
    /**
     * Null, not empty, when unset; each element carries its own nested price, product and refund
     * objects.
     */
    private List<OrderItemsBean> orderItems;
    private OrderPayBean orderPay;
    private OrderLogisticsBean orderLogistics;
    /**
     * Like the other nested objects, these read as null unless filled, so callers check them
     * before using their getters.
     */
    private PhoneRechargeBean phoneRecharge;
    private GroupProductConcretBean groupProductConcret;

    public String getSerialNum() {
        return serialNum;
    }

    public String getOrderPaySerial() {
        return orderPaySerial;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getType() {
        return type;
    }

    /**
     * Setting type changes only this field; nothing here recomputes any other field from it.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCancelEndTime() {
        return cancelEndTime;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public double getSendFee() {
        return sendFee;
    }

    public double getFinalFee() {
        return finalFee;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public AddressBean getAddress() {
        return address;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public OrderPayBean getOrderPay() {
        return orderPay;
    }

    public OrderLogisticsBean getOrderLogistics() {
        return orderLogistics;
    }

    public PhoneRechargeBean getPhoneRecharge() {
        return phoneRecharge;
    }

    public GroupProductConcretBean getGroupProductConcret() {
        return groupProductConcret;
    }

    /**
     * Unlike OrderBuildResponse.AddressBean, this one has townName but no id.
     */
    public static class AddressBean implements Serializable {

        private String name;
        private String phone;
        private String provinceName;
        private String cityName;
        private String countryName;
        private String townName;
        private String detail;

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

        public String getTownName() {
            return townName;
        }

        public String getDetail() {
            return detail;
        }
    }

    public static class CouponBean implements Serializable {
    }

    /**
     * Each item has its own serialNum and status besides orderInfoSerial; setStatus updates one
     * item's status without touching the order-level status field.
     */
    public static class OrderItemsBean implements Serializable {

        private String serialNum;
        private String orderInfoSerial;
        private String productType;
        private String status;
        private int num;
        private PriceBean price;
        private ProductBean product;
        /**
         * orderRefund is a further nested object whose status is separate from the item status
         * above.
         */
        private OrderRefundBean orderRefund;

        public String getSerialNum() {
            return serialNum;
        }

        public String getOrderInfoSerial() {
            return orderInfoSerial;
        }

        public String getProductType() {
            return productType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getNum() {
            return num;
        }

        public PriceBean getPrice() {
            return price;
        }

        public ProductBean getProduct() {
            return product;
        }

        public OrderRefundBean getOrderRefund() {
            return orderRefund;
        }

        /**
         * This PriceBean has no soldPrice; an item's price value comes from
         * ProductBean.getSoldPrice instead.
         */
        public static class PriceBean implements Serializable {

            private int id;
            private List<SpecificationListBean> specificationList;

            public int getId() {
                return id;
            }

            public List<SpecificationListBean> getSpecificationList() {
                return specificationList;
            }

            public static class SpecificationListBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        public static class ProductBean implements Serializable {

            private int id;
            private int shopId;
            private String name;
            private String brief;
            private double soldPrice;
            private DataBean data;

            public int getId() {
                return id;
            }

            public int getShopId() {
                return shopId;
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

        public static class OrderRefundBean implements Serializable {

            private String status;

            public String getStatus() {
                return status;
            }
        }
    }

    /**
     * payType and payTime stay strings, with no mapping to an enum or a date in this class.
     */
    public static class OrderPayBean implements Serializable {

        private String payType;
        private String payTime;

        public String getPayType() {
            return payType;
        }

        public String getPayTime() {
            return payTime;
        }
    }

    public static class OrderLogisticsBean implements Serializable {

        private String sendTime;

        public String getSendTime() {
            return sendTime;
        }
    }

    /**
     * The phone here is separate from the address phone; the two are not linked in this class.
     */
    public static class PhoneRechargeBean implements Serializable {

        private String phone;
        private String modifyTime;

        public String getPhone() {
            return phone;
        }

        public String getModifyTime() {
            return modifyTime;
        }
    }

    /**
     * raiseCount and successCount are independent ints; this class computes no difference or check
     * between them.
     */
    public static class GroupProductConcretBean implements Serializable {

        private int id;
        private String createTime;
        private String enableEndTime;
        private int raiseCount;
        private int successCount;
        private AccountBean account;
        private List<GroupProductAccountListBean> groupProductAccountList;

        public int getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEnableEndTime() {
            return enableEndTime;
        }

        public int getRaiseCount() {
            return raiseCount;
        }

        public int getSuccessCount() {
            return successCount;
        }

        public AccountBean getAccount() {
            return account;
        }

        public List<GroupProductAccountListBean> getGroupProductAccountList() {
            return groupProductAccountList;
        }

        public static class AccountBean implements Serializable {

            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * The account field resolves to GroupProductConcretBean.AccountBean, the enclosing type's
         * nested class, so the group's own account and each list entry's account share one
         * avatar-only type.
         */
        public static class GroupProductAccountListBean implements Serializable {

            private AccountBean account;

            public AccountBean getAccount() {
                return account;
            }
        }
    }
}
