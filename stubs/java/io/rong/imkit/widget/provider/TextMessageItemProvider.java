// Stand-in for RongCloud IMKit's built-in text template (io.rong.imkit.widget.provider.TextMessageItemProvider): the
// text in a bubble; web links open in the IMKit web view.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView view = new TextView(context);
        view.setTextSize(15);
        view.setTextColor(0xff101010);
        return view;
    }

    @Override
    public void bindView(final View v, int position, TextMessage content, UIMessage message) {
        TextView text = (TextView) v;
        Context context = v.getContext();
        String bubble = message.getMessageDirection() == Message.MessageDirection.SEND ? "rc_ic_bubble_right" : "rc_ic_bubble_left";
        text.setBackgroundResource(context.getResources().getIdentifier(bubble, "drawable", context.getPackageName()));
        text.setText(content.getContent());
        if (Linkify.addLinks(text, Linkify.WEB_URLS)) {
            text.setMovementMethod(new LinkTextViewMovementMethod(link -> {
                v.getContext().startActivity(new Intent("io.rong.imkit.intent.action.webview")
                        .setPackage(v.getContext().getPackageName()).putExtra("url", link));
                return true;
            }));
        }
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return new SpannableString(data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}
