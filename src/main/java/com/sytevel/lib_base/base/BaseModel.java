/*
 * Marker interface with no members, used as the model type bound by ViewPagerBaseFragment.
 */
package com.sytevel.lib_base.base;

public interface BaseModel {
}
