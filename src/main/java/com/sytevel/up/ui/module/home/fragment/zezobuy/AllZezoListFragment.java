/*
 * Shows the current free-purchase products in a two-column staggered grid inside
 * FreeBuyGoodsActivity and runs the claim flow from a product tap. initPresenter loads the current
 * round with the stored user id. showZezoBuyInfo passes the result to the host activity and then
 * fills the list, or shows a "no data" row. A tap either opens the detail screen or asks the
 * presenter for data that leads to the address picker. Confirming an address sends the claim.
 * showSendZezo then opens the detail screen and reloads both this list and the host's other
 * fragment. An EventBus subscription, registered in initData and removed in onDestroy, passes
 * addresses picked elsewhere into the open picker.
 */
package com.sytevel.up.ui.module.home.fragment.zezobuy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.newApi.request.SendZezoRequest;
import com.sytevel.lib_commom.api.newApi.request.UserIdRequest;
import com.sytevel.lib_commom.api.newApi.response.AddressMangerResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoBuyCurrentityResponse;
import com.sytevel.lib_utils.DateUtils2;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.AddressHolder;
import com.sytevel.up.ui.module.center.activity.LoginActivity;
import com.sytevel.up.ui.module.home.remote.AddressZezoApi;
import com.sytevel.up.ui.module.home.activity.FreeBuyDetailActivity;
import com.sytevel.up.ui.module.home.activity.FreeBuyGoodsActivity;
import com.sytevel.up.ui.module.home.adapter.FreeGoodsListAdapter;
import com.sytevel.up.ui.module.home.contract.ZezoBuyView;
import com.sytevel.up.ui.module.home.goodsselect.AddressSelectDialog;
import com.sytevel.up.ui.module.home.presenter.FreeBuyGoodsPresenter;
import com.sytevel.up.ui.module.shopcar.activity.AddressMangerActivity;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllZezoListFragment extends BaseFragment<FreeBuyGoodsPresenter, AddressZezoApi>
        implements FreeGoodsListAdapter.GoodsClickListener, ZezoBuyView, AddressSelectDialog.AddressSelectListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private FreeBuyGoodsActivity parentActivity;
    private UserIdRequest userIdRequest = null;
    private FreeGoodsListAdapter goodsAdapter;
    private AddressSelectDialog addressPicker;
    private List<ZezoBuyCurrentityResponse.ZeroProductListBean> zezoProducts = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FreeBuyGoodsActivity, or this cast throws. Later calls rely on it for
        // the countdown, the sibling fragment and presenter calls.
        parentActivity = (FreeBuyGoodsActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_zezo_list;
    }

    @Override
    public void initModel() {
        model = new AddressZezoApi();
    }

    @Override
    public void initPresenter() {
        presenter = new FreeBuyGoodsPresenter(getActivity().getClass().getName(), activity, model, this);
        userIdRequest = new UserIdRequest();
        // The user id is read here. reloadData reads it again before reusing this request, so it
        // picks up a later change of user.
        userIdRequest.setUserId(SharedPreferencesUtils.getInstance(activity).getUserIdInt());
        // The host activity is passed so the presenter can report back to it.
        presenter.loadBuyCurrentity(userIdRequest, true, parentActivity);
    }

    public void reloadData() {
        // Does nothing until initPresenter has created the presenter and request and onAttach has
        // set the host. This makes the method safe to call early.
        if (presenter != null && userIdRequest != null && parentActivity != null) {
            userIdRequest.setUserId(SharedPreferencesUtils.getInstance(activity).getUserIdInt());
            presenter.loadBuyCurrentity(userIdRequest, false, parentActivity);
        }
    }

    @Override
    protected void initData() {
        // Registers for the AddressHolder events handled in onEventMainThread. onDestroy removes
        // the registration.
        EventBusManager.getInstance().register(this);
        addressPicker = new AddressSelectDialog(getActivity(), this);
    }

    /**
     * Each call creates a new layout manager, view pool and DelegateAdapter. So every result
     * display starts from a freshly attached adapter.
     */
    private void setupRecyclerView() {
        if (mRecyclerView != null) {
            final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
            final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            mRecyclerView.setRecycledViewPool(viewPool);
            viewPool.setMaxRecycledViews(0, 10);
            delegateAdapter = new DelegateAdapter(layoutManager, false);
            mRecyclerView.setAdapter(delegateAdapter);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setHasFixedSize(true);
        }
    }

    @Override
    public void showZezoBuyInfo(ZezoBuyCurrentityResponse data) {
        // The host gets the response first, even when it is null.
        parentActivity.showBuyCurrentity(data);
        if (data != null) {
            // Milliseconds from now until the round ends, compared with
            // System.currentTimeMillis(). The value is negative once the end time has passed.
            long diff = DateUtils2.parseTime(data.getActiveEnd(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
            if (parentActivity != null) {
                parentActivity.updateCountdown(diff);
            }
            // A response without a product list leaves the current list as it is.
            if (data.getZeroProductList() != null) {
                showZezoProducts(data.getZeroProductList());
            }
        } else {
            // A null response still builds the RecyclerView, so the "no data" row can be shown.
            setupRecyclerView();
            adapters.clear();
            adapters.add(new NoDataAdapter(activity, new SingleLayoutHelper(), "没有相应的数据"));
            if (delegateAdapter != null) {
                delegateAdapter.setAdapters(adapters);
                delegateAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showZezoProducts(List<ZezoBuyCurrentityResponse.ZeroProductListBean> zeroProductList) {
        setupRecyclerView();
        // A non-empty list is copied into zezoProducts, and the adapter shows that copy. A null or
        // empty list shows the "no data" row instead.
        if (zeroProductList != null && zeroProductList.size() > 0) {
            zezoProducts.clear();
            zezoProducts.addAll(zeroProductList);

            adapters.clear();
            StaggeredGridLayoutHelper layoutHelper = new StaggeredGridLayoutHelper(2);
            int space = AutoUtils.getPercentWidthSize(30);
            layoutHelper.setHGap(space);
            layoutHelper.setVGap(space);
            // Gaps of 30 scaled width units between columns and between rows. Each rebuild gets a
            // new adapter with this fragment as its click listener.
            goodsAdapter = new FreeGoodsListAdapter(activity, zezoProducts, layoutHelper, zezoProducts.size());
            goodsAdapter.setItemClickListener(this);
            adapters.add(goodsAdapter);

            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        } else {
            adapters.clear();
            adapters.add(new NoDataAdapter(activity, new SingleLayoutHelper(), "没有相应的数据"));
            if (delegateAdapter != null) {
                delegateAdapter.setAdapters(adapters);
                delegateAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showAddressList(List<AddressMangerResponse> addressLists, ZezoBuyCurrentityResponse.ZeroProductListBean zeroProductListBean) {
        // The picker keeps the product. It reports back through onAddressConfirm, or through
        // onAddressClick to manage addresses.
        addressPicker.show(addressLists, zeroProductListBean, this);
    }

    @Override
    public void showSendZezo(SendZezoRequest sendZezoRequest, Integer zeroId) {
        // After a successful claim, the detail screen opens for the returned id, and both lists
        // reload so they show the new state.
        ActivityLauncher.start(getActivity(), FreeBuyDetailActivity.class, zeroId);
        parentActivity.getMeZezoFragment().reload();
        reloadData();
    }

    @Override
    public void onAddressConfirm(AddressMangerResponse address, ZezoBuyCurrentityResponse.ZeroProductListBean goodInfo) {
        SendZezoRequest sendZezoRequest = new SendZezoRequest();
        sendZezoRequest.setUserId(SharedPreferencesUtils.getInstance(activity).getUserIdInt());
        SendZezoRequest.AddressBean addressBean = new SendZezoRequest.AddressBean();
        addressBean.setId(address.getId());
        sendZezoRequest.setAddress(addressBean);
        // The claim is sent only when the product has at least one price. It always uses the first
        // price's id, and no request is made otherwise.
        if (goodInfo != null && goodInfo.getPriceList() != null && goodInfo.getPriceList().size() > 0) {
            sendZezoRequest.setPriceId(goodInfo.getPriceList().get(0).getId());
            sendZezoRequest.setZeroId(goodInfo.getZeroId());
            presenter.sendZezo(sendZezoRequest, parentActivity);
        }
    }

    @Override
    public void onAddressClick() {
        ActivityLauncher.start(activity, AddressMangerActivity.class);
    }

    @Override
    public void onGoodsClick(ZezoBuyCurrentityResponse.ZeroProductListBean bean) {
        // Logged-out users are sent to the login screen, and nothing else happens.
        if (SharedPreferencesUtils.getInstance(activity).getLoginStatus()) {//登陆
            if (bean.getZeroConcret() != null) {
                // DOING and SUCCESS both open the detail screen for the existing record. FAIL,
                // like a product with no record yet, asks the presenter to load the product again
                // for this user. Any other state does nothing.
                switch (bean.getZeroConcret().getRaiseCondition()) {
                    case "DOING"://零购进行中
                        ActivityLauncher.start(activity, FreeBuyDetailActivity.class, bean.getZeroConcret().getId());
                        break;
                    case "SUCCESS"://零购成功
                        ActivityLauncher.start(activity, FreeBuyDetailActivity.class, bean.getZeroConcret().getId());
                        break;
                    case "FAIL"://零购失败
                        presenter.loadZeroProducts(SharedPreferencesUtils.getInstance(activity).getUserIdInt(), bean, parentActivity);
                        break;
                    default:
                        break;
                }
            } else {
                presenter.loadZeroProducts(SharedPreferencesUtils.getInstance(activity).getUserIdInt(), bean, parentActivity);
            }
        } else {
            ActivityLauncher.start(activity, LoginActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressHolder event) {
        if (event != null) {
            LogUtils.logError("AddressEvent", event.toString());
            // An address chosen in another screen is passed to the picker, if it exists.
            if (event.getAddress() != null && addressPicker != null) {
                addressPicker.selectAddress(event.getAddress());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, pairing the register in initData.
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

}
