/*
 * Mutable bean for the status and message of a server reply envelope; it holds no result field
 * itself.
 */
package com.sytevel.net;

/**
 * 服务器返回的信封: {"status": 200, "message": "...", "result": ...}，status 200 为成功
 */
public class NetworkMessage
{
    //请求到的状态信息
    private int status;
    //服务器返回的信息
    private String message;

    /**
     * An unset status stays 0, which is not the success value 200.
     */
    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }
}
