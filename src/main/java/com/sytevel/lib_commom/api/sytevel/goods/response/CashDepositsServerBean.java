/*
 * Holds three boolean flags, named for seven-day no-reason return, timely shipping and customer
 * security, each with an isIs-prefixed getter and a setter. Primitive booleans cannot be null, so
 * any flag never set reads false. Two of the fields are declared below the methods, which Java
 * allows.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.io.Serializable;

public class CashDepositsServerBean implements Serializable{

    private boolean isSevenDayNoReasonReturn;

    public boolean isIsSevenDayNoReasonReturn() {
        return isSevenDayNoReasonReturn;
    }

    public void setIsSevenDayNoReasonReturn(boolean isSevenDayNoReasonReturn) {
        this.isSevenDayNoReasonReturn = isSevenDayNoReasonReturn;
    }

    public boolean isIsTimelyShip() {
        return isTimelyShip;
    }

    public void setIsTimelyShip(boolean isTimelyShip) {
        this.isTimelyShip = isTimelyShip;
    }

    public boolean isIsCustomerSecurity() {
        return isCustomerSecurity;
    }

    public void setIsCustomerSecurity(boolean isCustomerSecurity) {
        this.isCustomerSecurity = isCustomerSecurity;
    }

    private boolean isTimelyShip;
    private boolean isCustomerSecurity;
}
