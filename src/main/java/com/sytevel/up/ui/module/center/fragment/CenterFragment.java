package com.sytevel.up.ui.module.center.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.UserCountResponse;
import com.sytevel.lib_commom.api.newApi.response.UserInfoResponse;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.FlagHolder;
import com.sytevel.up.ui.MainActivity;
import com.sytevel.up.ui.module.center.activity.InviteFriendsActivity;
import com.sytevel.up.ui.module.center.activity.LoginActivity;
import com.sytevel.up.ui.module.center.activity.MessageActivity;
import com.sytevel.up.ui.module.center.activity.SettingActivity;
import com.sytevel.up.ui.module.center.activity.UserInfoActivity;
import com.sytevel.up.ui.module.center.presenter.UserInfoPresenter;
import com.sytevel.up.ui.module.center.service.UserInfoApi;
import com.sytevel.up.ui.module.center.view.CenterView;
import com.sytevel.up.ui.module.integralmall.activity.IntegralMallGoodsActivity;
import com.sytevel.up.weight.CollectBarView;
import com.sytevel.up.weight.ImageMessageView;
import com.sytevel.up.weight.OrderBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class CenterFragment extends BaseFragment<UserInfoPresenter, UserInfoApi> implements CenterView {
    @BindView(R.id.messageBtn)
    ImageMessageView messageBtn;
    @BindView(R.id.setting)
    ImageMessageView setting;
    @BindView(R.id.mHeadImage)
    CircleImageView mHeadImage;
    @BindView(R.id.mNameTv)
    TextView mNameTv;
    @BindView(R.id.mPiontCenter)
    ImageView mPiontCenter;
    @BindView(R.id.mCollectBarView)
    CollectBarView mCollectBarView;
    @BindView(R.id.mOrderBarView)
    OrderBarView mOrderBarView;
    @BindView(R.id.invite_point)
    TextView invite_point;


    private IUnReadMessageObserver unreadObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            if (count > 0) {
                messageBtn.showBadge();
            } else {
                messageBtn.hideBadge();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_center;
    }

    @Override
    public void initView() {
        model = new UserInfoApi();
    }

    @Override
    public void initListener() {
        presenter = new UserInfoPresenter(getClass().getName(), activity, model, this);
        if (SharedPreferencesUtils.getInstance(activity).getLoginStatus()) {
            presenter.loadUserInfo(SharedPreferencesUtils.getInstance(activity).getUserIdInt());
        } else {
            ActivityLauncher.start(activity, LoginActivity.class, "LoginInterceptor");
        }
    }

    @Override
    protected void initData() {
        messageBtn.hideBadge();
        setting.hideBadge();
        EventBusManager.getInstance().register(this);
        messageBtn.setImageSource(R.mipmap.ic_message_img);
        setting.setImageSource(R.mipmap.ic_setting);

    }


    @Override
    public void onStart() {
        super.onStart();
        ImageLoader.loadCroppedImage(activity, SharedPreferencesUtils.getInstance(activity).getUserPic(), mHeadImage, R.mipmap.icon_z_default1);
        ViewUtils.setViewText(mNameTv, SharedPreferencesUtils.getInstance(activity).getUserName());

        RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadObserver,
                Conversation.ConversationType.PRIVATE, Conversation.ConversationType.CUSTOMER_SERVICE, Conversation.ConversationType.SYSTEM);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SharedPreferencesUtils.getInstance(activity).getLoginStatus()) {
            presenter.loadUserCount();
        }
    }

    @OnClick({R.id.mInviteBtn, R.id.messageBtn, R.id.setting, R.id.mUserMessage, R.id.mPurseBtn, R.id.mPiontCenter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.messageBtn:
                ActivityLauncher.start(activity, MessageActivity.class);
                break;
            case R.id.setting:
                com.analytics.agent.AreaStatistics.onEvent(activity, "center_9");
                ActivityLauncher.start(activity, SettingActivity.class);
                break;
            case R.id.mPurseBtn:
                ToastUtils.showToast(activity,"我的钱包");
                break;
            case R.id.mInviteBtn:
                ActivityLauncher.start(activity, InviteFriendsActivity.class);
                break;
            case R.id.mPiontCenter:
                ActivityLauncher.start(activity, IntegralMallGoodsActivity.class);
                break;
            case R.id.mUserMessage:
                com.analytics.agent.AreaStatistics.onEvent(activity, "center_1");
                ActivityLauncher.start(activity, UserInfoActivity.class, "");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(FlagHolder flagHolder) {
        if (flagHolder != null && !flagHolder.getEnabled()) {
            ActivityLauncher.startWithTab(activity, MainActivity.class, 0);
        }
    }

    @Override
    public void onDestroy() {
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showUserInfo(UserInfoResponse infoResponse) {
        if (infoResponse != null) {
            SharedPreferencesUtils.getInstance(activity).saveUserPic(infoResponse.getAvatar());
            if (!StringUtils2.isEmpty(infoResponse.getName())) {
                SharedPreferencesUtils.getInstance(activity).saveUserName(infoResponse.getName());
                ViewUtils.setViewText(mNameTv, infoResponse.getName());
            } else {
                SharedPreferencesUtils.getInstance(activity).saveUserName(infoResponse.getRealName());
                ViewUtils.setViewText(mNameTv, infoResponse.getRealName());
            }
            SharedPreferencesUtils.getInstance(activity).saveGendre(infoResponse.getGender());
            ImageLoader.loadCroppedImage(activity, infoResponse.getAvatar(), mHeadImage, R.mipmap.icon_z_default1);
        }
    }

    @Override
    public void showUserCount(UserCountResponse countResponse) {
        if (countResponse != null) {
            mCollectBarView.setCollectGoodsNum(countResponse.getProductCollectionCount() + "");
            mCollectBarView.setCollectShopNum(countResponse.getShopCollectionCount() + "");
            mCollectBarView.setCollectVenueNum(countResponse.getProductViewHistoryCount() + "");
            mCollectBarView.setMessageNum(countResponse.getCouponCount() + "");
        }

    }
}
