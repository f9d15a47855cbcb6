// Stand-in for RongCloud IMKit's conversation list (io.rong.imkit.fragment.ConversationListFragment): one row per
// conversation of the types named in its rong:// uri (its activity's data when declared in a layout; all types when
// neither names any), newest first, with the other side's portrait and name, the template's summary and the unread
// count; a tap opens the conversation.
package io.rong.imkit.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment implements Runnable {
    private Uri uri;
    private LinearLayout rows;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().addChangeListener(this);
        run();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIM.getInstance().removeChangeListener(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        Context context = getContext();
        Uri from = uri != null ? uri : getActivity().getIntent().getData();
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (from != null && from.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
        if (types.isEmpty()) {
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                types.add(type);
            }
        }
        rows.removeAllViews();
        for (final Message last : RongIM.getInstance().getConversations(types)) {
            IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(last.getContent().getClass());
            UserInfo user = RongIM.getInstance().getUserInfo(last.getTargetId());
            final String title = user != null ? user.getName() : last.getTargetId();
            // Each row shows portrait, name, summary and unread count but no time of the last
            // message, unlike IMKit's conversation list, which also shows that time.
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(24, 16, 24, 16);
            row.addView(ConversationFragment.portrait(context, user));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(16, 0, 16, 0);
            TextView name = new TextView(context);
            name.setText(title);
            name.setTextColor(0xff101010);
            texts.addView(name);
            TextView summary = new TextView(context);
            Spannable text = provider == null ? null : provider.getContentSummary(context, last.getContent());
            UserInfo sender = RongIM.getInstance().getUserInfo(last.getSenderUserId());
            boolean withName = provider != null && provider.getClass().getAnnotation(ProviderTag.class).showSummaryWithName();
            summary.setText(withName && sender != null && text != null ? sender.getName() + ": " + text : text);
            summary.setSingleLine(true);
            texts.addView(summary);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            int count = RongIM.getInstance().getUnreadCount(last.getConversationType(), last.getTargetId());
            if (count > 0) {
                TextView unread = new TextView(context);
                unread.setText(String.valueOf(count));
                unread.setTextColor(Color.WHITE);
                unread.setBackgroundColor(0xffe53935);
                unread.setPadding(12, 2, 12, 2);
                row.addView(unread);
            }
            row.setOnClickListener(v -> RongIM.getInstance().startConversation(getActivity(),
                    last.getConversationType(), last.getTargetId(), title));
            rows.addView(row);
        }
    }
}
