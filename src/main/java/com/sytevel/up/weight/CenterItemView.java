/*
 * A compound row that inflates a layout holding a number TextView and a content TextView inside a
 * root AutoLinearLayout. It binds them through ButterKnife, then applies size, text and color from
 * XML attributes. Callers later change the alignment, the count or the label, and the setters swap
 * null or empty input for fallback text.
 */
package com.sytevel.up.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytevel.up.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CenterItemView extends AutoLinearLayout {
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.mRootView)
    AutoLinearLayout mRootView;
    private Context context;

    public CenterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_collect, this);
        // Binding must happen before the attribute block, since the defaults below read the
        // current text sizes of the bound views.
        ButterKnife.bind(this);
        this.context = context;
        // Attributes are read by raw index into the CollectTabView styleable array, so reordering
        // its attributes changes which value each call picks up.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CollectTabView);
        if (array != null) {
            float textSize = array.getDimension(6, tv_content.getTextSize());
            float numSize = array.getDimension(2, tv_num.getTextSize());
            String text = array.getString(4);
            String numText = array.getString(0);
            int contentColor = array.getColor(5, context.getResources().getColor(R.color.black));
            int numColor = array.getColor(1, context.getResources().getColor(R.color.black));
            // getDimension returns pixels, so PX keeps the XML or layout size as it is instead of
            // scaling it again as sp.
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, numSize);
            setText(text);
            setNumText(numText);
            setTextColor(contentColor);
            setNumTextColor(numColor);
            array.recycle();
        }
    }

    /**
     * 设置居中的样式
     *
     * @param graVity 1:  平分右边
     *                2：  平分左边 默认
     */
    public void setGryCenter(int graVity) {
        mRootView.setGravity(Gravity.CENTER);
        // Any value other than 1 takes the left-padding branch, not just 2; the 30 is in pixels.
        if (graVity == 1) {
            mRootView.setPadding(0, 0, 30, 0);
        } else {
            mRootView.setPadding(30, 0, 0, 0);
        }
    }

    public void alignLeft() {
        mRootView.setGravity(Gravity.LEFT);
    }

    public void alignRight() {
        mRootView.setGravity(Gravity.RIGHT);
    }

    public void setText(String text) {
        tv_content.setText((null == text || TextUtils.isEmpty(text)) ? "" : text);
    }

    public void setText(@StringRes int id) {
        tv_content.setText(context.getString(id));
    }

    public void setNumText(String text) {
        tv_num.setText((null == text || TextUtils.isEmpty(text)) ? "0" : text);
    }

    /**
     * Negative counts are shown as 0: for example -3 gives "0" while 12 gives "12".
     */
    public void setNumText(int text) {
        tv_num.setText(text < 0 ? "0" : String.valueOf(text));
    }

    public void setTextColor(int color) {
        tv_content.setTextColor(color);
    }

    public void setNumTextColor(int color) {
        tv_num.setTextColor(color);
    }

    /**
     * Unlike the constructor, this one-argument TextView call interprets size as sp.
     */
    public void setTextSize(float size) {
        tv_content.setTextSize(size);
    }

    public void setNumTextSize(float size) {
        tv_num.setTextSize(size);
    }
}
