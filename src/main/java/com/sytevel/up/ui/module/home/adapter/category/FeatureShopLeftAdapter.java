/*
 * Feeds the left column of the farm-specialty shop to a ListView, reusing the
 * item_category_left_list layout of the first-level category list. As there, each row's look
 * follows its item's isSelect flag, and rows are recycled through a ViewHolder kept in the view's
 * tag. It differs in two ways: selected text is 15sp instead of 14sp, and the row background is
 * never changed.
 */
package com.sytevel.up.ui.module.home.adapter.category;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytevel.lib_commom.api.newApi.response.FeatureShopLeftTitleResponse;
import com.sytevel.up.R;

import java.util.List;

/**
 * 农特产左栏
 */
public class FeatureShopLeftAdapter extends BaseAdapter {
    private Context context;
    private List<FeatureShopLeftTitleResponse.ListBean> items;
    private int selectedPosition = 0;

    public FeatureShopLeftAdapter(Context context, List<FeatureShopLeftTitleResponse.ListBean> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated with no parent and its child views are looked up once. A recycled
        // row reuses the holder from its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_category_left_list, null);
            holder = new ViewHolder();
            holder.indicatorView = convertView.findViewById(R.id.indicator_rect);
            holder.typeNameView = (TextView) convertView.findViewById(R.id.type_name);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Selected rows show the indicator with c_101010 text at 15sp. Other rows hide the
        // indicator with INVISIBLE, which keeps its space, and use c_A4A4A4 text at 12sp. Neither
        // branch touches the row background, so every row keeps the background set in the layout.
        // For example, with two items where only the first is selected, row 0 is 15sp and row 1 is
        // 12sp.
        if (items.get(position).isSelect()) {
            holder.indicatorView.setVisibility(View.VISIBLE);
            holder.typeNameView.setTextColor(ContextCompat.getColor(context, R.color.c_101010));
            holder.typeNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            holder.indicatorView.setVisibility(View.INVISIBLE);
            holder.typeNameView.setTextColor(ContextCompat.getColor(context, R.color.c_A4A4A4));
            holder.typeNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

        holder.typeNameView.setText(items.get(position).getName());

        return convertView;
    }

    static class ViewHolder {
        private View indicatorView;
        private TextView typeNameView;
        private RelativeLayout itemLayout;
    }
}
