/*
 * Turns a list of items into tag views. Each non-empty item gets a view built by the subclass and
 * starts selected if its index is in the selected list. On click, the view hands its index and the
 * whole list to the PageLoadCallback. Subclasses decide which items are empty and build the views.
 */
package com.sytevel.up.weight.flexbox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.sytevel.up.weight.flexbox.callback.PageLoadCallback;
import com.sytevel.up.weight.flexbox.widget.BaseTagView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签数据 → 标签视图；点中的标签通过回调报出位置
 */
public abstract class TagAdapter<T, V extends BaseTagView<T>> {

    private Context context;
    private List<T> data;
    private List<Integer> selected;
    private PageLoadCallback<T> callback;
    protected Drawable defaultDrawable = new ColorDrawable(Color.parseColor("#F8F8F8"));
    protected Drawable selectDrawable = new ColorDrawable(Color.parseColor("#FB1B62"));
    protected int defaultTextColor = Color.parseColor("#4B4B4B");
    protected int selectTextColor = Color.WHITE;

    public TagAdapter(Context context, List<T> data, List<Integer> selected) {
        this.context = context;
        // Null inputs become empty lists, so buildViews returns no views instead of failing.
        this.data = data == null ? new ArrayList<T>() : data;
        this.selected = selected == null ? new ArrayList<Integer>() : selected;
    }

    public Context getContext() {
        return context;
    }

    public void setCallback(PageLoadCallback<T> callback) {
        this.callback = callback;
    }

    public List<V> buildViews() {
        List<V> views = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Skipped items keep their index: for data [a, empty, c], two views are built,
            // reporting positions 0 and 2.
            if (isEmptyText(data.get(i))) {
                continue;
            }
            final V view = buildTagView(data.get(i));
            // The index is boxed and compared by value against the selected Integers.
            view.setSelected(selected.contains(i));
            final int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read at click time, so one set after buildViews still fires.
                    if (callback != null) {
                        callback.onPageLoaded(position, data);
                    }
                }
            });
            views.add(view);
        }
        return views;
    }

    protected abstract boolean matchesText(V view, T item);

    protected abstract boolean isEmptyText(T item);

    protected abstract V buildTagView(T item);
}
