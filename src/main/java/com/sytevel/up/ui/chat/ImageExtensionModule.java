/*
 * Limits IMKit's chat input extension area to one image plugin. The constructor builds that plugin
 * and loads its icon and title from the given context. getPluginModules takes the superclass list
 * for any conversation type, clears it, and returns it holding just that shared plugin instance.
 */
package com.sytevel.up.ui.chat;

import android.content.Context;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class ImageExtensionModule extends DefaultExtensionModule {
    private ImagePlugin imagePlugin;

    public ImageExtensionModule(Context context) {
        imagePlugin = new ImagePlugin();
        imagePlugin.obtainDrawable(context);
        imagePlugin.obtainTitle(context);
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        pluginModules.clear();
        pluginModules.add(imagePlugin);
        return pluginModules;
    }
}
