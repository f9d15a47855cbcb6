/*
 * Feeds the first-level category list to a ListView, one row per item in the list given at
 * construction. Each row's look comes from that item's own isSelect flag, and getView reads no
 * selection state of its own. To move the highlight, the flags in the list must change and the
 * rows be redrawn. Rows are recycled through a ViewHolder stored in the view's tag.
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

import com.sytevel.lib_commom.api.sytevel.goods.response.LeftCategoryResponse;
import com.sytevel.up.R;

import java.util.List;

/**
 * 一级分类列表适配器
 */
public class CategoryLeftAdapter extends BaseAdapter {
    private Context context;
    private List<LeftCategoryResponse.ListBean> items;
    private int selectedPosition = 0;

    public CategoryLeftAdapter(Context context, List<LeftCategoryResponse.ListBean> items) {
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
        // row reuses the holder saved in its tag.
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

        // Selected rows get a visible indicator, c_101010 text at 14sp and a white background.
        // Other rows get an invisible indicator that still keeps its space, c_A4A4A4 text at 12sp
        // and a c_F8F8F8 background. Both branches set all four properties, so a recycled row
        // never keeps the previous row's style. For example, if only item 2 has isSelect true, row
        // 2 is the only white row.
        if (items.get(position).isSelect()) {
            holder.indicatorView.setVisibility(View.VISIBLE);
            holder.typeNameView.setTextColor(ContextCompat.getColor(context, R.color.c_101010));
            holder.typeNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.indicatorView.setVisibility(View.INVISIBLE);
            holder.typeNameView.setTextColor(ContextCompat.getColor(context, R.color.c_A4A4A4));
            holder.typeNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c_F8F8F8));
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
