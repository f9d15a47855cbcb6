/*
 * Each launcher builds an explicit Intent for the given class, puts up to two extras under one of
 * six key strings, and starts it from the given context. The many public constants are aliases of
 * those six strings, so a screen may read with any alias of the slot its launcher wrote to. Values
 * of different types can land in the same slot, an int from one overload and a String from
 * another, so the reader must use the getter that matches the launcher that started it.
 */
package com.sytevel.lib_commom.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Starts screens with their extras. One launcher method feeds screens that read the same slot
 * under different key names, so every name of one slot holds the same string.
 */
public class ActivityLauncher {
    /**
     * 第一个 id / 下标 / 字符串参数
     */
    private static final String ID = "extra_id";
    public static final String EXTRA_ID = ID;
    public static final String KEY_ID = ID;
    public static final String KEY_INDEX = ID;
    public static final String EXTRA_TAB = ID;
    /**
     * EXTRA_TYPE reads the first slot, extra_id, not the extra_type slot behind KEY_TYPE.
     */
    public static final String EXTRA_TYPE = ID;
    public static final String EXTRA_KEY = ID;
    public static final String EXTRA_ORDER_ID = ID;
    public static final String KEY_ORDER_ID = ID;
    public static final String EXTRA_MODE = ID;
    public static final String KEY_EXTRA = ID;
    public static final String KEY_PARAM = ID;
    public static final String PRODUCT_ID = ID;
    public static final String ARGUMENT_KEY = ID;

    /**
     * 数据对象 / 地址
     */
    private static final String DATA = "extra_data";
    public static final String EXTRA_DATA = DATA;
    public static final String KEY_DATA = DATA;
    public static final String EXTRA_BUILD_REQUEST = DATA;
    public static final String EXTRA_BEAN = DATA;
    public static final String EXTRA_ORDER = DATA;
    public static final String KEY_ORDER_BEAN = DATA;
    public static final String KEY_URL = DATA;
    public static final String EXTRA_URL = DATA;
    public static final String EXTRA_CONTENT = DATA;
    public static final String EXTRA_FOUND_CONTENT = DATA;

    /**
     * 数据之后的下标
     */
    public static final String EXTRA_INDEX = "extra_index";
    public static final String EXTRA_POSITION = EXTRA_INDEX;

    /**
     * 数据之后的类型
     */
    public static final String KEY_TYPE = "extra_type";
    public static final String EXTRA_FROM_TYPE = KEY_TYPE;
    public static final String EXTRA_PAY_TYPE = KEY_TYPE;

    /**
     * 名称 / 标题 / 关键字
     */
    public static final String KEY_TITLE = "extra_name";
    public static final String KEY_NAME = KEY_TITLE;
    public static final String EXTRA_TITLE = KEY_TITLE;
    /**
     * Keywords share the title slot, so a screen started with keywords and one started with a
     * title read the same key.
     */
    public static final String EXTRA_KEYWORDS = KEY_TITLE;
    public static final String EXTRA_NAME = KEY_TITLE;

    public static final String EXTRA_IS_KEYWORD_SEARCH = "extra_is_keyword_search";

    /**
     * context should be an Activity: these intents add no FLAG_ACTIVITY_NEW_TASK, which Android
     * requires when starting from other contexts.
     */
    public static void start(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void start(Context context, Class<?> cls, int id) {
        context.startActivity(new Intent(context, cls).putExtra(ID, id));
    }

    /**
     * Puts a String under extra_id, whereas startWithData puts its value under extra_data, so the
     * two are read with different keys.
     */
    public static void start(Context context, Class<?> cls, String extra) {
        context.startActivity(new Intent(context, cls).putExtra(ID, extra));
    }

    /**
     * For example, start(ctx, cls, 7, "Shoes") stores int 7 under extra_id and "Shoes" under
     * extra_name, readable as KEY_ID or KEY_NAME.
     */
    public static void start(Context context, Class<?> cls, int id, String name) {
        context.startActivity(new Intent(context, cls).putExtra(ID, id).putExtra(KEY_TITLE, name));
    }

    public static void start(Context context, Class<?> cls, String keywords, boolean isKeywordSearch) {
        context.startActivity(new Intent(context, cls).putExtra(EXTRA_KEYWORDS, keywords)
                .putExtra(EXTRA_IS_KEYWORD_SEARCH, isKeywordSearch));
    }

    public static void start(Context context, Class<?> cls, String url, String title) {
        context.startActivity(new Intent(context, cls).putExtra(DATA, url).putExtra(KEY_TITLE, title));
    }

    public static void startWithData(Context context, Class<?> cls, Serializable data) {
        context.startActivity(new Intent(context, cls).putExtra(DATA, data));
    }

    /**
     * A call with two String arguments matches both this overload and startWithData(Context,
     * Class, String, Serializable), so such a call needs a cast to pick one.
     */
    public static void startWithData(Context context, Class<?> cls, Serializable data, String type) {
        context.startActivity(new Intent(context, cls).putExtra(DATA, data).putExtra(KEY_TYPE, type));
    }

    public static void startWithData(Context context, Class<?> cls, Serializable data, int index) {
        context.startActivity(new Intent(context, cls).putExtra(DATA, data).putExtra(EXTRA_INDEX, index));
    }

    public static void startWithData(Context context, Class<?> cls, String id, Serializable data) {
        context.startActivity(new Intent(context, cls).putExtra(ID, id).putExtra(DATA, data));
    }

    /**
     * 回到已打开的页面 (首页) 并切换到第 index 个标签, 由其 onNewIntent 读取
     */
    public static void startWithTab(Context context, Class<?> cls, int index) {
        // CLEAR_TOP finishes the activities above an existing instance, and SINGLE_TOP makes that
        // instance receive the intent in onNewIntent; without SINGLE_TOP, a standard-mode target
        // would be finished and recreated.
        context.startActivity(new Intent(context, cls).putExtra(KEY_INDEX, index)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public static void startForResult(Activity activity, Class<?> cls, String extra, int requestCode) {
        // The result returns to the activity's onActivityResult with this requestCode.
        activity.startActivityForResult(new Intent(activity, cls).putExtra(ID, extra), requestCode);
    }

    /**
     * 订单状态 5 为售后列表, 其余为订单列表的对应标签
     */
    public static void openOrderList(Context context, Class<?> afterSaleCls, Class<?> orderCls, int status) {
        // For example, status 2 opens orderCls with int 2 under extra_id, while status 5 opens
        // afterSaleCls with no extras at all.
        if (status == 5) {
            start(context, afterSaleCls);
        } else {
            start(context, orderCls, status);
        }
    }
}
