/*
 * Holds one goods item: ids, texts, two prices, a like flag, a DataBean with a front string and a
 * banner list, and a list of prices. Each price entry has its own specification list. Those items
 * carry select, hight and a Set<Integer> datas that callers can change, so the tree also serves as
 * mutable state after loading. Only num, select, hight and datas have setters.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.util.List;
import java.util.Set;

/**
 * Goods detail with its prices (one per specification set). Prices are in cents.
 */
public class CommonGoodsDetealResponse {

    private int id;
    private int shopId;
    private String name;
    private String brand;
    private String brief;
    private String description;
    private double soldPrice;
    /**
     * Both prices are in cents. recommendPrice is a separate value from soldPrice, and nothing
     * here orders or relates the two.
     */
    private double recommendPrice;
    private boolean like;
    private DataBean data;
    private List<PriceListBean> priceList;

    public int getId() {
        return id;
    }

    public int getShopId() {
        return shopId;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getBrief() {
        return brief;
    }

    public String getDescription() {
        return description;
    }

    public double getSoldPrice() {
        return soldPrice;
    }

    public double getRecommendPrice() {
        return recommendPrice;
    }

    public boolean isLike() {
        return like;
    }

    public DataBean getData() {
        return data;
    }

    public List<PriceListBean> getPriceList() {
        return priceList;
    }

    /**
     * This top-level DataBean is distinct from PriceListBean.DataBean, which has only front.
     */
    public static class DataBean {

        private String front;
        private List<BannerBean> banner;

        public String getFront() {
            return front;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public static class BannerBean {

            private String uri;

            public String getUri() {
                return uri;
            }
        }
    }

    public static class PriceListBean {

        private int id;
        private int commonProductId;
        private double soldPrice;
        private int num;
        /**
         * This resolves to PriceListBean.DataBean, the nested class that shadows the outer one, so
         * it holds only a front string.
         */
        private DataBean data;
        private List<SpecificationListBean> specificationList;

        public int getId() {
            return id;
        }

        public int getCommonProductId() {
            return commonProductId;
        }

        public double getSoldPrice() {
            return soldPrice;
        }

        public int getNum() {
            return num;
        }

        /**
         * num is the only price-entry field with a setter, so the count can be changed in place.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public DataBean getData() {
            return data;
        }

        public List<SpecificationListBean> getSpecificationList() {
            return specificationList;
        }

        public static class DataBean {

            private String front;

            public String getFront() {
                return front;
            }
        }

        public static class SpecificationListBean {

            private int id;
            private String name;
            /**
             * parentId and parentName are stored as given; nothing here checks that they agree
             * with other entries.
             */
            private int parentId;
            private String parentName;
            /**
             * select and hight are independent flags, both false by default, and no rule here
             * links them.
             */
            private boolean select;
            private boolean hight;
            /**
             * getDatas returns this same Set and setDatas stores the caller's Set as it is, so
             * changes made through either reference show on both sides. The field is null until
             * set.
             */
            private Set<Integer> datas;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getParentId() {
                return parentId;
            }

            public String getParentName() {
                return parentName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isHight() {
                return hight;
            }

            public void setHight(boolean hight) {
                this.hight = hight;
            }

            public Set<Integer> getDatas() {
                return datas;
            }

            public void setDatas(Set<Integer> datas) {
                this.datas = datas;
            }
        }
    }
}
