/*
 * Guards arguments against null and returns the reference, so the check can be used inline.
 */
package com.sytevel.net;

/**
 *验证工具类
 */
public abstract class ExceptionUtils
{
    public static <T> T checkNotNull(T reference, String name)
    {
        if (null == reference)
        {
            if (name == null) name = "";
            throw new NullPointerException("参数" + name + "不能为空");
        }
        return reference;
    }
}
