/*
 * Drives a picker grid of chosen media followed by one add cell. The add cell exists while the
 * selection is under maxSelectNum and sits at index selectList.size(). onCreateViewHolder and
 * onBindViewHolder delegate to createItemViewHolder and bindViewHolder, which use one layout for
 * both kinds of cell. The add cell calls OnAddClickListener, and each media cell can delete itself
 * from selectList and report clicks through OnItemClickListener. setSelectList and setMaxSelectNum
 * issue no notify call.
 */
package com.sytevel.up.ui.module.found.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sytevel.up.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnAddClickListener addClickListener;
    /**
     * Default limit of nine; once selectList reaches the limit, the add cell disappears.
     */
    private int maxSelectNum = 9;
    private LayoutInflater inflater;
    /**
     * Starts empty, so only the add cell shows until setSelectList replaces it; the adapter then
     * holds the caller's list object and deletes from it directly.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    public GridImageAdapter(Context context, OnAddClickListener addClickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.addClickListener = addClickListener;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout deleteLayout;
        TextView durationView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.fiv);
            deleteLayout = (LinearLayout) itemView.findViewById(R.id.ll_del);
            durationView = (TextView) itemView.findViewById(R.id.tv_duration);
        }
    }

    @Override
    public int getItemCount() {
        // E.g. with maxSelectNum 9, three chosen items give 4 cells (the fourth is the add cell),
        // while nine chosen give exactly 9 cells and no add cell.
        return selectList.size() < maxSelectNum ? selectList.size() + 1 : selectList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 为添加按钮，2 为已选图片
        return isAddButtonPosition(position) ? 1 : 2;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gv_filter_image, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    private boolean isAddButtonPosition(int position) {
        // When the selection is full, no cell has a position equal to its size, so every cell is
        // treated as media.
        return position == selectList.size() ? true : false;
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        // Add cell: shows the add icon, hides the delete control and forwards taps to the add
        // listener.
        if (getItemViewType(position) == 1) {
            holder.imageView.setImageResource(R.mipmap.ic_add_file);
            holder.imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    addClickListener.onAddClick();
                }
            });
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position at click time rather than the bound position,
                    // since earlier deletions shift cells.
                    int index = holder.getAdapterPosition();
                    // getAdapterPosition() 可能返回 -1，需先判断以免下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        // The item is removed, its removal is notified (with the add cell's
                        // return when the grid was full), and the following cells are refreshed
                        // so their positions and the add cell's position update.
                        selectList.remove(index);
                        notifyItemRemoved(index);
                        // E.g. with maxSelectNum 9, deleting from a full list of 9 leaves 8, which
                        // equals 9 - 1, so the add cell is reported as inserted at index 8.
                        if (selectList.size() == maxSelectNum - 1) {
                            notifyItemInserted(selectList.size());
                        }
                        // E.g. deleting index 1 of 4 chosen items refreshes 3 cells from index 1:
                        // the two shifted media cells and the add cell.
                        notifyItemRangeChanged(index, selectList.size());
                    }
                }
            });
            // position is below selectList.size() here because the add cell was handled in the
            // other branch.
            LocalMedia media = selectList.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            if (media.isCut() && !media.isCompressed()) {
                //裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                //原图
                path = media.getPath();
            }
            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());
            // The duration label starts visible only when isPictureType returns 2; audio then
            // forces it visible in any case.
            int pictureType1 = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();
            holder.durationView.setVisibility(pictureType1 == 2
                    ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            }
            // The duration is formatted by the picker library's timeParse and set even when the
            // label is hidden.
            holder.durationView.setText(DateUtils.timeParse(duration));
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.audio_placeholder);
            } else {
                Glide.with(holder.itemView.getContext())
                        .load(path)
                        .into(holder.imageView);
            }


            //itemView 的点击事件
            if (itemClickListener != null) {
                // Attached only if a listener was set before this bind; setting one later affects
                // only cells bound afterwards.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        itemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    protected OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    /**
     * item的点击事件
     */

    public interface OnItemClickListener {
        void onItemClick(int pos, View v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //动态添加xml文件
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //绑定数据
        bindViewHolder((ViewHolder) holder, position);
    }
}
