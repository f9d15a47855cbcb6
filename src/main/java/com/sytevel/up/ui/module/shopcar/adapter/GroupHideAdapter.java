/*
 * Shows one fixed row in a vlayout list; tapping the row toggles a check box and reports the new
 * checked value through OnCheckChangeListener. The item count is always 1, and the layout helper
 * is the SingleLayoutHelper passed in. Binding only wires the click handler, so the box's checked
 * state lives in the view and is not reset from any data on bind.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.listener.OnCheckChangeListener;

public class GroupHideAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;

    private OnCheckChangeListener listener;
    protected LayoutInflater inflater;
    public GroupHideAdapter(Context context, final SingleLayoutHelper layoutHelper, OnCheckChangeListener listener ) {
        this.layoutHelper = layoutHelper;
        inflater = LayoutInflater.from(context);
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    @NonNull
    public BaseRecyclerHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_hide, parent, false));
    }

    /**
     * The click handler reads the box's current state and flips it, so the reported value is
     * always the opposite of what was shown: a checked box reports false and an unchecked one
     * reports true.
     */
    public void bindHolder(@NonNull BaseRecyclerHolder holder, int position) {
        final CheckBox checkBox = holder.getCheckBox(R.id.iv_select);
        ((RelativeLayout) holder.getView(R.id.rl)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox.isChecked()) {
                    // The listener is called without a null check, so it must be non-null by the
                    // time the row is tapped; the background drawable is swapped by hand alongside
                    // setChecked.
                    listener.onCheckChanged(false);
                    checkBox.setBackgroundResource(R.mipmap.unagree_protocol);
                    checkBox.setChecked(false);
                } else {
                    checkBox.setBackgroundResource(R.mipmap.agree_protocol);
                    listener.onCheckChanged(true);
                    checkBox.setChecked(true);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseRecyclerHolder) holder, position);
    }
}
