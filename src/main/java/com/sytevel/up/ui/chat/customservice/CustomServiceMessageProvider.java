/*
 * Draws CustemMessage items in the Rong IM conversation screen and builds their text summaries.
 * The base-class overrides cast the generic MessageContent to CustemMessage and forward to the
 * public helper methods. newView inflates the layout, keeps its child views in a ViewHolder set as
 * the view tag, and stores the Context. bindMessageView later reads that tag and that Context, so
 * it relies on newView having run first. Binding parses the message content with Gson into
 * CustomServiceMessageModel, fills the title, order text and image, and sets up link clicks.
 */
package com.sytevel.up.ui.chat.customservice;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.zhy.autolayout.AutoRelativeLayout;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.ILinkClickListener;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers this provider for CustemMessage content and asks the kit to show the read state; the
 * casts below depend on this mapping.
 */
@ProviderTag(messageContent = CustemMessage.class, showReadState = true)
public class CustomServiceMessageProvider extends IContainerItemProvider.MessageProvider {

    /**
     * Set by each newView call and later used to load images in bindMessageView, so it stays null
     * until a view has been created.
     */
    private Context context;

    @Override
    public void bindView(View v, int i, MessageContent messageContent, UIMessage uiMessage) {
        // Only CustemMessage content is routed here because of the ProviderTag registration, so
        // the cast holds; any other type would throw ClassCastException.
        bindMessageView(v, i, (CustemMessage) messageContent, uiMessage);

    }

    @Override
    public Spannable getContentSummary(Context context, MessageContent messageContent) {
        return buildSummary(context, (CustemMessage) messageContent);
    }

    @Override
    public Spannable getContentSummary(MessageContent messageContent) {
        // The context-free variant goes to buildSummary(CustemMessage), which always returns null.
        return buildSummary((CustemMessage) messageContent);
    }

    @Override
    public void onItemClick(View v, int i, MessageContent messageContent, UIMessage uiMessage) {
        handleItemClick(v, i, (CustemMessage) messageContent, uiMessage);
    }

    @Override
    public void onItemLongClick(View v, int i, MessageContent messageContent, UIMessage uiMessage) {
        handleItemLongClick(v, i, (CustemMessage) messageContent, uiMessage);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // With a null parent the inflater ignores the layout_ attributes on the root element, and
        // the view is returned without being attached.
        View view = LayoutInflater.from(context).inflate(R.layout.custem_service_layout, null);
        ViewHolder viewHolder = new ViewHolder();
        this.context = context;
        viewHolder.message = (TextView) view.findViewById(android.R.id.text1);
        viewHolder.rootView = (AutoRelativeLayout) view.findViewById(R.id.mRootView);
        viewHolder.image = (ImageView) view.findViewById(R.id.mImage);
        viewHolder.orderId = (TextView) view.findViewById(R.id.mOrderId) ;

        // Keeping the holder as the tag lets bindMessageView and handleItemClick reach the child
        // views without calling findViewById again.
        view.setTag(viewHolder);
        return view;
    }

    public Spannable buildSummary(CustemMessage messageContent) {
        return null;
    }

    /**
     * 得到消息展示的摘要，比如会话列表、通知栏消息提醒中需要展示摘要。
     *
     * @param context
     * @param myTextMessage
     * @return 返回消息的摘要。
     */
    public Spannable buildSummary(Context context, CustemMessage myTextMessage) {

        // Stays null when the message is null or has no content, and the kit receives null in
        // those cases.
        Spannable spannable = null;

        if (myTextMessage == null) {
            return spannable;
        }

        String content = myTextMessage.getContent();
        if (content != null) {
            // Caps the summary at 100 characters: a 150-character content becomes its first 100,
            // while content of 100 characters or fewer is kept whole. The text then goes through
            // AndroidEmoji.ensure before it is wrapped.
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            spannable = new SpannableString(AndroidEmoji.ensure(content));
        }
        return spannable;
    }

    /**
     * 点击消息事件。
     *
     * @param view  触发点击的View。
     * @param i
     * @param data  被点击的消息的实体信息。
     * @param message
     */
    public void handleItemClick(View view, int i, CustemMessage data, UIMessage message) {

        String content = data.getContent();

        final ViewHolder holder = (ViewHolder) view.getTag();

        if (content != null) {
            // If the content is not valid JSON, the JSONException is printed and the click does
            // nothing further.
            try {
                JSONObject jsonObject = new JSONObject(content);
                CustomServiceMessageModel messageModel = new Gson().fromJson(jsonObject.optString("content"), CustomServiceMessageModel.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 长按消息事件。
     *
     * @param view  长按时触发的View。
     * @param i
     * @param data  被长按的消息的实体信息。
     * @param message
     */
    public void handleItemLongClick(View view, int i, CustemMessage data, UIMessage message) {
    }

    public void bindMessageView(final View v, int i, CustemMessage data, UIMessage message) {
        // The tag must be the ViewHolder that newView stored.
        final ViewHolder holder = (ViewHolder) v.getTag();

        // The background is applied again on every bind, whichever message the view showed before.
        holder.rootView.setBackgroundResource(R.drawable.via_btn_shape_20_f8f8f8);

        String content = data.getContent();

        if(content != null){
            // The whole content string is parsed as the model here, so its "title" key fills the
            // message text and its "content" key fills the orderId text.
            CustomServiceMessageModel messageModel = new Gson().fromJson(content, CustomServiceMessageModel.class);
            if(messageModel != null){
                ViewUtils.setViewText(holder.message, messageModel.getTitle());
                ViewUtils.setViewText(holder.orderId, messageModel.getContent());
                // Uses the Context kept by newView and passes R.mipmap.icon_z_default1 as the
                // default image.
                ImageLoader.loadCroppedImage(context, messageModel.getRemoteUrl(), holder.image, R.mipmap.icon_z_default1);

            }
        }

        holder.message.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
            @Override
            public boolean onLinkClick(String link) {
                boolean isDealt = false;
                RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                if (listener != null) {
                    isDealt = listener.onMessageLinkClick(v.getContext(), link);
                }
                if (listener == null || !isDealt) {
                    String str = link.toLowerCase();
                    if (str.startsWith("http") || str.startsWith("https")) {
                        Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                        // setPackage limits the webview intent to activities in this app's own
                        // package.
                        intent.setPackage(v.getContext().getPackageName());
                        intent.putExtra("url", link);
                        v.getContext().startActivity(intent);
                        isDealt = true;
                    }
                }
                return isDealt;
            }
        }));
    }

    /**
     * Holds the child views found once in newView, so each bind can reuse them without another
     * lookup.
     */
    private static class ViewHolder {
        TextView message, orderId;
        ImageView image;
        AutoRelativeLayout rootView;
    }
}
