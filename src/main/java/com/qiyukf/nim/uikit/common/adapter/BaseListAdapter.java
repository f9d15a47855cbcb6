/*
 * ListView adapter that keeps items in a list owned by the caller and asks an AdapterDelegate
 * which holder class each position uses. Holder classes are numbered in the order they first
 * appear, and those numbers are the view types. getView reuses a recycled row only when its tag is
 * a holder of exactly the wanted class; otherwise it builds a new holder by reflection. The list
 * is not copied, so changes the caller makes appear after notifyDataSetChanged.
 */
package com.qiyukf.nim.uikit.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qiyukf.nim.uikit.session.viewholder.b;
import com.qiyukf.nimlib.sdk.message.model.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表 adapter：按 delegate 给出的 holder 类创建并复用 holder。
 */
public class BaseListAdapter<T> extends BaseAdapter {

    protected final Context context;

    private final List<T> items;

    private final AdapterDelegate delegate;

    /**
     * Holder classes in first-seen order, where a class's index is its view type. For example, the
     * first class asked for gets 0 and the next new class gets 1.
     */
    private final List<Class<?>> viewTypes = new ArrayList<>();

    public BaseListAdapter(Context context, List<T> items, AdapterDelegate delegate) {
        this.context = context;
        this.items = items;
        this.delegate = delegate;
    }

    public List<T> getItems() {
        return items;
    }

    public AdapterDelegate getDelegate() {
        return delegate;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a row slot rather than a particular item.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return delegate.enabled(position);
    }

    @Override
    public int getViewTypeCount() {
        return delegate.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> type = delegate.viewHolderAtPosition(position);
        if (!viewTypes.contains(type)) {
            viewTypes.add(type);
        }
        return viewTypes.indexOf(type);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Class<? extends b> type = delegate.viewHolderAtPosition(position);
        b holder;
        // Compares exact classes, so a row built for one holder type is never handed to another;
        // any mismatch or missing tag builds a new row.
        if (convertView != null && convertView.getTag() != null && convertView.getTag().getClass() == type) {
            holder = (b) convertView.getTag();
        } else {
            try {
                // newInstance needs an accessible no-argument constructor. Any failure is rethrown
                // as IllegalStateException naming the class.
                holder = type.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + type, e);
            }
            // holder.a inflates and wires the row once, and the tag links the row to its holder so
            // later calls can reuse it.
            convertView = holder.a(context, parent, this);
            convertView.setTag(holder);
        }
        // Binding runs on both paths, so a reused row always shows the item at the current
        // position.
        holder.a((MessageInfo) getItem(position));
        return convertView;
    }
}
