/*
 * Base for message row holders. a(Context, ViewGroup, BaseListAdapter) runs once per row: it
 * inflates the shared item frame, inflates the subclass layout from d() into its content area,
 * lets e() find views, and routes clicks on the content to g(). a(MessageInfo) runs on every bind:
 * it stores the message, shows the time only when MessageAdapter marks the message selected, sets
 * alignment and background from l(), p(), m(), i() and j(), and finally calls f().
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qiyukf.nim.uikit.common.adapter.BaseListAdapter;
import com.qiyukf.nim.uikit.session.module.ModuleContext;
import com.qiyukf.nim.uikit.session.module.menu.MessageAdapter;
import com.qiyukf.nim.uikit.session.module.menu.MessageListPanel;
import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.sdk.message.type.MsgDirection;
import com.qiyukf.unicorn.R;

/**
 * 消息条目 holder 基类：d() 布局，e() 找视图，f() 绑定，g() 点击。
 * 收到的消息靠左，发出的靠右，中间项（l()）居中。
 */
public abstract class b {

    /**
     * The context given when the row is built, available to subclasses from e() onward.
     */
    protected Context a;

    /**
     * 消息内容视图（d() 的布局）
     */
    protected View b_3;

    /**
     * 当前绑定的消息
     */
    protected MessageInfo f_3;

    /**
     * Must be a MessageAdapter whose delegate is a MessageListPanel, as the casts in binding and
     * in n() require.
     */
    private BaseListAdapter<?> adapter;

    private FrameLayout.LayoutParams params;

    /**
     * 消息时间，adapter 选中时显示
     */
    private TextView time;

    protected abstract int d();

    protected abstract void e();

    protected abstract void f();

    protected void g() {
    }

    /**
     * 左侧气泡背景，0 = 不设
     */
    protected int i() {
        return 0;
    }

    /**
     * 右侧气泡背景，0 = 不设
     */
    protected int j() {
        return 0;
    }

    /**
     * 是否居中显示的中间项（提示、分隔）
     */
    protected boolean l() {
        return false;
    }

    /**
     * 是否显示头像和气泡
     */
    protected boolean m() {
        return true;
    }

    /**
     * 是否收到的消息（左侧）
     */
    protected boolean p() {
        // Valid only after a(MessageInfo) has set f_3. A null direction is not In, so such a
        // message aligns to the end like a sent one.
        return f_3.getDirection() == MsgDirection.In;
    }

    protected View b(int id) {
        return b_3.findViewById(id);
    }

    /**
     * 所在聊天页的模块上下文
     */
    protected ModuleContext n() {
        return ((MessageListPanel) adapter.getDelegate()).moduleContext;
    }

    public final View a(Context context, ViewGroup parent, BaseListAdapter<?> adapter) {
        this.a = context;
        this.adapter = adapter;
        View root = LayoutInflater.from(context).inflate(R.layout.ysf_message_item, parent, false);
        FrameLayout content = (FrameLayout) root.findViewById(R.id.ysf_message_item_content);
        time = (TextView) root.findViewById(R.id.ysf_message_item_time);
        b_3 = LayoutInflater.from(context).inflate(d(), content, false);
        // Inflating with content as the parent but without attaching yields FrameLayout params,
        // which the cast relies on and which binding later changes.
        params = (FrameLayout.LayoutParams) b_3.getLayoutParams();
        content.addView(b_3);
        // Runs after b_3 is set, so b(id) lookups inside e() work.
        e();
        b_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                g();
            }
        });
        return root;
    }

    public final void a(MessageInfo message) {
        this.f_3 = message;
        time.setVisibility(((MessageAdapter) adapter).isSelected(message) ? View.VISIBLE : View.GONE);
        time.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getTime()));
        // Centered items ignore direction. Otherwise received messages align to the start and sent
        // messages to the end.
        params.gravity = l() ? Gravity.CENTER_HORIZONTAL : (p() ? Gravity.START : Gravity.END);
        b_3.setLayoutParams(params);
        int background = p() ? i() : j();
        if (m() && background != 0) {
            b_3.setBackgroundResource(background);
        } else {
            // Clearing is needed because rows are reused; without it, a tip could keep the bubble
            // background of an earlier message.
            b_3.setBackgroundResource(0);
        }
        f();
    }
}
