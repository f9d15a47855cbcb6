/*
 * Carries one cart entry as AddGoodsCarRequest does, plus its own id and a deleteid array. Price
 * and product are referenced through nested objects that hold only an id, and every field stays
 * null until set.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class ShopCartUpdateRequest {

    /**
     * The int array is stored by reference, so later edits the caller makes to the array show
     * through.
     */
    private int[] deleteid;
    private Integer id;
    private Integer num;
    private PriceBean price;
    private ProductBean product;
    private String productType;
    private String status;
    private Integer userId;

    public void setDeleteid(int[] deleteid) {
        this.deleteid = deleteid;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Identical in shape to AddGoodsCarRequest.PriceBean but a separate type, so an instance of
     * one cannot be assigned to the other.
     */
    public static class PriceBean {
        private Integer id;

        public void setId(Integer id) {
            this.id = id;
        }
    }

    public static class ProductBean {
        private Integer id;

        public void setId(Integer id) {
            this.id = id;
        }
    }
}
