/*
 * ViewHolder that caches child views by id, so each id is searched in the row only once. The typed
 * getters all go through that cache and cast the result to the requested widget class. The
 * constructor also passes the row view to AutoUtils.autoSize before any lookup.
 */
package com.sytevel.lib_base.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    public BaseRecyclerHolder(View view) {
        super(view);
        views = new SparseArray<>();
        com.zhy.autolayout.utils.AutoUtils.autoSize(view);
    }

    public View getItemView() {
        return itemView;
    }

    private <T extends View> T findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id stores null, and SparseArray.get then returns null again, so later
            // calls for that id search the tree once more instead of remembering the miss.
            views.put(id, view);
        }
        // Unchecked cast: a wrong widget type fails with ClassCastException at the caller's
        // assignment or cast, not inside this method.
        return (T) view;
    }


    public <T extends View> T getView(int id) {
        return findView(id);
    }


    public RoundedImageView getRoundedImageView(int id) {
        return findView(id);
    }

    public CircleImageView getCircleImageView(int id) {
        return findView(id);
    }


    public TextView getTextView(int id) {
        return (TextView) getView(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) getView(id);
    }

    public EditText getEditText(int id) {
        return (EditText) getView(id);
    }

    public RecyclerView getRecyclerView(int id) {
        return (RecyclerView) getView(id);
    }

    public CheckBox getCheckBox(int id) {
        return (CheckBox) getView(id);
    }


}
