/*
 * Provides a single header row with four tabs for a vlayout list and reports which tab the user
 * picks. Binding stores the row's views in adapter fields and gives each tab container a
 * TabClickListener that carries a tab number from 1 to 4. A click restyles all four tabs so
 * exactly one looks selected, then passes that number to the QuantityListener given at
 * construction. The fields are overwritten on each bind, so the click handler acts on the views of
 * the most recently bound header.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.listener.QuantityListener;

public class FreeBuyAdapter_1 extends DelegateAdapter.Adapter {
    protected LayoutInflater inflater;
    private LayoutHelper layoutHelper;
    private LinearLayout headOneLayout, headTwoLayout,topViewLayout,tabTopViewLayout;
    private TextView tvOne, tvTwo,tvThere,tvFour;
    /**
     * Indicator views for the four tabs, visible under the selected tab and invisible under the
     * others.
     */
    private View vOne, vTwo,vThere,vFour;
    /**
     * Receives the tab number (1 to 4) after every tab click; it must be non-null because onClick
     * calls it without a check.
     */
    private QuantityListener tabListener;

    public FreeBuyAdapter_1(@NonNull Context context, @NonNull LayoutHelper layoutHelper, QuantityListener tabListener) {
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(context);
        this.tabListener = tabListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place this adapter makes holders.
        bindViewHolder((BaseRecyclerHolder) holder, position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);    }




    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    public BaseRecyclerHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the view itself, while inflating
        // against the parent still applies the parent's layout params.
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_float_head, parent, false));
    }

    public void bindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        // Views are kept in fields so the TabClickListener instances, as inner-class objects, can
        // reach them at click time.
        headTwoLayout = holder.getView(R.id.ll_head_two);
        headOneLayout=holder.getView(R.id.ll_head_one);
        topViewLayout=holder.getView(R.id.tv_topView);
        tabTopViewLayout = holder.getView(R.id.ll_tabTopView);

        tvOne= holder.getView(R.id.tv_one);
        tvTwo= holder.getView(R.id.tv_two);
        tvThere= holder.getView(R.id.tv_there);
        tvFour= holder.getView(R.id.tv_four);

        vOne= holder.getView(R.id.v_one);
        vTwo= holder.getView(R.id.v_two);
        vThere= holder.getView(R.id.v_there);
        vFour= holder.getView(R.id.v_four);

        // The numbers follow the layout order one, two, there, four, so ll_there reports 3 and
        // ll_four reports 4.
        holder.getView(R.id.ll_one).setOnClickListener(new TabClickListener(1, holder));
        holder.getView(R.id.ll_two).setOnClickListener(new TabClickListener(2, holder));
        holder.getView(R.id.ll_there).setOnClickListener(new TabClickListener(3, holder));
        holder.getView(R.id.ll_four).setOnClickListener(new TabClickListener(4, holder));

    }

    /**
     * Selected tabs get 30sp text and a visible indicator, the others 20sp and an INVISIBLE one.
     * INVISIBLE keeps the indicator's space, so the tab row does not shift when the selection
     * changes.
     */
    private void setTabSelected(TextView tv, View view, boolean select) {
        if (select) {
            tv.setTextSize(30);
            view.setVisibility(View.VISIBLE);
        } else {
            tv.setTextSize(20);
            view.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public int getItemCount() {
        // Always exactly one row: the tab header.
        return 1;
    }
    /**
     * A non-static inner class, so it can call setTabSelected and read the enclosing adapter's
     * view fields.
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
            // Chooses the branch by the clicked view's id rather than the stored number; both name
            // the same tab, since each listener is attached to its own container.
            switch (v.getId()) {
                case R.id.ll_one:
                    // tv_one and tv_two are fetched through the captured holder on every click,
                    // while tv_there and tv_four come from the fields set at bind.
                    setTabSelected(holder.getTextView(R.id.tv_one), vOne, true);
                    setTabSelected(holder.getTextView(R.id.tv_two), vTwo, false);
                    setTabSelected(tvFour, vFour, false);
                    setTabSelected(tvThere, vThere, false);
                    break;
                case R.id.ll_two:
                    setTabSelected(holder.getTextView(R.id.tv_one), vOne, false);
                    setTabSelected(holder.getTextView(R.id.tv_two), vTwo, true);
                    setTabSelected(tvThere, vThere, false);
                    setTabSelected(tvFour, vFour, false);
                    break;

                case R.id.ll_four:
                    setTabSelected(holder.getTextView(R.id.tv_one), vOne, false);
                    setTabSelected(holder.getTextView(R.id.tv_two), vTwo, false);
                    setTabSelected(tvThere, vThere, false);
                    setTabSelected(tvFour, vFour, true);
                    break;
                case R.id.ll_there:
                    setTabSelected(holder.getTextView(R.id.tv_one), vOne, false);
                    setTabSelected(holder.getTextView(R.id.tv_two), vTwo, false);
                    setTabSelected(tvThere, vThere, true);
                    setTabSelected(tvFour, vFour, false);
                    break;
            }
            // Called after the restyling, so the listener runs with the new selection already
            // drawn.
            tabListener.onQuantityChanged(position);
        }
    }
}
