/*
 * Treats null and whitespace-only strings as empty, since trim removes the whitespace.
 */
package com.sytevel.net;

public abstract class StringUtils
{
    public static boolean isEmptyOrBlank(final String text)
    {
        return text == null || text.trim().length() == 0;
    }
}
