/*
 * Renders share entries from the parallel icon and title arrays of a ShareData as one vlayout
 * DelegateAdapter section. The item count comes from the icon array. Binding a position loads that
 * icon with Glide and sets the title at the same index. A click on the item reports its position
 * to the listener registered through setClickListener, if one is set. The grid layout helper
 * passed to the constructor is returned unchanged as the section's layout.
 */
package com.sytevel.lib_base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.sytevel.lib_base.R;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_base.model.ShareData;

public class RShareAdapter extends DelegateAdapter.Adapter {
    protected LayoutInflater inflater;
    private Context context;
    private ShareData shareData;
    private LayoutHelper layoutHelper;

    public RShareAdapter(Context context, GridLayoutHelper layoutHelper, ShareData shareData) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(context);
        this.shareData = shareData;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override


    public RecyclerView.ViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position){
        // The cast holds because createHolder is where this adapter's holders are built, and it
        // returns a BaseRecyclerHolder.
        bindShareItem((BaseRecyclerHolder) holder,position);
    }

    public BaseRecyclerHolder createHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same share_item layout, so viewType has no effect here.
        View view = inflater.inflate(R.layout.share_item,parent,false);
        return new BaseRecyclerHolder(view);
    }

    public void bindShareItem(BaseRecyclerHolder holder, int position) {
        ImageView imageView = holder.getImageView(R.id.share_icon);
        TextView textView = holder.getTextView(R.id.share_title);
        // The icon and title share one index, so titles must be at least as long as icons, since
        // getItemCount counts icons only.
        Glide.with(context).load(shareData.getIcons()[position]).into(imageView);
        textView.setText(shareData.getTitles()[position]);
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one set after binding still
                // receives clicks; with none set, clicks do nothing.
                if (clickListener != null) {
                    clickListener.onShareClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only the icon array sets the count; a null icon array makes this throw.
        return shareData.getIcons().length;
    }

    public  interface OnShareClickListener{
        void onShareClick(int position);
    }

    private OnShareClickListener clickListener = null;

    public void setClickListener(OnShareClickListener clickListener){
        this.clickListener = clickListener;
    }
}
