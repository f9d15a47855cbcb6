/*
 * Abstract RecyclerView adapter base that creates a LayoutInflater once from the constructor's
 * Context and exposes it to subclasses, which must also implement setAddresses to accept address
 * lists.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.sytevel.lib_commom.api.newApi.response.AddressMangerResponse;

import java.util.List;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>{
    private LayoutInflater inflater;

    public abstract void setAddresses(List<AddressMangerResponse> data);

    public BaseAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }
    public LayoutInflater getInflater() {
        return inflater;
    }
}
