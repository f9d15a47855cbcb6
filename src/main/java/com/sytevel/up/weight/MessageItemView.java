/*
 * A message-list row showing an icon, title, time, content and unread count, inflated from
 * messgae_item_view. The setters push values into the child views through ViewUtils.
 */
package com.sytevel.up.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

public class MessageItemView extends RelativeLayout {

    private TextView titleView;
    private TextView timeView;
    private TextView contentView;
    private TextView numView;
    //消息的图标
    private ImageView icon;

    /**
     * Both constructors inflate the same layout; no attributes are read.
     */
    public MessageItemView(Context context) {
        super(context);
        initView(context,null);

    }

    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }



    private void initView(Context context, AttributeSet attrs) {

        LayoutInflater.from(context).inflate(R.layout.messgae_item_view, this);

        icon = findViewById(R.id.mIcon);
        titleView = findViewById(R.id.mTitle);
        timeView = findViewById(R.id.mTimeTv);
        contentView = findViewById(R.id.mMessage);
        numView = findViewById(R.id.mMessageNum);

    }

    /**
     * 设置消息的图标
     */
    public void setIcon(int id){

        // If the icon view was not found, the call is skipped instead of failing.
        if (icon!=null){

            icon.setImageResource(id);
        }
    }

    /**
     * 设置消息的标题
     */
    public void setMessageTitle(String title){

        ViewUtils.setViewText(titleView,title);

    }

    /**
     *消息的内容
     */
    public void setMessageCountent(String content) {

        ViewUtils.setViewText(contentView,content);
    }

    /**
     *消息的时间
     */
    public void setMessageTime(String time){
        ViewUtils.setViewText(timeView,time);
    }

    /**
     *消息的数量
     */
    public void setMessageNum(int num){
        // Zero or a negative count hides the badge with INVISIBLE, which keeps its space in the
        // row. Example: 5 shows "5", while 120 keeps the badge visible but writes a fixed text
        // instead of the number, because any count above 99 is never printed.
        if (num<=0){
            ViewUtils.setViewVisibility(numView,View.INVISIBLE);
        }else {
            ViewUtils.setViewVisibility(numView,View.VISIBLE);
            if (num>99){

                ViewUtils.setViewText(numView,"");
            }else {

                ViewUtils.setViewText(numView,""+num);
            }

        }
    }


}
