/*
 * Renders one home-page section as a single row in a vlayout DelegateAdapter: a large rounded
 * image taken from the first content entry and four smaller tiles taken from entries 1 to 4. The
 * constructor keeps the activity, the layout helper and the section bean. getItemCount returns 1,
 * so one holder is created and bound. Binding fills each slot from the entry's own image, name and
 * description, falls back to the entry's nested data object when those are empty, and then makes
 * the adapter the click listener of the five views. onClick maps the clicked view back to a
 * content index, opens a screen chosen by that entry's type string, and records an analytics
 * event.
 */
package com.sytevel.up.ui.module.home.adapter.home;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.HomeInfoResponse;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.home.activity.FreeBuyGoodsActivity;
import com.sytevel.up.ui.module.home.activity.GroupBuyActivity;
import com.sytevel.up.ui.module.home.activity.GroupBuyGoodsListActivity;
import com.sytevel.up.ui.module.home.activity.TopGoodsClassifyActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Keeps no item list of its own. Everything shown and every click target is read from the single
 * childBean given to the constructor, and no method here replaces it.
 */
public class HomeItemAdapter_3 extends DelegateAdapter.Adapter implements View.OnClickListener {

    /**
     * Returned as is by onCreateLayoutHelper, so vlayout places this row with the
     * SingleLayoutHelper passed in.
     */
    private LayoutHelper layoutHelper;
    protected LayoutInflater inflater;

    private Activity activity;
    /**
     * Read again on every bind and every click. Its contents list is indexed 0 to 4, and each
     * index matches one clickable view: mRounImage, then mLayout1 to mLayout4.
     */
    private HomeInfoResponse.ListBean.ChildrenBean childBean;

    /**
     * The activity is used as the context for inflating, image loading, launching screens and the
     * analytics call.
     */
    public HomeItemAdapter_3(Activity activity, SingleLayoutHelper layoutHelper, HomeInfoResponse.ListBean.ChildrenBean bean) {
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.childBean = bean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is passed on but createHolder ignores it and always inflates home_item_5,
        // because this adapter has only one kind of row.
        return createHolder(parent, viewType);
    }

    @NonNull
    public BaseRecyclerHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.home_item_5, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a BaseRecyclerHolder.
        bindViewHolder((BaseRecyclerHolder) holder, position);
    }

    /**
     * position is not used, since there is only one row. All content comes from childBean, and
     * slot k of the layout is filled from contents entry k.
     */
    public void bindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        RoundedImageView mRounImage = (RoundedImageView) holder.getView(R.id.mRounImage);
        TextView mainTitle = holder.getTextView(R.id.mainTitle);
        TextView secondTitle = holder.getTextView(R.id.secondTitle);
        ImageView mImage = holder.getImageView(R.id.mImage);
        LinearLayout mLayout1 = (LinearLayout) holder.getView(R.id.mLayout1);
        TextView mainTitle1 = holder.getTextView(R.id.mainTitle1);
        TextView secondTitle1 = holder.getTextView(R.id.secondTitle1);
        ImageView mImage1 = holder.getImageView(R.id.mImage1);
        LinearLayout mLayout2 = (LinearLayout) holder.getView(R.id.mLayout2);
        TextView mainTitle2 = holder.getTextView(R.id.mainTitle2);
        TextView secondTitle2 = holder.getTextView(R.id.secondTitle2);
        ImageView mImage2 = holder.getImageView(R.id.mImage2);
        LinearLayout mLayout3 = (LinearLayout) holder.getView(R.id.mLayout3);
        TextView mainTitle3 = holder.getTextView(R.id.mainTitle3);
        TextView secondTitle3 = holder.getTextView(R.id.secondTitle3);
        ImageView mImage3 = holder.getImageView(R.id.mImage3);
        LinearLayout mLayout4 = (LinearLayout) holder.getView(R.id.mLayout4);
        LinearLayout mLayout = (LinearLayout) holder.getView(R.id.mLayout);
        // Sets the rounded image's height to mLayout's current height so the large image lines up
        // with it; before mLayout has been laid out the image keeps its own height. The cast
        // assumes the image's parent is a LinearLayout.
        if (mRounImage.getLayoutParams() != null && mLayout.getHeight() > 0) {
            int height = mLayout.getHeight();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRounImage.getLayoutParams();
            layoutParams.height = height;
            mRounImage.setLayoutParams(layoutParams);
        }
        // When contents is null or empty, no image or text is set. The click listeners below are
        // still attached, and onClick checks the index again.
        if (childBean.getContents() != null && childBean.getContents().size() > 0) {
            // Entry 0 fills only the large image; its name and description are never shown. The
            // URL is the entry's own image, or data.data.front when that is empty. If either
            // nested object is null, no load call is made for this view.
            if (childBean.getContents().get(0) != null) {
                String url1 = childBean.getContents().get(0).getImage();
                if (!StringUtils2.isEmpty(url1)) {
                    ImageLoader.loadFitImage(activity, url1, mRounImage, R.mipmap.icon_z_default3);
                } else {
                    HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX dataBeanX = childBean.getContents().get(0).getData();
                    if (dataBeanX != null) {
                        HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX.DataBean data = dataBeanX.getData();
                        if (data != null) {
                            ImageLoader.loadFitImage(activity, data.getFront(), mRounImage, R.mipmap.icon_z_default3);
                        }
                    }
                }
            }

            // Entry 1 fills mImage, mainTitle and secondTitle. The size check comes before get(1).
            // With 3 entries, for example, the blocks for entries 1 and 2 run, and those for
            // entries 3 and 4 are skipped, so those tiles stay unset.
            if (childBean.getContents().size() > 1 && childBean.getContents().get(1) != null) {
                // Fetched once and used as the fallback source for the image, the name and the
                // description of this entry.
                HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX dataBeanX = childBean.getContents().get(1).getData();
                String url2 = childBean.getContents().get(1).getImage();
                if (!StringUtils2.isEmpty(url2)) {
                    ImageLoader.loadFitImage(activity, url2, mImage, R.mipmap.icon_z_default1);
                } else if (dataBeanX != null) {
                    HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX.DataBean data = dataBeanX.getData();
                    if (data != null) {
                        ImageLoader.loadFitImage(activity, data.getFront(), mImage, R.mipmap.icon_z_default1);
                    }
                }

                // An empty entry name falls back to dataBeanX.getName(). If dataBeanX is also
                // null, the title is left as it was.
                if (!StringUtils2.isEmpty(childBean.getContents().get(1).getName())) {
                    ViewUtils.setViewText(mainTitle, childBean.getContents().get(1).getName());
                } else {
                    if (dataBeanX != null) {
                        ViewUtils.setViewText(mainTitle, dataBeanX.getName());
                    }
                }

                // An empty description falls back to the data object's advertisement text, with
                // the same null rule as the title.
                if (!StringUtils2.isEmpty(childBean.getContents().get(1).getDescription())) {
                    ViewUtils.setViewText(secondTitle, childBean.getContents().get(1).getDescription());
                } else {
                    if (dataBeanX != null) {
                        ViewUtils.setViewText(secondTitle, dataBeanX.getAdvertisement());
                    }
                }
            }

            // Entry 2 fills mImage1, mainTitle1 and secondTitle1. The view suffixes run one lower
            // than the content index, while mLayout suffixes match it; onClick relies on that
            // mapping.
            if (childBean.getContents().size() > 2 && childBean.getContents().get(2) != null) {
                HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX dataBeanX = childBean.getContents().get(2).getData();
                String url3 = childBean.getContents().get(2).getImage();
                if (!StringUtils2.isEmpty(url3)) {
                    ImageLoader.loadFitImage(activity, url3, mImage1, R.mipmap.icon_z_default1);
                } else if (dataBeanX != null) {
                    HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX.DataBean data = dataBeanX.getData();
                    if (data != null) {
                        ImageLoader.loadFitImage(activity, data.getFront(), mImage1, R.mipmap.icon_z_default1);
                    }
                }

                if (!StringUtils2.isEmpty(childBean.getContents().get(2).getName())) {
                    ViewUtils.setViewText(mainTitle1, childBean.getContents().get(2).getName());
                } else {
                    if (dataBeanX != null) {
                        ViewUtils.setViewText(mainTitle1, dataBeanX.getName());
                    }
                }

                if (!StringUtils2.isEmpty(childBean.getContents().get(2).getDescription())) {
                    ViewUtils.setViewText(secondTitle1, childBean.getContents().get(2).getDescription());
                } else {
                    if (dataBeanX != null) {
                        ViewUtils.setViewText(secondTitle1, dataBeanX.getAdvertisement());
                    }
                }
            }

            // Entry 3 fills mImage2, mainTitle2 and secondTitle2. It uses the same image, name and
            // description fallbacks as entry 1.
            if (childBean.getContents().size() > 3 && childBean.getContents().get(3) != null) {
                HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX dataBeanX = childBean.getContents().get(3).getData();
                String url4 = childBean.getContents().get(3).getImage();
                if (!StringUtils2.isEmpty(url4)) {
                    ImageLoader.loadFitImage(activity, url4, mImage2, R.mipmap.icon_z_default1);
                } else if (dataBeanX != null) {
                    HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX.DataBean data = dataBeanX.getData();
                    if (data != null) {
                        ImageLoader.loadFitImage(activity, data.getFront(), mImage2, R.mipmap.icon_z_default1);
                    }
                }

                if (!StringUtils2.isEmpty(childBean.getContents().get(3).getName())) {
                    ViewUtils.setViewText(mainTitle2, childBean.getContents().get(3).getName());
                } else {
                    if (dataBeanX != null) {
                        ViewUtils.setViewText(mainTitle2, dataBeanX.getName());
                    }
                }

                if (!StringUtils2.isEmpty(childBean.getContents().get(3).getDescription())) {
                    ViewUtils.setViewText(secondTitle2, childBean.getContents().get(3).getDescription());
                } else {
                    if (dataBeanX != null) {
                        ViewUtils.setViewText(secondTitle2, dataBeanX.getAdvertisement());
                    }
                }
            }

            // Entry 4 fills mImage3, mainTitle3 and secondTitle3. It is the last slot, and entries
            // past index 4 are never shown.
            if (childBean.getContents().size() > 4 && childBean.getContents().get(4) != null) {
                HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX dataBeanX = childBean.getContents().get(4).getData();
                String url5 = childBean.getContents().get(4).getImage();
                if (!StringUtils2.isEmpty(url5)) {
                    ImageLoader.loadFitImage(activity, url5, mImage3, R.mipmap.icon_z_default1);
                } else if (dataBeanX != null) {
                    HomeInfoResponse.ListBean.ChildrenBean.ContentsBean.DataBeanX.DataBean data = dataBeanX.getData();
                    if (data != null) {
                        ImageLoader.loadFitImage(activity, data.getFront(), mImage3, R.mipmap.icon_z_default1);
                    }
                }

                if (!StringUtils2.isEmpty(childBean.getContents().get(4).getName())) {
                    ViewUtils.setViewText(mainTitle3, childBean.getContents().get(4).getName());
                } else {
                    if (dataBeanX != null) {
                        ViewUtils.setViewText(mainTitle3, dataBeanX.getName());
                    }
                }

                if (!StringUtils2.isEmpty(childBean.getContents().get(4).getDescription())) {
                    ViewUtils.setViewText(secondTitle3, childBean.getContents().get(4).getDescription());
                } else {
                    if (dataBeanX != null) {
                        ViewUtils.setViewText(secondTitle3, dataBeanX.getAdvertisement());
                    }
                }
            }
        }

        // Attached on every bind, even for slots whose entry is absent. Clicks on those are
        // dropped by the bounds check in onClick.
        mRounImage.setOnClickListener(this);
        mLayout1.setOnClickListener(this);
        mLayout2.setOnClickListener(this);
        mLayout3.setOnClickListener(this);
        mLayout4.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // Always one row, holding all five slots.
        return 1;
    }

    @Override
    public void onClick(View v) {
        // Starts at 0, so a click from any id not listed in the switch is treated as a click on
        // entry 0.
        int position = 0;
        switch (v.getId()) {
            case R.id.mRounImage:
                position = 0;
                break;
            case R.id.mLayout1:
                position = 1;
                break;
            case R.id.mLayout2:
                position = 2;
                break;
            case R.id.mLayout3:
                position = 3;
                break;
            case R.id.mLayout4:
                position = 4;
                break;
        }
        // Drops the click when the index has no entry. For example, with 2 entries a tap on
        // mLayout3 gives position 3, and 3 >= 2 returns here before any screen opens or any event
        // is logged.
        if (childBean.getContents() == null || position >= childBean.getContents().size()
                || childBean.getContents().get(position) == null) {
            return;
        }
        String type = childBean.getContents().get(position).getType();
        // When the entry has no data object, id stays 0 and title stays "". These defaults are
        // still passed to the screens that take them.
        int id = 0;
        String title = "";
        if (childBean.getContents().get(position).getData() != null) {
            id = childBean.getContents().get(position).getData().getId();
            title = childBean.getContents().get(position).getData().getName();
        }
        // A null or unlisted type opens nothing, but the analytics event below is still sent.
        if (type != null) {
            switch (type) {
                case "PRODUCT":
                    //农产品详情
                    ActivityLauncher.start(activity, CommonGoodsDetealActivity.class, id);
                    break;
                case "PRODUCT_CATEGORY":
                    //产品类别
                    ActivityLauncher.start(activity, TopGoodsClassifyActivity.class, id, title);
                    break;
                case "ZERO_BUY":
                    //0元购
                    ActivityLauncher.start(activity, FreeBuyGoodsActivity.class);
                    break;
                case "GROUP_BUY": //具体的团列表
                    // GROUP_BUY passes the entry's targetId rather than the data id used by the
                    // other cases.
                    ActivityLauncher.start(activity, GroupBuyActivity.class, childBean.getContents().get(position).getTargetId());
                    break;
                case "ACTIVITY":  //具体的活动
                    break;
                case "SHOP":  //店铺
                    ActivityLauncher.start(activity, ShopActivity.class, id);
                    break;
                case "GROUP_LIST":  //拼团列表
                    ActivityLauncher.start(activity, GroupBuyGoodsListActivity.class);
                    break;
            }
        }
        // Logged for every click that passes the bounds check, whatever the type, including
        // ACTIVITY, which opens nothing.
        AreaStatistics.onEvent(activity, "home_3");
    }
}
