/*
 * A single-row placeholder that shows the message given to the constructor. The no-data image is
 * shown only for one fixed message. createHolder inflates the no_data layout, and bindHolder fills
 * it on each bind.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

public class NoDataAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;

    protected LayoutInflater inflater;

    /**
     * Fixed at construction; it decides both the message shown and whether the image appears.
     */
    private String text;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        bindHolder((BaseRecyclerHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    public NoDataAdapter(Context context, SingleLayoutHelper layoutHelper, String text) {
        this.layoutHelper = layoutHelper;
        inflater = LayoutInflater.from(context);
        this.text = text;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    public BaseRecyclerHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.no_data, parent, false));
    }


    public void bindHolder(@NonNull BaseRecyclerHolder holder, int pos) {
        // Visibility is only ever raised to VISIBLE here; for any other text the image keeps the
        // visibility the layout gives it.
        if (text.equals("\u6ca1\u6709\u76f8\u5e94\u7684\u6570\u636e")) {
            ViewUtils.setViewVisibility(holder.getView(R.id.iv_nodata), View.VISIBLE);
        }
        ViewUtils.setViewText(holder.getView(R.id.tv_nodata), text);
    }


    @Override
    public int getItemCount() {
        // Always one row, so the placeholder takes up a single slot in the DelegateAdapter.
        return 1;
    }

}
