package com.qiyukf.unicorn.model;

import java.io.Serializable;

/**
 * 每个会话保存的界面状态
 */
public class SessionState implements Serializable {
}
