/*
 * Empty response type with no fields or methods, so it carries no data.
 */
package com.sytevel.lib_commom.api.integral.response;

public class ActivatedIntegralCenterResponse {
}
