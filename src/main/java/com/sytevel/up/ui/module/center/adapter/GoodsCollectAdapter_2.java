/*
 * Binds a clear-all row for GoodsCollectActivity. Tapping it shows a confirmation dialog. On
 * confirmation it sends one delete request holding the id of every item in the list given to the
 * constructor. The row itself shows nothing from its item; only its click is wired.
 */
package com.sytevel.up.ui.module.center.adapter;

import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_base.views.dialog.CommonDialog;
import com.sytevel.lib_commom.helper.DialogHelper;
import com.sytevel.lib_commom.api.newApi.request.CollectDeleteRequest;
import com.sytevel.lib_commom.api.newApi.response.GetCollectResponse;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.activity.GoodsCollectActivity;

import java.util.List;

public class GoodsCollectAdapter_2 extends BaseDelegateAdapter<GetCollectResponse.ListBean> {

    /**
     * The same list reference handed to the base. It is read when the user confirms, so the ids
     * reflect the list's contents at that moment, not when the row was bound.
     */
    private List<GetCollectResponse.ListBean> items2;
    /**
     * Kept with its concrete type to reach getPresenter.
     */
    private GoodsCollectActivity activity;

    public GoodsCollectAdapter_2(GoodsCollectActivity context, List<GetCollectResponse.ListBean> list, LayoutHelper layoutHelper, int viewCount) {
        super(context, list, layoutHelper, viewCount);
        this.activity = context;
        this.items2 = list;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_goods_collect_2;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, GetCollectResponse.ListBean item) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showNonCancelableDialog(activity, new CommonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        CollectDeleteRequest request=new CollectDeleteRequest();
                        // Sized to the list at confirm time; for example, three items fill ids[0]
                        // to ids[2]. An empty list sends an empty array.
                        int [] ids = new int[items2.size()];
                        for (int i = 0; i <items2.size() ; i++) {
                            ids[i] = items2.get(i).getId();
                        }
                        request.setIds(ids);
                        activity.getPresenter().deleteCollects(request);
                    }
                }, "确定清空所有？", "","");
            }
        });
    }
}
