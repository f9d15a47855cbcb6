/*
 * A price line of three text views: the cost price, the pay-for word and the currency unit. Their
 * texts, sizes and colors come from the MyTextView attributes or from the public setters, each of
 * which targets one view.
 */
package com.sytevel.up.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytevel.up.R;

/**
 * 自定义控件 显示成本价 购买 元
 */
public class MyText extends RelativeLayout {
    private TextView costPriceView;
    private TextView payForView;
    private TextView yuanView;
    private Context context;
    /**
     * With no attributes, texts, sizes and colors stay as view_mytext defines them.
     */
    public MyText(Context context) {
        super(context);
        this.context=context;
        initView(null);
    }

    public MyText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView(attrs);
    }
    private void initView(AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_mytext,this);

        costPriceView = findViewById(R.id.tv_costprice);
        payForView = findViewById(R.id.tv_payfor);
        yuanView = findViewById(R.id.tv_yuan);

        if (attrs!=null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTextView);

            // Index 7 is the price, 8 the pay-for text and 6 the unit; a missing one gives null,
            // which setText shows as empty.
            String costPrice = typedArray.getString(7);
            String payFor = typedArray.getString(8);
            String yuan = typedArray.getString(6);
            setTexts(costPrice,payFor,yuan);

            // Sizes are read as plain integers, with defaults of 10, 15 and 10, and passed to
            // TextView.setTextSize, which treats them as sp.
            int headTextSize = typedArray.getInteger(4, 10);
            int midTextSize = typedArray.getInteger(5, 15);
            int endTextSize = typedArray.getInteger(3, 10);

            setHeadTextSize(headTextSize);
            setMidTextSize(midTextSize);
            setEndTextSize(endTextSize);

            // All three colors fall back to the same c_FB1B62 resource. recycle comes after the
            // last read, since the setters below no longer need the array.
            int headTextColor = typedArray.getColor(1, getResources().getColor(R.color.c_FB1B62));
            int midTextColor = typedArray.getColor(2, getResources().getColor(R.color.c_FB1B62));
            int endTextColor = typedArray.getColor(0, getResources().getColor(R.color.c_FB1B62));
            typedArray.recycle();
            setHeadTextColor(headTextColor);
            setMidTextColor(midTextColor);
            setEndTextColor(endTextColor);
        }

    }

    /**
     * 设置文本
     */
    public void setTexts(String costPrice, String payFor, String yuan){
        // Each setter changes one view only, so their order does not matter.
        payForView.setText(payFor);
        costPriceView.setText(costPrice);
        yuanView.setText(yuan);

    }

    /**
     * 购买 两个汉字
     */
    public void setMidTextSize(int textSize) {
        payForView.setTextSize(textSize);
    }

    /**
     * 单价。价格
     */
    public void setHeadTextSize(int textSize) {
        costPriceView.setTextSize(textSize);
    }

    /**
     * 元
     */
    public void setEndTextSize(int textSize) {
        yuanView.setTextSize(textSize);
    }

    public void setHeadTextColor(int color){
        costPriceView.setTextColor(color);
    }
    public void setMidTextColor(int color){
        payForView.setTextColor(color);
    }
    public void setEndTextColor(int color){
        yuanView.setTextColor(color);
    }

}
