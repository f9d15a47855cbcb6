/*
 * Supplies a single-row vlayout section holding a ConvenientBanner fed by a
 * VolunteerActiveBannerResponse. Binding collects each content's image URL in order and hands the
 * list to the banner with a two-drawable page indicator. It then starts auto-paging and installs a
 * click handler that opens a screen chosen by the clicked content's type. The love-count TextView
 * from the latest bind is kept so updateLoveNum can write a grouped number into it before asking
 * for a rebind.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerActiveBannerResponse;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.home.activity.FreeBuyGoodsActivity;
import com.sytevel.up.ui.module.home.activity.TopGoodsClassifyActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends DelegateAdapter.Adapter{

    private Activity activity;

    private LayoutHelper layoutHelper;

    protected LayoutInflater inflater;

    /**
     * Set only in bindBanner and null until the first bind, so before then updateLoveNum skips the
     * direct text update.
     */
    private TextView loveNumView;

    private VolunteerActiveBannerResponse bannerResponse;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on holders coming from createHolder, which always builds a
        // BaseRecyclerHolder.
        bindBanner((BaseRecyclerHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }


    public BannerAdapter(Activity activity, SingleLayoutHelper layoutHelper,VolunteerActiveBannerResponse bannerResponse) {
        this.activity = activity;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(this.activity);
        this.bannerResponse = bannerResponse;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Every row is inflated from banner_layout, and viewType is ignored.
     */
    public BaseRecyclerHolder createHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.banner_layout, parent, false));
    }

    /**
     * Writes loveNum grouped by FormatUtils, then notifyDataSetChanged rebinds the row, which runs
     * bindBanner again and re-sets the banner pages.
     */
    public void updateLoveNum(int loveNum){
        if (loveNumView != null) {
            ViewUtils.setViewText(loveNumView, FormatUtils.formatGrouped(loveNum + ""));
        }
        notifyDataSetChanged();
    }

    public void bindBanner(BaseRecyclerHolder holder, int position){
        ConvenientBanner banner = (ConvenientBanner) holder.getView(R.id.mBanner);
        loveNumView = holder.getTextView(R.id.tv_love_num);
        // Images are added in the same order as getContents(), so banner page i maps to content i
        // in the click handler.
        List<String> netImages =new ArrayList<>() ;
        for(int i=0;i<bannerResponse.getContents().size();i++){
            netImages.add(bannerResponse.getContents().get(i).getImage());
        }

        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View view) {
                return new BannerImageHolderView(activity,view);
            }

            @Override
            public int getLayoutId() {
                return R.layout.image_c_layout;
            }
        }, netImages)
                .setPageIndicator(new int[]{R.drawable.shape_item_index_101010, R.drawable.shape_item_index_fffff});


        // The isTurning check keeps repeated binds from restarting the timer, and pages advance
        // every 5000 ms.
        if (!banner.isTurning()){
            banner.startTurning(5000);
        }
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Here position is the banner page index, not the adapter position, and it indexes
                // getContents() directly.
                if(bannerResponse.getContents()!=null && bannerResponse.getContents().get(position)!=null){
                    // PRODUCT, PRODUCT_CATEGORY and SHOP need data for the id and skip launching
                    // when it is null. ZERO_BUY needs no data. GROUP_BUY, ACTIVITY and any
                    // unlisted type do nothing.
                    switch (bannerResponse.getContents().get(position).getType()){
                        case "PRODUCT":
                            if(bannerResponse.getContents().get(position).getData()!=null)
                            ActivityLauncher.start(activity, CommonGoodsDetealActivity.class,bannerResponse.getContents().get(position).getData().getId());
                            break;
                        case "PRODUCT_CATEGORY":
                            if(bannerResponse.getContents().get(position).getData()!=null)
                            ActivityLauncher.start(activity, TopGoodsClassifyActivity.class, bannerResponse.getContents().get(position).getData().getId(),bannerResponse.getContents().get(position).getName());
                            break;
                        case "ZERO_BUY":
                            ActivityLauncher.start(activity, FreeBuyGoodsActivity.class);
                            break;
                        case "GROUP_BUY":

                            break;
                        case "ACTIVITY":

                            break;
                        case "SHOP":
                            if(bannerResponse.getContents().get(position).getData()!=null)
                            ActivityLauncher.start(activity, ShopActivity.class, bannerResponse.getContents().get(position).getData().getId());
                            break;
                    }
                }
            }
        });

    }

    /**
     * The section always has exactly one row, the banner itself, however many contents there are.
     */
    @Override
    public int getItemCount() {
        return 1;
    }
}
