/*
 * String helpers: a 32-hex-digit UUID with its dashes removed, the text after the last dot of a
 * name, and trimming of leading and trailing whitespace.
 */
package com.qiyukf.nimlib.util.string;

import java.util.UUID;

public final class StringUtil {

    public static String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 文件名的扩展名（不含点），没有时为空串。
     */
    public static String getExtension(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        // "a.tar.gz" gives "gz", and a name ending in a dot gives an empty string.
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * 去掉首尾的空白和换行。
     */
    public static String trimLines(String text) {
        return text == null ? null : text.replaceAll("^[\\s\\r\\n]+|[\\s\\r\\n]+$", "");
    }
}
