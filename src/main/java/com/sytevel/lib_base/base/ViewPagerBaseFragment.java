/*
 * Base fragment for pages whose visibility arrives through setUserVisibleHint. It inflates and
 * keeps one root view, then on each onCreateView sets up an optional StatusView under R.id.box,
 * binds views and calls initView, initListener and initData. Visibility comes from
 * setUserVisibleHint once a view exists, or from onViewCreated when no such hint arrived. Either
 * path runs lazyLoad at most once per instance and calls onUserVisible(true), and
 * onUserVisible(false) is sent only after a matching true. The status methods forward to the
 * StatusView, and finishRefresh ends both refresh and load-more on the SmartRefreshLayout that
 * initRefreshLayout sets up.
 */
package com.sytevel.lib_base.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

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

import java.util.LinkedList;
import java.util.List;

public abstract class ViewPagerBaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment
        implements OnRefreshLoadMoreListener {
    protected List<DelegateAdapter.Adapter> adapters;
    public Activity activity;
    public P presenter;
    public M model;
    protected SmartRefreshLayout refreshLayout;
    protected DelegateAdapter delegateAdapter;
    private View rootView;
    private Unbinder unbinder;
    private StatusView statusLayout;
    /**
     * Becomes true once a hint is handled while the root view exists; onViewCreated then leaves
     * visibility to setUserVisibleHint.
     */
    private boolean visibleHintSet;
    /**
     * True between an onUserVisible(true) call and its matching onUserVisible(false).
     */
    private boolean dataLoaded;
    /**
     * Cleared by the first tryLazyLoad and never reset, not even in onCreate, so lazyLoad runs
     * once per fragment instance even when its view is rebuilt.
     */
    private boolean firstLoad = true;

    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRetry();
        }
    };

    private View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEmptyClick();
        }
    };

    public ViewPagerBaseFragment() {
        adapters = new LinkedList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each create so that a recreated fragment waits for a new hint before
        // onViewCreated defers to it.
        visibleHintSet = false;
        dataLoaded = false;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only the first time and reused afterwards, so the init hooks
        // below run again against the same view objects.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        if (presenter != null) {
            presenter.context = getActivity();
        }
        activity = getActivity();
        // The status view is optional: without an R.id.box child, statusLayout stays null, and the
        // show and hide methods below need that child to exist.
        if (rootView.findViewById(R.id.box) != null) {
            statusLayout = new StatusView(activity, rootView.findViewById(R.id.box));
            statusLayout.setOnRetryClickListener(retryListener);
            statusLayout.setOnEmptyClickListener(emptyClickListener);
        }
        // Binding happens before initView so that the annotated fields are set by the time the
        // subclass hooks run.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initListener();
        initData();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Handles a page that is already visible when its view is created: if no hint was handled
        // while a view existed, the current hint decides.
        if (!visibleHintSet && getUserVisibleHint()) {
            tryLazyLoad();
            onUserVisible(true);
            dataLoaded = true;
        }
    }

    /**
     * Does nothing when the layout has no R.id.refreshLayout; refreshLayout then stays null and
     * finishRefresh skips it.
     */
    public void initRefreshLayout() {
        if (rootView.findViewById(R.id.refreshLayout) != null) {
            refreshLayout = rootView.findViewById(R.id.refreshLayout);
            //配置刷新与加载行为
            refreshLayout.setEnableOverScrollDrag(false);
            refreshLayout.setEnableScrollContentWhenLoaded(true);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setEnableAutoLoadMore(true);
            // This fragment receives both refresh and load-more callbacks; onRefresh and
            // onLoadMore are empty here for subclasses to fill.
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
            recyclerView.setLayoutManager(virtualLayoutManager);
            //设置回收池
            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            recyclerView.setRecycledViewPool(viewPool);
            // Keeps up to 10 recycled views of view type 0 in a pool that belongs to this
            // RecyclerView alone.
            viewPool.setMaxRecycledViews(0, 10);
            delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
            recyclerView.setAdapter(delegateAdapter);
        }
    }


    public void registerRequestState(IAsyncRequestState call) {
        // Calls are filed under the host activity's class name, not under this fragment, and an
        // attached activity is required.
        BaseActivityLifecycleCallbacks.putCall(getActivity().getClass().getName(), call);
    }

    public void showLoading() {
        statusLayout.showLoading();
    }

    public void hideLoading() {
        statusLayout.hideLoading();
    }

    public void hideStatus() {
        statusLayout.hideStatus();
    }

    public void showNoNetwork() {
        statusLayout.showNoNetwork();
    }

    public void showError() {
        statusLayout.showError();
    }

    public void showContent() {
        statusLayout.showContent();
        // Showing content also ends any refresh or load-more that is running.
        finishRefresh();
    }

    protected void onRetry() {

    }

    protected void onEmptyClick() {

    }

    public void showMessage(String message) {
        statusLayout.showMessage(message);
    }

    public void showEmptyView() {
        // The empty state reuses showMessage with a fixed text instead of a separate empty view.
        statusLayout.showMessage("暂无数据");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is dropped here; onViewCreated reads the
        // latest hint instead.
        if (rootView != null) {
            visibleHintSet = true;
            if (isVisibleToUser) {
                tryLazyLoad();
                onUserVisible(true);
                dataLoaded = true;
            } else {
                // Only a page that reported itself visible gets onUserVisible(false), so hiding a
                // page that was never shown sends nothing.
                if (dataLoaded) {
                    onUserVisible(false);
                    dataLoaded = false;
                }
            }
        }
    }

    protected void onUserVisible(boolean visible) {

    }

    protected void lazyLoad() {

    }

    private void tryLazyLoad() {
        if (firstLoad) {
            firstLoad = false;
            lazyLoad();
        }
    }

    protected abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    protected abstract void initListener();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound field references, while rootView stays cached for the next
        // onCreateView.
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }
        if (statusLayout != null) {
            statusLayout.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void finishRefresh() {
        if (refreshLayout != null) {
            // Both are ended because one listener serves refresh and load-more, so the caller need
            // not know which one is running.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    public void hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }

}
