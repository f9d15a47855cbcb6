/*
 * Write-only bean for a login request's four fields; with no getters, the values leave it only
 * through reflective serialization, such as the Gson conversion BaseApi applies to request bodies.
 */
package com.sytevel.net;

/**
 * 天湖(YNW)登录请求
 */
public class YnwLoginRequest
{
    private String appid;
    private String accessToken;
    private String accessAccount;
    private String authCode;

    public void setAppid(String appid)
    {
        this.appid = appid;
    }

    public void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }

    public void setAccessAccount(String accessAccount)
    {
        this.accessAccount = accessAccount;
    }

    public void setAuthCode(String authCode)
    {
        this.authCode = authCode;
    }
}
