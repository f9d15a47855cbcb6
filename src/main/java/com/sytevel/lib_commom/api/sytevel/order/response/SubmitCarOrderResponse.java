/*
 * Carries the data for confirming a cart order: a delivery address, a cash-on-delivery flag, point
 * and amount totals, invoice choices, and per-shop product groups that each hold their cart lines.
 * Data is linked only by containment. The top object owns one AddressBean and lists of
 * InvoiceContextBean and ProductsBean, and each ProductsBean owns a list of CartItemModelsBean. No
 * class computes totals from its children, so totalAmount, freight and orderAmount at each level
 * hold only what was set. Several boolean fields have two accessor pairs on the same field, and a
 * few fields are typed Object, so callers must check their runtime type before use.
 */
package com.sytevel.lib_commom.api.sytevel.order.response;

import java.io.Serializable;
import java.util.List;

public class SubmitCarOrderResponse implements Serializable {

    /**
     * Null until setAddress is called, so a caller reading shipTo or phone through it must check
     * for that first.
     */
    private AddressBean address;
    private boolean isCashOnDelivery;
    /**
     * integralPerMoney and userIntegrals are plain ints that nothing in this class relates or
     * converts. Integer division by a ratio of 0 would throw ArithmeticException.
     */
    private int integralPerMoney;
    private int userIntegrals;
    /**
     * The order-level money fields are ints, while ProductsBean.orderAmount and
     * CartItemModelsBean.price are doubles. This object does not sum the shop totals, so a change
     * at one level does not flow to another.
     */
    private int totalAmount;
    private int freight;
    private int orderAmount;
    private int orderCount;
    /**
     * Both lists stay null until set and are returned without copying, so the caller and this
     * object share one list.
     */
    private List<InvoiceContextBean> invoiceContext;
    private List<ProductsBean> products;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public boolean isIsCashOnDelivery() {
        return isCashOnDelivery;
    }

    public void setIsCashOnDelivery(boolean isCashOnDelivery) {
        this.isCashOnDelivery = isCashOnDelivery;
    }

    public int getIntegralPerMoney() {
        return integralPerMoney;
    }

    public void setIntegralPerMoney(int integralPerMoney) {
        this.integralPerMoney = integralPerMoney;
    }

    public int getUserIntegrals() {
        return userIntegrals;
    }

    public void setUserIntegrals(int userIntegrals) {
        this.userIntegrals = userIntegrals;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public List<InvoiceContextBean> getInvoiceContext() {
        return invoiceContext;
    }

    public void setInvoiceContext(List<InvoiceContextBean> invoiceContext) {
        this.invoiceContext = invoiceContext;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * Delivery target identified by id; the address is a single string with no region breakdown.
     */
    public static class AddressBean implements Serializable {

        private int id;
        private String shipTo;
        private String phone;
        private String address;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShipTo() {
            return shipTo;
        }

        public void setShipTo(String shipTo) {
            this.shipTo = shipTo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * One invoice option, held as an id and a display name.
     */
    public static class InvoiceContextBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One shop's part of the order: shop ids and name, freight settings, its own order amount, and
     * the cart lines bought from that shop.
     */
    public static class ProductsBean implements Serializable {

        private int count;
        /**
         * isSelf and isFreeFreight each have two accessor pairs that act on the same field:
         * isSelf/setSelf with isIsSelf/setIsSelf, and isFreeFreight/setFreeFreight with
         * isIsFreeFreight/setIsFreeFreight. Whichever setter a caller or bean tool uses, both
         * getters report the new value.
         */
        private boolean isSelf;
        private boolean isOpenInvoice;
        private boolean isFreeFreight;
        private List<CartItemModelsBean> cartItemModels;
        private int shopId;
        private int vshopId;
        private String shopName;
        private int freight;
        /**
         * Separate from freight; the class holds both numbers and the isFreeFreight flag without
         * relating them.
         */
        private int shopFreeFreight;
        /**
         * A double, unlike the int totals of the outer class. A shop total such as 12.5 is kept
         * here, while the top-level orderAmount can only hold whole numbers.
         */
        private double orderAmount;
        /**
         * Typed Object, so any value can be stored and callers must check and cast it. Nothing
         * here requires it to be a CouponBean.
         */
        private Object coupon;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isSelf() {
            return isSelf;
        }

        public void setSelf(boolean self) {
            isSelf = self;
        }

        public boolean isOpenInvoice() {
            return isOpenInvoice;
        }

        public void setOpenInvoice(boolean openInvoice) {
            isOpenInvoice = openInvoice;
        }

        public boolean isFreeFreight() {
            return isFreeFreight;
        }

        public void setFreeFreight(boolean freeFreight) {
            isFreeFreight = freeFreight;
        }

        public List<CartItemModelsBean> getCartItemModels() {
            return cartItemModels;
        }

        public void setCartItemModels(List<CartItemModelsBean> cartItemModels) {
            this.cartItemModels = cartItemModels;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getVshopId() {
            return vshopId;
        }

        public void setVshopId(int vshopId) {
            this.vshopId = vshopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getFreight() {
            return freight;
        }

        public void setFreight(int freight) {
            this.freight = freight;
        }

        /**
         * Second getter for the same isFreeFreight field that isFreeFreight() reads.
         */
        public boolean isIsFreeFreight() {
            return isFreeFreight;
        }

        public void setIsFreeFreight(boolean isFreeFreight) {
            this.isFreeFreight = isFreeFreight;
        }

        public int getShopFreeFreight() {
            return shopFreeFreight;
        }

        public void setShopFreeFreight(int shopFreeFreight) {
            this.shopFreeFreight = shopFreeFreight;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public Object getCoupon() {
            return coupon;
        }

        public void setCoupon(Object coupon) {
            this.coupon = coupon;
        }

        /**
         * Second accessor pair for isSelf; writing through setIsSelf or setSelf changes the same
         * field.
         */
        public boolean isIsSelf() {
            return isSelf;
        }

        public void setIsSelf(boolean isSelf) {
            this.isSelf = isSelf;
        }

        /**
         * One cart line: the SKU, product name and image, price and quantity, variant text such as
         * size, color and version, and per-line flags for freight, invoice and receipt.
         */
        public static class CartItemModelsBean implements Serializable {

            private int shopId;
            private int vshopId;
            /**
             * shopName, unit and userCoupons are typed Object, so they can hold any value and need
             * a type check before a cast.
             */
            private Object shopName;
            private String skuId;
            private int count;
            private String productCode;
            private Object unit;
            private String name;
            private String imgUrl;
            /**
             * Stored as a double. If a caller multiplies price by count, for example 19.9 × 3,
             * double arithmetic gives 59.699999999999996 rather than 59.7.
             */
            private double price;
            /**
             * As in ProductsBean, isSelf has two accessor pairs here, isSelf/setSelf and
             * isIsSelf/setIsSelf, and both read and write this one field.
             */
            private boolean isSelf;
            private int freight;
            /**
             * A boxed Boolean, unlike the other flags, so it can be null. Assigning
             * getFreeFreight() to a primitive boolean unboxes it and throws NullPointerException
             * if the field was never set.
             */
            private Boolean isFreeFreight;
            private String csvDesc;
            private String size;
            private String color;
            private String version;
            /**
             * Free text stored under the field name messgae, with getMessgae and setMessgae as its
             * accessors. Renaming either one changes the bean property name.
             */
            private String messgae;
            private Object userCoupons;
            /**
             * isEnd and isFirst start at 2 rather than the int default of 0, so an item whose
             * setter was never called reports 2.
             */
            private int isEnd = 2;
            /**
             * The line id is a String here, while the other beans in this file use int ids.
             */
            private String id;
            private int isFirst=2;
            private boolean isOpenInvoice;
            /**
             * isReceipt (boolean) and receipt (String) share the setter name setReceipt, and the
             * argument type picks the overload. setReceipt(true) writes the flag and setReceipt
             * with a string writes the text, while isReceipt() and getReceipt() read them
             * separately.
             */
            private boolean isReceipt;
            /**
             * Starts as a fixed non-null text, so getReceipt returns null only after
             * setReceipt(String) is given null.
             */
            private String receipt = "个人";
            private double orderAmount;
            /**
             * A separate field from count: setCount does not update counts, and setCounts does not
             * update count.
             */
            private int counts;

            public double getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }

            public int getCounts() {
                return counts;
            }

            public void setCounts(int counts) {
                this.counts = counts;
            }

            public boolean isReceipt() {
                return isReceipt;
            }

            public void setReceipt(boolean receipt) {
                isReceipt = receipt;
            }

            public String getReceipt() {
                return receipt;
            }

            public void setReceipt(String receipt) {
                this.receipt = receipt;
            }

            public String getMessgae() {
                return messgae;
            }

            public void setMessgae(String messgae) {
                this.messgae = messgae;
            }

            public int getIsEnd() {
                return isEnd;
            }

            public void setIsEnd(int isEnd) {
                this.isEnd = isEnd;
            }

            public boolean isSelf() {
                return isSelf;
            }

            public void setSelf(boolean self) {
                isSelf = self;
            }

            public int getIsFirst() {
                return isFirst;
            }

            public void setIsFirst(int isFirst) {
                this.isFirst = isFirst;
            }

            public boolean isOpenInvoice() {
                return isOpenInvoice;
            }

            public void setOpenInvoice(boolean openInvoice) {
                isOpenInvoice = openInvoice;
            }

            /**
             * Returns the boxed value as it is, including null.
             */
            public Boolean getFreeFreight() {
                return isFreeFreight;
            }

            public void setFreeFreight(Boolean freeFreight) {
                isFreeFreight = freeFreight;
            }

            public int getFreight() {
                return freight;
            }

            public void setFreight(int freight) {
                this.freight = freight;
            }

            public String getCsvDesc() {
                return csvDesc;
            }

            public void setCsvDesc(String csvDesc) {
                this.csvDesc = csvDesc;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public Object getShopName() {
                return shopName;
            }

            public void setShopName(Object shopName) {
                this.shopName = shopName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public int getVshopId() {
                return vshopId;
            }

            public void setVshopId(int vshopId) {
                this.vshopId = vshopId;
            }


            public boolean isIsSelf() {
                return isSelf;
            }

            public void setIsSelf(boolean isSelf) {
                this.isSelf = isSelf;
            }

            public String getProductCode() {
                return productCode;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public Object getUnit() {
                return unit;
            }

            public void setUnit(Object unit) {
                this.unit = unit;
            }

            public Object getUserCoupons() {
                return userCoupons;
            }

            public void setUserCoupons(Object userCoupons) {
                this.userCoupons = userCoupons;
            }
        }

        /**
         * Holds one coupon's id, amount, name, type, shop name, shop id and end time, each through
         * a plain accessor pair.
         */
        public static class CouponBean {

            private int baseId;
            private int basePrice;
            private String baseName;
            private int baseType;
            private String baseShopName;
            /**
             * The end time is kept as a String; this class does no parsing or expiry check.
             */
            private String baseEndTime;
            private int baseShopId;

            public int getBaseId() {
                return baseId;
            }

            public void setBaseId(int baseId) {
                this.baseId = baseId;
            }

            public int getBasePrice() {
                return basePrice;
            }

            public void setBasePrice(int basePrice) {
                this.basePrice = basePrice;
            }

            public String getBaseName() {
                return baseName;
            }

            public void setBaseName(String baseName) {
                this.baseName = baseName;
            }

            public int getBaseType() {
                return baseType;
            }

            public void setBaseType(int baseType) {
                this.baseType = baseType;
            }

            public String getBaseShopName() {
                return baseShopName;
            }

            public void setBaseShopName(String baseShopName) {
                this.baseShopName = baseShopName;
            }

            public String getBaseEndTime() {
                return baseEndTime;
            }

            public void setBaseEndTime(String baseEndTime) {
                this.baseEndTime = baseEndTime;
            }

            public int getBaseShopId() {
                return baseShopId;
            }

            public void setBaseShopId(int baseShopId) {
                this.baseShopId = baseShopId;
            }
        }
    }
}
