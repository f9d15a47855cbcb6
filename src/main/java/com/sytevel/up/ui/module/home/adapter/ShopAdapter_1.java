/*
 * Builds the single header row of a shop page inside a vlayout DelegateAdapter: shop name,
 * company, collect count, logo, a collect button and four tabs. Each bind looks up the row's views
 * and stores the tab and header views in fields. selectTab later restyles those stored views, so a
 * bind has to happen before any tab is selected. A tab tap selects its tab, rebinds the row, then
 * passes the tab index to the QuantityListener. The collect button hands the shop to the owning
 * activity's presenter.
 */
package com.sytevel.up.ui.module.home.adapter;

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
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopInfoResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;
import com.sytevel.up.ui.module.shopcar.listener.QuantityListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopAdapter_1 extends DelegateAdapter.Adapter {
    /**
     * Notified with the tab index after every tab click; it is not checked for null, so it must be
     * set whenever the tabs can be clicked.
     */
    private QuantityListener quantityListener;

    protected LayoutInflater inflater;
    private LayoutHelper layoutHelper;
    private ShopActivity activity;
    private ShopInfoResponse shopInfo;
    /**
     * These view references are refilled from the header holder on every bind and restyled by
     * selectTab, so they stay null until the first bind.
     */
    private LinearLayout llHeadOne;
    private LinearLayout llHeadTwo;
    private TextView tvOne, tvTwo, tvThere, tvFour, tvCollect;
    private LinearLayout llTabTopView;
    private LinearLayout llTopView;
    private View vOne, vTwo, vThere, vFour;

    /**
     * The inflater is built from the activity, which is also kept for image loading and for
     * reaching its presenter.
     */
    public ShopAdapter_1(@NonNull ShopActivity activity, @NonNull SingleLayoutHelper layoutHelper, @NonNull ShopInfoResponse shopInfo, QuantityListener quantityListener) {
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.quantityListener = quantityListener;
        this.shopInfo = shopInfo;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder inflates item_float_head; with one item this is the single header row.
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_float_head, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseHolder, int position) {
        BaseRecyclerHolder holder = (BaseRecyclerHolder) baseHolder;

        llHeadTwo = (LinearLayout) holder.getView(R.id.ll_head_two);
        llHeadOne = (LinearLayout) holder.getView(R.id.ll_head_one);
        llTopView = (LinearLayout) holder.getView(R.id.tv_topView);
        llTabTopView = (LinearLayout) holder.getView(R.id.ll_tabTopView);
        tvOne = holder.getTextView(R.id.tv_one);
        tvTwo = holder.getTextView(R.id.tv_two);
        tvThere = holder.getTextView(R.id.tv_there);
        tvFour = holder.getTextView(R.id.tv_four);
        vOne = holder.getView(R.id.v_one);
        vTwo = holder.getView(R.id.v_two);
        vThere = holder.getView(R.id.v_there);
        vFour = holder.getView(R.id.v_four);
        tvCollect = holder.getTextView(R.id.tv_collect);

        TextView mTvShopName = holder.getTextView(R.id.tv_shop_name);
        TextView mTvShopSubject = holder.getTextView(R.id.tv_shop_subject);
        TextView mCollectNumView = holder.getTextView(R.id.mCollectNumView);
        LinearLayout mCollectBtn = (LinearLayout) holder.getView(R.id.CollectBtn);
        ImageView mImageViewView = holder.getImageView(R.id.mIvCollect);
        CircleImageView headImg = (CircleImageView) holder.getView(R.id.riv_head);

        // Tab indices 1 to 4 follow the order ll_one, ll_two, ll_there, ll_four, and selectTab
        // uses the same numbering.
        holder.getView(R.id.ll_one).setOnClickListener(new TabClickListener(1, holder));
        holder.getView(R.id.ll_two).setOnClickListener(new TabClickListener(2, holder));
        holder.getView(R.id.ll_there).setOnClickListener(new TabClickListener(3, holder));
        holder.getView(R.id.ll_four).setOnClickListener(new TabClickListener(4, holder));

        // The first tab is hidden when the shop has no floors, whether the list is null or empty;
        // its listener is still attached, but a GONE view receives no clicks.
        if (shopInfo.getFloors() == null || shopInfo.getFloors().isEmpty()) {
            ViewUtils.setViewVisibility(holder.getView(R.id.ll_one), View.GONE);
        } else {
            ViewUtils.setViewVisibility(holder.getView(R.id.ll_one), View.VISIBLE);
        }

        ViewUtils.setViewText(mTvShopName, shopInfo.getName());
        ViewUtils.setViewText(mTvShopSubject, shopInfo.getCompanyName());
        ViewUtils.setViewText(mCollectNumView, "" + shopInfo.getCollectCount() + "");
        // Collected and uncollected shops get different icons and button backgrounds; the flag is
        // read only during bind, so a change shows once the row binds again.
        if (shopInfo.isCollected()) {
            mImageViewView.setImageResource(R.mipmap.ic_collect);
            mCollectBtn.setBackgroundResource(R.drawable.via_btn_shape_20_101010);
            tvCollect.setText("");
        } else {
            tvCollect.setText("");
            mImageViewView.setImageResource(R.mipmap.ic_uncollect);
            mCollectBtn.setBackgroundResource(R.drawable.via_btn_shape_20_f8f8f8_stroke_a4a4a4a);
        }
        // icon_z_default1 is the placeholder handed to the loader for the round logo view.
        ImageLoader.loadCroppedImage(activity, shopInfo.getLogo(), headImg, R.mipmap.icon_z_default1);
        // A tap asks the activity's presenter to collect this shop, passing both the id and the
        // whole response object.
        mCollectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 收藏店铺
                activity.getPresenter().collectShop(shopInfo.getId(), shopInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Exactly one row: the whole shop header.
        return 1;
    }

    /**
     * A selected tab gets 15 sp text and a visible indicator; an unselected one gets 12 sp and an
     * INVISIBLE indicator, which keeps its space so the tab row does not shift.
     */
    private void setTabSelected(TextView itemView, View viewView, boolean isSelect) {
        if (isSelect) {
            itemView.setTextSize(15);
            viewView.setVisibility(View.VISIBLE);
        } else {
            itemView.setTextSize(12);
            viewView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Works on the views stored by the last bind; for index 3 the third tab becomes 15 sp with its
     * indicator shown and the other three drop to 12 sp. An index outside 1 to 4 changes no style,
     * yet the adapter is still notified.
     */
    public void selectTab(int index) {
        switch (index) {
            case 1:
                setTabSelected(tvOne, vOne, true);
                setTabSelected(tvTwo, vTwo, false);
                setTabSelected(tvFour, vFour, false);
                setTabSelected(tvThere, vThere, false);
                break;
            case 2:
                setTabSelected(tvOne, vOne, false);
                setTabSelected(tvTwo, vTwo, true);
                setTabSelected(tvThere, vThere, false);
                setTabSelected(tvFour, vFour, false);
                break;
            case 3:
                setTabSelected(tvOne, vOne, false);
                setTabSelected(tvTwo, vTwo, false);
                setTabSelected(tvThere, vThere, true);
                setTabSelected(tvFour, vFour, false);
                break;
            case 4:
                setTabSelected(tvOne, vOne, false);
                setTabSelected(tvTwo, vTwo, false);
                setTabSelected(tvThere, vThere, false);
                setTabSelected(tvFour, vFour, true);
                break;
            default:
                break;
        }
        // This makes the header bind again; that bind refreshes shop data and listeners but does
        // not set tab sizes or indicators.
        notifyDataSetChanged();
    }

    /**
     * Keeps the tab index for the callback; the holder is stored, but onClick works only from the
     * clicked view's id.
     */
    class TabClickListener implements View.OnClickListener {

        private int position;
        private BaseRecyclerHolder holder;

        public TabClickListener(int position, BaseRecyclerHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Each listener is attached to its matching tab layout, so the view id leads to the
            // same index that was stored as position.
            switch (v.getId()) {
                case R.id.ll_one:
                    selectTab(1);
                    break;
                case R.id.ll_two:
                    selectTab(2);
                    break;
                case R.id.ll_there:
                    selectTab(3);
                    break;
                case R.id.ll_four:
                    selectTab(4);
                    break;
                default:
                    break;
            }
            // Runs after the restyle for any view id, passing the stored index.
            quantityListener.onQuantityChanged(position);
        }
    }

    /**
     * Returns the ll_head_one layout from the latest bind, or null before any bind.
     */
    public LinearLayout getHeadOneLayout() {
        return llHeadOne;
    }
}
