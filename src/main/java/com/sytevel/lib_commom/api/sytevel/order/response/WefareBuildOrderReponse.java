package com.sytevel.lib_commom.api.sytevel.order.response;

/**
 * The welfare order as built.
 */
public class WefareBuildOrderReponse {
}
