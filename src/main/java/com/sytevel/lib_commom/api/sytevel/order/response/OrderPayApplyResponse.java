/*
 * Carries the payment parameters for an order: a single Alipay string, or a WeChat bean whose
 * seven string fields are read back through getters. Either part reads as null when it was not
 * filled.
 */
package com.sytevel.lib_commom.api.sytevel.order.response;

import com.google.gson.annotations.SerializedName;

/**
 * What the pay apps need to pay: the Alipay order string or the WeChat pay request.
 */
public class OrderPayApplyResponse {

    private String aliResult;
    private WxResultBean wxResult;

    public String getAliResult() {
        return aliResult;
    }

    public WxResultBean getWxResult() {
        return wxResult;
    }

    public static class WxResultBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
