/*
 * Shows each participant's portrait as a thumbnail in a row of user heads.
 */
package com.sytevel.up.ui.module.nostalgia.adapter;

import android.widget.ImageView;

import com.sytevel.lib_base.base.BaseRecyclerAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerUserHeadsResponse;
import com.sytevel.up.R;

public class VolunteerUserHeadsAdapter extends BaseRecyclerAdapter<VolunteerUserHeadsResponse.ProtiesBean> {

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_volunteer_user_heads;
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, int position, VolunteerUserHeadsResponse.ProtiesBean bean) {
        ImageView logo_iv = holder.getImageView(R.id.logo_iv);


        // The image comes from getPortrait and is loaded as a thumbnail.
        ImageLoader.loadThumbnail(activity, bean.getPortrait(), logo_iv);

    }

    protected VolunteerUserHeadsAdapter() {
        // The base adapter is given a null activity and a null list.
        super(null, null);
    }
}
