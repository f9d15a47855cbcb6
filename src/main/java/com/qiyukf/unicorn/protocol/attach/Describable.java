/*
 * Contract for objects that give a description and a content text for a context.
 */
package com.qiyukf.unicorn.protocol.attach;

import android.content.Context;

/**
 * 可给出文字描述的附件（列表预览、复制）。
 */
public interface Describable {

    String getDescription(Context context);

    String getContent(Context context);
}
