/*
 * Shows one free-buy item whose price friends help pay down, reading its id from the launch intent
 * into freeBuyId. The presenter loads a price template and the item detail, and reloads both in
 * onResumeData. showFreeDetail stores the detail, requests the supporter list (shown by
 * showZezoList as chat bubbles), fills texts and the banner, and switches the layout by raise
 * condition. In the DOING state the presenter runs a countdown that calls showFreeCountdown on
 * each tick and onFreeCountdownFinished at the end, which reloads the detail. The help button in
 * DOING asks the presenter for share text, which returns through showFreeGoodsMessage and opens a
 * share dialog.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.analytics.agent.AreaStatistics;
import com.greendao.dblib.PriceTemplateDao;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_base.weight.scrollview.MyScrollView;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.FreeChatMesageResponse;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.request.FreeDetealRequest;
import com.sytevel.lib_commom.api.newApi.response.FreeDetealResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoPriceTempLateResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoZGListResponse;
import com.sytevel.lib_utils.DateUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.NullableFlag;
import com.sytevel.up.ui.MainActivity;
import com.sytevel.up.ui.module.home.remote.FreeGoodsApi;
import com.sytevel.up.ui.module.home.adapter.FreeChatMessageAdapter;
import com.sytevel.up.ui.module.home.adapter.LocalDataAdapter;
import com.sytevel.up.ui.module.home.listener.OnContentReadyListener;
import com.sytevel.up.ui.module.home.contract.FreeGoodsView;
import com.sytevel.up.ui.module.home.presenter.FreeDetailPresenter;
import com.sytevel.up.ui.module.shopcar.activity.MeOrderActivity;
import com.sytevel.up.weight.MyText;
import com.sytevel.up.weight.banner.CenterScrollListener;
import com.sytevel.up.weight.banner.OverFlyingLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FreeBuyDetailActivity extends BaseActivity<FreeDetailPresenter, FreeGoodsApi>
        implements ShareDialog.ShareCallback, MyScrollView.OnScrollListener ,OnContentReadyListener,FreeGoodsView{

    /**
     * Banner image URIs backing the LocalDataAdapter; setBanner clears and refills this same list
     * on each detail load.
     */
    private List<String> mDatas = new ArrayList<>();
    /**
     * Item id from the launch intent, or 0 when the extra is missing; used for every detail load
     * and in the share parameters.
     */
    private int freeBuyId;

    @BindView(R.id.tv_bargain)
    TextView tv_bargain;

    @BindView(R.id.tv_all_freebuy)
    TextView tv_all_freebuy;

    @BindView(R.id.recycler_banner)
    RecyclerView recyclerView;

    @BindView(R.id.hour)
    TextView hour;

    @BindView(R.id.minutes)
    TextView minutes;

    @BindView(R.id.seconds)
    TextView seconds;

    @BindView(R.id.mMeHaveMoney)
    LinearLayout mMeHaveMoney;

    @BindView(R.id.mTimeLayout)
    LinearLayout mTimeLayout;

    @BindView(R.id.mSuccessTv)
    TextView mSuccessTv;

    @BindView(R.id.mPriceTv_1)
    MyText mPriceTv_1;

    @BindView(R.id.mPriceTv_2)
    MyText mPriceTv_2;

    @BindView(R.id.mt_costprice)
    MyText mt_costprice;

    @BindView(R.id.judge_recyclerview)
    RecyclerView mJudgeRecy;

    @BindView(R.id.vs)
    MyScrollView mMyScrollView;

    @BindView(R.id.ll_tabTopView)
    LinearLayout mTopTabViewLayout;

    @BindView(R.id.ll_tabView)
    LinearLayout mTabViewLayout;

    @BindView(R.id.tv_topView)
    LinearLayout mTopView;

    @BindView(R.id.helpforFrends)
    TextView helpforFrends;

    @BindView(R.id.mRounImage2)
    CircleImageView mRounImage2;

    @BindView(R.id.mActivityName)
    TextView mActivityName;

    @BindView(R.id.mEmptyData)
    LinearLayout mEmptyData;

    @BindView(R.id.mGoodsName)
    TextView mGoodsName;

    @BindView(R.id.mGoodsSubject)
    TextView mGoodsSubject;

    /**
     * Recreated by each setBanner call, so the banner takes a new layout manager whenever detail
     * data arrives.
     */
    private OverFlyingLayoutManager bannerLayoutManager;
    /**
     * One shared instance, so setBanner can remove it before adding it and keep it registered only
     * once.
     */
    private final CenterScrollListener centerScrollListener = new CenterScrollListener();
    private DelegateAdapter delegateAdapter;
    private FreeChatMessageAdapter chatAdapter;
    /**
     * Holds at most the one chat adapter at a time; showZezoList clears it before adding the new
     * one.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private ShareDialog shareHelper;
    /**
     * Shared with the chat adapter: buildChatMessages clears and refills this list in place, two
     * entries per supporter.
     */
    private List<FreeChatMesageResponse> chatMessages = new ArrayList<>();
    /**
     * Carries the item id for the supporter-list request; showFreeDetail and
     * onFreeCountdownFinished act only when it is non-null.
     */
    private FreeDetealRequest detailRequest = null;
    /**
     * Read once from PriceTemplateDao in initView; templates saved later by showZezoPriceTemplate
     * reach it only when a new screen reads the DAO.
     */
    private ZezoPriceTempLateResponse priceTemplate = null;
    /**
     * Last detail received; the help button and the share dialog read its raise condition and
     * images.
     */
    private FreeDetealResponse detailResponse = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_buy_detail;
    }

    @Override
    public void initModel() {
        model = new FreeGoodsApi();
    }

    @Override
    public void initPresenter() {
        // The request copies freeBuyId at this point, so initView must already have read the
        // intent extra or the request holds 0.
        presenter = new FreeDetailPresenter(getClass().getName(),context,model,this);
        detailRequest = new FreeDetealRequest();
        detailRequest.setZeroConcretId(freeBuyId);
        // The template is cached by showZezoPriceTemplate, while the detail result flows into
        // showFreeDetail.
        presenter.loadPriceTemplate();
        presenter.loadFreeDetail(freeBuyId,true);
    }

    @Override
    protected void onResumeData() {
        super.onResumeData();
        // Runs both loads again on resume, so returning to the screen refreshes amounts, state and
        // countdown.
        presenter.loadPriceTemplate();
        presenter.loadFreeDetail(freeBuyId,true);
    }

    @Override
    public void initView() {
        freeBuyId = getIntent().getIntExtra(ActivityLauncher.EXTRA_ID,0);
        setTitleText(getString(R.string.title_freebuy));
        mMyScrollView.setOnScrollListener(this);
        // May be null or empty; buildChatMessages then falls back to a fixed support message.
        priceTemplate =  PriceTemplateDao.getPriceTemplate();
        setUpJudgeRecycler();
        // Avatar of the logged-in user from stored preferences, with a placeholder image.
        ImageLoader.loadCroppedImage(context, SharedPreferencesUtils.getInstance(context).getUserPic(), mRounImage2,R.mipmap.icon_z_default1);
    }

    @OnClick({R.id.helpforFrends,R.id.tv_all_freebuy,R.id.tv_bargain})
    public void onViewClicked(View view){
        // Each button's action depends on which buttons updateRaiseState made visible for the
        // current raise condition.
        switch (view.getId()){
            case R.id.tv_bargain:
                // Opens the main screen on tab 3 first and then the order screen, so the order
                // screen is on top and going back lands on that tab.
                ActivityLauncher.startWithTab(FreeBuyDetailActivity.this, MainActivity.class,3);
                ActivityLauncher.start(FreeBuyDetailActivity.this, MeOrderActivity.class,0);
                break;
            case R.id.tv_all_freebuy:
                // A NullableFlag with selected false is posted to subscribers before this screen
                // closes.
                NullableFlag flag =new NullableFlag();
                flag.setSelected(false);
                EventBusManager.getInstance().post(flag);
                finish();
                break;
            case R.id.helpforFrends:
                if(detailResponse!=null && detailResponse.getZeroConcret()!=null){
                    // The same button shares in DOING, does nothing in SUCCESS and leaves like the
                    // all-items button in FAIL.
                    switch (detailResponse.getZeroConcret().getRaiseCondition()){
                        case "DOING":
                            if(presenter!=null){
                                CommonShareRequest shareRequest = new CommonShareRequest();
                                shareRequest.setType("ZERO");
                                Map<String, String> params = new HashMap<>();
                                // The id goes as a string, e.g. 42 becomes "42".
                                params.put("zeroConcretId",""+freeBuyId);
                                shareRequest.setParams(params);
                                presenter.share(shareRequest);
                            }
                            break;
                        case "SUCCESS":
                            break;
                        case "FAIL":
                            NullableFlag flag1 =new NullableFlag();
                            flag1.setSelected(false);
                            EventBusManager.getInstance().post(flag1);
                            finish();
                            break;
                    }
                }
                break;
        }
    }


    /**
     * 初始化评价的recyclerview
     */
    private void setUpJudgeRecycler() {
        // Skipped when the view was not bound, in which case delegateAdapter stays null.
        if (mJudgeRecy != null) {
            VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            mJudgeRecy.setRecycledViewPool(viewPool);
            // Keeps up to ten recycled views of type 0.
            viewPool.setMaxRecycledViews(0, 10);
            delegateAdapter = new DelegateAdapter(layoutManager, false);
            mJudgeRecy.setAdapter(delegateAdapter);
            mJudgeRecy.setLayoutManager(layoutManager);
            // Nested scrolling is off so the list moves with the outer MyScrollView, whose scroll
            // drives onScrolled.
            mJudgeRecy.setNestedScrollingEnabled(false);
        }
    }


    /**
     * 滚动超过标签栏时将其吸顶，否则放回原位
     */
    @Override
    public void onScrolled(int y) {
        // Sticky tab bar: mTopView moves between the inline holder and the top holder by comparing
        // scroll offset with the inline holder's top. With the holder at top 500, y = 600 moves it
        // up, and y = 400 moves it back.
        LinearLayout mTabViewLayout = this.mTabViewLayout;
        int visibleTop = mTabViewLayout.getTop();
        if (y > 0 && y >= visibleTop) {
            // The parent checks stop a view from being removed and added again on every scroll
            // event once it is already in the right place.
            if (mTopView.getParent() != mTopTabViewLayout) {
                mTabViewLayout.removeView(mTopView);
                mTopTabViewLayout.addView(mTopView);
            }
        }else {
            if (mTopView.getParent() != mTabViewLayout) {
                mTopTabViewLayout.removeView(mTopView);
                mTabViewLayout.addView(mTopView);
            }
        }
    }

    @Override
    public void onContentReady() {

    }

    /**
     * 显示免费代言详情数据
     */
    @Override
    public void showFreeDetail(final FreeDetealResponse freeDetealResponse) {
        if(freeDetealResponse!=null){
            // Stored before anything else so later clicks and sharing see this response.
            detailResponse = freeDetealResponse;

            if(detailRequest!=null){
                // The supporter list is loaded after each detail response, so its result always
                // follows a detail refresh.
                presenter.loadFreeZGList(detailRequest);
            }
            
            updateRaiseState(freeDetealResponse);

            ViewUtils.setViewText(mGoodsName,freeDetealResponse.getName());
            ViewUtils.setViewText(mGoodsSubject,freeDetealResponse.getBrief());
            if(mt_costprice!=null){
                double soldPrice = freeDetealResponse.getSoldPrice();
                // Amounts come in hundredths: a soldPrice of 9900 shows "99.0".
                mt_costprice.setTexts("价值",""+(soldPrice/100),"元");
            }

            if(freeDetealResponse.getData()!=null){
                List<String> urles = new ArrayList<>();
                // Uses every banner URI in order, or only the front image when the banner list is
                // null or empty.
                if(freeDetealResponse.getData().getBanner()!=null && freeDetealResponse.getData().getBanner().size()>0 ){
                    for (int i=0;i<freeDetealResponse.getData().getBanner().size();i++){
                        urles.add(freeDetealResponse.getData().getBanner().get(i).getUri());
                    }
                }else{
                    urles.add(freeDetealResponse.getData().getFront());
                }
                setBanner(urles);
            }

            // The name shown is the logged-in user's, not one taken from the response.
            ViewUtils.setViewText(mActivityName,SharedPreferencesUtils.getInstance(context).getUserName());
            if(freeDetealResponse.getZeroConcret()!=null){
                if(mPriceTv_1 != null){
                    double raiseTotal = freeDetealResponse.getZeroConcret().getRaiseTotal();
                    mPriceTv_1.setTexts("已支持",""+(raiseTotal/100),"元，");
                }
                if(mPriceTv_2 != null){
                    double soldPrice = freeDetealResponse.getSoldPrice();
                    double raiseTotal = freeDetealResponse.getZeroConcret().getRaiseTotal();
                    // Remaining amount is price minus raised, e.g. (9900 - 2550) / 100 shows 73.5.
                    mPriceTv_2.setTexts("还差",""+((soldPrice-raiseTotal)/100),"元");
                }
            }
        }
    }


    private void setBanner(List<String> uris) {
        mDatas.clear();
        mDatas.addAll(uris);
        // These four sizes are only logged and do not affect the banner.
        int sw = com.zhy.autolayout.config.AutoLayoutConifg.getInstance().getScreenWidth();
        int sh = com.zhy.autolayout.config.AutoLayoutConifg.getInstance().getDesignWidth();
        int dw = com.zhy.autolayout.config.AutoLayoutConifg.getInstance().getDesignHeight();
        int dh = com.zhy.autolayout.config.AutoLayoutConifg.getInstance().getScreenHeight();
        Log.d("banner",sw+"---"+dh+"----"+sh+"---"+dw);
        bannerLayoutManager = new OverFlyingLayoutManager(0.8f, 115, 0);
        // A new adapter is built over mDatas each time instead of notifying the old one.
        recyclerView.setAdapter(new LocalDataAdapter(mDatas,FreeBuyDetailActivity.this));
        recyclerView.setLayoutManager(bannerLayoutManager);
        // Removing first means repeated detail loads never stack copies of the listener.
        recyclerView.removeOnScrollListener(centerScrollListener);
        recyclerView.addOnScrollListener(centerScrollListener);
    }

    /**
     * 更新状态布局
     */
    private void updateRaiseState(FreeDetealResponse freeDetealResponse) {
        if (freeDetealResponse.getZeroConcret() != null) {
            // Each state sets the full visibility of the time, amount, success, help, all-items
            // and bargain views, so any earlier state's layout is overwritten.
            switch (freeDetealResponse.getZeroConcret().getRaiseCondition()) {
                case "DOING":
                    ViewUtils.setViewVisibility(mTimeLayout, View.VISIBLE);
                    ViewUtils.setViewVisibility(mMeHaveMoney, View.VISIBLE);
                    ViewUtils.setViewVisibility(mSuccessTv, View.GONE);
                    ViewUtils.setViewVisibility(tv_all_freebuy, View.GONE);
                    ViewUtils.setViewVisibility(tv_bargain, View.GONE);
                    ViewUtils.setViewVisibility(helpforFrends,View.VISIBLE);
                    ViewUtils.setViewText(helpforFrends,"召唤好友助力");
                    // Milliseconds left until the end time, parsed in the given pattern and
                    // measured from now; below one second the countdown is neither shown nor
                    // started.
                    long endTime = DateUtils2.parseTime(freeDetealResponse.getZeroConcret().getActiveEndTime(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
                    if (endTime >= 1000) {
                        // The formatted duration is split on ": " and needs at least three parts,
                        // used as hour, minutes and seconds.
                        String dataTime[] = DateUtils2.formatDuration(endTime).split(": ");
                        if (dataTime != null && dataTime.length >= 3) {
                            ViewUtils.setViewText(hour, dataTime[0]);
                            ViewUtils.setViewText(minutes, dataTime[1]);
                            ViewUtils.setViewText(seconds, dataTime[2]);
                        }

                        // Any running countdown is stopped before the new one starts, as resume
                        // and countdown end both reload the detail and come back here.
                        presenter.stopCountdown();
                        presenter.startCountdown(endTime);
                    }
                    break;
                case "SUCCESS":
                    ViewUtils.setViewVisibility(tv_all_freebuy, View.VISIBLE);
                    ViewUtils.setViewVisibility(tv_bargain, View.VISIBLE);
                    ViewUtils.setViewVisibility(helpforFrends,View.GONE);
                    ViewUtils.setViewVisibility(mTimeLayout, View.GONE);
                    ViewUtils.setViewVisibility(mMeHaveMoney, View.GONE);
                    ViewUtils.setViewVisibility(mSuccessTv, View.VISIBLE);
                    break;
                case "FAIL":
                    ViewUtils.setViewVisibility(tv_all_freebuy, View.GONE);
                    ViewUtils.setViewVisibility(tv_bargain, View.GONE);
                    ViewUtils.setViewVisibility(helpforFrends,View.VISIBLE);
                    ViewUtils.setViewVisibility(mTimeLayout, View.GONE);
                    ViewUtils.setViewVisibility(mMeHaveMoney, View.VISIBLE);
                    ViewUtils.setViewVisibility(mSuccessTv, View.VISIBLE);
                    // FAIL reuses the success text view for the timeout message and relabels the
                    // help button, which then leaves the screen when clicked.
                    ViewUtils.setViewText(mSuccessTv, "时间到，代言失败");
                    ViewUtils.setViewText(helpforFrends,"重新代言");
                    break;
            }
        }
    }

    /**
     * 显示代言列表数据
     */
    @Override
    public void showZezoList(ZezoZGListResponse zezoZGListResponse) {
        if(zezoZGListResponse!=null){
            // A null or empty list shows the empty view in place of the chat list.
            if(zezoZGListResponse.getList() !=null && zezoZGListResponse.getList().size()>0){
                ViewUtils.setViewVisibility(mJudgeRecy,View.VISIBLE);
                ViewUtils.setViewVisibility(mEmptyData,View.GONE);

                buildChatMessages(zezoZGListResponse.getList());

                com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
                // The adapter gets the shared chatMessages list just rebuilt above, with a linear
                // layout helper for one column.
                chatAdapter = new FreeChatMessageAdapter(
                        this,chatMessages,
                        layoutHelper,this
                );
                adapters.clear();
                adapters.add(chatAdapter);
                // Swaps in only the new chat adapter, so entries from an earlier load do not pile
                // up.
                delegateAdapter.setAdapters(adapters);
                delegateAdapter.notifyDataSetChanged();
            }else{
                ViewUtils.setViewVisibility(mEmptyData,View.VISIBLE);
                ViewUtils.setViewVisibility(mJudgeRecy,View.GONE);
            }
        }

        // Runs after every list result, even a null one, scrolling the outer view back to the top.
        if(mMyScrollView != null){
            mMyScrollView.smoothScrollTo(0,0);
        }
    }

    /**
     * 显示代言等级价格数据
     */
    @Override
    public void showZezoPriceTemplate(ZezoPriceTempLateResponse zezoPriceTempLateResponse) {
        if(zezoPriceTempLateResponse!=null && zezoPriceTempLateResponse.getList()!=null){
            // Saved only when the response and its list are non-null; the field priceTemplate is
            // not updated here.
            PriceTemplateDao.savePriceTemplate(zezoPriceTempLateResponse);
        }
    }

    @Override
    public void showFreeGoodsMessage(String shareContent) {
        if(shareContent!=null){
            // The share dialog uses the last stored detail; showShareDialog does nothing when it
            // is null.
            showShareDialog(detailResponse,shareContent);
            AreaStatistics.onEvent(context,"feer_7");
        }
    }

    @Override
    public void showFreeCountdown(long endTime) {
        if(endTime >= 1000) {
            // Shows one second less than the value passed, e.g. 5000 ms is shown as 4000 ms;
            // values under 1000 change nothing.
            String dataTime[] = DateUtils2.formatDuration(endTime-1000).split(": ");
            if (dataTime != null && dataTime.length >= 3) {
                ViewUtils.setViewText(hour, dataTime[0]);
                ViewUtils.setViewText(minutes, dataTime[1]);
                ViewUtils.setViewText(seconds, dataTime[2]);
            }
        }
    }

    @Override
    public void onFreeCountdownFinished() {
        if(detailRequest!=null && presenter!=null){
            // Reloads the detail so updateRaiseState applies whatever state the server now
            // reports.
            presenter.loadFreeDetail(freeBuyId,false);
        }
    }

    /**
     * Builds two messages per supporter, a left one from the supporter and a right one with the
     * reply, so three supporters give six messages in order.
     */
    private void buildChatMessages(
            List<ZezoZGListResponse.ListBean> dataList
    ) {
        chatMessages.clear();
        for (int i = 0; i < dataList.size(); i++) {
            FreeChatMesageResponse freeChatMesageResponse = new FreeChatMesageResponse();

            if(dataList.get(i).getAccount()!=null){
                freeChatMesageResponse.setLeftName(dataList.get(i).getAccount().getName());
                freeChatMesageResponse.setImage(dataList.get(i).getAccount().getAvatar());
            }

            if(priceTemplate !=null && priceTemplate.getList()!=null && priceTemplate.getList().size()>0){
                // Every level whose min is at most the supporter's wealth overwrites the message,
                // so the last matching level in list order wins. If none matches, message and type
                // stay unset.
                for (int j = 0;j<priceTemplate.getList().size();j++){
                    if(dataList.get(i).getWealth()>= priceTemplate.getList().get(j).getMin()){
                        if(priceTemplate.getList().get(j).getMin() > priceTemplate.getList().get(j).getMax()){
                            // Both branches put wealth / 100.0 in place of "{0}", e.g. wealth 350
                            // gives "3.5".
                            freeChatMesageResponse.setMsg( priceTemplate.getList().get(j).getContent().replace(
                                    "{0}",""+(dataList.get(i).getWealth()/100.0)
                            ));
                        }else{
                            freeChatMesageResponse.setMsg( priceTemplate.getList().get(j).getContent().replace(
                                    "{0}",""+(dataList.get(i).getWealth()/100.0)
                            ));
                        }
                        freeChatMesageResponse.setType("left");
                    }
                }
            }else{
                // With no usable template, e.g. wealth 1200 gives "我支持12.0元！".
                freeChatMesageResponse.setMsg("我支持"+(dataList.get(i).getWealth()/100.0)+"元！");
                freeChatMesageResponse.setType("left");
            }

            FreeChatMesageResponse freeChatMesageResponse2 = new FreeChatMesageResponse();
            freeChatMesageResponse2.setImage(SharedPreferencesUtils.getInstance(context).getUserPic());
            // Concatenating with "" turns a null reply into the text "null".
            freeChatMesageResponse2.setMsg(dataList.get(i).getReply()+"");
            freeChatMesageResponse2.setType("right");

            chatMessages.add(freeChatMesageResponse);
            chatMessages.add(freeChatMesageResponse2);
        }
    }

    /**
     * 代言中分享弹框
     */
    public void showShareDialog(FreeDetealResponse goodsDetailResponse, String shareContent) {
        // Nothing is shown when the detail is null.
        if (goodsDetailResponse != null) {
            shareHelper = new ShareDialog(context, context, 2, "");
            shareHelper.setShareCallback(this);
            ItemDetail item = new ItemDetail();
            if(goodsDetailResponse.getData()!=null){
                // The share image is the configured picture prefix joined to the front image path;
                // without data the detail stays unset.
                item.setDetail(SharedPreferencesUtils.getInstance(context).getPicConfig()+""+goodsDetailResponse.getData().getFront());
            }
            item.setSubtitle("我在参加乐享商城【砍价享免单】活动，各种特产好货，分享好友砍价就能免费领");
            item.setTitle("Hi,这个商品真不错，帮我砍个价吧！谢谢你哦~");
            item.setSummary(shareContent);
            shareHelper.setItemDetail(item);
            // The dialog is shown first and then prepared; the result comes back through the three
            // share callbacks below.
            shareHelper.show();
            shareHelper.prepare();
        }
    }


    @Override
    public void onShareSuccess() {
        ToastUtils.showToast(context,"分享成功");
    }

    @Override
    public void onShareFailed() {
        ToastUtils.showToast(context,"分享失败");
    }

    @Override
    public void onShareCancel() {
        ToastUtils.showToast(context,"分享已取消");
    }

    @Override
    public void onShareStart() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            // Stops the countdown so ticks no longer reach this screen's views after it is
            // destroyed.
            presenter.stopCountdown();
        }
    }
}
