/*
 * Draws SysTemMessage_2 items as centred notice cards and, when one is tapped, opens a shop or
 * product page chosen by the message's type. The content is a JSON object with a "title" string
 * and a "content" string, and that inner string is JSON for SystemMessage_2Model with its type,
 * targetId, description and image. bindView shows the title, the description and an optional
 * image, and it shows the unread marker while the message extra is empty. onItemClick writes "1"
 * to the extra, so the extra is the read state shared by the two methods. newView must run first
 * to store the Context and the ViewHolder tag.
 */
package com.sytevel.up.ui.chat.systemmessage_2;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;
import com.makeramen.roundedimageview.RoundedImageView;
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

@ProviderTag(messageContent = SysTemMessage_2.class, showReadState = true, showSummaryWithName = false, showPortrait = false, centerInHorizontal = true)
public class SysTemMessage_2Provider extends IContainerItemProvider.MessageProvider<SysTemMessage_2> {

    private static final String TAG = SysTemMessage_2Provider.class.getSimpleName();
    /**
     * Taken from the latest newView call, and used for image loading and for starting ShopActivity
     * or CommonGoodsDetealActivity.
     */
    private Context mContext;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        View view = LayoutInflater.from(context).inflate(R.layout.system_message_2_layout, null);
        SysTemMessage_2Provider.ViewHolder viewHolder = new SysTemMessage_2Provider.ViewHolder();
        this.mContext = context;
        // In this layout the holder's message field is the R.id.mTitle view, so the title text and
        // link handling go there.
        viewHolder.message = (TextView) view.findViewById(R.id.mTitle);
        viewHolder.mRootView = (AutoRelativeLayout) view.findViewById(R.id.mRootView);
        viewHolder.mImage = (RoundedImageView) view.findViewById(R.id.mImage);
        viewHolder.mNameTv = (TextView) view.findViewById(R.id.mNameTv);
        viewHolder.mUnRedView = view.findViewById(R.id.mUnRedView);

        view.setTag(viewHolder);
        return view;
    }

    @Override
    public Spannable getContentSummary(SysTemMessage_2 myTextMessage) {
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, SysTemMessage_2 myTextMessage) {

        Spannable spannable = null;

        if (myTextMessage == null) {
            return spannable;
        }

        String content = myTextMessage.getContent();
        if (content != null) {
            try {
                // The summary uses the JSON "title" value. When parsing fails or the key is
                // missing, the raw content string is kept instead, and either way it is then cut
                // to 100 characters.
                content = new JSONObject(content).getString("title");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            spannable = new SpannableString(AndroidEmoji.ensure(content));
        }
        return spannable;
    }

    @Override
    public void onItemClick(View view, int position, SysTemMessage_2 content, final UIMessage message) {
        String msg = content.getContent();

        final ViewHolder holder = (ViewHolder) view.getTag();

        try {
            if (msg != null) {
                JSONObject jsonObject = new JSONObject(msg);
                // An absent "content" key gives "" from optString, Gson turns that into null, and
                // the click then does nothing.
                SystemMessage_2Model systemMessageModel = new Gson().fromJson(jsonObject.optString("content"), SystemMessage_2Model.class);
                // The type must be non-null because a switch on a null String throws
                // NullPointerException.
                if(systemMessageModel != null && systemMessageModel.getType() != null){
                    // String cases match exactly and are case-sensitive, so a type of "product"
                    // falls to default and opens nothing.
                    switch (systemMessageModel.getType()) {
                        case "ACTIVITY":
                            break;
                        case "PRODUCT_CATEGORY":
                            break;
                        case "SHOP":
                            // "SHOP" and "PRODUCT" each pass targetId to their activity, while
                            // ACTIVITY, PRODUCT_CATEGORY, ZERO_BUY, GROUP_BUY and any other type
                            // open nothing.
                            ActivityLauncher.start(mContext, ShopActivity.class, systemMessageModel.getTargetId());
                            break;
                        case "PRODUCT":
                            ActivityLauncher.start(mContext, CommonGoodsDetealActivity.class, systemMessageModel.getTargetId());
                            break;
                        case "ZERO_BUY":
                            break;
                        case "GROUP_BUY":
                            break;
                        default:
                            break;
                    }

                    // Runs after the switch for every non-null type, so an item is marked read
                    // even when no screen opens.
                    RongIM.getInstance().setMessageExtra(message.getMessageId(), "1", new RongIMClient.ResultCallback<Boolean>() {

                        /**
                         * 修改消息扩展信息成功。
                         *
                         * @param successful 返回消息扩展信息成功失败。
                         */
                        @Override
                        public void onSuccess(Boolean successful) {
                            // The marker is hidden only when the kit reports success, and a
                            // failure leaves it visible.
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
    public void onItemLongClick(View view, int position, SysTemMessage_2 content, UIMessage message) {

    }

    @Override
    public void bindView(final View v, int position, SysTemMessage_2 content, UIMessage message) {
        final ViewHolder holder = (ViewHolder) v.getTag();

        holder.mRootView.setBackgroundResource(R.drawable.via_btn_shape_20_f8f8f8);

        String msg = content.getContent();

        // An extra such as "1" means the item was already clicked, so the marker is hidden. A null
        // or empty extra shows it again, so a reused view never keeps the previous message's
        // state.
        if(message.getExtra() != null && !message.getExtra().equals("")){
            holder.mUnRedView.setVisibility(View.GONE);
        }else{
            holder.mUnRedView.setVisibility(View.VISIBLE);
        }


        if (msg != null) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                String title = jsonObject.getString("title");
                // Unlike onItemClick, getString is used here, so a missing "content" key throws
                // before the title is set, and the catch skips every field of this bind.
                SystemMessage_2Model systemMessageModel = new Gson().fromJson(jsonObject.getString("content"), SystemMessage_2Model.class);
                ViewUtils.setViewText(holder.message, title);
                if (systemMessageModel != null) {
                    // The description fills the mNameTv text.
                    ViewUtils.setViewText(holder.mNameTv, systemMessageModel.getDescription());

                    // The image view is shown and loaded only when the image string is non-empty
                    // by StringUtils2.isEmpty, and is hidden otherwise. Setting the visibility in
                    // both branches keeps a reused view from holding on to the previous state.
                    if(!StringUtils2.isEmpty(systemMessageModel.getImage())){
                        ViewUtils.setViewVisibility(holder.mImage, View.VISIBLE);
                        // Loads with loadFitImage, using R.mipmap.icon_c_default_2 as the default
                        // image.
                        ImageLoader.loadFitImage(mContext, systemMessageModel.getImage(), holder.mImage, R.mipmap.icon_c_default_2);
                    }else{
                        ViewUtils.setViewVisibility(holder.mImage, View.GONE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Link taps go first to the conversation behavior listener. If it is absent or returns
        // false, a link that starts with "http" in any letter case opens the kit's webview action
        // limited to this app's package. Any other link is reported as not handled.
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
                return isDealt;
            }
        }));
    }

    /**
     * Holds the views found in newView; mImage is a RoundedImageView, and its visibility depends
     * on whether the model has an image.
     */
    private static class ViewHolder {
        TextView message, mNameTv;
        RoundedImageView mImage;
        AutoRelativeLayout mRootView;
        View mUnRedView;
    }
}
