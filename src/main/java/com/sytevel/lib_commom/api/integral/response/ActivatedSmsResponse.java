/*
 * Response bean holding a phone string and an int totalSeconds with plain accessors. totalSeconds
 * is 0 and phone is null until set.
 */
package com.sytevel.lib_commom.api.integral.response;

public class ActivatedSmsResponse {

    private String phone;
    private int totalSeconds;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getTotalSeconds() {
        return totalSeconds;
    }

    public void setTotalSeconds(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }
}
