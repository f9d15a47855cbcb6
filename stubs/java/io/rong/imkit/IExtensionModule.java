// Stand-in for RongCloud IMKit's input extension module (io.rong.imkit.IExtensionModule): the plugins a conversation's
// input bar offers.
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
