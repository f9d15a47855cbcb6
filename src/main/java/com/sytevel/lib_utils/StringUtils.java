package com.sytevel.lib_utils;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return StringUtils2.isEmpty(s);
    }
}
