// Stand-in for RongCloud IMKit's context (io.rong.imkit.RongContext): holds the conversation behaviour listener.
// This app sets none, so links in messages take the IMKit web view.
package io.rong.imkit;

public class RongContext {
    private static final RongContext instance = new RongContext();

    public static RongContext getInstance() {
        return instance;
    }

    public RongIM.ConversationBehaviorListener getConversationBehaviorListener() {
        return null;
    }
}
