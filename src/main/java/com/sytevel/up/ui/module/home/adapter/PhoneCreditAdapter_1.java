/*
 * Lists credit amounts in a vlayout delegate. Each row shows its price as a whole number and is
 * highlighted when its choose flag is set. Rows share three pieces of state: the choose flags on
 * the items, the selectionMode switch and one listener. When selectionMode is on, a tap selects
 * that row, or deselects it if it was already selected, and reports the result. When it is off, a
 * tap changes nothing and calls onBlockedClick. Callers turn on selection with setSelectionMode
 * and reset it with clearSelection.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.MoreCreditResponse;
import com.sytevel.up.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 *
 * 首页电话加价购商品列表adapter
 */
public class PhoneCreditAdapter_1 extends DelegateAdapter.Adapter {

    private Context context;
    protected LayoutInflater inflater;
    private LayoutHelper layoutHelper;
    private List<MoreCreditResponse> items;
    /**
     * The row count comes from the constructor, not from the list. It must not exceed the list
     * size, because bindHolder calls items.get(position) for every row.
     */
    private int itemCount;
    private DecimalFormat priceFormat;
    //电话使用的
    private OnCreditItemClickListener listener = null;
    private boolean selectionMode = false;

    public PhoneCreditAdapter_1(Context context, LayoutHelper layoutHelper, List<MoreCreditResponse> items,
                                int itemCount) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.itemCount = itemCount;
        // The "0" pattern rounds to a whole number, so a price of 1999 (19.99) is shown as "20".
        this.priceFormat = new DecimalFormat("0");
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseRecyclerHolder bindingHolder = (BaseRecyclerHolder) holder;
        bindHolder(bindingHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseRecyclerHolder createHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_morecreadit_layout, parent, false));
    }

    public void bindHolder(BaseRecyclerHolder holder, final int position) {
        final LinearLayout mRootView = (LinearLayout) holder.getView(R.id.mRootView);
        TextView mMarkPrice = holder.getTextView(R.id.mMarkPrice);
        TextView mPrice = holder.getTextView(R.id.mPrice);
        // The font asset is loaded again on every bind.
        mPrice.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Regular.otf"));
        final MoreCreditResponse response = items.get(position);
        if (response != null) {
            // The same rounded price is written to both text views. Only the colour and background
            // differ, depending on selection.
            mMarkPrice.setText(priceFormat.format(response.getPrice() / 100.0 ) + "");
            mPrice.setText(priceFormat.format(response.getPrice() / 100.0 ) + "");
            if (response.isChoose()) {
                mRootView.setBackgroundResource(R.drawable.shap_more_phone_bac);
                mPrice.setTextColor(context.getResources().getColor(R.color.c_FFFFFF));
                mMarkPrice.setTextColor(context.getResources().getColor(R.color.c_FFFFFF));
            } else {
                mRootView.setBackgroundResource(R.drawable.shap_more_phone_unbac);
                mPrice.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
                mMarkPrice.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionMode) {
                    //电话使用的
                    if (items != null && items.size() > 0) {
                        // The response captured at bind time decides the branch. Tapping a chosen
                        // row clears its flag. Otherwise the loop sets only this position true, so
                        // at most one row is ever chosen.
                        if (response.isChoose()) {
                            items.get(position).setChoose(false);
                        } else {
                            for (int i = 0; i < items.size(); i++) {
                                if (position == i) {
                                    items.get(i).setChoose(true);
                                } else {
                                    items.get(i).setChoose(false);
                                }
                            }
                        }
                        // Every row is redrawn so that the row selected before loses its highlight
                        // together with the newly tapped one.
                        notifyDataSetChanged();

                        // The listener is called on both select and deselect. The item's isChoose
                        // value tells which happened.
                        if (listener != null) {
                            listener.onItemSelected(position, items.get(position));
                        }
                    }
                }else{
                    if (listener != null) {
                        // With selection off, the flags stay untouched and no redraw happens.
                        listener.onBlockedClick();
                    }
                }
            }
        });
    }

    /**
     * This clears every flag and redraws the list. It does nothing for a null or empty list.
     */
    public void clearSelection() {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++){
                items.get(i).setChoose(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * This only changes how later taps behave. No rows are redrawn.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public void setOnItemClickListener(OnCreditItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnCreditItemClickListener {
        void onBlockedClick();
        void onItemSelected(int position, MoreCreditResponse response);
    }
}
