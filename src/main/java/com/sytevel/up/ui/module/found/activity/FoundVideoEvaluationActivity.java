/*
 * Shows one discovery video post with its comments, letting the user like, share, comment on it
 * and open its shop. The post arrives as a serialized object in the launching Intent; setupContent
 * fills the header and configures the video player from it, and the presenter then pages comments
 * in through evaluationRequest. Presenter results come back through showEvaluation, showComment,
 * showLike and showShare, which rebuild the single list adapter or update counters.
 * evaluationRequest's page is shared state: load-more advances it, refresh resets it to 1, and an
 * empty page rolls it back. The shared GSY player is paused, resumed and released with the
 * activity lifecycle.
 */
package com.sytevel.up.ui.module.found.activity;

import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.request.CommentItemRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.EvaluationRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundEvaluationResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;
import com.sytevel.lib_commom.api.newApi.request.AddLikeRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.response.EvaluationResponse;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.found.adapter.FondEvaluationAdapter;
import com.sytevel.up.ui.module.found.api.FoundDetailRepository;
import com.sytevel.up.ui.module.found.presenter.FoundEvaluationPresenter;
import com.sytevel.up.ui.module.found.view.FoundEvaluationView;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;
import com.sytevel.up.video.GNCoverVideo;
import com.sytevel.up.weight.MyRecy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Serves as the presenter's view, the share dialog's callback and the refresh layout's listener,
 * so results from all three land back on this instance.
 */
public class FoundVideoEvaluationActivity extends BaseActivity<FoundEvaluationPresenter, FoundDetailRepository> implements ShareDialog.ShareCallback,FoundEvaluationView, OnRefreshLoadMoreListener {
    @BindView(R.id.mRecycleView)
    MyRecy mRecycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.div2)
    RelativeLayout div2;
    @BindView(R.id.video_item_player)
    GNCoverVideo gsyVideoPlayer;
    @BindView(R.id.mCoutent)
    TextView mCoutent;
    @BindView(R.id.mShareTv)
    TextView mShareTv;
    @BindView(R.id.mMessageTv)
    TextView mMessageTv;
    @BindView(R.id.mLoveCheck)
    ImageView mLoveCheck;
    @BindView(R.id.mLoveTv)
    TextView mLoveTv;
    @BindView(R.id.mEditv)
    EditText mEditv;

    @BindView(R.id.mHeadIv)
    CircleImageView mHeadIv;
    @BindView(R.id.mNameTv)
    TextView mNameTv;


    /**
     * Set from the orientation in onConfigurationChanged: true in landscape, false otherwise.
     */
    boolean isFullscreen=false;
    com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder videoOptionBuilder;

    /**
     * Created in code rather than bound from the layout, and handed to the player as its thumbnail
     * view.
     */
    ImageView coverImage;
    private ShareDialog shareDialog;
    private DelegateAdapter delegateAdapter;
    /**
     * Holds at most one adapter: every list update clears it, adds a fresh FondEvaluationAdapter
     * and passes it to delegateAdapter.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    /**
     * The post shown here; the header, like, share, comment and shop actions all read its id,
     * counts and shop.
     */
    private FoundListResponse.ContentBean foundItem = null;

    /**
     * Reused for every comment page request; only its page number changes after initPresenter.
     */
    private EvaluationRequest evaluationRequest = null;
    /**
     * Grows across pages and receives new comments at index 0; each rebuilt adapter is given this
     * list and its size.
     */
    private List<FoundEvaluationResponse.ContentBean> evaluations = new ArrayList<>();
    private FoundListResponse.ContentBean.DataListBean dataItem = null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_found_video_evaluation;
    }

    @Override
    public void initModel() {
        model = new FoundDetailRepository();
    }

    @Override
    public void initPresenter() {
        // foundItem must already be set, since its id becomes the target of the request; a null
        // foundItem would fail on getId.
        presenter = new FoundEvaluationPresenter(getClass().getName(), this, model,this);
        evaluationRequest = new EvaluationRequest();
        evaluationRequest.setTargetId(foundItem.getId());
        evaluationRequest.setPage(1);
        evaluationRequest.setPageSize(20);
        evaluationRequest.setType("DISCOVER");
        // The first page of 20 comments is requested with true, as onReload also does, while
        // refresh and load-more pass false.
        presenter.evaluate(evaluationRequest,true);
    }

    @Override
    protected void onReload() {
        super.onReload();
        presenter.evaluate(evaluationRequest,true);
    }

    @Override
    public void initView() {
        // Fills foundItem before setupContent reads it; if the extra is absent, setupContent shows
        // nothing.
        foundItem = (FoundListResponse.ContentBean) getIntent().getSerializableExtra(ActivityLauncher.EXTRA_DATA);
        setTitleText("评论");
        ViewUtils.setViewVisibility(div2, View.VISIBLE);
        videoOptionBuilder = new com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder();
        coverImage = new ImageView(this);
        // Load-more is allowed even when the list does not fill the screen and fires automatically
        // on reaching the end, until showEvaluation turns it off.
        mRefreshView.setEnableOverScrollDrag(false);
        mRefreshView.setEnableScrollContentWhenLoaded(true);
        mRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshView.setEnableAutoLoadMore(true);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        setupContent();
        initRecyclerView();
    }

    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3,R.id.mSendEvaluation,R.id.mEnterShop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                // The share request carries the post id as a string under "id"; the presenter's
                // reply reaches showShare with the same foundItem.
                if (presenter != null) {
                    CommonShareRequest request = new CommonShareRequest();
                    request.setType("DISCOVER_VIDEO");
                    HashMap data = new HashMap<>();
                    data.put("id", foundItem.getId() + "");
                    request.setParams(data);
                    presenter.share(request, foundItem);
                }
                break;
            case R.id.btn2:
                break;
            case R.id.btn3:
                AddLikeRequest request = new AddLikeRequest();
                request.setTargetId(foundItem.getId());
                request.setType("DISCOVER");
                // The like state sent back in showLike decides the heart icon and the displayed
                // count.
                presenter.like(request, 0);
                break;
            case R.id.mEnterShop:
                // The shop button does nothing when the post has no shop.
                if(foundItem.getShop()!=null){
                    ActivityLauncher.start(context, ShopActivity.class,foundItem.getShop().getId());
                }
                break;
            case R.id.mSendEvaluation:
                sendComment();

                break;
        }
    }

    private void sendComment() {
        String scent = mEditv.getText().toString();
        // Empty input sends nothing; the text box is cleared only when showComment gets a reply,
        // so a failed send keeps the text.
        if(!StringUtils2.isEmpty(scent)){
            try {
                CommentItemRequest request=new CommentItemRequest();
                request.setContent(scent);
                request.setTargetId(foundItem.getId());
                request.setType("DISCOVER");
                presenter.comment(request);
            } catch (NumberFormatException exception) {
                exception.printStackTrace();
            }
        }
    }

    private void initRecyclerView() {
        // Nested scrolling is off so the list does not scroll on its own inside the refresh
        // layout.
        mRecycleView.setNestedScrollingEnabled(false);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecycleView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in a pool owned by this list.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecycleView.setAdapter(delegateAdapter);
        mRecycleView.setLayoutManager(layoutManager);
    }


    @Override
    public void showEvaluation(FoundEvaluationResponse response) {
        // A null response means loading failed; only the status view is hidden and the list is
        // left unchanged.
        if (response != null) {
            if(response.getContent().size()>0){
                // Page 1 replaces the list, so a refresh does not duplicate comments; later pages
                // append.
                if(evaluationRequest.getPage()==1){
                    evaluations.clear();
                }
                adapters.clear();
                evaluations.addAll(response.getContent());
                LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                FondEvaluationAdapter adapter = new FondEvaluationAdapter(context, evaluations, linearLayoutHelper, evaluations.size());
                adapters.add(adapter);
                delegateAdapter.setAdapters(adapters);
            }else {
                // An empty later page undoes the increment made by onLoadMore. Example: page 3
                // comes back empty, page drops to 2, and the next load-more asks for 3 again.
                if(evaluationRequest.getPage()>1){
                    evaluationRequest.setPage(evaluationRequest.getPage()-1);
                }
            }
            // Stops paging once every comment is held. Example: 20 loaded with totalElements 20
            // ends load-more; 20 of 35 keeps it on.
            if(evaluations.size()>=response.getTotalElements()){
                mRefreshView.finishLoadMoreWithNoMoreData();
                mRefreshView.setEnableAutoLoadMore(false);
            }
        }else{
            hideStatus();
        }
    }

    @Override
    public void showComment(EvaluationResponse response) {
           // A null reply leaves the typed text and the list untouched.
           if(response!=null){
               mEditv.setText("");
               FoundEvaluationResponse.ContentBean contentBean=new FoundEvaluationResponse.ContentBean();
               contentBean.setContent(response.getContent());
               contentBean.setCreateTime(response.getCreateTime());
               // The server reply supplies text, time and user id; avatar and name come from the
               // locally stored profile of the current user.
               contentBean.setUserAvatar(SharedPreferencesUtils.getInstance(context).getUserPic());
               contentBean.setUserName(SharedPreferencesUtils.getInstance(context).getUserName());
               contentBean.setUserId(response.getUserId());
               adapters.clear();
               // Inserted first so the new comment appears at the top without reloading;
               // totalElements is not changed by this.
               evaluations.add(0,contentBean);
               LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
               FondEvaluationAdapter adapter = new FondEvaluationAdapter(context,evaluations, linearLayoutHelper,evaluations.size());
               adapters.add(adapter);
               delegateAdapter.setAdapters(adapters);
               delegateAdapter.notifyDataSetChanged();
           }

    }

    @Override
    public void showLike(Boolean bo, int action) {
        // bo is the new like state; the count is worked out from the post's original isLike and
        // likeCount, which this method never changes.
        if (bo != null) {
            if (bo) {
                // Example with likeCount 5: a post first unliked shows 6 when liked and 5 when
                // unliked; a post first liked shows 5 when liked and 4 when unliked.
                if (foundItem.isLike()) {
                    ViewUtils.setViewText(mLoveTv, foundItem.getLikeCount()+"");
                } else {
                    ViewUtils.setViewText(mLoveTv, foundItem.getLikeCount()+1+"");
                }
                ViewUtils.setViewImageRes(mLoveCheck, R.mipmap.ic_self_love);
            } else {
                if (foundItem.isLike()) {
                    ViewUtils.setViewText(mLoveTv, foundItem.getLikeCount()-1+"");
                } else {
                    ViewUtils.setViewText(mLoveTv, foundItem.getLikeCount()+"");
                }
                ViewUtils.setViewImageRes(mLoveCheck, R.mipmap.ic_self_unlove);
            }
        }

    }




    public void setupContent() {
        if (foundItem != null) {
            String cover = null, video = null, content = null;
            //初始化封面图片
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            coverImage.setImageResource(R.mipmap.icon_c_default_3);
            // Detaches the thumbnail from any earlier parent before handing it to the player
            // again.
            if (coverImage.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) coverImage.getParent();
                viewGroup.removeView(coverImage);
            }
            // Picks the text, cover image and video URL by entry type; when a type appears more
            // than once, the last entry wins, and other types are ignored.
            for (int i = 0; i < foundItem.getDataList().size(); i++) {
                switch (foundItem.getDataList().get(i).getType()) {
                    case "TEXT":
                        content = foundItem.getDataList().get(i).getContent();
                        break;
                    case "IMAGE":
                        cover = foundItem.getDataList().get(i).getContent();
                        break;
                    case "VIDEO":
                        video = foundItem.getDataList().get(i).getContent();
                        break;
                }
            }
            // Counts are shown as strings; content stays null if no TEXT entry exists.
            ViewUtils.setViewText(mCoutent, content);
            ViewUtils.setViewText(mShareTv, foundItem.getShareCount() + "");
            ViewUtils.setViewText(mMessageTv, foundItem.getCommentCount() + "");
            ViewUtils.setViewText(mLoveTv, foundItem.getLikeCount() + "");
            // Shop logo and name appear only when the post has a shop; otherwise the layout's
            // defaults remain.
            if(foundItem.getShop()!=null){
                ImageLoader.loadCroppedImage(this,foundItem.getShop().getLogo(),mHeadIv,R.mipmap.icon_z_default1);
                ViewUtils.setViewText(mNameTv,foundItem.getShop().getName());
            }
            if (foundItem.isLike()) {
                ViewUtils.setViewImageRes(mLoveCheck, R.mipmap.ic_self_love);
            } else {
                ViewUtils.setViewImageRes(mLoveCheck, R.mipmap.ic_self_unlove);
            }

            // The default image stays if the cover is null or fails to load.
            ImageLoader.loadCroppedImage(context, cover, coverImage, R.mipmap.icon_c_default_3);
            // Touch gestures are off, the video is cached while playing, it rotates with the
            // device and is locked to landscape in fullscreen, using the post text as its title.
            videoOptionBuilder
                    .setIsTouchWiget(false)
                    .setThumbImageView(coverImage)
                    .setUrl(video)
                    .setVideoTitle(content)
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setVideoAllCallBack(new VideoAllCallBack() {
                        @Override
                        public void onStartPrepared(String url, Object... objects) {

                        }

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            // Sound is switched on when playback is prepared and again on entering
                            // or leaving fullscreen; the other callbacks do nothing.
                            GSYVideoManager.instance().setNeedMute(false);
                        }

                        @Override
                        public void onClickStartIcon(String url, Object... objects) {

                        }

                        @Override
                        public void onClickStartError(String url, Object... objects) {

                        }

                        @Override
                        public void onClickStop(String url, Object... objects) {

                        }

                        @Override
                        public void onClickStopFullscreen(String url, Object... objects) {

                        }

                        @Override
                        public void onClickResume(String url, Object... objects) {

                        }

                        @Override
                        public void onClickResumeFullscreen(String url, Object... objects) {

                        }

                        @Override
                        public void onClickSeekbar(String url, Object... objects) {

                        }

                        @Override
                        public void onClickSeekbarFullscreen(String url, Object... objects) {

                        }

                        @Override
                        public void onAutoComplete(String url, Object... objects) {

                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            GSYVideoManager.instance().setNeedMute(false);
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            GSYVideoManager.instance().setNeedMute(false);
                        }

                        @Override
                        public void onQuitSmallWidget(String url, Object... objects) {

                        }

                        @Override
                        public void onEnterSmallWidget(String url, Object... objects) {

                        }

                        @Override
                        public void onTouchScreenSeekVolume(String url, Object... objects) {

                        }

                        @Override
                        public void onTouchScreenSeekPosition(String url, Object... objects) {

                        }

                        @Override
                        public void onTouchScreenSeekLight(String url, Object... objects) {

                        }

                        @Override
                        public void onPlayError(String url, Object... objects) {

                        }

                        @Override
                        public void onClickStartThumb(String url, Object... objects) {

                        }

                        @Override
                        public void onClickBlank(String url, Object... objects) {

                        }

                        @Override
                        public void onClickBlankFullscreen(String url, Object... objects) {

                        }
                    }).build(gsyVideoPlayer);
            // The player's own title and back button are hidden, since the activity provides the
            // title.
            gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            // Replaces the player's fullscreen handling with a direct switch to a landscape
            // fullscreen window.
            gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接横屏
                    enterFullscreen(gsyVideoPlayer);
                }
            });
        }


    }
    private void enterFullscreen(StandardGSYVideoPlayer gsyVideoPlayer){
        // Passes false and true for the player's action-bar and status-bar flags.
        gsyVideoPlayer.startWindowFullscreen(this, false, true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {

            isFullscreen = false;
        } else {

            isFullscreen = true;
        }
    }

    public void showShareDialog(String address,FoundListResponse.ContentBean response) {
        if (response != null) {
            // A new dialog is built each time the presenter returns a share address.
            shareDialog = new ShareDialog(this, this, 2, "");
            shareDialog.setShareCallback(this);
            ItemDetail itemDetail = new ItemDetail();
            if (response.getDataList() != null && response.getDataList().size() > 0) {
                String title = "";
                String image = "";
                // Takes text from TEXT entries and stops at the first IMAGE found after a
                // non-empty title. Example: IMAGE a, TEXT t, IMAGE b gives title t and image b.
                for (int i = 0; i < response.getDataList().size(); i++) {
                    if (response.getDataList().get(i).getType().equals("TEXT")) {
                        title = response.getDataList().get(i).getContent();
                    }
                    if (response.getDataList().get(i).getType().equals("IMAGE")) {
                        image = response.getDataList().get(i).getContent();
                        if (title != null && !title.equals("")) {
                            break;
                        }
                    }
                }
                itemDetail.setTitle(title);
                // Absolute URLs are used as-is; relative paths get the stored picture prefix from
                // SharedPreferences.
                if(image.startsWith("http")){
                    itemDetail.setDetail(image);
                }else{
                    itemDetail.setDetail(SharedPreferencesUtils.getInstance(context).getPicConfig() + image);
                }
            }
            // The subtitle is set only when the post has a shop; the summary is always the address
            // from the presenter.
            if (response.getShop() != null) {
                itemDetail.setSubtitle("来自" + response.getShop().getName());
            }
            itemDetail.setSummary(address);

            shareDialog.setItemDetail(itemDetail);
            shareDialog.prepare();
            shareDialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the shared player with the activity so playback stops in the
        // background.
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
        // Releases every player held by the shared manager once the activity is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void finishRefresh() {
        // Ends both the refresh and the load-more animation, whichever is running; skipped once
        // the views are unbound.
        if (mRefreshView != null) {
            mRefreshView.finishLoadMore();
            mRefreshView.finishRefresh();
        }
    }

    @Override
    public void showShare(String result, FoundListResponse.ContentBean item) {
       // A null address means sharing failed, and no dialog is shown.
       if(result!=null){
           showShareDialog(result,item);
       }
    }


    // load more
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before asking; showEvaluation rolls it back if the page comes back
        // empty.
        int p=evaluationRequest.getPage();
        p++;
        evaluationRequest.setPage(p);
        presenter.evaluate(evaluationRequest,false);

    }

    // refresh
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 makes showEvaluation clear the old list before adding results.
        evaluationRequest.setPage(1);
        presenter.evaluate(evaluationRequest,false);
    }

    /*监听分享状态*/
    @Override
    public void onShareSuccess() {
        // Each share outcome gives the user a short toast; ending the share does nothing.
        ToastUtils.showToast(context, "分享成功");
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
    public void onShareEnd() {

    }


}
