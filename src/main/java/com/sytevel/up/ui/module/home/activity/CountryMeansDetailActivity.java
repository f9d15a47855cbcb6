/*
 * Shows one item's detail in three tab fragments, with share, customer-chat and buy actions. The
 * id from the intent goes to the first and third fragments. showMeansDetail stores the detail and
 * passes its HTML description to the second fragment. Sharing asks the presenter for a link that
 * returns via onShareSuccess(String). Chat uses the cached chat token or fetches one, then
 * connects through RongIM and allows one token refresh. Buying builds an order from the stored
 * detail and quantity. Tab taps, button taps and back all post an AddressHolder event.
 */
package com.sytevel.up.ui.module.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderBuildRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.response.GetShopByUserResponse;
import com.sytevel.lib_commom.api.newApi.response.MeansDetealResponse;
import com.sytevel.lib_commom.api.newApi.response.UserInfoResponse;
import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.lib_utils.PayType;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.Application;
import com.sytevel.up.R;
import com.sytevel.up.model.AddressHolder;
import com.sytevel.up.ui.UserDataPresenter;
import com.sytevel.up.ui.UserDataRepository;
import com.sytevel.up.ui.UserDataView;
import com.sytevel.up.ui.module.center.activity.LoginActivity;
import com.sytevel.up.ui.module.home.fragment.countrymeans.CountryMeansFragment_1;
import com.sytevel.up.ui.module.home.fragment.countrymeans.CountryMeansFragment_2;
import com.sytevel.up.ui.module.home.fragment.countrymeans.CountryMeansFragment_3;
import com.sytevel.up.ui.module.shopcar.activity.OrderConfrimActivity;
import com.sytevel.up.weight.NoScrollViewPager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountryMeansDetailActivity extends BaseActivity<UserDataPresenter, UserDataRepository> implements ShareDialog.ShareCallback, UserDataView {
    @BindView(R.id.mTitles)
    TextView mSecondTitle;
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.pager)
    NoScrollViewPager pager;

    /**
     * getCount and getPageTitle read this array, so fragments must hold the same number of pages
     * in the same order.
     */
    private String[] tabTitles = {"项目", "详情", "评价"};
    private List<Fragment> fragments = new ArrayList<>();
    private CountryMeansFragment_1 projectFragment = null;
    /**
     * Kept so showMeansDetail can push the HTML description into it.
     */
    private CountryMeansFragment_2 detailFragment = null;

    /**
     * -1 when the intent carries no id.
     */
    private int meansId;

    /**
     * Null until showMeansDetail runs. Until then no share dialog opens and buildOrderRequest
     * returns an empty request.
     */
    private MeansDetealResponse meansDetail = null;
    /**
     * Starts at 1 and is changed from outside through setQuantity; it sets the item count, the
     * order count and the total.
     */
    private int quantity = 1;
    private ShareDialog shareDialog;
    /**
     * Limits each chat tap to one token refresh after a failed connect.
     */
    private boolean tokenRefreshed = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_means_detail;
    }

    @Override
    public void initModel() {
        model = new UserDataRepository();
    }

    @Override
    public void initPresenter() {
        presenter = new UserDataPresenter(getClass().getName(), this, model, this);
    }

    @Override
    public void initView() {
        projectFragment = new CountryMeansFragment_1();
        fragments.add(projectFragment);
        detailFragment = new CountryMeansFragment_2();
        fragments.add(detailFragment);
        CountryMeansFragment_3 fragment3 = new CountryMeansFragment_3();
        fragments.add(fragment3);
        if (getIntent() != null) {
            meansId = getIntent().getIntExtra(ActivityLauncher.KEY_ID, -1);
            // The same Bundle is given to the first and third fragments; the detail fragment
            // receives no arguments.
            Bundle bundle = new Bundle();
            bundle.putInt(ActivityLauncher.KEY_ID, meansId);
            fragment3.setArguments(bundle);
            projectFragment.setArguments(bundle);
        }
        pager.setAdapter(new CountryMeansPagerAdapter(getSupportFragmentManager()));
        // The tab strip takes its titles from the adapter's getPageTitle.
        mTabStrip.setViewPager(pager);
        mTabStrip.setOnPagerTitleItemClickListener(new PagerSlidingTabStrip.OnPagerTitleItemClickListener() {
            @Override
            public void onItemClick(int position) {
                postEvent();
            }

            @Override
            public void onItemReselected(int position) {

            }
        });
        pager.setCurrentItem(0);

    }

    @OnClick({R.id.top_bar_right_btn, R.id.mCustomer, R.id.tuxedo_immediately_Btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.top_bar_right_btn:
                if (presenter != null) {
                    CommonShareRequest shareRequest = new CommonShareRequest();
                    shareRequest.setType("HOMETOWN_DETAIL");
                    HashMap<String, String> params = new HashMap<>();
                    // The id is sent as a string parameter so the share link points at this item.
                    params.put("id", meansId + "");
                    shareRequest.setParams(params);
                    presenter.submitShare(shareRequest);
                }
                break;
            case R.id.mCustomer:
                //进入客服聊天界面
                if (SharedPreferencesUtils.getInstance(context).getUserId() == null || SharedPreferencesUtils.getInstance(context).getUserId().equals("")) {
                    //去登录
                    ActivityLauncher.start(context, LoginActivity.class, "api");
                } else {
                    //登录了，去客服界面
                    tokenRefreshed = false;
                    // The flag was just cleared, so a failed connect can refresh once. With no
                    // cached token one is fetched, and onTokenLoaded saves it and connects;
                    // otherwise the cached token is used directly.
                    if (StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(context).getUserChatToken())) {
                        getTokenRequest getTokenRequest = new getTokenRequest();
                        getTokenRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                        getTokenRequest.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                        getTokenRequest.setPortraitUri("");
                        // The key is not read by onTokenLoaded, so keys 1 and 0 lead to the same
                        // save-and-connect path.
                        presenter.fetchToken(getTokenRequest, 1);
                    } else {
                        connectCustomerService(SharedPreferencesUtils.getInstance(context).getUserChatToken());
                    }
                }
                break;
            case R.id.tuxedo_immediately_Btn:
                // If the detail has not loaded yet, the order screen gets a request with no fields
                // set.
                ActivityLauncher.startWithData(this, OrderConfrimActivity.class, buildOrderRequest(),
                        PayType.ORDER_FROM_DETAIL);
                break;
        }
        // Runs after every handled click, whichever button it was.
        postEvent();
    }

    /**
     * Builds a one-order, one-item request. The price id comes from the first price entry and the
     * total is soldPrice times quantity divided by 100.0. For example, soldPrice 1250 and quantity
     * 3 give 37.5.
     */
    private OrderBuildRequest buildOrderRequest() {
        OrderBuildRequest orderRequest = new OrderBuildRequest();
        if (meansDetail != null) {
            List<OrderBuildRequest.OrderInfoListBean> orderInfoListBeanList = new ArrayList<>();
            OrderBuildRequest.OrderInfoListBean orderInfoListBean = new OrderBuildRequest.OrderInfoListBean();
            List<OrderBuildRequest.OrderInfoListBean.OrderItemsBean> orderItemsBeans = new ArrayList<>();
            OrderBuildRequest.OrderInfoListBean.OrderItemsBean orderItemsBean = new OrderBuildRequest.OrderInfoListBean.OrderItemsBean();
            OrderBuildRequest.OrderInfoListBean.OrderItemsBean.PriceBean priceBean = new OrderBuildRequest.OrderInfoListBean.OrderItemsBean.PriceBean();
            // With no price entries the price id is left unset and the item is still added.
            if (meansDetail.getPriceList() != null && !meansDetail.getPriceList().isEmpty())
                priceBean.setId(meansDetail.getPriceList().get(0).getId());
            orderItemsBean.setPrice(priceBean);
            orderItemsBean.setNum(quantity);
            orderItemsBeans.add(orderItemsBean);
            orderInfoListBean.setOrderItems(orderItemsBeans);
            orderInfoListBeanList.add(orderInfoListBean);
            orderRequest.setOrderInfoList(orderInfoListBeanList);
            orderRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
            orderRequest.setType(PayType.ORDER_TYPE_MEANS);
            orderRequest.setCount(quantity);
            orderRequest.setTotalprice(meansDetail.getSoldPrice() * quantity / 100.0);
        }
        return orderRequest;
    }

    public NoScrollViewPager getPager() {
        return pager;
    }


    public TextView getSecondTitle() {
        return mSecondTitle;
    }

    public PagerSlidingTabStrip getTabStrip() {
        return mTabStrip;
    }


    public void showShareDialog(String shareDialogData) {
        // Without the stored detail there is nothing for the title or image, so no dialog opens.
        if (meansDetail != null) {
            shareDialog = new ShareDialog(context, this, 2, "");
            shareDialog.setShareCallback(this);

            ItemDetail itemDetail = new ItemDetail();
            if (meansDetail.getData() != null) {
                // An image path starting with http is used as it is; any other path is prefixed
                // with the picture base stored in preferences.
                if (meansDetail.getData().getFront().startsWith("http")) {
                    itemDetail.setDetail(meansDetail.getData().getFront());
                } else {
                    itemDetail.setDetail(SharedPreferencesUtils.getInstance(context).getPicConfig() + meansDetail.getData().getFront());
                }
            }
            itemDetail.setSubtitle(meansDetail.getAdvertisement());
            itemDetail.setTitle(meansDetail.getName());
            // The link returned by the presenter is carried in the summary field.
            itemDetail.setSummary(shareDialogData);
            shareDialog.setItemDetail(itemDetail);
            shareDialog.prepare();
            shareDialog.show();
        }
    }

    /**
     * response must not be null. This must also run after initView, which creates detailFragment.
     */
    public void showMeansDetail(MeansDetealResponse response) {
        meansDetail = response;
        //显示详情
        if (!TextUtils.isEmpty(response.getDescription())) {
            detailFragment.setHtml(response.getDescription());
        }
    }

    @Override
    public void onShareSuccess() {
        ToastUtils.showToast(context, "分享成功");
    }

    @Override
    public void onShareStart() {

    }

    @Override
    public void onShareFailed() {
        ToastUtils.showToast(context, "分享失败");
    }

    @Override
    public void onShareCancel() {
        ToastUtils.showToast(context, "分享已取消");
    }


    @Override
    public void onTokenLoaded(GetTokenResponse token, int key) {
        // Saving the token lets later chat taps skip the fetch. A null reply ends the attempt
        // without connecting.
        if (token != null) {
            SharedPreferencesUtils.getInstance(context).saveUserChatToken(token.getToken());
            connectCustomerService(token.getToken());
        }
    }

    @Override
    public void onShopLoaded(GetShopByUserResponse shopByUserResponse, int key) {

    }

    @Override
    public void onUserInfoLoaded(UserInfoResponse infoResponse) {

    }


    /**
     * Receives the link requested by submitShare and opens the dialog with it.
     */
    @Override
    public void onShareSuccess(String response) {
        if (response != null) {
            showShareDialog(response);
        }
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    private void postEvent() {
        // A new AddressHolder is posted on the shared event bus each time.
        EventBusManager.getInstance().post(new AddressHolder());
    }



    //退出键
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super.onBackPressed, so it goes out while the activity is finishing.
        postEvent();
    }

    /**
     * Hands out the fragments built in initView in tab order instead of creating new ones.
     */
    private class CountryMeansPagerAdapter extends FragmentStatePagerAdapter {

        public CountryMeansPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the titles, so fragments must hold at least three entries.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不调用父类实现，页面不会被销毁
        }
    }

    private void connectCustomerService(String token) {
        // Loading is hidden before connecting, and showContent runs once the chat screen opens.
        hideLoading();

        // Connects only when the package name equals the name Application.getProcessName gives for
        // this context. Otherwise nothing happens and no chat opens.
        if (getApplicationInfo().packageName.equals(Application.getProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // A rejected token goes through onError so it gets the same single refresh.
                    onError(RongIMClient.ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR);
                }

                @Override
                public void onSuccess(Object userId) {
                    // 此处处理连接成功。
                    openCustomerService((String) userId);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // The token is refreshed at most once per chat click.
                    if (tokenRefreshed) {
                        return;
                    }
                    // The flag is set before the fetch, so after tap, failure, refresh and
                    // reconnect, a second failure stops at the check above. The fetched token
                    // comes back through onTokenLoaded, which saves it and calls
                    // connectCustomerService again.
                    tokenRefreshed = true;

                    // 刷新原有的token
                    getTokenRequest getTokenRequest = new getTokenRequest();
                    getTokenRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                    getTokenRequest.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                    getTokenRequest.setPortraitUri("");
                    presenter.fetchToken(getTokenRequest, 0);

                }

                public void openCustomerService(String userId) {

                    // The stored detail is sent as JSON in the service info, so Gson writes "null"
                    // if it has not loaded.
                    CSCustomServiceInfo customServiceInfo = new CSCustomServiceInfo.Builder()
                            .nickName(SharedPreferencesUtils.getInstance(context).getUserName())
                            .define(new Gson().toJson(meansDetail))
                            .build();

                    // Opens the customer-service chat with the fixed service id "service" and the
                    // title string shown.
                    RongIM.getInstance().startCustomerServiceChat(CountryMeansDetailActivity.this, "service", "在线客服",
                            customServiceInfo);
                    showContent();
                }
            });
        }
    }

}
