/*
 * Base RecyclerView adapter over a list of T. Subclasses supply a layout id per view type and fill
 * each row in convert. The framework callbacks hand off to createHolder, bindViewHolder and
 * attachHolder, which subclasses may override. createHolder inflates the row, wraps it in a
 * BaseRecyclerHolder and attaches the click and long-click listeners set at that moment, so a
 * listener set later only reaches rows created after it. Rows whose item is null are skipped when
 * binding.
 */
package com.sytevel.lib_base.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    protected List<T> data;
    protected Activity activity;
    protected LayoutInflater inflater;
    protected DecimalFormat decimalFormat;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds: the holders passed here come from onCreateViewHolder, which
        // returns whatever createHolder returns, and createHolder is declared to return
        // BaseRecyclerHolder.
        bindViewHolder((BaseRecyclerHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachHolder((BaseRecyclerHolder) holder);
    }

    public BaseRecyclerAdapter(Activity activity, List<T> data) {
        // A null list becomes an empty one, so getItemCount and bindViewHolder never see null. A
        // non-null list is kept by reference, so outside edits to it appear here after a notify
        // call.
        this.data = data == null ? new ArrayList<T>() : data;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // Shared formatter for subclasses that always prints two decimals, e.g. 3.5 prints as 3.50
        // and 2 as 2.00.
        this.decimalFormat = new DecimalFormat("0.00");
    }

    public BaseRecyclerHolder createHolder(ViewGroup parent, int viewType) {
        final BaseRecyclerHolder holder = new BaseRecyclerHolder(inflater.inflate(getLayoutId(viewType), parent, false));
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the holder is built,
                    // so it follows the row's current place after inserts or moves.
                    onItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemLongClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    // Returning true consumes the long press, so no ordinary click fires after it.
                    return true;
                }
            });
        }
        return holder;
    }

    protected abstract int getLayoutId(int viewType);

    public void bindViewHolder(BaseRecyclerHolder holder, int position) {
        // A null entry still counts in getItemCount but skips convert, so a recycled row at that
        // position keeps whatever its previous item showed.
        if (data.get(position) != null) {
            convert(holder, position, data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected abstract void convert(BaseRecyclerHolder holder, int position, T item);

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void attachHolder(BaseRecyclerHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
