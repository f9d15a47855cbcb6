/*
 * Renders a chat message of type TestMessage as a bubble showing product or order details from a
 * JSON extra, and turns a tap into a product or order detail screen. The IMKit overrides only
 * delegate to public helper methods. newView inflates the layout and stores a MessageViewHolder as
 * the view's tag. bindMessage casts that tag back, so a view must come from newView before it is
 * bound. The context saved in newView is shared by the click handler and the image loader. Both of
 * these parse the extra again with Gson on each call.
 */
package com.sytevel.up.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.chat.message.ExtraMessage;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.shopcar.activity.OrdersDetailActivity;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.ILinkClickListener;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Registers this provider for TestMessage content, with read state shown on the bubble.
 */
@ProviderTag(messageContent = TestMessage.class, showReadState = true)
public class CustomTextMessageProvider extends IContainerItemProvider.MessageProvider<TestMessage> {

    /**
     * Set on each newView call and null before the first one; handleClick and bindMessage use it
     * to launch activities and load images.
     */
    private Context context;

    @Override
    public Spannable getContentSummary(TestMessage message) {
        // The context-free summary always resolves to null here; only the two-argument overload
        // builds text.
        return buildSummary(message);
    }

    @Override
    public Spannable getContentSummary(Context context, TestMessage data) {
        return buildSummary(context, data);
    }

    @Override
    public void onItemClick(View view, int position, TestMessage content, UIMessage message) {
        handleClick(view, position, content, message);
    }

    @Override
    public void onItemLongClick(View view, int position, TestMessage content, UIMessage message) {
        handleLongClick(view, position, content, message);
    }

    @Override
    public void bindView(View v, int position, TestMessage content, UIMessage data) {
        bindMessage(v, position, content, data);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with a null parent, so the root layout params from the XML are not applied
        // against a container.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_text_message, null);
        MessageViewHolder viewHolder = new MessageViewHolder();
        this.context = context;
        viewHolder.nameView = view.findViewById(android.R.id.text1);
        viewHolder.rootView = view.findViewById(R.id.mRootView);
        viewHolder.imageView = view.findViewById(R.id.mImage);
        viewHolder.priceView = view.findViewById(R.id.price);
        viewHolder.orderView = view.findViewById(R.id.mOrderView);
        viewHolder.orderIdView = view.findViewById(R.id.mOrderId);
        // bindMessage reads this tag back instead of looking the views up again on every bind.
        view.setTag(viewHolder);

        return view;
    }

    public Spannable buildSummary(TestMessage content) {
        return null;
    }

    public Spannable buildSummary(Context mContext, TestMessage content) {
        if (content == null) {

            return null;
        }
        String str = content.getContent();
        if (str != null) {
            // Caps the summary at 100 characters, e.g. a 150-character message keeps its first 100
            // before emoji conversion.
            if (str.length() > 100) {
                str = str.substring(0, 100);
            }
            SpannableString emojiString = new SpannableString(AndroidEmoji.ensure(str));

            return emojiString;
        }
        return null;
    }

    public void handleClick(View view, int position, TestMessage content, UIMessage message) {
        // With no extra there is nothing to route on, so the tap does nothing.
        String extra = content.getExtra();
        if (extra != null) {
            Gson gson = new Gson();
            // Gson's fromJson throws on malformed JSON, and returns null for a null or empty
            // string.
            ExtraMessage extraMessage = gson.fromJson(extra, ExtraMessage.class);
            if (extraMessage != null && extraMessage.getType() != null) {
                // A product message opens goods detail with the product id, an order message opens
                // order detail with the order id, and any other type is ignored.
                switch (extraMessage.getType()) {
                    case "GN:ProductMsg":
                        ActivityLauncher.start(context, CommonGoodsDetealActivity.class,
                                extraMessage.getProductId());
                        break;
                    case "GN:OrderMsg":
                        ActivityLauncher.start(context, OrdersDetailActivity.class,
                                extraMessage.getOrderId());
                        break;
                }
            }

        }
    }

    /**
     * Long presses are accepted but deliberately do nothing.
     */
    public void handleLongClick(View view, int position, TestMessage content, UIMessage message) {

    }

    public void bindMessage(View view, int position, TestMessage content, UIMessage message) {
        MessageViewHolder mHolder = (MessageViewHolder) view.getTag();

        // Sent messages get the right-hand bubble, received ones the left-hand bubble.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            mHolder.rootView.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            mHolder.rootView.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        String extra = content.getExtra();
        if (extra != null) {
            Gson gson = new Gson();
            ExtraMessage extraMessage = gson.fromJson(extra, ExtraMessage.class);
            if (extraMessage != null && extraMessage.getType() != null) {
                String type = extraMessage.getType()==null ? "GN:ProductMsg" : extraMessage.getType();
                // Product messages hide the order row, and order messages show it with the order
                // id. Other types leave its visibility as it already was.
                switch (type) {
                    case "GN:ProductMsg":
                        ViewUtils.setViewVisibility(mHolder.orderView, View.GONE);
                        break;
                    case "GN:OrderMsg":
                        ViewUtils.setViewVisibility(mHolder.orderView, View.VISIBLE);
                        ViewUtils.setViewText(mHolder.orderIdView, "" + extraMessage.getOrderId());
                        break;
                }
                // Name, price and image are filled for every message that has a non-null type,
                // whichever case matched above.
                ViewUtils.setViewText(mHolder.nameView, extraMessage.getName());
                ViewUtils.setViewText(mHolder.priceView, extraMessage.getPrice());
                // The image is cropped and falls back to the default goods icon.
                ImageLoader.loadCroppedImage(context, extraMessage.getImageUrl(), mHolder.imageView,
                        R.mipmap.icon_z_default1);
            }
        }

        // Taps on links in the name text go first to the app's conversation listener, and only
        // then to the fallback below.
        mHolder.nameView.setMovementMethod(
                new LinkTextViewMovementMethod(new ILinkClickListener() {
                    @Override
                    public boolean onLinkClick(String link) {
                        boolean result = false;

                        RongIM.ConversationBehaviorListener listener = RongContext.getInstance()
                                .getConversationBehaviorListener();
                        if (listener != null) {
                            // A true result means the listener handled the link, which skips the
                            // built-in web view.
                            result = listener.onMessageLinkClick(view.getContext(), link);
                        }

                        // This path runs when no listener is registered or the listener declined
                        // the link.
                        if (listener == null || result == false) {
                            // Unhandled web links open in the IMKit web view
                            String str = link.toLowerCase();
                            if (str.startsWith("http") || str.startsWith("https")) {
                                // The action is limited to this app's own package, so the IMKit
                                // web view inside the app handles the URL.
                                Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                                intent.setPackage(view.getContext().getPackageName());
                                intent.putExtra("url", link);
                                view.getContext().startActivity(intent);
                                return true;
                            }
                        }
                        // Non-web links that nobody handled return false, so the movement method
                        // treats the tap as unconsumed.
                        return result;
                    }
                }));
    }

    /**
     * Caches the views of one inflated bubble so that binding skips findViewById.
     */
    private static class MessageViewHolder {
        TextView nameView;
        TextView priceView;
        TextView orderIdView;
        LinearLayout rootView;
        LinearLayout orderView;
        ImageView imageView;
    }
}
