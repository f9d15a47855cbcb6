/*
 * Binds each found-feed post to a row. bindItem splits the post's data list into one text entry
 * and an ordered list of image entries, fills the header, counter, shop and product views, and
 * nests a three-column FoundGridItemAdapter for the images. Clicks on the detail, comment and like
 * controls go to the FoundActionListener given through setItemClickListener. The shop and product
 * links start activities directly and log an analytics event. layoutIndex, fixed at construction,
 * picks which of two header blocks is made visible.
 */
package com.sytevel.up.ui.module.found.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.filter.FoundActionListener;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FoundOneAdapter extends BaseDelegateAdapter<FoundListResponse.ContentBean> {
    /**
     * Activity used for image loading, the nested grid and the picture preview; the base class's
     * context is used for launching screens and analytics.
     */
    private Activity mActivity;
    private int layoutIndex;
    /**
     * Stays null until setItemClickListener is called; each forwarding click checks it, so clicks
     * before then do nothing.
     */
    private FoundActionListener clickListener = null;

    public void setItemClickListener(FoundActionListener listener) {
        this.clickListener = listener;
    }

    /**
     * mContext is kept as mActivity, while context is handed to the base class.
     */
    public FoundOneAdapter(Activity mContext, Activity context, List<FoundListResponse.ContentBean> data, com.alibaba.android.vlayout.LayoutHelper layoutHepler, int viewCount, int layoutIndex) {
        super(context, data, layoutHepler, viewCount);
        this.mActivity = mContext;
        this.layoutIndex = layoutIndex;
    }

    @Override
    protected int getLayoutId(int pos) {
        return R.layout.item_found_one;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int pos, FoundListResponse.ContentBean valueBean) {
        CircleImageView mHeadIv = (CircleImageView) holder.getView(R.id.mHeadIv);
        TextView mNameTv = holder.getTextView(R.id.mNameTv);
        TextView mTimeTv = holder.getTextView(R.id.mTimeTv);
        TextView mDeleteTv = holder.getTextView(R.id.mDeleteTv);
        TextView mEnterShop = holder.getTextView(R.id.mEnterShop);
        TextView mCoutent = holder.getTextView(R.id.mCoutent);
        TextView mShareTv = holder.getTextView(R.id.mShareTv);
        TextView mMessageTv = holder.getTextView(R.id.mMessageTv);
        ImageView mLoveCheck = holder.getImageView(R.id.mLoveCheck);
        TextView mLoveTv = holder.getTextView(R.id.mLoveTv);

        LinearLayout btn1 = (LinearLayout) holder.getView(R.id.btn1);
        LinearLayout btn2 = (LinearLayout) holder.getView(R.id.btn2);
        LinearLayout btn3 = (LinearLayout) holder.getView(R.id.btn3);


        RecyclerView mRecycleView = holder.getRecyclerView(R.id.mRecycleView);
        LinearLayout mRecommend = (LinearLayout) holder.getView(R.id.mRecommend);
        ImageView mHeadView = holder.getImageView(R.id.mHeadView);
        TextView mName = holder.getTextView(R.id.mName);
        TextView mSubjectTv = holder.getTextView(R.id.mSubjectTv);
        // Entries are sorted by type. If there are several TEXT entries, the last one wins; IMAGE
        // entries keep their order; any other type is ignored. E.g. entries [IMAGE a, TEXT t,
        // IMAGE b] give textBean t and imgList [a, b].
        List<FoundListResponse.ContentBean.DataListBean> imgList = new ArrayList<>();
        FoundListResponse.ContentBean.DataListBean textBean = null;
        if (valueBean.getDataList() != null && valueBean.getDataList().size() > 0) {
            for (int i = 0; i < valueBean.getDataList().size(); i++) {
                // Switching on a string throws a NullPointerException if an entry's type is null.
                switch (valueBean.getDataList().get(i).getType()) {
                    case "TEXT":
                        textBean = valueBean.getDataList().get(i);
                        break;
                    case "IMAGE":
                        imgList.add(valueBean.getDataList().get(i));
                        break;
                }
            }
        }
        RelativeLayout div1 = (RelativeLayout) holder.getView(R.id.div1);
        RelativeLayout div2 = (RelativeLayout) holder.getView(R.id.div2);
        // Only the chosen block is set visible here; the other block's visibility is not changed.
        if (layoutIndex == 0) {
            ViewUtils.setViewVisibility(div1, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(div2, View.VISIBLE);
        }
        // Setting an empty string when there is no TEXT entry clears text left over from a
        // recycled row.
        if (textBean != null) {
            ViewUtils.setViewText(mCoutent, textBean.getContent());
        } else {
            ViewUtils.setViewText(mCoutent, "");
        }
        // Appending to an empty string turns the numeric counts into text.
        ViewUtils.setViewText(mLoveTv, valueBean.getLikeCount() + "");
        ViewUtils.setViewText(mShareTv, valueBean.getShareCount() + "");
        ViewUtils.setViewText(mMessageTv, valueBean.getCommentCount() + "");
        // Without a shop, the name is cleared and the default icon is set, so a recycled row does
        // not keep another shop's name or logo.
        if (valueBean.getShop() != null) {
            ViewUtils.setViewText(mNameTv, valueBean.getShop().getName());
            ImageLoader.loadCroppedImage(mActivity, valueBean.getShop().getLogo(), mHeadIv, R.mipmap.icon_z_default1);
        } else {
            ViewUtils.setViewText(mNameTv, "");
            mHeadIv.setImageResource(R.mipmap.icon_z_default1);
        }

        ViewUtils.setViewText(mTimeTv, valueBean.getCreateTime());
        // The grid layout manager and adapter are only set when the post has at least one image;
        // otherwise the adapter of a recycled row is removed.
        if (imgList != null && imgList.size() > 0) {
            mRecycleView.setLayoutManager(new GridLayoutManager(context, 3));
            FoundGridItemAdapter foundGridItemAdapter = new FoundGridItemAdapter(mActivity, imgList);
            // Preview paths join the picture prefix from getPicConfig with each image's content,
            // in the same order as imgList. The clicked grid position therefore maps directly to
            // the preview index; e.g. tapping position 2 opens mediaList entry 2.
            List<LocalMedia> mediaList = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(SharedPreferencesUtils.getInstance(context).getPicConfig() + imgList.get(i).getContent());
                mediaList.add(localMedia);
            }
            foundGridItemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    PictureSelector.create(mActivity).themeStyle(R.style.picture_white_style).openExternalPreview(position, mediaList);
                }
            });
            mRecycleView.setAdapter(foundGridItemAdapter);
        } else {
            mRecycleView.setAdapter(null);
        }
        // The recommend block is shown only when a product is attached and hidden otherwise; a
        // product without data gets the second default image.
        if (valueBean.getProduct() != null) {
            ViewUtils.setViewVisibility(mRecommend, View.VISIBLE);
            if (valueBean.getProduct().getData() != null) {
                ImageLoader.loadFitImage(mActivity, valueBean.getProduct().getData().getFront(), mHeadView, R.mipmap.icon_z_default2);
            } else {
                mHeadView.setImageResource(R.mipmap.icon_z_default2);
            }
            ViewUtils.setViewText(mSubjectTv, valueBean.getProduct().getName());
        } else {
            ViewUtils.setViewVisibility(mRecommend, View.GONE);
        }
        if (valueBean.isLike()) {
            mLoveCheck.setImageResource(R.mipmap.ic_self_love);
        } else {
            mLoveCheck.setImageResource(R.mipmap.ic_self_unlove);
        }

        // textBean is reassigned in the loop, so the anonymous listener below needs this
        // effectively final copy.
        FoundListResponse.ContentBean.DataListBean finalTextBean = textBean;
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Passes the post along with its first image (or null when there is none) and
                    // its text entry.
                    clickListener.onDetailClick(valueBean, imgList.isEmpty() ? null : imgList.get(0), finalTextBean);
                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCommentClick(valueBean);
                }
            }
        });
        mLoveCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Hands over the heart view itself and the position captured at bind time.
                    clickListener.onLikeClick(mLoveCheck, valueBean, pos);
                }
            }
        });
        mEnterShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A post without a shop ignores this click and logs no event.
                if (valueBean.getShop() != null) {
                    ActivityLauncher.start(context, ShopActivity.class, valueBean.getShop().getId());
                    AreaStatistics.onEvent(context, "find_5");
                }

            }
        });
        mRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable through the recommend block, which is made visible above only when the
                // post has a product.
                ActivityLauncher.start(context, CommonGoodsDetealActivity.class, valueBean.getProduct().getId());
                AreaStatistics.onEvent(context, "find_10");
            }
        });
    }
}
