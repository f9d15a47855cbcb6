/*
 * Runs the app's home screen: it hosts four fragments in a tab host, checks for a newer app
 * version, and drives the update dialogs. onCreate builds the tabs, and initPresenter sends the
 * version check. The presenter's showUpdateApp callback stores the response in updateInfo and
 * picks the forced or the optional dialog. On API 23 and up, that choice may wait for the
 * storage-permission result. Confirming either dialog starts the download through the presenter
 * and opens a progress dialog, which the download callbacks then update or close.
 */
package com.sytevel.up.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_base.weight.FragmentStatusSaveTabHost;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.request.UpdateAppRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.UpdateAppResponse;
import com.sytevel.lib_utils.AppUtils;
import com.sytevel.lib_utils.TabItem;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.CounterState;
import com.sytevel.up.ui.module.center.activity.LoginActivity;
import com.sytevel.up.ui.module.center.fragment.CenterFragment;
import com.sytevel.up.ui.module.found.FoundFragment;
import com.sytevel.up.ui.module.home.remote.UpdateAppApi;
import com.sytevel.up.ui.module.home.contract.UpdateAppView;
import com.sytevel.up.ui.module.home.fragment.MainFragment;
import com.sytevel.up.ui.module.home.presenter.UpdatePresenter;
import com.sytevel.up.ui.module.shopcar.fragment.ShoppingCarFragment;
import com.sytevel.up.weight.DoubleButtonDialog;
import com.sytevel.up.weight.MessageDialog;
import com.sytevel.up.weight.PermissionUtil;
import com.sytevel.up.weight.UpdateProgressDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

/**
 * 应用主页（tab导航容器）。
 * 负责初始化底部tab、处理版本更新检查、监听页面切换事件。
 */
public class MainActivity extends BaseActivity<UpdatePresenter, UpdateAppApi> implements UpdateAppView {

    // ── Tab 配置 ──────────────────────────────────────────────────────────

    private static final TabItem[] tabs = {
            new TabItem(R.string.tab_home,   MainFragment.class,       R.drawable.tab_one_selector),
            new TabItem(R.string.tab_found,  FoundFragment.class,      R.drawable.tab_three_selecter),
            new TabItem(R.string.tab_center, ShoppingCarFragment.class,R.drawable.tab_four_selecter),
            new TabItem(R.string.tab_me,     CenterFragment.class,     R.drawable.tab_five_selecter),
    };

    // ── State ─────────────────────────────────────────────────────────────

    private int currentTab = 0;
    /**
     * Index of the tab that was selected before the latest switch; the tab change listener copies
     * currentTab into it before updating currentTab.
     */
    private int previousTab = 0;
    /**
     * When true, onBackPressed ignores the back key entirely.
     */
    private boolean exitBlocked;
    /**
     * Set in onCreate when this instance is not the root of its task; onDestroy checks it so that
     * instance does not kill the process.
     */
    private boolean notTaskRoot;

    /**
     * Last response that offered a newer version; showDownloadFailed and the permission result
     * read it again to reopen a dialog.
     */
    private UpdateAppResponse updateInfo;

    /**
     * Indicator views in the same order as tabs, so index i here is tab i; createTabIndicator
     * fills it and onTabSwitch reads it.
     */
    private ArrayList<View> tabViews = new ArrayList<>();

    // ── Dialogs ───────────────────────────────────────────────────────────

    private DoubleButtonDialog updateDialog = null;
    /**
     * The forced-update dialog; its only button starts the download, so there is no way to
     * decline.
     */
    MessageDialog versionDialog = null;
    /**
     * Exists only after the user confirms an update; until then showDownloadProgress drops
     * progress values.
     */
    private UpdateProgressDialog downloadDialog = null;

    /**
     * Static handle to the most recently created instance, used as the context for dialogs, toasts
     * and the login launch.
     */
    public static Context activeContext;
    /**
     * Assigned in initTabs; null until then.
     */
    FragmentStatusSaveTabHost tabHost;

    // ── Lifecycle ─────────────────────────────────────────────────────────

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A missing extra gives 0, so an intent with no index selects the home tab.
        int nextTab = intent.getIntExtra(ActivityLauncher.KEY_INDEX, 0);
        // Guards against an intent that arrives before initTabs has assigned the tab host.
        if (tabHost != null) {
            tabHost.setCurrentTab(nextTab);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTabs looks its views up with findViewById, so it depends on the content view already
        // being in place after super.onCreate.
        initTabs();
        this.activeContext = this;
        // An instance that is not its task's root closes right away; notTaskRoot stops its
        // onDestroy from killing the process that other activities still use.
        if (!this.isTaskRoot()) {
            notTaskRoot = true;
            finish();
        }
    }

    @Override
    public void initModel() {
        model = new UpdateAppApi();
    }

    @Override
    public void initPresenter() {
        // The class name becomes the presenter's tag, and this activity serves as both the context
        // and the view.
        presenter = new UpdatePresenter(getClass().getName(), this, model, this);

        // 请求版本检查
        UpdateAppRequest request = new UpdateAppRequest();
        // The server compares against the installed version code sent here; showUpdateApp later
        // compares the reply with the same value.
        request.setVersion(AppUtils.getVersionCode(this));
        request.setPlatform("android");
        presenter.checkUpdate(request);
    }

    @Override
    protected void initTag() {
        tag = "MainActivity";
    }

    // ── UpdateAppView 回调 ────────────────────────────────────────────────

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void showDownloadProgress(float progress) {
        // Progress that arrives with no dialog open is ignored.
        if (downloadDialog != null) {
            downloadDialog.setProgress(progress);
        }
    }

    @Override
    public void showInstallProgress(float progress) {
        // 暂不处理安装进度
    }

    @Override
    public void showDownloadFailed() {
        // 下载失败：关闭进度框并提示，再次弹出更新框以便重试
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
        ToastUtils.showToast(activeContext, "下载失败，请重试");
        // Runs the forced-or-optional check again on the saved response, so a failed forced update
        // reopens the dialog with no cancel button.
        showUpdateApp(updateInfo);
    }

    @Override
    public void showUpdateApp(UpdateAppResponse response) {
        // 判断是否有新版本：强制更新优先于普通更新
        if (response.getMinVersion() > AppUtils.getVersionCode(this)) {
            // Forced path: installed code below minVersion. For example, installed 5 with min 6
            // gives the dialog with no cancel button. Otherwise an installed code below
            // latestVersion shows the optional dialog, so installed 5 with latest 7 does too.
            response.setDescription("检查到新版本，确认更新吗");
            // Saved before the permission check so onRequestPermissionsResult can rebuild the
            // dialog if permission has to be asked first.
            updateInfo = response;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // When this returns false, no dialog is shown here; the permission callback
                // decides later from updateInfo.
                if (PermissionUtil.requestStoragePermission(this)) {
                    showForceUpdateDialog(response);
                }
            } else {
                showForceUpdateDialog(response);
            }
        } else if (AppUtils.getVersionCode(this) < response.getLastestVersion()) {
            response.setDescription("检查到新版本，确认更新吗");
            updateInfo = response;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionUtil.requestStoragePermission(this)) {
                    showUpdateDialog(response);
                }
            } else {
                showUpdateDialog(response);
            }
        }
    }

    /**
     * Optional update: confirming starts the download and swaps this dialog for a progress dialog,
     * while cancelling only dismisses it.
     */
    private void showUpdateDialog(UpdateAppResponse response) {
        updateDialog = new DoubleButtonDialog.Builder(activeContext)
                .setMessage(response.getDescription())
                .setTitle("发现新版")
                .setSureButton("立即更新", v -> {
                    // The download URL comes from the response this dialog was built with, not
                    // from updateInfo.
                    presenter.downloadApk(response.getDownloadUrl());
                    updateDialog.dismiss();
                    downloadDialog = new UpdateProgressDialog(this);
                    downloadDialog.show();
                })
                .setCloseButton("取消", v -> updateDialog.dismiss())
                .create();
        updateDialog.show();
    }

    /**
     * Same download flow as the optional dialog, but the single button is the only action offered.
     */
    private void showForceUpdateDialog(UpdateAppResponse response) {
        versionDialog = new MessageDialog.Builder(activeContext)
                .setMessage(response.getDescription())
                .setTitle("发现新版")
                .setCloseButton("立即更新", v -> {
                    presenter.downloadApk(response.getDownloadUrl());
                    versionDialog.dismiss();
                    downloadDialog = new UpdateProgressDialog(this);
                    downloadDialog.show();
                })
                .create();
        versionDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty result array, as from a cancelled request, counts as a denial.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(activeContext, "请前往设置开启存储权限");
                    return;
                }
                // Chooses the dialog again from updateInfo. With installed 5 and latest 7, min 4
                // gives the optional dialog and min 6 gives the forced one. When installed is not
                // below latest, neither dialog opens.
                if (updateInfo.getMinVersion() <= AppUtils.getVersionCode(this)
                        && AppUtils.getVersionCode(this) < updateInfo.getLastestVersion()) {
                    showUpdateDialog(updateInfo);
                } else if (updateInfo.getMinVersion() > AppUtils.getVersionCode(this)
                        && AppUtils.getVersionCode(this) < updateInfo.getLastestVersion()) {
                    showForceUpdateDialog(updateInfo);
                }
                break;
            default:
                break;
        }
    }

    // ── Tab 管理 ──────────────────────────────────────────────────────────

    public void initTabs() {
        tabHost = (FragmentStatusSaveTabHost) findViewById(R.id.mtabhost);
        // Binds the host to the support fragment manager; each tab's fragment is shown in the
        // realtabcontent container.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        for (int i = 0; i < tabs.length; i++) {
            // Each tab's tag is its localized title, and onTabChanged maps tags back to indices by
            // comparing against these same strings.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(getString(tabs[i].titleResId))
                    .setIndicator(createTabIndicator(i));
            tabHost.addTab(tabSpec, tabs[i].targetClass, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // 0 turns dividers off; setShowDividers only exists from Honeycomb, hence the version
            // check.
            tabHost.getTabWidget().setShowDividers(0);
        }

        // In a fresh instance currentTab is still 0, so this selects the home tab.
        restoreCurrentTab();

        // 倒数第二个 tab：点击时切换到该 tab
        tabHost.getTabWidget().getChildTabViewAt(tabs.length - 2)
                .setOnClickListener(v -> tabHost.setCurrentTab(tabs.length - 2));

        // 最后一个 tab：点击时切换到该 tab
        tabHost.getTabWidget().getChildTabViewAt(tabs.length - 1)
                .setOnClickListener(v -> tabHost.setCurrentTab(tabs.length - 1));

        // 最后一个 tab 的监听被替换：未登录时跳转登录页，已登录则切换到该 tab
        tabHost.getTabWidget().getChildTabViewAt(tabs.length - 1)
                .setOnClickListener(v -> {
                    // Login state is read on every tap; without it the tap opens the login screen
                    // and the selected tab stays unchanged.
                    if (!SharedPreferencesUtils.getInstance(activeContext).getLoginStatus()) {
                        ActivityLauncher.start(activeContext, LoginActivity.class);
                    } else {
                        tabHost.setCurrentTab(tabs.length - 1);
                    }
                });

        // Tab 切换监听：离开第二个 tab 时通知视频播放器，并更新当前tab索引
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabName) {
                // It reads the selection from tabHost itself, not from currentTab, so calling it
                // before currentTab is updated still marks the new tab.
                onTabSwitch();
                previousTab = currentTab;

                for (int i = 0; i < tabs.length; i++) {
                    if (tabName.equals(getString(tabs[i].titleResId))) {
                        // Tab 1 holds FoundFragment; moving from 1 to 3 pauses and releases all
                        // videos, while reselecting 1 leaves them alone.
                        if (currentTab == 1 && i != 1) {
                            GSYVideoManager.onPause();
                            GSYVideoManager.releaseAllVideos();
                        }
                        currentTab = i;
                        break;
                    }
                }

                // 切换到购物车tab时发送事件
                if (tabName.equals("购物车")) {
                    // The posted state always carries count 2; subscribers receive it through
                    // EventBusManager.
                    CounterState counterState = new CounterState();
                    counterState.setCount(2);
                    EventBusManager.getInstance().post(counterState);
                }
            }
        });
    }

    private View createTabIndicator(int index) {
        // Inflated with no parent; the tab widget attaches it when the spec is added.
        RelativeLayout indicator = (RelativeLayout) View.inflate(this, R.layout.tab_indicator_view, null);
        TextView text = (TextView) indicator.findViewById(R.id.tab_item);
        ImageView icon = (ImageView) indicator.findViewById(R.id.tab_icon);

        icon.setImageResource(tabs[index].iconResId);
        text.setText(tabs[index].titleResId);

        // Appended in call order, which matches tab index because initTabs calls this with i from
        // 0 upward.
        tabViews.add(indicator);
        return indicator;
    }

    /**
     * 标记当前选中的 tab 指示器
     */
    private void onTabSwitch() {
        for (int i = 0; i < tabViews.size(); i++) {
            // Exactly one indicator ends up selected, so the selector drawables show which tab is
            // active.
            tabViews.get(i).setSelected(i == tabHost.getCurrentTab());
        }
    }

    private void restoreCurrentTab() {
        tabHost.setCurrentTab(currentTab);
    }

    // ── 销毁 & 返回键 ─────────────────────────────────────────────────────

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from EventBusManager when it is destroyed.
        EventBusManager.getInstance().unregister(this);
        // Destroying the task-root instance ends the whole app process, so nothing else outlives it.
        if (!notTaskRoot) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onBackPressed() {
        // 视频播放器已处理、弹窗展示中或被拦截时不处理返回键
        if (GSYVideoManager.backFromWindowFull(this)
                || (updateDialog != null && updateDialog.isShowing())
                || exitBlocked) {
            // Back is swallowed while GSYVideoManager.backFromWindowFull handles it, the optional update dialog is showing, or
            // exitBlocked is set.
            return;
        }
        // Before the tab host exists there is nothing to switch back to, so the key is dropped.
        if (tabHost == null) return;

        // Back on any other tab returns to home first; for example tab 2 goes to 0, and a second
        // back press then runs the default behaviour.
        if (tabHost.getCurrentTab() == 0) {
            super.onBackPressed();
        } else {
            tabHost.setCurrentTab(0);
        }
    }
}
