/*
 * Carries a server response's status and message, copied from a NetworkMessage, plus a JSON result
 * that callers deserialize with a Gson they supply.
 */
package com.sytevel.net;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class NetworkResultMessage extends NetworkMessage
{
    //服务器返回的数据信息
    private JsonElement result;

    public NetworkResultMessage(NetworkMessage networkMessage)
    {
        // A null source leaves status and message unset.
        if (networkMessage == null) return;
        setStatus(networkMessage.getStatus()); // 请求到的状态信息
        setMessage(networkMessage.getMessage()); // 服务器返回的信息
    }

    public JsonElement getResult()
    {
        return result;
    }

    public void setResult(JsonElement result)
    {
        this.result = result;
    }

    public <TResult> TResult ToResult(Class<TResult> tResultClass, Gson gson)
    {
        // A missing or JSON-null result gives null; Gson exceptions propagate to the caller.
        return result != null && !result.isJsonNull() ? gson.fromJson(result, tResultClass) : null;
    }

    public <TResult> TResult ToTypeResult(Type type, Gson gson)
    {
        try
        {
            // Here parse failures are logged and become null; the cast is unchecked, so a type
            // mismatch surfaces at the caller.
            return result != null && !result.isJsonNull() ? (TResult) gson.fromJson(result, type) : null;
        } catch (Exception e)
        {
            e.printStackTrace();
            Log.e("Exception", "数据解析异常");
            return null;
        }
    }

}
