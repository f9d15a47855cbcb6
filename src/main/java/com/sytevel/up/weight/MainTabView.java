/*
 * A home-screen tab item made of an icon with a message count and a title, inflated from
 * main_tab_view. The icon and title come from the TabView attributes or from setters that forward
 * to the child views.
 */
package com.sytevel.up.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytevel.up.R;

/**
 * 首页导航栏
 */
public class MainTabView extends RelativeLayout {
   private ImageMessageView messageImage;//带消息数的imageview
    private TextView title;
    private LinearLayout rootView;//根试图
    private Context context;

    /**
     * Passes null, so no attributes are read and the icon and title stay as the layout defines
     * them.
     */
    public MainTabView(Context context) {
        super(context);
        this.context=context;
        initView(null);

    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView(attrs);
    }



    /**
     * Reads index 0 as the icon drawable and index 1 as the title before recycling the array; a
     * missing attribute yields null, which is passed on to the setters.
     */
    private void initView(AttributeSet attributeSet) {

        LayoutInflater.from(context).inflate(R.layout.main_tab_view,this);

        messageImage = findViewById(R.id.messageImage);
        rootView = findViewById(R.id.mRootView);
        title = findViewById(R.id.mTitle);
        if (attributeSet!=null){
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TabView);
            Drawable drawable = typedArray.getDrawable(0);
            String t = typedArray.getString(1);
            typedArray.recycle();
            setText(t);
            setIconDrable(drawable);
        }

    }

    public ImageMessageView getMessageImage() {
        return messageImage;
    }

    public void setMessageImage(ImageMessageView messageImage) {
        this.messageImage = messageImage;
    }

    public TextView getmTitle() {
        return title;
    }

    public void setmTitle(TextView title) {
        this.title = title;
    }

    /**
     * 设置根布局 重心
     * 居中 并按参数左右偏移
     */
    public void setGryCenter(int egry) {
        // Centres the content and then pads 30 raw pixels on one side: egry 1 pads the right so
        // the content sits left of centre, and any other value pads the left. setPadding replaces
        // all four sides.
        rootView.setGravity(Gravity.CENTER);
        if (egry==1){//文本偏左
            rootView.setPadding(0,0,30,0);
        }else {
            rootView.setPadding(30,0,0,0);
        }
    }

    /**
     * 设置图标
     */
    public void setIconDrable(int id){
        messageImage.setImageSource(id);
    }

    /**
     * 设置图标
     */
    public void setIconDrable(Drawable drawable){
        messageImage.setImageSource(drawable);

    }

    /**
     * 设置文字
     */
    public void setText(String name){

        title.setText(name);
    }
    /**
     * name must be a string resource id, resolved through the stored context.
     */
    public void setText(int name) {

        title.setText(context.getString(name));
    }


}
