/*
 * Shows tracking details for one order. initData reads the order from the intent and sets up the
 * recycler view. initPresenter requests details only when serialNum is already set, so that
 * request depends on initData having run first. showLogisticsDetail rebuilds the adapter list as a
 * header built from the order and response, followed by the tracking entries in reverse order.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_commom.api.newApi.response.LogisDetailResponse;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.adapter.LogisDetailAdapter_1;
import com.sytevel.up.ui.module.shopcar.adapter.LogisDetailAdapter_2;
import com.sytevel.up.ui.module.shopcar.model.LogisDetailApi;
import com.sytevel.up.ui.module.shopcar.presenter.LogisticsPresenter;
import com.sytevel.up.ui.module.shopcar.view.LogisticsDetailView;

import java.util.Collections;

public class LogistiscsDetailActivity extends BaseActivity<LogisticsPresenter, LogisDetailApi> implements LogisticsDetailView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String serialNum;
    private int position;
    private OrdersResponse.ListBean order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistiscs_detail;
    }

    @Override
    public void initModel() {
        model = new LogisDetailApi();
    }

    @Override
    public void initPresenter() {
        presenter=new LogisticsPresenter(getClass().getName(),this,model,this);
        if(!TextUtils.isEmpty(serialNum)){
            presenter.loadLogisticsDetail(serialNum,position);
        }
    }

    @Override
    public void initData() {
        if(getIntent()!=null){
            // EXTRA_ORDER must be present: when it is missing, order is null and the getSerialNum
            // call below throws.
            order= (OrdersResponse.ListBean) getIntent().getSerializableExtra(ActivityLauncher.EXTRA_ORDER);
            position=getIntent().getIntExtra(ActivityLauncher.EXTRA_POSITION,0);
            serialNum=order.getSerialNum();
        }
         initRecyclerView(recyclerView);
        setTitleText("物流信息");

    }

    @Override
    public void showLogisticsDetail(LogisDetailResponse logisDetailResponse) {
        // Clearing first makes each response replace the two adapters rather than append another
        // pair.
        if (!adapters.isEmpty()) {
            adapters.clear();
        }

        adapters.add(new LogisDetailAdapter_1(this, new SingleLayoutHelper(), order,logisDetailResponse));
        // Reverses the response's list in place, so [A, B, C] becomes [C, B, A]. The header
        // adapter holds the same response, so it sees the reversed list too.
        Collections.reverse(logisDetailResponse.getData().getList());
        adapters.add(new LogisDetailAdapter_2(this, logisDetailResponse.getData().getList(), new LinearLayoutHelper()));
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }
}
