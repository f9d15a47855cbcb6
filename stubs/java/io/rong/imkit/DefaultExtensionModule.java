// Stand-in for RongCloud IMKit's default input extension (io.rong.imkit.DefaultExtensionModule): the image plugin.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        // Only the image plugin is offered; IMKit's default module also offers a file plugin.
        plugins.add(new ImagePlugin());
        return plugins;
    }
}
