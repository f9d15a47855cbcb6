/*
 * Generic base for vlayout section adapters that hold a list of items. Subclasses supply a layout
 * id per view type and bind each item. Holder creation inflates that layout into a
 * BaseRecyclerHolder. Binding attaches the shared click listener and calls bindItem only for
 * positions that have a non-null item. The item count is the number given to the constructor, not
 * the list size. Subclasses also get a two-decimal formatter and the screen width.
 */
package com.sytevel.lib_base.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.log.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseDelegateAdapter<T> extends DelegateAdapter.Adapter {
    protected List<T> items=null;
    protected Context context;
    protected LayoutInflater inflater;
    protected DecimalFormat decimalFormat;
    private WindowManager windowManager;
    protected int screenWidth=0;
    private LayoutHelper layoutHelper;
    protected int itemCount;

    public BaseDelegateAdapter(Context context, List<T> items, LayoutHelper layoutHelper, int itemCount) {
        // A null list becomes an empty one, so the later size checks never meet null.
        this.items = (items==null) ? (new ArrayList<T>()):(items);
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(context);
        // The pattern gives two decimals; for example, 3.456 formats as "3.46" and 2 as "2.00".
        this.decimalFormat = new DecimalFormat("0.00");
        this.itemCount = itemCount;
        windowManager=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The display width, in pixels, is read once here and is not updated if the screen later
        // changes.
        screenWidth= windowManager.getDefaultDisplay().getWidth();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position){
        bindHolder((BaseRecyclerHolder) holder,position);
    }

    public BaseRecyclerHolder createHolder(ViewGroup parent, int viewType) {
        BaseRecyclerHolder holder=null;
        try {
            View view = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
            holder = new BaseRecyclerHolder(view);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("OOM", "内存溢出" + e.getMessage());
            throw new RuntimeException(e);
        }
        return holder;
    }

    public void bindHolder(BaseRecyclerHolder holder, final int position) {
        // A listener is attached only when one was already set at bind time; views bound earlier
        // keep no listener.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // Bounds are checked again at click time because the list may have changed
                    // since binding.
                    if(position<items.size()&&items.get(position)!=null)
                        itemClickListener.onItemClick2(position,items.get(position));
                }
            });
        }

        // Positions at or past the list's end, or holding null, show their layout with no data
        // bound.
        if (position<items.size()&&items.get(position)!=null)
            bindItem(holder,position,items.get(position));
    }

    @Override
    public int getItemCount() {
        // This is the constructor's count; with itemCount 3 and two items, the third row is
        // created but left unbound.
        return itemCount;
    }

    public interface OnItemClickListener<T>{
        void onItemClick2(int position, T t);
    }

    /**
     * The raw type means the item passed to onItemClick2 is unchecked against T.
     */
    protected OnItemClickListener itemClickListener=null;

    public final void setItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * 返回当前item的布局id
     * @param viewType
     */
    protected abstract int getLayoutId(int viewType);

    /**
     * 绑定数据项
     * @param position
     * @param t
     */
    protected abstract void bindItem(BaseRecyclerHolder holder, int position, T t);

}
