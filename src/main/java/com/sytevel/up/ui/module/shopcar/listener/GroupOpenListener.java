/*
 * A single callback that passes an open-group list item plus a userIds string.
 */
package com.sytevel.up.ui.module.shopcar.listener;

import com.sytevel.lib_commom.api.newApi.response.OpenGroupDataResponse;

public interface GroupOpenListener {
    void onGroupOpened(OpenGroupDataResponse.ListBean item, String userIds);
}
