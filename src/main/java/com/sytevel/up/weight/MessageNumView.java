/*
 * An image paired with a message-count text, inflated from item_message_text_layout. The setters
 * load the image from a resource id or a drawable, and the count text view is exposed through a
 * getter for callers to fill.
 */
package com.sytevel.up.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytevel.up.R;

public class MessageNumView extends RelativeLayout {
    private ImageView imageView;
    private TextView messageTextView;
    private Context context;
    public MessageNumView(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public MessageNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context)
                .inflate(R.layout.item_message_text_layout,this);
        imageView = findViewById(R.id.mImage);
        messageTextView = findViewById(R.id.mMessageNum);
    }

    /**
     * Skips the call when the image view was not found or was set to null through setmImage.
     */
    public void setImageSource(int id){
        if (imageView!=null){
            imageView.setImageResource(id);
        }
    }
    public void setImageSource(Drawable drawable){
        if (imageView!=null){
            imageView.setImageDrawable(drawable);
        }
    }

    public ImageView getmImage() {
        return imageView;
    }

    /**
     * Only replaces the reference; the inflated view stays in the layout.
     */
    public void setmImage(ImageView mImage) {
        this.imageView = mImage;
    }

    public TextView getmMessage() {
        return messageTextView;
    }

    public void setmMessage(TextView mMessage) {
        this.messageTextView = mMessage;
    }
}
