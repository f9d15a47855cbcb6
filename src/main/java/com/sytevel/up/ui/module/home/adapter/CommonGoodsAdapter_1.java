/*
 * Binds a goods detail response into the item_common_goods_1 layout, writing its name and brand.
 * Taps on the select button are forwarded to a SelectListener.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.CommonGoodsDetealResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

public class CommonGoodsAdapter_1 extends BaseDelegateAdapter<CommonGoodsDetealResponse> {
    /**
     * Callback for the select button. It carries no data, so the receiver must already know which
     * goods item is shown.
     */
    public interface SelectListener {
        void onSelect();
    }

    private SelectListener listener;

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_common_goods_1;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, CommonGoodsDetealResponse bean) {
        ConvenientBanner mBanner=(ConvenientBanner) holder.getView(R.id.mBanner);
        TextView mNameTv=holder.getTextView(R.id.mNameTv);
        TextView mSubjectTv =holder.getTextView(R.id.mSubjectTv);
        TextView mMoney =holder.getTextView(R.id.mMoney);
        TextView mMarkPrice =holder.getTextView(R.id.mMarkPrice);
        LinearLayout mSelectBtn = (LinearLayout) holder.getView(R.id.mSelectBtn);
        TextView mSelectRu =holder.getTextView(R.id.mSelectRu);

        ViewUtils.setViewText(mNameTv,bean.getName());
        ViewUtils.setViewText(mSubjectTv,bean.getBrand());

        mSelectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check makes a tap do nothing while no listener is assigned.
                if (listener != null) listener.onSelect();
            }
        });
    }

    /**
     * Protected, so only subclasses or this package can build it. The base receives no activity,
     * data or layout helper, and an item count of 0.
     */
    protected CommonGoodsAdapter_1() {
        super(null, null, null, 0);
    }
}
