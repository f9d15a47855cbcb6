/*
 * Chat list renderer for image messages. newView makes a square, cropped ImageView, and bindView
 * picks a right or left bubble by message direction and loads the message's local image into it.
 * The conversation summary is always the same fixed text.
 */
package com.sytevel.up.ui.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sytevel.up.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/**
 * 本地图片消息模版（图片插件发出的图片）
 */
@ProviderTag(messageContent = ImageMessage.class)
public class LocalMessageProvider extends IContainerItemProvider.MessageProvider<ImageMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        ImageView view = new ImageView(context);
        // 120 dp converted to pixels: at density 3.0 this is 360 px a side, and the cast truncates
        // any fraction.
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    @Override
    public void bindView(View v, int position, ImageMessage content, UIMessage message) {
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            v.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            v.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        // The image comes from the message's local URI, not a remote one.
        Glide.with(v.getContext()).load(content.getLocalUri()).into((ImageView) v);
    }

    @Override
    public Spannable getContentSummary(ImageMessage data) {
        return new SpannableString("[图片]");
    }

    @Override
    public void onItemClick(View view, int position, ImageMessage content, UIMessage message) {

    }
}
