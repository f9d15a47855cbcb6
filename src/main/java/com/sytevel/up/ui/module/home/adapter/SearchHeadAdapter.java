/*
 * Supplies a single-row header for the search page. The row shows a title, an optional clear
 * button and a flow of string tags. The context, tags and showClear flag are fixed at
 * construction, and the listener is set afterwards. Taps on the clear button, and the tag
 * adapter's page callback, are both forwarded to that one listener. The selectedTags list is
 * created once per header adapter and handed to every new tag adapter.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.up.R;
import com.sytevel.up.weight.flexbox.callback.PageLoadCallback;
import com.sytevel.up.weight.flexbox.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索标签栏
 */
public class SearchHeadAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private LayoutHelper layoutHelper;
    private List<String> tags;
    private StringTagAdapter tagAdapter;
    private String title;
    private boolean showClear = false;
    /**
     * This list lives as long as the header adapter, so the same instance is passed to each
     * StringTagAdapter built on rebind.
     */
    private List<Integer> selectedTags = new ArrayList<>();
    private OnSearchHeadListener listener = null;

    public SearchHeadAdapter(Context context, SingleLayoutHelper layoutHelper,
                             String title, List<String> tags, boolean showClear) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.title = title;
        this.showClear = showClear;
        this.inflater = LayoutInflater.from(context);
        this.tags = tags;
    }

    @Override
    public int getItemCount() {
        // The header always has exactly one row, whatever the number of tags.
        return 1;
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
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_search_cotent, parent, false));
    }

    public void bindHolder(final BaseRecyclerHolder holder, final int position) {
        bindTitle(holder, position, title);
    }

    private void bindTitle(final BaseRecyclerHolder holder, final int position, String title) {
        // With a null title nothing in the row is bound, so no clear handler and no tags are set
        // up.
        if (title != null) {
            holder.getTextView(R.id.mTitle).setText(title);
            TextView mClear = holder.getTextView(R.id.mClear);

            if (showClear) {
                mClear.setVisibility(View.VISIBLE);
            } else {
                mClear.setVisibility(View.GONE);
            }

            mClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so a listener set after binding
                    // still receives it.
                    if (listener != null) {
                        listener.onClear();
                    }
                }
            });

            TagFlowLayout mTagFlowLayout = (TagFlowLayout) holder.getView(R.id.flow_layout);
            // A new tag adapter is built on every bind and replaces the one stored in the field.
            tagAdapter = new StringTagAdapter(context, tags, selectedTags);
            tagAdapter.setCallback(new PageLoadCallback<String>() {
                @Override
                public void onPageLoaded(int total, List<String> t) {
                    // The total from the page callback is passed on as the onTagSelected argument.
                    // The loaded list itself is not forwarded.
                    if (listener != null) {
                        listener.onTagSelected(total);
                    }
                }
            });
            mTagFlowLayout.setAdapter(tagAdapter);
        }
    }

    public void setListener(OnSearchHeadListener listener) {
        this.listener = listener;
    }

    public interface OnSearchHeadListener {
        void onTagSelected(int position);
        void onClear();
    }
}
