/*
 * Shows a chat-style list in which each message appears as either a left or a right bubble, with
 * an avatar, a name and a load-more prompt under the final message only. The item count given to
 * the base adapter is the list size at construction, while the last-item check reads the same list
 * object kept in messages. Tapping the prompt notifies the OnContentReadyListener passed to the
 * constructor.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.goods.response.FreeChatMesageResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.listener.OnContentReadyListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FreeChatMessageAdapter extends BaseDelegateAdapter<FreeChatMesageResponse> {
    /**
     * Same list reference as the one given to the base class; used only to find the last position.
     */
    private List<FreeChatMesageResponse> messages;
    private OnContentReadyListener loadMoreListener;
    private Activity activity;

    public FreeChatMessageAdapter(Activity context, List<FreeChatMesageResponse> datas, LayoutHelper layoutHelper, OnContentReadyListener loadMoreListener) {
        super(context, datas, layoutHelper, datas.size());

        this.loadMoreListener = loadMoreListener;
        this.messages = datas;
        this.activity = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.itme_chat_left_right;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, final int position, FreeChatMesageResponse data) {
        CircleImageView leftImage = null;
        RelativeLayout ll_left, ll_right;
        ll_left = holder.getView(R.id.ll_chat_left);
        ll_right = holder.getView(R.id.ll_chat_right);
        TextView msgText = null;
        TextView mNameTv = holder.getTextView(R.id.mNameTv);
        TextView loadTv = holder.getTextView(R.id.tv_load_more);
        // Only the exact string "left" selects the left bubble, and any other type, for example
        // "right", takes the right branch. Both branches set the visibility of both containers,
        // because holders are recycled between the two kinds.
        if (data.getType().equals("left")) {
            ll_left.setVisibility(View.VISIBLE);
            ll_right.setVisibility(View.GONE);
            msgText = holder.getTextView(R.id.tv_left_mesg);
            leftImage = holder.getView(R.id.riv_left_head);
        } else {
            ll_left.setVisibility(View.GONE);
            ll_right.setVisibility(View.VISIBLE);
            msgText = holder.getTextView(R.id.tv_right_mesg);
            leftImage = holder.getView(R.id.riv_left_right);
        }
        // msgText is always assigned by one of the two branches above, so it points at the visible
        // bubble's text view here.
        msgText.setText(data.getMsg());
        // The avatar goes into whichever image view the branch picked; despite its name, leftImage
        // can hold the right-side view.
        ImageLoader.loadCroppedImage(activity,data.getImage(), leftImage, R.mipmap.icon_z_default1);
        // The name field is filled from getLeftName on both sides.
        ViewUtils.setViewText(mNameTv, data.getLeftName());
        // With 5 messages only position 4 shows the prompt; a recycled holder at any other
        // position has it hidden again in the else branch.
        if (position == messages.size()-1) { // 最后一个时候才设置可以监听
            loadTv.setVisibility(View.VISIBLE);
            loadTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener the prompt is still shown but a tap on it does nothing.
                    if (loadMoreListener != null) {
                        loadMoreListener.onContentReady();
                    }
                }
            });
        }else {
            loadTv.setVisibility(View.GONE); // 其余的都会隐藏
        }
    }
}
