/*
 * Base screen for activities. It wires the title bar's back and right buttons, lays a StatusView
 * over the R.id.box container for loading, error and empty pages, sets up a vlayout list in
 * initRecyclerView, and sends SmartRefreshLayout events back to its own onRefresh and onLoadMore.
 * The status calls do nothing when the layout has no box, and showContent also ends any refresh
 * animation. onResume and onPause report page start and end under pageName to AreaStatistics.
 * onDestroy releases the status layer, the view bindings and the presenter's view.
 */
package com.sytevel.lib_base.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.sytevel.lib_base.R;
import com.sytevel.lib_base.views.StatusView;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.request.IAsyncRequestState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

/**
 * Base screen. onCreate sets the layout, binds views, then runs the hooks in this order:
 * initTag, initPageName, initModel, initView, initData, initPresenter, initListener,
 * onLoadFinished, loadData. Only getLayoutId must be written; the other hooks do nothing by default.
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity
        implements BaseView, OnRefreshLoadMoreListener {
    /**
     * Set to this in onCreate before any hook runs.
     */
    public Activity context;
    /**
     * Never assigned in this class; onDestroy detaches presenter only if a subclass has set it.
     */
    public P presenter;
    public M model;
    protected String tag;
    protected String pageName;
    /**
     * Always two decimals, rounded half-even, e.g. 5 formats as 5.00 and 3.456 as 3.46, with the
     * default locale's separator.
     */
    protected DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * 存放各个子适配器
     */
    protected List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Stays null until initRecyclerView is called with a non-null view.
     */
    protected DelegateAdapter delegateAdapter;
    /**
     * 刷新布局
     */
    protected SmartRefreshLayout refreshLayout;
    /**
     * Null when the layout has no R.id.box, which turns every status method below into a no-op.
     */
    private StatusView statusView;
    private Unbinder unbinder;

    /**
     * Given to the StatusView, so a tap on its no-network or error page calls onReload.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onReload();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The layout must be set before the findViewById lookups below, or they would all return
        // null.
        setContentView(getLayoutId());
        if (findViewById(R.id.box) != null) {
            statusView = new StatusView(this, findViewById(R.id.box));
            statusView.setOnRetryClickListener(retryClickListener);
        }
        // The title buttons are optional, and a layout without them skips this wiring.
        View back = findViewById(R.id.top_bar_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        View right = findViewById(R.id.top_bar_right_btn);
        if (right != null) {
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickRightTitleBack(v);
                }
            });
        }
        // bound after the title bar's defaults, so a screen's own @OnClick on them wins
        unbinder = ButterKnife.bind(this);
        // Both default to the simple class name, e.g. "LoginActivity". initTag and initPageName
        // run afterwards, so overrides can replace them.
        tag = getClass().getSimpleName();
        pageName = tag;
        initTag();
        initPageName();
        initModel();
        // initPresenter runs after initView and initData, so it can use what they read
        initView();
        initData();
        initPresenter();
        initListener();
        onLoadFinished();
        loadData();
    }

    public abstract int getLayoutId();

    protected void initTag() {
    }

    protected void initPageName() {
    }

    public void initModel() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initPresenter() {
    }

    public void initListener() {
    }

    public void onLoadFinished() {
    }

    /**
     * 无网络/错误页点击重试
     */
    protected void onReload() {
    }

    protected void onResumeData() {
    }

    /**
     * 提交成功后
     */
    protected void onSubmitSuccess() {
    }

    /**
     * 首次加载数据, 在其它钩子之后
     */
    public void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pageName is read on each resume, so a value changed after onCreate applies from the next
        // report on.
        com.analytics.agent.AreaStatistics.onPageStart(pageName);
        onResumeData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AreaStatistics.onPageEnd(pageName);
    }

    @Override
    protected void onDestroy() {
        // The status layer is removed from its box, the views are unbound, and then the presenter
        // is detached.
        super.onDestroy();
        if (statusView != null) statusView.release();
        if (unbinder != null) unbinder.unbind();
        if (presenter != null) presenter.detachView();
    }

    public void setTitleText(String title) {
        // Does nothing when the layout has no R.id.top_bar_title.
        TextView titleView = findViewById(R.id.top_bar_title);
        if (titleView != null) titleView.setText(title);
    }

    public void setTitleText(int title) {
        setTitleText(getString(title));
    }

    /**
     * The right button is made visible even when R.id.tv_top_right_title is missing.
     */
    public void setRightTitle(String title) {
        TextView right = findViewById(R.id.tv_top_right_title);
        if (right != null) right.setText(title);
        showRightButton();
    }

    public void setRightIcon(int icon) {
        TextView right = findViewById(R.id.tv_top_right_title);
        // Puts the icon at its intrinsic size on the left of the text.
        if (right != null) right.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        showRightButton();
    }

    private void showRightButton() {
        View right = findViewById(R.id.top_bar_right_btn);
        if (right != null) right.setVisibility(View.VISIBLE);
    }

    /**
     * 标题栏右侧按钮点击
     */
    public void clickRightTitleBack(View view) {
    }

    /**
     * Uses its own view pool rather than a shared one. A null view is ignored and delegateAdapter
     * stays as it was.
     */
    public void initRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            recyclerView.setRecycledViewPool(viewPool);
            // Keeps at most 10 recycled views of view type 0; other types keep the pool's default
            // limit.
            viewPool.setMaxRecycledViews(0, 10);
            delegateAdapter = new DelegateAdapter(layoutManager, false);
            recyclerView.setAdapter(delegateAdapter);
        }
    }

    /**
     * 添加刷新事件; 布局中没有 refreshLayout 时什么也不做
     */
    public void initRefreshLayout() {
        // Does nothing when the layout has no R.id.refreshLayout.
        if (findViewById(R.id.refreshLayout) != null) {
            refreshLayout = findViewById(R.id.refreshLayout);
            refreshLayout.setEnableOverScrollDrag(false);
            refreshLayout.setEnableScrollContentWhenLoaded(true);
            // Load-more may fire even when the content does not fill the screen, and it fires on
            // its own when the end is reached.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setEnableAutoLoadMore(true);
            // Events arrive at onRefresh and onLoadMore below, which do nothing unless overridden.
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    /**
     * 结束刷新动作
     */
    public void finishRefresh() {
        // Ends both, so one call serves after either a refresh or a load-more.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 退出动画
     */
    public void playExitAnimation() {
        // No enter animation (0) and R.anim.push_bottom_out for the leaving screen; it takes
        // effect only right after finish or startActivity.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    public void registerRequestState(IAsyncRequestState state) {
        if (state != null) {
            // Keyed by the fully qualified class name, so every instance of one activity class
            // shares the same key.
            BaseActivityLifecycleCallbacks.putCall(getClass().getName(), state);
        }
    }

    public void showLoading() {
        if (statusView != null) statusView.showLoading();
    }

    public void hideLoading() {
        if (statusView != null) statusView.hideLoading();
    }

    public void hideStatus() {
        if (statusView != null) statusView.hideStatus();
    }

    public void showNoNetwork() {
        if (statusView != null) statusView.showNoNetwork();
    }

    public void showError() {
        if (statusView != null) statusView.showError();
    }

    public void showContent() {
        if (statusView != null) statusView.showContent();
        // Also ends any refresh or load-more in progress.
        finishRefresh();
    }

    public void showMessage(String message) {
        if (statusView != null) statusView.showMessage(message);
    }

    public void showEmptyView() {
        showMessage("暂无数据");
    }

    public void showEmptyView(int layoutRes) {
        // Shows the inflated layout on the status layer in place of the text message.
        if (statusView != null) statusView.showLayout(layoutRes);
    }

    public void hideSoftInput() {
        // Uses the focused view's window token, so with nothing focused the keyboard is left as it
        // is.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 点击位置在输入框之外时返回 true
     */
    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        // Only an EditText counts; any other view gives false. E.g. an EditText at rect
        // (0,100)-(500,200) and a touch at raw (250,300) gives true, since y 300 is outside.
        if (v instanceof EditText) {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            return !rect.contains((int) event.getRawX(), (int) event.getRawY());
        }
        return false;
    }

    public void showKeyboard(Activity activity, EditText editText) {
        // The focusable flags are set first, since requestFocus fails on a view that cannot take
        // focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a soft request that the system may decline.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
