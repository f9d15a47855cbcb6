package com.sytevel.lib_commom.api.sytevel.goods.response;

/**
 * The selected goods specification.
 */
public class SkuInfoResponse {
}
