/*
 * Extends BaseView with prices as a list of boxed Double values and a text message.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;

import java.util.List;

public interface PriceListView extends BaseView {
    void showPrices(List<Double> priceList);

    void showPriceMessage(String message);

}
