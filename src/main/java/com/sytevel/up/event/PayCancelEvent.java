package com.sytevel.up.event;

/**
 * 用户放弃支付
 */
public class PayCancelEvent {
}
