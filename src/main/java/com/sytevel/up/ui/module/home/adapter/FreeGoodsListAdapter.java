/*
 * Binds zero-price product offers into list rows: image, name, optional brief, remaining quantity,
 * a struck-through price and a status badge whose colours depend on the offer's raise condition
 * and stock. Only the first entry of each product's price list is read, both for display and for
 * deciding whether a tap is allowed. A tap on an in-stock product is forwarded to the
 * GoodsClickListener set through setItemClickListener and logged as an analytics event, while a
 * tap on an out-of-stock or price-less product only shows a toast.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.ZezoBuyCurrentityResponse;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

public class FreeGoodsListAdapter extends BaseDelegateAdapter<ZezoBuyCurrentityResponse.ZeroProductListBean> {
    /**
     * Null until setItemClickListener is called; while it is null, taps on in-stock items do
     * nothing and log no event.
     */
    private GoodsClickListener goodsClickListener = null;
    private Activity activity;
    public FreeGoodsListAdapter(Activity context, List<ZezoBuyCurrentityResponse.ZeroProductListBean> datas,
                                LayoutHelper layoutHelper, int count) {
        super(context, datas, layoutHelper, count);
        this.activity=context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_free_purchase;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, final ZezoBuyCurrentityResponse.ZeroProductListBean data) {
        ImageView mImage = holder.getImageView(R.id.goods_img);
        TextView tv_count = holder.getTextView(R.id.tv_count);
        LinearLayout sell_out = holder.getView(R.id.ll_sell_out);
        ImageView btn_partcipated = holder.getImageView(R.id.mGetImageBtn);
        TextView tvPayFor = holder.getTextView(R.id.tv_payfor);
        if (tvPayFor != null) {
            // The typeface is built from the asset on every bind. setFlags replaces all of the
            // paint's flags, so strike-through and anti-aliasing are the only ones left.
            tvPayFor.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Regular.otf"));
            tvPayFor.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        TextView tv_free_state = holder.getTextView(R.id.tv_free_state);
        // Without a data object, no image is requested for this row.
        if (data.getData() != null) {
            ImageLoader.loadFitImage(activity,data.getData().getFront(),mImage,R.mipmap.icon_z_default2);
        }
        ViewUtils.setViewText(holder.getTextView(R.id.goods_name), data.getName());
        TextView goodDetailTv = holder.getTextView(R.id.tv_goode_detail);
        // The brief line is hidden when empty, so the row closes up instead of leaving a blank
        // line.
        if (!StringUtils2.isEmpty(data.getBrief())) {
            ViewUtils.setViewVisibility(goodDetailTv, View.VISIBLE);
            ViewUtils.setViewText(goodDetailTv, data.getBrief());
        } else {
            ViewUtils.setViewVisibility(goodDetailTv, View.GONE);
        }
        if (data.getPriceList() != null && data.getPriceList().size() > 0) {
            // Appending "" turns the int count into a String, so setText(CharSequence) is called
            // rather than setText(int), which would treat the number as a resource id.
            tv_count.setText(data.getPriceList().get(0).getNum() + "");
            // The sold price is divided by 100.0, so 1990 becomes 19.9 before decimalFormat
            // formats it; that field is not declared here and so comes from the base class.
            holder.getTextView(R.id.tv_payfor).setText(decimalFormat.format(data.getPriceList().get(0).getSoldPrice() / 100.0) + "");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first price entry decides: an empty or null list, or a count of 0 or
                // less, shows the sold-out toast instead of calling the listener.
                if(data.getPriceList() != null && data.getPriceList().size() > 0){
                    if (data.getPriceList().get(0).getNum() <= 0) {
                        ToastUtils.showToast(context, "该商品已经被抢完啦...");
                    } else {
                        if(goodsClickListener != null) {
                            goodsClickListener.onGoodsClick(data);
                            AreaStatistics.onEvent(context, "feer_4");
                        }
                    }
                }else {
                    ToastUtils.showToast(context, "该商品已经被抢完啦...");
                }
            }
        });
        // Both views are hidden before the status branches, because a recycled holder may still
        // show them from an earlier item; only some branches below turn them back on.
        sell_out.setVisibility(View.GONE);
        ViewUtils.setViewVisibility(btn_partcipated, View.GONE);
        if (data.getZeroConcret() != null) {
            // A value other than DOING, SUCCESS or FAIL matches no case, so this bind leaves the
            // badge's colour and background as the holder already had them.
            switch (data.getZeroConcret().getRaiseCondition()) {
                case "DOING":
                    // Every branch below sets the badge text to an empty string, so the badge is
                    // told apart only by its text colour and background.
                    ViewUtils.setViewText(tv_free_state, "");
                    tv_free_state.setTextColor(context.getResources().getColor(R.color.c_FFFFFF));
                    tv_free_state.setBackgroundResource(R.drawable.via_btn_shape_20_101010);
                    // This event fires on every bind of a DOING row, so scrolling the row back
                    // into view sends it again.
                    AreaStatistics.onEvent(context, "feer_5");
                    break;
                case "SUCCESS":
                    ViewUtils.setViewText(tv_free_state, "");
                    tv_free_state.setTextColor(context.getResources().getColor(R.color.c_4B4B4B));
                    tv_free_state.setBackgroundResource(R.drawable.via_btn_shape_20_d7d7d7);
                    // SUCCESS is the only status that reveals the participated image.
                    ViewUtils.setViewVisibility(btn_partcipated, View.VISIBLE);
                    break;
                case "FAIL":
                    ViewUtils.setViewText(tv_free_state, "");
                    tv_free_state.setTextColor(context.getResources().getColor(R.color.c_FFFFFF));
                    tv_free_state.setBackgroundResource(R.drawable.via_btn_shape_20_101010);
                    // FAIL falls back on stock. With 0 or fewer left, or no price entries, it
                    // shows the sold-out overlay and the grey badge; otherwise it shows the dark
                    // badge with the overlay hidden.
                    if (data.getPriceList() != null && data.getPriceList().size() > 0) {
                        tv_count.setText(data.getPriceList().get(0).getNum() + "");
                        if (data.getPriceList().get(0).getNum() <= 0) {
                            sell_out.setVisibility(View.VISIBLE);
                            ViewUtils.setViewText(tv_free_state, "");
                            tv_free_state.setTextColor(context.getResources().getColor(R.color.c_4B4B4B));
                            tv_free_state.setBackgroundResource(R.drawable.via_btn_shape_20_d7d7d7);
                        } else {
                            ViewUtils.setViewText(tv_free_state, "");
                            sell_out.setVisibility(View.GONE);
                            tv_free_state.setTextColor(context.getResources().getColor(R.color.c_FFFFFF));
                            tv_free_state.setBackgroundResource(R.drawable.via_btn_shape_20_101010);
                        }
                    } else {
                        ViewUtils.setViewText(tv_free_state, "");
                        sell_out.setVisibility(View.VISIBLE);
                        tv_free_state.setTextColor(context.getResources().getColor(R.color.c_4B4B4B));
                        tv_free_state.setBackgroundResource(R.drawable.via_btn_shape_20_d7d7d7);
                    }
                    break;

            }
        } else {
            // With no raise-condition object, the same stock rule as FAIL decides the overlay and
            // the badge.
            if (data.getPriceList() != null && data.getPriceList().size() > 0) {
                if (data.getPriceList().get(0).getNum() <= 0) {
                    sell_out.setVisibility(View.VISIBLE);
                    ViewUtils.setViewText(tv_free_state, "");
                    tv_free_state.setTextColor(context.getResources().getColor(R.color.c_4B4B4B));
                    tv_free_state.setBackgroundResource(R.drawable.via_btn_shape_20_d7d7d7);
                } else {
                    ViewUtils.setViewText(tv_free_state, "");
                    sell_out.setVisibility(View.GONE);
                    tv_free_state.setTextColor(context.getResources().getColor(R.color.c_FFFFFF));
                    tv_free_state.setBackgroundResource(R.drawable.via_btn_shape_20_101010);
                }
            } else {
                ViewUtils.setViewText(tv_free_state, "");
                sell_out.setVisibility(View.VISIBLE);
                tv_free_state.setTextColor(context.getResources().getColor(R.color.c_4B4B4B));
                tv_free_state.setBackgroundResource(R.drawable.via_btn_shape_20_d7d7d7);
            }
        }
    }

    /**
     * A replacement listener takes effect on the next tap, because the click handler reads the
     * field at click time.
     */
    public void setItemClickListener(GoodsClickListener goodsClickListener) {
        this.goodsClickListener = goodsClickListener;
    }

    public interface GoodsClickListener {
        void onGoodsClick(ZezoBuyCurrentityResponse.ZeroProductListBean data);
    }
}
