/*
 * Draws SysTemMessage_1 items as centred cards with no portrait, and opens the related order when
 * one is tapped. The content is a JSON object with a "title" string and a "content" string, and
 * that inner string is itself JSON for SystemMessage_1Model. The message extra serves as the read
 * flag shared by two methods: onItemClick writes "1" to it, and bindView hides the unread marker
 * whenever the extra is non-empty. newView stores the Context used for image loading and
 * navigation, and it sets the ViewHolder tag, so newView must run before bindView or onItemClick.
 */
package com.sytevel.up.ui.chat.systemmessage_1;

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
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.activity.OrdersDetailActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.ILinkClickListener;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The summary is shown without the sender name, and the item is drawn without a portrait and
 * centred horizontally.
 */
@ProviderTag(messageContent = SysTemMessage_1.class, showReadState = true, showSummaryWithName = false, showPortrait = false, centerInHorizontal = true)
public class SysTemMessage_1Provider extends IContainerItemProvider.MessageProvider<SysTemMessage_1> {

    private static final String TAG = SysTemMessage_1Provider.class.getSimpleName();
    /**
     * Replaced on each newView call, and used by bindView to load images and by onItemClick to
     * start the order activity.
     */
    private Context mContext;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        View view = LayoutInflater.from(context).inflate(R.layout.system_message_1_layout, null);
        SysTemMessage_1Provider.ViewHolder viewHolder = new SysTemMessage_1Provider.ViewHolder();
        this.mContext = context;
        viewHolder.message = (TextView) view.findViewById(android.R.id.text1);
        viewHolder.mRootView = (AutoRelativeLayout) view.findViewById(R.id.mRootView);
        viewHolder.mImage = (ImageView) view.findViewById(R.id.mImage);
        viewHolder.mOrderId = (TextView) view.findViewById(R.id.mOrderId);
        viewHolder.mTitle = (TextView) view.findViewById(R.id.mTitle);
        // The unread marker is looked up like the other views; bindView checks it for null before
        // use.
        viewHolder.mUnRedView = view.findViewById(R.id.mUnRedView);

        view.setTag(viewHolder);
        return view;
    }

    @Override
    public Spannable getContentSummary(SysTemMessage_1 myTextMessage) {
        // Without a Context no summary is built, and null is returned.
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, SysTemMessage_1 myTextMessage) {

        Spannable spannable = null;

        if (myTextMessage == null) {
            return spannable;
        }

        String content = myTextMessage.getContent();
        if (content != null) {
            try {
                // The summary shows the "title" value rather than the raw JSON, so
                // {"title":"Shipped",...} gives "Shipped". If the content is not JSON or has no
                // title, getString throws and content keeps the raw string.
                content = new JSONObject(content).getString("title");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both the title and the raw-text fallback are cut to their first 100 characters.
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            spannable = new SpannableString(AndroidEmoji.ensure(content));
        }
        return spannable;
    }

    @Override
    public void onItemClick(View view, int position, SysTemMessage_1 content, final UIMessage message) {
        String msg = content.getContent();

        // Kept final so the asynchronous setMessageExtra callback can hide this item's unread
        // marker.
        final ViewHolder holder = (ViewHolder) view.getTag();;

        try {
            if (msg != null) {
                JSONObject jsonObject = new JSONObject(msg);
                // The nested model comes from the "content" key. optString gives "" when the key
                // is absent, and Gson turns "" into null, so the navigation below is skipped.
                SystemMessage_1Model systemMessageModel = new Gson().fromJson(jsonObject.optString("content"), SystemMessage_1Model.class);
                if(systemMessageModel != null){

                    // Passes the model's serial number as the argument for OrdersDetailActivity.
                    ActivityLauncher.start(mContext, OrdersDetailActivity.class, systemMessageModel.getSerialNum());
                    // Saves "1" as the message extra. Because bindView treats any non-empty extra
                    // as read, the marker stays hidden when the item is bound again.
                    RongIM.getInstance().setMessageExtra(message.getMessageId(), "1", new RongIMClient.ResultCallback<Boolean>() {

                        /**
                         * 修改消息扩展信息成功。
                         *
                         * @param successful 返回消息扩展信息成功失败。
                         */
                        @Override
                        public void onSuccess(Boolean successful) {
                            // The marker is hidden only when the kit reports success. onError
                            // leaves it visible, and the stored extra decides its state on the
                            // next bind.
                            if (successful) {
                                holder.mUnRedView.setVisibility(View.GONE);
                            }
                        }

                        /**
                         * 修改消息扩展信息失败。
                         *
                         * @param errorCode 修改消息扩展信息出错码。
                         */
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemLongClick(View view, int position, SysTemMessage_1 content, UIMessage message) {

    }

    @Override
    public void bindView(final View v, int position, SysTemMessage_1 content, final UIMessage message) {
        final ViewHolder holder = (ViewHolder) v.getTag();

        holder.mRootView.setBackgroundResource(R.drawable.via_btn_shape_20_f8f8f8);

        String msg = content.getContent();

        // Only runs when the layout has an unread marker view.
        if(holder.mUnRedView != null){
            // An extra such as "1" hides the marker, while a null or empty extra shows it. Both
            // branches set the visibility, so a reused view never keeps the previous message's
            // state.
            if(message.getExtra() != null && !message.getExtra().equals("")){
                holder.mUnRedView.setVisibility(View.GONE);
            }else{
                holder.mUnRedView.setVisibility(View.VISIBLE);
            }
        }


        if (msg != null) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                // A missing "title" throws a JSONException that is caught, which skips all text
                // and image binding for this message.
                String title = jsonObject.getString("title");
                SystemMessage_1Model systemMessageModel = new Gson().fromJson(jsonObject.optString("content"), SystemMessage_1Model.class);
                ViewUtils.setViewText(holder.message, title);
                if (systemMessageModel != null) {
                    ViewUtils.setViewText(holder.mTitle, systemMessageModel.getName());
                    // Prefixing "" turns the serial number into text whatever its type.
                    ViewUtils.setViewText(holder.mOrderId, "" + systemMessageModel.getSerialNum());

                    // Uses the Context kept by newView, with R.mipmap.icon_z_default1 passed as
                    // the default image.
                    ImageLoader.loadCroppedImage(mContext, systemMessageModel.getIamge(), holder.mImage, R.mipmap.icon_z_default1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // The conversation behavior listener gets the first chance at a link. Only if it is
        // missing or declines does an "http"-prefixed link, checked case-insensitively, start the
        // kit's webview action inside this app.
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
                        intent.setPackage(v.getContext().getPackageName());
                        intent.putExtra("url", link);
                        v.getContext().startActivity(intent);
                        isDealt = true;
                    }
                }
                // Returns true once the listener or the webview launch has taken the link, and
                // false otherwise.
                return isDealt;
            }
        }));
    }

    /**
     * Holds the views found in newView; mUnRedView is a plain View used only for its visibility.
     */
    private static class ViewHolder {
        TextView message, mOrderId, mTitle;
        ImageView mImage;
        AutoRelativeLayout mRootView;
        View mUnRedView;
    }
}
