/*
 * Shows the stored user's saved addresses in a RecyclerView. Each onResumeData builds a request
 * with the user id from shared preferences and asks the presenter for the list. showAddressList
 * replaces the adapter's data with the result, while showAddressEmpty sends the same request
 * again. The add button opens AddAddressActivity, and getPresenter exposes the presenter.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.api.newApi.request.AddressMangersRequest;
import com.sytevel.lib_commom.api.newApi.response.AddressMangerResponse;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.adapter.AddressAdapter;
import com.sytevel.up.ui.module.shopcar.model.AddressApi;
import com.sytevel.up.ui.module.shopcar.presenter.AddressMangerPresenter;
import com.sytevel.up.ui.module.shopcar.view.AddressListView;

import java.util.List;

/**
 * 收货地址管理: 列表, 设为默认, 编辑, 新增, 长按删除; 点击一条地址即选中它(AddressHolder)
 */
public class AddressMangerActivity extends BaseActivity<AddressMangerPresenter, AddressApi> implements AddressListView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private AddressAdapter addressAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_manger;
    }

    @Override
    public void initModel() {
        model = new AddressApi();
    }

    @Override
    public void initView() {
        setTitleText("收货地址");
        addressAdapter = new AddressAdapter(this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(addressAdapter);
        findViewById(R.id.tv_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.start(context, AddAddressActivity.class);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new AddressMangerPresenter(this.getClass().getName(), context, model, this);
    }

    @Override
    protected void onResumeData() {
        // A fresh request is built on each call with only the user id set. The id is read from
        // shared preferences every time, so a changed user is picked up.
        AddressMangersRequest request = new AddressMangersRequest();
        request.setUserId(SharedPreferencesUtils.getInstance(this).getUserIdInt());
        presenter.loadAddresses(request);
    }

    /**
     * Public so code holding this activity can reach the presenter. It is null until initPresenter
     * has run.
     */
    public AddressMangerPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showAddressList(List<AddressMangerResponse> response) {
        addressAdapter.setAddresses(response);
    }

    @Override
    public void showAddressEmpty() {
        // An empty result triggers the identical load again rather than showing an empty state.
        onResumeData();
    }
}
