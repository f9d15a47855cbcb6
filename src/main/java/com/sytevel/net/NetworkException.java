/*
 * Checked exception carrying an integer code and a detail string alongside the message; the three
 * constants are the codes BaseApi uses.
 */
package com.sytevel.net;

/**
 * 网络请求失败: 10005 无网络(连不上服务器), 10002 错误页(HTTP 错误或读不懂的回复),
 * 10001 服务器业务失败(status != 200)，getMessage/getDetail 都是服务器的 message
 */
public class NetworkException extends Exception
{
    public static final int SERVER_ERROR = 10001;
    public static final int ERROR_PAGE = 10002;
    public static final int NO_NETWORK = 10005;

    private final int code;
    private final String detail;

    public NetworkException(int code, String message, String detail)
    {
        super(message);
        this.code = code;
        // detail may be null, as BaseApi passes for the offline case.
        this.detail = detail;
    }

    public int getCode()
    {
        return code;
    }

    public String getDetail()
    {
        return detail;
    }
}
