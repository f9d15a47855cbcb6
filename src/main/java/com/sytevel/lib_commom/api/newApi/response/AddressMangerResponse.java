/*
 * Read-only view of one address record: the fields of AddressMangersRequest plus townName, each
 * with a getter and none with a setter. It implements Serializable for use with Java
 * serialization. Every numeric and boolean field is a primitive, so a value that was never filled
 * in reads as 0 or false, not null.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.io.Serializable;

public class AddressMangerResponse implements Serializable {

    private int cityId;
    private String cityName;
    private int countryId;
    private String countryName;
    private boolean defaultAddress;
    private String detail;
    private int id;
    private String name;
    private String phone;
    private int provinceId;
    private String provinceName;
    /**
     * Present only in this class, not in AddressMangersRequest.
     */
    private String townName;
    private int userId;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public String getDetail() {
        return detail;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getTownName() {
        return townName;
    }

    public int getUserId() {
        return userId;
    }
}
