// Stand-in for RongCloud IMKit's image plugin (io.rong.imkit.plugin.ImagePlugin): picks a picture through the
// platform's picker and sends it as an ImageMessage into the open conversation.
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class ImagePlugin implements IPluginModule {
    private static final int REQUEST_IMAGE = 0x1a;
    private ConversationFragment fragment;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(android.R.drawable.ic_menu_gallery);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(ConversationFragment fragment) {
        this.fragment = fragment;
        // Uses the platform's picker for a single image, while IMKit's ImagePlugin opens its own
        // picture selector, which can pick several pictures.
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            RongIM.getInstance().sendMessage(Message.obtain(fragment.getTargetId(), fragment.getConversationType(),
                    ImageMessage.obtain(data.getData())), null, null, null);
        }
    }
}
