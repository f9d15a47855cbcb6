// Stand-in for RongCloud IMKit's built-in "location sharing" template
// (io.rong.imkit.widget.provider.RealTimeLocationMessageProvider): a centred note; there is no map here.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.RealTimeLocationStartMessage;

@ProviderTag(messageContent = RealTimeLocationStartMessage.class, showPortrait = false, centerInHorizontal = true)
public class RealTimeLocationMessageProvider extends IContainerItemProvider.MessageProvider<RealTimeLocationStartMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView view = new TextView(context);
        view.setTextColor(0xff999999);
        return view;
    }

    @Override
    public void bindView(View v, int position, RealTimeLocationStartMessage content, UIMessage message) {
        ((TextView) v).setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(RealTimeLocationStartMessage data) {
        return new SpannableString("[位置共享] " + data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, RealTimeLocationStartMessage content, UIMessage message) {
    }
}
