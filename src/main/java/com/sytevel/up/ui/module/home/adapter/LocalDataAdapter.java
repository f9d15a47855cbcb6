/*
 * Shows a list of image addresses as a RecyclerView, inflating item_image_over for each row and
 * loading the string at that position into its ImageView through ImageLoader. The list and context
 * are fixed at construction and read at bind time.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.up.R;

import java.util.List;

public class LocalDataAdapter extends RecyclerView.Adapter {
    private List<String> images;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        bindHolder(imageViewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public LocalDataAdapter(List<String> images, Context context) {
        this.images = images;
        this.context = context;
    }

    public ImageViewHolder createHolder(ViewGroup parent, int viewType) {

        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_over, parent, false));
    }


    public void bindHolder(final ImageViewHolder holder, final int position) {
        // The position indexes the list directly, so the list must keep at least as many entries
        // as getItemCount reported.
        ImageLoader.loadImage(context, images.get(position), holder.image);


    }

    @Override
    public int getItemCount() {
        // This returns the list size, which is zero for an empty list.
        return images.isEmpty() ? 0 : images.size();
    }

    /**
     * The holder finds the image view once at creation, so each bind only loads a new address into
     * it.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

}
