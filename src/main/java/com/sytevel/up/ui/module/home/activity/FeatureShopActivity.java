/*
 * Shows a two-pane category screen, with a ListView of category titles on the left and a
 * two-column vlayout grid of items on the right. initPresenter asks the presenter for the titles.
 * showLeftTitles puts a local "推荐" entry in front, selects it and requests RECOMMEND content. Each
 * showRightContents call rebuilds the grid. Tapping a left row updates the selection flags and
 * requests that row's content, and tapping a grid item opens a detail screen. The share button
 * asks the presenter for share text, which comes back through showFeatureShopMessage and opens a
 * share dialog whose callbacks report the outcome with toasts.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.model.ItemDetail;
import com.sytevel.lib_base.weight.ShareDialog;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.request.FeatureRightContentRequest;
import com.sytevel.lib_commom.api.newApi.response.FeatureShopLeftTitleResponse;
import com.sytevel.lib_commom.api.newApi.response.FeatureShopRightContentResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.FeatureRightAdapter;
import com.sytevel.up.ui.module.home.adapter.category.FeatureShopLeftAdapter;
import com.sytevel.up.ui.module.home.contract.FeatureShopListView;
import com.sytevel.up.ui.module.home.presenter.FeatureShopPresenter;
import com.sytevel.up.ui.module.home.remote.FeatureApi;
import com.sytevel.up.ui.module.shopcar.adapter.NoDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeatureShopActivity extends BaseActivity<FeatureShopPresenter, FeatureApi> implements AdapterView.OnItemClickListener, BaseDelegateAdapter.OnItemClickListener<FeatureShopRightContentResponse.ListBean>, ShareDialog.ShareCallback, FeatureShopListView {

    @BindView(R.id.left_list)
    ListView leftList;
    @BindView(R.id.right_list)
    RecyclerView rightList;

    @BindView(R.id.mSearch)
    ImageView mSearch;

    @BindView(R.id.mShare)
    ImageView mShare;
    FeatureShopLeftAdapter leftAdapter;
    @BindView(R.id.edtid)
    EditText edtid;
    /**
     * Holds the most recent content query. A new object is built for every selection, so only the
     * type or the parent id is set, never a leftover of both.
     */
    private FeatureRightContentRequest rightRequest;


    /**
     * Backing list shared with leftAdapter. Each position here matches the ListView row position,
     * index 0 is the local recommend entry, and selection is a flag stored on each bean.
     */
    private List<FeatureShopLeftTitleResponse.ListBean> leftTitles = new ArrayList<>();
    private ShareDialog shareDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feature_shop;
    }

    @Override
    public void initModel() {
        model = new FeatureApi();
    }

    @Override
    public void initPresenter() {
        // The activity is passed both as the context and as the view that receives the results.
        presenter = new FeatureShopPresenter(getClass().getName(), this, model, this);
        // The titles arrive in showLeftTitles, which uses leftAdapter, so initView must have
        // created the adapter before that response is delivered.
        presenter.loadLeftTitles();
    }

    @Override
    public void initView() {
        setTitleText("地方馆");
        // Prepares the grid side, whose inherited adapters and delegateAdapter fields are filled
        // in showRightContents.
        initRecyclerView(rightList);
        leftAdapter = new FeatureShopLeftAdapter(context, leftTitles);
        leftList.setAdapter(leftAdapter);
        leftList.setOnItemClickListener(this);
        mSearch.setVisibility(View.VISIBLE);
        mShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLeftTitles(List<FeatureShopLeftTitleResponse.ListBean> data) {
        // 第一个标签为本地添加的“推荐”
        List<FeatureShopLeftTitleResponse.ListBean> data2 = new ArrayList<>();
        FeatureShopLeftTitleResponse.ListBean listBean = new FeatureShopLeftTitleResponse.ListBean();
        listBean.setName("推荐");
        data2.add(listBean);
        // For example, 3 server categories give 4 rows: index 0 is the local entry and server item
        // i sits at index i+1.
        data2.addAll(data);

        data2.get(0).setSelect(true);
        leftTitles.addAll(data2);
        leftAdapter.notifyDataSetChanged();

        // Loads recommendation content first so the right pane matches the preselected row 0.
        rightRequest = new FeatureRightContentRequest();
        rightRequest.setTypeData("RECOMMEND");
        presenter.loadRightContent(rightRequest);
    }

    @Override
    public void showRightContents(List<FeatureShopRightContentResponse.ListBean> data1) {

        // Drops the previous grid and footer so each response replaces the content instead of
        // stacking below it.
        if (adapters.size() > 0) {
            adapters.clear();
        }

        // Two columns, with gaps and margins scaled by AutoUtils in proportion to screen height.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setVGap(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(6));
        gridLayoutHelper.setHGap(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(6));
        gridLayoutHelper.setMarginTop(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(6));
        gridLayoutHelper.setMarginRight(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(3));
        // With auto-expand off, an odd count leaves the last cell at column width; for example, 5
        // items end with one half-width cell.
        gridLayoutHelper.setAutoExpand(false);

        FeatureRightAdapter gridAdapter = new FeatureRightAdapter(context, data1, gridLayoutHelper, data1.size());
        adapters.add(gridAdapter);

        gridAdapter.setItemClickListener(this);

        // A single-row footer placed after the grid, so it appears below the items even when the
        // list is empty.
        adapters.add(new NoDataAdapter(context, new com.alibaba.android.vlayout.layout.SingleLayoutHelper(), "没有更多了"));

        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFeatureShopMessage(String data) {
        // A null share text opens no dialog.
        if (data != null) {
            showShareDialog(data);
        }
    }

    @Override
    protected void onReload() {
        super.onReload();
        // Rebuilds the presenter, which starts the title request again.
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks only the tapped row as selected and clears the flag on every other row.
        for (int i = 0; i < leftTitles.size(); i++) {
            if (position == i)
                leftTitles.get(i).setSelect(true);
            else
                leftTitles.get(i).setSelect(false);
        }
        leftAdapter.notifyDataSetChanged();
        rightRequest = new FeatureRightContentRequest();
        // 第0项为推荐，其余按分类id查询
        if (position == 0){
            rightRequest.setTypeData("RECOMMEND");
        }else {
            rightRequest.setParentId(leftTitles.get(position).getId());
        }
        presenter.loadRightContent(rightRequest);

    }

    @Override
    public void onItemClick2(int position, FeatureShopRightContentResponse.ListBean data) {
        // Passes the clicked bean to the detail screen.
        ActivityLauncher.startWithData(this, AreaShopDetailActivity.class, data);
    }

    @OnClick({R.id.mSearch, R.id.mShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSearch:
                ActivityLauncher.start(this, SearchAreashopActivity.class);
                break;
            case R.id.mShare:
                if (presenter != null) {
                    CommonShareRequest request = new CommonShareRequest();
                    // The presenter's reply comes back through showFeatureShopMessage.
                    request.setType("DISTRICT_HOME_PAGE");
                    presenter.share(request);
                }
                break;
        }
    }

    @Override
    public void onShareSuccess() {
        ToastUtils.showToast(context, "分享成功");
    }

    @Override
    public void onShareFailed() {
        ToastUtils.showToast(context, "分享失败");
    }

    @Override
    public void onShareCancel() {
        // Uses edtid's window token to hide the soft keyboard when sharing is cancelled.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtid, InputMethodManager.SHOW_FORCED);// 强制显示键盘
        imm.hideSoftInputFromWindow(edtid.getWindowToken(), 0);//强制隐藏键盘
        ToastUtils.showToast(context, "分享已取消");
    }

    @Override
    public void onShareEnd() {

    }

    /**
     * Builds a new dialog on every call. The summary is the server text, and the detail is an
     * image URL made of the configured picture base plus a fixed path.
     */
    public void showShareDialog(String data) {
        shareDialog = new ShareDialog(this, this,2,"");
        shareDialog.setShareCallback(this);
        ItemDetail itemDetail = new ItemDetail();
        itemDetail.setSubtitle("精选全国地道特产，探秘各地风物，健康放心购");
        itemDetail.setTitle("特色示例馆-示例网");
        itemDetail.setSummary(data);
        itemDetail.setDetail(SharedPreferencesUtils.getInstance(context).getPicConfig() + "static/201811/b7cd9da0-e6f2-11e8-a3f2-39f59ef26fd1.png");
        shareDialog.setItemDetail(itemDetail);
        // prepare runs after the item detail is set and before show.
        shareDialog.prepare();
        shareDialog.show();
    }
}
