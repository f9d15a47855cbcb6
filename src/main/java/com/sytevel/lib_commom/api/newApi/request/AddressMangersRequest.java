/*
 * Holds an address record: country, province and city ids and names, a detail line, a contact name
 * and phone, a default flag and the owning user id. Every field except userId is a boxed type and
 * stays null until set; userId is a primitive int, so it reads 0 when never set.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class AddressMangersRequest {

    private Integer cityId;
    private String cityName;
    private Integer countryId;
    private String countryName;
    /**
     * Boolean wrapper, so it has three states: true, false, and null when never set.
     */
    private Boolean defaultAddress;
    private String detail;
    private Integer id;
    private String name;
    private String phone;
    private Integer provinceId;
    private String provinceName;
    /**
     * The only field with a getter, so other code can read the user id back after setting it; it
     * defaults to 0.
     */
    private int userId;

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDefaultAddress(Boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
