/*
 * Carries six plain string values exposed only through getters, with no setters or checks. Even
 * expire stays an unparsed String, so any caller that needs a time must convert it itself.
 */
package com.sytevel.lib_commom.api.newApi.response;

public class OssFileResponse {

    private String accessid;
    private String dir;
    private String expire;
    private String host;
    private String policy;
    private String signature;

    public String getAccessid() {
        return accessid;
    }

    public String getDir() {
        return dir;
    }

    public String getExpire() {
        return expire;
    }

    public String getHost() {
        return host;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }
}
