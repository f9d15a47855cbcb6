/*
 * Lists provinces for a selection window and highlights the chosen one. Each row's name is
 * coloured by the item's select flag. Tapping a name makes that item the only selected one,
 * reports it through ProvinceSelectListener, and redraws the whole list so the colours follow.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.newApi.response.ProvinceResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.listener.ProvinceSelectListener;

import java.util.List;

public class AddressSelectWindAdapter extends BaseDelegateAdapter<ProvinceResponse.ListBean> {
    private Activity activity;
    private ProvinceSelectListener listener;
    private TextView nameView;
    private List<ProvinceResponse.ListBean> provinces;
    private int selectedPosition;

    public AddressSelectWindAdapter(Activity activity, List<ProvinceResponse.ListBean> datas, LayoutHelper helper, ProvinceSelectListener listener, int selectedPosition) {
        // datas.size() is read here, so the list must not be null; its size at construction is
        // what is passed to the base adapter.
        super(activity, datas, helper, datas.size());
        this.activity = activity;
        // The same list reference is kept so the click handler can flip the select flags on the
        // items being shown.
        this.provinces = datas;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_address_view_wind;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, final int position, final ProvinceResponse.ListBean item) {
        // nameView is a field but is reassigned on every bind, so outside this method it refers
        // only to the most recently bound row.
        nameView = holder.getTextView(R.id.tv_name);
        ViewUtils.setViewText(nameView, item.getFullName());
        if (item.isSelect()) {
            nameView.setTextColor(activity.getResources().getColor(R.color.c_FB1B62));
        } else {
            nameView.setTextColor(activity.getResources().getColor(R.color.c_101010));
        }
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener set, the flags are left untouched and the list is only redrawn.
                if (listener != null) {
                    // Clears every other item; for example, tapping position 2 in a list of 5
                    // leaves only index 2 selected.
                    for (int i = 0; i < provinces.size(); i++) {
                        if (position == i) {
                            provinces.get(i).setSelect(true);
                        } else {
                            provinces.get(i).setSelect(false);
                        }
                    }
                    listener.onProvinceSelected(item);
                }
                notifyDataSetChanged();
            }
        });
    }
}
