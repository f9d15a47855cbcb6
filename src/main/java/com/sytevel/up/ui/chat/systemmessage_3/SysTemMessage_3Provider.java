/*
 * Renders one kind of chat system message as a centered card showing an order's title, serial
 * number, delivery name, product name and image, and opens a logistics detail screen when the card
 * is tapped. The message body is a JSON string whose "title" field feeds both the card and the
 * conversation-list summary, and whose "content" field holds a nested JSON string that Gson parses
 * into SystemMessage_Model. The message's extra field works as a read flag: bindView shows an
 * unread dot while it is empty, and onItemClick writes "1" into it after launching the detail
 * screen. newView must run before bindView or onItemClick, since it stores the Context they use
 * and attaches the ViewHolder they read back from the view's tag.
 */
package com.sytevel.up.ui.chat.systemmessage_3;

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
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.activity.LogistiscsDetailActivity;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the provider for SysTemMessage_3 content: the item is centered, shown without a
 * portrait, shows read state, and its summary is not prefixed with the sender name.
 */
@ProviderTag(messageContent = SysTemMessage_3.class, showReadState = true,centerInHorizontal = true,showPortrait=false,showSummaryWithName=false)
public class SysTemMessage_3Provider extends IContainerItemProvider.MessageProvider<SysTemMessage_3> {
        private static final String TAG = SysTemMessage_3Provider.class.getSimpleName();
        /**
         * Context of the most recent newView call, shared with bindView and onItemClick for image
         * loading and the activity launch; each newly inflated row view replaces it.
         */
        private Context mContext;
        @Override
        public View newView(Context context, ViewGroup group) {
            // Inflated with a null parent, so the layout parameters of the XML root are not
            // resolved against the list container.
            View view = LayoutInflater.from(context).inflate(R.layout.system_message_3_layout, null);
            ViewHolder holder = new ViewHolder();
            mContext=context;
            holder.message = (TextView) view.findViewById(android.R.id.text1);
            holder.mRootView=view.findViewById(R.id.mRootView);
            holder.mImage=view.findViewById(R.id.mImage);
            holder.mOrderId=view.findViewById(R.id.mOrderId);
            holder.mTitle=view.findViewById(R.id.mTitle);
            holder.mUnRedView=view.findViewById(R.id.mUnRedView);
            holder.mLogistics=view.findViewById(R.id.mLogistics);
            // The holder is stored as the tag so bindView and onItemClick can get the child views
            // back without looking them up again.
            view.setTag(holder);
            return view;

        }

        @Override
        public void bindView(final View v, int i, final SysTemMessage_3 messageContent, final UIMessage message) {
            final ViewHolder holder = (ViewHolder) v.getTag();
            // Set on every bind, so a recycled row always gets this background whatever message it
            // showed before.
            holder.mRootView.setBackgroundResource(R.drawable.via_btn_shape_20_f8f8f8);
            final String data = messageContent.getContent();
            // Any non-empty extra counts as read and hides the dot, while null or "" shows it;
            // onItemClick writes "1" into the extra.
            if(message.getExtra()!=null&&!message.getExtra().equals("")) {
                holder.mUnRedView.setVisibility(View.GONE);
            }else{
                holder.mUnRedView.setVisibility(View.VISIBLE);
            }
            if(data!=null) {
                try {
                    // getString throws JSONException when "title" is missing, which skips every
                    // field update below; optString returns "" for a missing "content", and Gson
                    // turns "" into null, which the null check below catches.
                    JSONObject object = new JSONObject(data);
                    String title = object.getString("title");
                    SystemMessage_Model systemMessage_model = new Gson().fromJson(object.optString("content"), SystemMessage_Model.class);
                    ViewUtils.setViewText(holder.mTitle,title);
                    if(systemMessage_model!=null){
                        // Appending "" turns the value into a String whatever its type.
                        ViewUtils.setViewText(holder.mOrderId,systemMessage_model.getSerialNum()+"");
                        ViewUtils.setViewText(holder.mLogistics,systemMessage_model.getDeliveryName()+"");
                        if(systemMessage_model.getProduct()!=null) {
                            ViewUtils.setViewText(holder.message, systemMessage_model.getProduct().getName());
                            if(systemMessage_model.getProduct().getData()!=null){
                                // Only the front image of the product data is loaded, with
                                // R.mipmap.icon_z_default1 passed as the default image resource.
                                ImageLoader.loadCroppedImage(mContext,systemMessage_model.getProduct().getData().getFront(),holder.mImage,R.mipmap.icon_z_default1);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Link taps are offered first to the conversation behavior listener registered with
            // RongContext; if it reports a tap as handled, nothing else happens.
            holder.message.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
                @Override
                public boolean onLinkClick(String link) {
                    boolean result = false;
                    RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                    if (listener != null) {
                        result = listener.onMessageLinkClick(v.getContext(), link);
                    }

                    if (listener != null && result) {
                        return result;
                    }
                    String str = link.toLowerCase();
                    if (str.startsWith("http") || str.startsWith("https")) {
                        // Starts the in-app web view by its action, limited to this app's own
                        // package, with the link in the "url" extra.
                        Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                        intent.setPackage(v.getContext().getPackageName());
                        intent.putExtra("url", link);
                        v.getContext().startActivity(intent);
                        return true;
                    }
                    return result;
                }
            }));
        }
        @Override
        public Spannable getContentSummary(SysTemMessage_3 data) {
            // Returns null; the Context overload below builds the summary.
            return null;
        }

        @Override
        public Spannable getContentSummary(Context context, SysTemMessage_3 data) {
            if (data == null)
                return null;

            String content = data.getContent();
            if (content != null) {
                try {
                    // If the body is not JSON or has no "title", the exception leaves content
                    // holding the raw body string, so the summary shows that instead.
                    content = new JSONObject(content).getString("title");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Caps the summary at 100 characters: a 150-character title keeps only its first
                // 100.
                if (content.length() > 100) {
                    content = content.substring(0, 100);
                }
                return new SpannableString(AndroidEmoji.ensure(content));
            }
            return null;
        }

        @Override
        public void onItemClick(View view, int i, SysTemMessage_3 sysTemMessage_51, final UIMessage uiMessage) {
            final String content=sysTemMessage_51.getContent();
            // The holder is taken from the tapped view so the callback below can hide its unread
            // dot.
            final ViewHolder holder = (ViewHolder) view.getTag();
            if(content!=null) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Parsed the same way as in bindView; an absent "content" gives null, and then
                    // the tap does nothing.
                    SystemMessage_Model systemMessage_model = new Gson().fromJson(jsonObject.optString("content"), SystemMessage_Model.class);
                    if(systemMessage_model!=null){
                        OrdersResponse.ListBean listBean=new OrdersResponse.ListBean();
                        // The detail screen gets getOrderInfoSerial, not the getSerialNum value
                        // the card displays.
                        listBean.setSerialNum(systemMessage_model.getOrderInfoSerial());
                        // The product goes into a single OrderItemsBean only when both the product
                        // and its data are present; otherwise the ListBean carries just the serial
                        // number.
                        if(systemMessage_model.getProduct()!=null&&systemMessage_model.getProduct().getData()!=null) {
                            List<OrdersResponse.ListBean.OrderItemsBean> beans=new ArrayList<>();
                            OrdersResponse.ListBean.OrderItemsBean bean=new OrdersResponse.ListBean.OrderItemsBean();
                            OrdersResponse.ListBean.OrderItemsBean.ProductBean productBean=new OrdersResponse.ListBean.OrderItemsBean.ProductBean();
                            OrdersResponse.ListBean.OrderItemsBean.ProductBean.DeataBean deataBean=new OrdersResponse.ListBean.OrderItemsBean.ProductBean.DeataBean();
                            deataBean.setFront(systemMessage_model.getProduct().getData().getFront());
                            productBean.setData(deataBean);
                            productBean.setName(systemMessage_model.getProduct().getName());
                            bean.setProduct(productBean);
                            beans.add(bean);
                            listBean.setOrderItems(beans);
                        }
                        // The launch comes before the read flag is stored, so the detail screen
                        // opens even if setMessageExtra later fails.
                        ActivityLauncher.startWithData(mContext, LogistiscsDetailActivity.class,listBean,1);
                        // Writing "1" into the extra marks the message read for later binds; the
                        // dot is hidden right away only when the call reports true, and on error
                        // it stays as it is.
                        RongIM.getInstance().setMessageExtra(uiMessage.getMessageId(),"1", new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                if(aBoolean){
                                    holder.mUnRedView.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onItemLongClick(View view, int i, SysTemMessage_3 sysTemMessage_51, UIMessage uiMessage) {

        }

        /**
         * Holds the child views found once in newView; message is the product-name TextView at
         * android.R.id.text1, whose links go through the handler set in bindView.
         */
        private static class ViewHolder {
            AutoRelativeLayout mRootView;
            ImageView mImage;
            TextView mTitle;
            TextView mOrderId;
            TextView mLogistics;
            View mUnRedView;
            TextView message;
        }
}
