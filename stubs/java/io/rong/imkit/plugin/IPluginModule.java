// Stand-in for RongCloud IMKit's input plugin (io.rong.imkit.plugin.IPluginModule): a button of the conversation's
// input bar; results of what it starts come back through onActivityResult.
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import io.rong.imkit.fragment.ConversationFragment;

public interface IPluginModule {
    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);

    void onClick(ConversationFragment fragment);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
