/*
 * Shows a paged feed of "Video" entries in a RecyclerView through RecyclerNormalAdapter, with
 * pull-to-refresh, load-more, likes, comments and sharing. initData builds one shared request
 * (page 1, 10 items per page) and asks the presenter to load. Results arrive in showList, showLike
 * and showShare, which update the shared contents list and the adapter. A scroll listener releases
 * GSY video playback once the playing item leaves the visible range, except in landscape, and the
 * lifecycle methods pause, resume and release the player along with the fragment. A share click
 * fetches a summary through the presenter, then showShareDialog builds the dialog content from the
 * item's data list.
 */
package com.sytevel.up.ui.module.found.frament;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.analytics.agent.AreaStatistics;
import com.greendao.dblib.DbCache;
import com.sytevel.lib_base.base.ViewPagerBaseFragment;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.request.FoundListRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListStartResponse;
import com.sytevel.lib_commom.api.newApi.request.AddLikeRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.filter.FoundActionListener;
import com.sytevel.up.ui.module.found.activity.FoundVideoEvaluationActivity;
import com.sytevel.up.ui.module.found.api.FoundListRepository;
import com.sytevel.up.ui.module.found.presenter.FoundListPresenter;
import com.sytevel.up.ui.module.found.view.FoundListView;
import com.sytevel.up.video.RecyclerNormalAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FoundTwoFragment extends ViewPagerBaseFragment<FoundListPresenter, FoundListRepository> implements ShareDialog.ShareCallback, FoundActionListener, FoundListView, OnRefreshLoadMoreListener {
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshView;

    /**
     * Set by onConfigurationChanged. While it is true, the scroll listener does not call GSYVideoManager.releaseAllVideos().
     */
    boolean isLandscape = false;
    /**
     * Updated from layoutManager on every scroll event and compared with the GSY play position.
     */
    int firstVisiblePosition, lastVisiblePosition;
    /**
     * Replaced on each initAdapter call; the scroll listener reads this field at scroll time, so
     * it queries the most recently attached manager.
     */
    LinearLayoutManager layoutManager;
    private RecyclerNormalAdapter adapter;
    private ShareDialog shareDialog;

    private FoundListRequest request = null;
    /**
     * Items across all loaded pages, shared by reference with the adapter; showList and showLike
     * change it in place and then notify the adapter.
     */
    private List<FoundListResponse.ContentBean> contents = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_found_one;
    }

    @Override
    public void initView() {
        model = new FoundListRepository();
    }

    @Override
    public void initData() {
        presenter = new FoundListPresenter(getClass().getName(), getActivity(), model, this);
        request = new FoundListRequest();
        request.setPage(1);
        request.setPageSize(10);
        request.setType("Video");
        // true is passed on the first load and on retry, and false on refresh and load-more.
        presenter.loadList(request, true);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        presenter.loadList(request, true);
    }

    @Override
    protected void initListener() {
        AreaStatistics.onEvent(activity, "find_2");
        mRefreshView.setEnableOverScrollDrag(false);
        mRefreshView.setEnableScrollContentWhenLoaded(true);
        mRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshView.setEnableAutoLoadMore(true);
        mRefreshView.setOnRefreshLoadMoreListener(this);

        initScrollListener();
        // The first page cached by showList is shown before the network answer, and initAdapter
        // runs again so a new adapter is attached over the filled list.
        FoundListResponse datas = DbCache.getVideoFoundList();
        if(datas != null && datas.getContent() != null && datas.getContent().size() > 0) {
            contents.addAll(datas.getContent());
            initAdapter();
        }
    }

    private void initScrollListener() {
        // The adapter and layout manager must exist before the listener below reads them on
        // scroll.
        initAdapter();

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                //大于等于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (!GSYVideoManager.instance().getPlayTag().equals("RecyclerView2List")) {
                        // Playback that belongs to another list tag is left alone.
                        return;
                    }
                    //播放位置已滑出可见范围
                    if ((position < firstVisiblePosition || position > lastVisiblePosition)) {
                        //横屏时不处理
                        if (!isLandscape) {
                            // For example, a video playing at position 2 while positions 5 to 9
                            // are visible is released, and all rows rebind afterwards.
                            GSYVideoManager.releaseAllVideos();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    private void initAdapter() {
        //创建LinearLayoutManager对象
        layoutManager = new LinearLayoutManager(getActivity());

        adapter = new RecyclerNormalAdapter(getActivity(), contents);
        adapter.setListener(this);

        mRecycleView.setLayoutManager(layoutManager);

        mRecycleView.setAdapter(adapter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape counts as not landscape here.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = false;
        } else {
            isLandscape = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // GSYVideoManager calls follow the fragment lifecycle: onPause, onResume, releaseAllVideos on destroy.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    // 分享监听
    @Override
    public void onDetailClick(FoundListResponse.ContentBean contentBean, FoundListResponse.ContentBean.DataListBean dataListBean, FoundListResponse.ContentBean.DataListBean dataListBean1) {
        // Sharing needs the presenter, but the analytics event is still sent when it is null.
        if(presenter != null) {
            CommonShareRequest request = new CommonShareRequest();
            request.setType("DISCOVER_VIDEO");
            HashMap<String, String> params = new HashMap<>();
            // The item id is sent as a string under key "id"; the presenter returns the summary
            // together with contentBean to showShare.
            params.put("id", contentBean.getId() + "");
            request.setParams(params);
            presenter.share(request, contentBean);
        }
        AreaStatistics.onEvent(activity, "find_13");
    }

    // 评论监听
    @Override
    public void onCommentClick(FoundListResponse.ContentBean contentBean) {
        AreaStatistics.onEvent(activity, "find_14");
        // Opens the evaluation screen and passes the clicked item as an extra.
        activity.startActivity(new Intent(activity, FoundVideoEvaluationActivity.class)
                .putExtra(ActivityLauncher.EXTRA_BEAN, contentBean));
    }

    // 点赞监听
    @Override
    public void onLikeClick(ImageView tvLike, FoundListResponse.ContentBean contentBean, int position) {
        AddLikeRequest addLikeRequest = new AddLikeRequest();
        addLikeRequest.setTargetId(contentBean.getId());
        addLikeRequest.setType("DISCOVER");
        // The position goes along with the request and comes back in showLike to find the row.
        presenter.like(addLikeRequest, position);
        AreaStatistics.onEvent(activity, "find_15");
    }

    // 显示列表数据
    @Override
    public void showList(FoundListResponse datas) {
        if(datas != null) {
            // Only page 1 is cached, and initListener reads it back on the next start.
            if (request.getPage() == 1) {
                DbCache.saveVideoFoundList(datas);
            }
            if (datas.getContent().size() > 0) {
                // Page 1 replaces the contents, and later pages append to them.
                if (request.getPage() == 1) {
                    contents.clear();
                    contents.addAll(datas.getContent());
                    adapter.notifyDataSetChanged();
                } else {
                    contents.addAll(datas.getContent());
                    adapter.notifyDataSetChanged();
                }
            } else {
                // An empty page after the first undoes the increment from onLoadMore; for example,
                // an empty page 4 puts the request back to 3, so the next load-more asks for page
                // 4 again.
                if(request.getPage() > 1) {
                    request.setPage(request.getPage()-1);
                } else {
                    // An empty first page clears the shown list.
                    contents.clear();
                    adapter.notifyDataSetChanged();
                }
            }
            // When the shown list holds at least the total element count, i is called on the
            // refresh view.
            if(contents.size() >= datas.getTotalElements()) {
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A null response only calls hideStatus and leaves the list and the page unchanged.
            hideStatus();
        }
    }

    @Override
    public void showStartList(FoundListStartResponse datas) {

    }

    // 点赞触发
    @Override
    public void showLike(Boolean datas, int position) {
        // A null result changes nothing. true adds one to the like count and false takes one away,
        // the item's like flag follows, and only the row at that position is redrawn.
        if (datas != null) {
            if (datas) {
                contents.get(position).setLikeCount(contents.get(position).getLikeCount() + 1);
            } else {
                contents.get(position).setLikeCount(contents.get(position).getLikeCount() - 1);
            }
            contents.get(position).setLike(datas);
            adapter.notifyItemChanged(position);
        }
    }

    // 分享内容
    @Override
    public void showShare(String datas, FoundListResponse.ContentBean contentBean) {
        // A null summary shows no dialog.
        if (datas != null) {
            showShareDialog(datas, contentBean);
        }
    }

    @Override
    public void tryLazyLoad() {
        if (mRefreshView != null) {
            mRefreshView.finishLoadMore();
            mRefreshView.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page; showList rolls this back when that page comes back empty.
        int page = request.getPage() + 1;
        request.setPage(page);
        presenter.loadList(request, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts from page 1, so showList replaces the list and caches it again.
        request.setPage(1);
        presenter.loadList(request, false);
    }

    public void showShareDialog(String summary, FoundListResponse.ContentBean bean) {
        // Without an item nothing is shared, so no dialog is built.
        if (bean == null) {
            return;
        }

        // A new dialog is built for each share with this fragment as its callback, so
        // onShareSuccess, onShareFailed and onShareCancel report the outcome.
        shareDialog = new ShareDialog(getActivity(), getActivity(), 2, "");
        shareDialog.setShareCallback(this);
        ItemDetail itemDetail = new ItemDetail();

        // The title and picture are set only when the item has a non-empty data list; otherwise
        // the dialog gets just the subtitle and summary.
        if(bean.getDataList() != null && bean.getDataList().size() > 0) {
            String desc = "", pic = "";
            // 取第一张前面已有文字描述的图片，找不到时使用最后取到的值
            for (int j = 0; j < bean.getDataList().size(); j++) {
                if (bean.getDataList().get(j).getType().equals("TEXT")) {
                    desc = bean.getDataList().get(j).getContent();
                }
                if (!bean.getDataList().get(j).getType().equals("IMAGE")) {
                    continue;
                }
                pic = bean.getDataList().get(j).getContent();
                if(desc == null || desc.equals("")) {
                    continue;
                }
                break;
            }
            itemDetail.setTitle(desc);
            // Paths starting with "http" are used as they are; other paths get the picture base
            // from SharedPreferencesUtils in front, so an item with no image gets that base alone.
            if(pic.startsWith("http")) {
                itemDetail.setDetail(pic);
            } else {
                itemDetail.setDetail(SharedPreferencesUtils.getInstance(activity).getPicConfig() + pic);
            }
        }

        if (bean.getShop() != null) {
            // The subtitle names the shop only when the item has one.
            itemDetail.setSubtitle("来自" + bean.getShop().getName());
        }
        itemDetail.setSummary(summary);
        shareDialog.setItemDetail(itemDetail);
        // prepare runs after all content is set and before show.
        shareDialog.prepare();
        shareDialog.show();
    }

    @Override
    public void onShareSuccess() {
        ToastUtils.showToast(activity, "分享成功");
    }

    @Override
    public void onShareFailed() {
        ToastUtils.showToast(activity, "分享失败");
    }

    @Override
    public void onShareCancel() {
        ToastUtils.showToast(activity, "分享已取消");
    }

    /**
     * Nothing is done when sharing ends; the three callbacks above handle the outcome.
     */
    @Override
    public void onShareEnd() {

    }
}
