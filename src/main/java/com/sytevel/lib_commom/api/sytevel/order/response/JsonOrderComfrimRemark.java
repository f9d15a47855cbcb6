package com.sytevel.lib_commom.api.sytevel.order.response;

/**
 * A remark of a confirmed order.
 */
public class JsonOrderComfrimRemark {
}
