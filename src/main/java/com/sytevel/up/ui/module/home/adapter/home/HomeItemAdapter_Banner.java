/*
 * Shows the home banner carousel as a single vlayout row. On bind, it copies each banner entry's
 * image into a list in order, gives that list to ConvenientBanner with BannerImageHolderView pages
 * and a two-drawable page indicator, and installs a click listener. A click maps the page index
 * back to the entry at the same index in bannerResponse, opens the screen matching its type, and
 * logs "home_2". With a null response or no contents, the banner view is left unbound.
 */
package com.sytevel.up.ui.module.home.adapter.home;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.newApi.response.BannerResponse;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.home.activity.FreeBuyGoodsActivity;
import com.sytevel.up.ui.module.home.activity.GroupBuyActivity;
import com.sytevel.up.ui.module.home.activity.GroupBuyGoodsListActivity;
import com.sytevel.up.ui.module.home.activity.TopGoodsClassifyActivity;
import com.sytevel.up.ui.module.home.adapter.BannerImageHolderView;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeItemAdapter_Banner extends DelegateAdapter.Adapter {

    /*响应布局帮助类 VLayout 的关键*/
    private LayoutHelper layoutHelper;

    /*上下文环境，做一些取值工作*/
    private Activity activity;

    protected LayoutInflater inflater;

    /**
     * Fixed at construction. Carousel page indexes are used directly as indexes into its contents
     * list.
     */
    private BannerResponse bannerResponse;

    /**
     * Takes a SingleLayoutHelper because the carousel occupies exactly one row.
     */
    public HomeItemAdapter_Banner(Activity activity, SingleLayoutHelper layoutHelper, BannerResponse bannerResponse) {
        this.activity = activity;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(activity);
        this.bannerResponse = bannerResponse;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BaseRecyclerHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // home_item_1 holds the mBanner view bound below; viewType is ignored.
        return new BaseRecyclerHolder(inflater.inflate(R.layout.home_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindBanner((BaseRecyclerHolder) holder, position);
    }

    public void bindBanner(@NonNull BaseRecyclerHolder holder, int position) {
        // Guards against a null response, null contents or an empty list before any view is
        // touched.
        if (bannerResponse != null && bannerResponse.getContents() != null && bannerResponse.getContents().size() > 0) {
            final List<BannerResponse.ContentsBean> bannerResponseList = bannerResponse.getContents();
            if (bannerResponseList != null && bannerResponseList.size() > 0) {
                ConvenientBanner convenientBanner = (ConvenientBanner) holder.getView(R.id.mBanner);
                // Images are added in contents order, so page i always matches contents.get(i).
                // For example, tapping the third page reports position 2, which reads
                // contents.get(2).
                final List<String> images = new ArrayList<String>();
                for (int i = 0; i < bannerResponse.getContents().size(); i++) {
                    images.add(bannerResponse.getContents().get(i).getImage());
                }
                // Each page is inflated from item_home_banner_image and filled by
                // BannerImageHolderView. The two drawables passed next are the page indicator
                // states.
                convenientBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new BannerImageHolderView(activity, itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_home_banner_image;
                    }
                }, images).setPageIndicator(new int[]{R.drawable.shape_item_index_101010, R.drawable.shape_item_index_fffff});

                // Inside this listener, position is the carousel page index and hides the bind
                // method's own position parameter.
                convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The entry is read from bannerResponse when the tap happens, using the
                        // page index.
                        BannerResponse.ContentsBean contentsBean = bannerResponse.getContents().get(position);
                        // Entries without data open nothing of any type, including ZERO_BUY and
                        // GROUP_LIST, which themselves pass no data. The event is still logged.
                        if (contentsBean.getData() != null) {
                            switch (contentsBean.getType()) {
                                /*商品详情*/
                                case "PRODUCT":
                                    // The stored Activity is the launch context, since this class
                                    // does not extend BaseDelegateAdapter.
                                    ActivityLauncher.start(activity, CommonGoodsDetealActivity.class, contentsBean.getData().getId());
                                    break;
                                case "PRODUCT_CATEGORY":
                                    ActivityLauncher.start(activity, TopGoodsClassifyActivity.class, contentsBean.getData().getId(), contentsBean.getData().getName());
                                    break;
                                case "ZERO_BUY":
                                    ActivityLauncher.start(activity, FreeBuyGoodsActivity.class);
                                    break;
                                case "GROUP_BUY":
                                    // GROUP_BUY takes the entry's target id; the other id-based
                                    // cases take the nested data id.
                                    ActivityLauncher.start(activity, GroupBuyActivity.class, contentsBean.getTargetId());
                                    break;
                                case "ACTIVITY":
                                    break;
                                case "SHOP":
                                    ActivityLauncher.start(activity, ShopActivity.class, contentsBean.getData().getId());
                                    break;
                                case "GROUP_LIST":
                                    ActivityLauncher.start(activity, GroupBuyGoodsListActivity.class);
                                    break;
                            }
                        }
                        // Logged on every banner tap, whether or not a screen opened.
                        com.analytics.agent.AreaStatistics.onEvent(activity, "home_2");
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // The whole carousel is one row; paging happens inside ConvenientBanner.
        return 1;
    }
}
