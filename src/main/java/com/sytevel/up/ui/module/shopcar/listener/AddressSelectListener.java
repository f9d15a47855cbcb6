/*
 * Declares two callbacks: one carries a full submitted address with numeric province, city and
 * district values and an int isDefault, the other a level and a position.
 */
package com.sytevel.up.ui.module.shopcar.listener;

public interface AddressSelectListener {
    void onAddressSubmitted(String name, String addressDetail, String postalCode, String phone, int province, int city, int district, int isDefault);
    void onRegionChanged(int level, int position);
}
