/*
 * Renders one row per child category of a shop, binding only the category name into
 * item_shop_classify_list_2. The list and the layout helper are handed to the BaseDelegateAdapter
 * base.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.newApi.response.ShopClassifyListResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

/**
 * 店铺分类
 */
public class ShopClassifyListAdapter_2 extends BaseDelegateAdapter<ShopClassifyListResponse.ListBean.ChildrenBeanX> {


    public ShopClassifyListAdapter_2(Activity mContext3, List<ShopClassifyListResponse.ListBean.ChildrenBeanX> list, LayoutHelper layoutHelper) {
        // list.size() is read at construction, so list must be non-null.
        super(mContext3, list, layoutHelper, list.size());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_shop_classify_list_2;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, ShopClassifyListResponse.ListBean.ChildrenBeanX bean) {

        // The name is the only bound field; no click handling is attached here.
        ViewUtils.setViewText(holder.getTextView(R.id.tv_goods_name), bean.getName());

    }


}
