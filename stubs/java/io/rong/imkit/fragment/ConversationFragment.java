// Stand-in for RongCloud IMKit's conversation screen (io.rong.imkit.fragment.ConversationFragment): the messages of the
// conversation named by its rong:// uri, each drawn by the template registered for its content, with the sender's
// portrait and name from the user info (in a customer-service chat a tap on the service's portrait opens its
// profile); below, an input box that sends text and the extension modules' plugins.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment implements Runnable {
    private Uri uri;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private LinearLayout messageList;
    private ScrollView scroll;
    private final List<IPluginModule> plugins = new ArrayList<>();

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** Whether the input bar is shown under the messages. */
    protected boolean isInputShown() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        scroll = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (isInputShown()) {
            root.addView(inputBar(context));
        }
        return root;
    }

    private View inputBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(conversationType)) {
                plugins.add(plugin);
                Button button = new Button(context);
                button.setText(plugin.obtainTitle(context));
                button.setCompoundDrawablesWithIntrinsicBounds(plugin.obtainDrawable(context), null, null, null);
                button.setOnClickListener(v -> plugin.onClick(this));
                bar.addView(button);
            }
        }
        final EditText input = new EditText(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.length() > 0) {
                // The message is sent with no callback. If nobody is signed in, the text is
                // dropped silently and the box is still cleared, whereas IMKit keeps a failed
                // message in the list with a resend mark.
                RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
                input.setText("");
            }
        });
        bar.addView(send);
        return bar;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().addChangeListener(this);
        RongIM.getInstance().setConversationOnScreen(conversationType, targetId, true);
        run();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIM.getInstance().removeChangeListener(this);
        RongIM.getInstance().setConversationOnScreen(conversationType, targetId, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (IPluginModule plugin : plugins) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Draws the stored messages again. */
    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // On each change, every stored message of the conversation is rebuilt as a view and the
        // whole history shows at once. IMKit's list instead loads older messages in pages as the
        // user scrolls up.
        Context context = getContext();
        messageList.removeAllViews();
        List<Message> messages = RongIM.getInstance().getMessages(conversationType, targetId);
        for (int position = 0; position < messages.size(); position++) {
            final Message message = messages.get(position);
            final IContainerItemProvider.MessageProvider provider =
                    RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
            // Messages whose content type has no registered template are left out, whereas IMKit
            // draws them with its unknown-message item.
            if (provider == null) {
                continue;
            }
            ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
            boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
            LinearLayout row = new LinearLayout(context);
            row.setPadding(12, 8, 12, 8);
            row.setGravity(tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START);
            LinearLayout body = new LinearLayout(context);
            body.setOrientation(LinearLayout.VERTICAL);
            final View view = provider.newView(context, body);
            final UIMessage uiMessage = new UIMessage(message);
            final int index = position;
            provider.bindView(view, position, message.getContent(), uiMessage);
            view.setOnClickListener(v -> provider.onItemClick(view, index, message.getContent(), uiMessage));
            view.setOnLongClickListener(v -> {
                provider.onItemLongClick(view, index, message.getContent(), uiMessage);
                return true;
            });
            UserInfo user = tag.showPortrait() ? RongIM.getInstance().getUserInfo(message.getSenderUserId()) : null;
            if (user != null && !sent) {
                TextView name = new TextView(context);
                name.setText(user.getName());
                body.addView(name);
            }
            body.addView(view);
            if (tag.showPortrait() && !sent) {
                View portrait = portrait(context, user);
                if (conversationType == Conversation.ConversationType.CUSTOMER_SERVICE) {
                    portrait.setOnClickListener(v -> openProfile(message.getSenderUserId()));
                }
                row.addView(portrait);
            }
            row.addView(body);
            if (tag.showPortrait() && sent) {
                row.addView(portrait(context, user));
            }
            messageList.addView(row);
        }
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }

    /** The customer service's profile page (rong://<package>/publicServiceProfile). */
    private void openProfile(String id) {
        Uri profile = Uri.parse("rong://" + getContext().getPackageName()).buildUpon()
                .appendPath("publicServiceProfile").appendQueryParameter("targetId", id).build();
        startActivity(new Intent(Intent.ACTION_VIEW, profile).setPackage(getContext().getPackageName()));
    }

    static ImageView portrait(Context context, UserInfo user) {
        ImageView portrait = new ImageView(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        portrait.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        portrait.setBackgroundColor(0xffdddddd);
        if (user != null && user.getPortraitUri() != null && user.getPortraitUri().toString().length() > 0) {
            Glide.with(context).load(user.getPortraitUri()).into(portrait);
        }
        return portrait;
    }
}
