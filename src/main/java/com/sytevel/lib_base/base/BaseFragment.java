/*
 * Base fragment that builds its view once and then runs a fixed series of subclass hooks.
 * onCreateView inflates the subclass layout and, when the layout has R.id.box, wraps it in a
 * StatusView for the loading, error, empty and content states. It then binds ButterKnife, reads
 * the stored user id and calls the hooks. Subclasses call initRefreshLayout and setupRecyclerView
 * themselves to get the refresh layout and the DelegateAdapter used by later calls. onResume and
 * onPause report page start and end under tag. onDestroyView unbinds views and detaches the
 * presenter.
 */
package com.sytevel.lib_base.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.sytevel.lib_base.R;
import com.sytevel.lib_base.views.StatusView;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseFragment<P extends BasePresenter,M extends BaseModel> extends Fragment
    implements OnRefreshLoadMoreListener {
  private StatusView statusView;
  public P presenter;
  public M model;
  protected Activity activity;
  private Unbinder unbinder;
  public View rootView;
  private ImmersionBar immersionBar;
  /**
   * 刷新布局
   */
  protected SmartRefreshLayout refreshLayout;
  protected DelegateAdapter delegateAdapter;
  protected DecimalFormat decimalFormat;
    /**
     * Retry and empty clicks on the status view are passed on to the overridable onRetry and
     * onEmpty hooks.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRetry();
        }
    };
    private View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEmpty();
        }
    };
  protected String tag="BaseFragment";
    /**
     * AppCompatActivity
     */
    protected AppCompatActivity appCompatActivity;
  /**
   * 存放各个子适配器
   */
  protected List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
      appCompatActivity = (AppCompatActivity) getActivity(); //获取该fragment所属的activity
    // The root view is kept in a field, so a later onCreateView call reuses it instead of
    // inflating again.
    if (rootView == null) {
      rootView = inflater.inflate(getLayoutId(),container,false);
    }
    // Only a presenter that exists at this point gets the context; one created later in
    // initPresenter does not get it here.
    if (presenter != null) {
      presenter.context = getActivity();
    }
    activity = getActivity();
      // The status view exists only when the layout contains R.id.box. showLoading, hideLoading,
      // showNoNetwork, showError, showMessage and showEmptyView call it without a null check, so
      // they need that id.
      if(rootView.findViewById(R.id.box)!=null) {
          statusView = new StatusView(activity, rootView.findViewById(R.id.box));
          statusView.setOnRetryClickListener(retryClickListener);
          statusView.setOnEmptyClickListener(emptyClickListener);
      }
    // Binding happens before the hooks run so that they can use the bound views; onDestroyView
    // releases the unbinder.
    unbinder = ButterKnife.bind(this,rootView);
    this.decimalFormat=new DecimalFormat("0.00");
    // The user id is loaded before the hooks so that each of them can read it.
    this.userId = SharedPreferencesUtils.getInstance(activity).getUserId();
    // The hooks run in this order on every onCreateView call: initParams, initModel, initView,
    // initData, initPresenter, afterInit, initListener, lazyLoad.
    initParams();
    initModel();
    initView();
    initData();
    initPresenter();
    afterInit();
    initListener();
    lazyLoad();

      return rootView;
  }

  /**
   * 添加刷新事件
   */
  public void initRefreshLayout(){
      // Layouts without R.id.refreshLayout leave refreshLayout null, and finishRefresh then does
      // nothing.
      if(rootView.findViewById(R.id.refreshLayout)!=null) {
          refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
          refreshLayout.setEnableOverScrollDrag(false);
          refreshLayout.setEnableScrollContentWhenLoaded(true);
          // Load-more fires even when the list does not fill the screen, and fires automatically
          // on reaching the bottom.
          refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
          refreshLayout.setEnableAutoLoadMore(true);
          // This fragment receives the refresh callbacks onLoadMore and onRefresh below.
          refreshLayout.setOnRefreshLoadMoreListener(this);
      }
  }

    /**
     * 初始化定义的View
     */
    public void setupRecyclerView(RecyclerView view){
        // A null view is ignored, which leaves delegateAdapter null.
        if (view!=null) {
            VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
            view.setLayoutManager(layoutManager);
            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            view.setRecycledViewPool(viewPool);
            // Only view type 0 gets a cap here: at most 10 recycled holders; other types keep the
            // pool default.
            viewPool.setMaxRecycledViews(0, 10);
            // The adapter starts empty, and subclasses add their section adapters to it after this
            // call.
            delegateAdapter = new DelegateAdapter(layoutManager, false);
            view.setAdapter(delegateAdapter);
            view.setHasFixedSize(true);
        }
    }

  protected void initParams(){

  };

  public void initModel() {

  }

  public void initPresenter() {

  }

  protected void lazyLoad() {

  }

  protected abstract int getLayoutId();

  protected void initView() {

  }

  public void initListener() {

  }

  protected void initData() {

  }


  /**
   * The request state is stored under the host activity's class name, so fragments in one activity
   * share a key; nothing is stored without an activity or when v is null.
   */
  public void registerRequestState(IAsyncRequestState v) {
    if (getActivity()!=null &&
        getActivity().getClass()!=null &&
        v!=null){
      String key = getActivity().getClass().getName();

      BaseActivityLifecycleCallbacks.putCall(key,v);
    }

  }

    protected String userId;

  public void afterInit() {

  }

    public void showLoading(){
        statusView.showLoading();
    }

    public void hideLoading(){
        statusView.hideLoading();
    }

    public void hideStatus(){
      if(statusView!=null)
        statusView.hideStatus();
    }

    /**
     * 展示无网络视图
     * */
    public void showNoNetwork(){
        statusView.showNoNetwork();
    }

    /**
     * 展示错误视图
     * */
    public void showError(){
      statusView.showError();
    }

    public void showContent(){
      if(statusView!=null)
        statusView.showContent();
      // Showing content also ends any running refresh or load-more animation.
      finishRefresh();
    }

    protected void onRetry() {
    }

    protected void onEmpty(){

    }

    public void showMessage(String message){
        statusView.showMessage(message);
    }

    public void showEmptyView(){
        // The empty state is shown through showMessage with a fixed message text.
        statusView.showMessage("暂无数据");
    }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The unbinder is always set by onCreateView, which runs before this method.
    unbinder.unbind();
      if (presenter != null) {
          presenter.detachView();
      }
  }

  @Override public void onHiddenChanged(boolean hidden) {//当前界面hidden时回调方法
    super.onHiddenChanged(hidden);
    // The immersion bar is set up again when the fragment becomes visible, if one exists.
    if (!hidden && immersionBar != null) {
      immersionBar.init();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Page statistics use tag, which defaults to "BaseFragment", so subclasses override tag to
    // report pages separately.
    com.analytics.agent.AreaStatistics.onPageStart(tag);
  }

  @Override
  public void onPause() {
    super.onPause();
    com.analytics.agent.AreaStatistics.onPageEnd(tag);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (immersionBar != null) immersionBar.destroy();
      if(statusView!=null)
        statusView.release();
  }

  /**
   * 结束刷新动作
   */
  public void  finishRefresh(){
      if(refreshLayout!=null) {
          // Both the pull-to-refresh and the load-more states are ended, whichever one was
          // running.
          refreshLayout.finishRefresh();
          refreshLayout.finishLoadMore();
      }
  }
    /**
     * 刷新布局的回调
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
    /**
     * 刷新布局的回调
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

}
