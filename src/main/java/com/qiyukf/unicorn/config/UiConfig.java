/*
 * Plain serializable holder of text size, colour and product background settings.
 */
package com.qiyukf.unicorn.config;

import java.io.Serializable;

/**
 * 界面定制；0 或以下表示用默认值。
 */
public class UiConfig implements Serializable {

    public float textSize;

    public int textColor;

    public int linkColor;

    public float evaluateTextSize;

    public int evaluateTextColor;

    public int leftProductBg;

    public int rightProductBg;
}
