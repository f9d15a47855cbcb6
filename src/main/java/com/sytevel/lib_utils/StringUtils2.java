/*
 * Groups string, text-field and install checks: blank-or-null-text detection, cursor placement,
 * package presence by name, and password rules that depend on login state.
 */
package com.sytevel.lib_utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.EditText;

public class StringUtils2 {

    public static boolean isEmpty(String s) {
        // Only the exact lowercase text null counts; " null" or "NULL" do not, although
        // whitespace-only text does.
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    /**
     * 光标移到末尾
     */
    public static void moveCursorToEnd(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isWeiboInstalled(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 密码规则: 未登录(注册/找回)为6-16位字母和数字组合, 登录后修改为6-16位
     */
    public static boolean isLoginStateValid(String password, String type) {
        if (TextUtils.isEmpty(password)) return false;
        if ("UNLOGIN".equals(type)) {
            // Needs at least one digit and one ASCII letter and nothing else: abc123 passes, while
            // abcdef and abc12! fail.
            return password.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,16}$");
        }
        // Any other type, null included, checks length only, so any characters are allowed.
        return password.length() >= 6 && password.length() <= 16;
    }

    /**
     * 缩略图地址后缀, 原图不加后缀
     */
    public static String getEmptyString(int width) {
        return "";
    }
}
