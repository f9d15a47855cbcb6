/*
 * A RecyclerView view holder that remembers the adapter binding it, set through setAdapter.
 */
package com.sytevel.up.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {
    RecyclerView.Adapter adapter;

    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
