/*
 * Two-tab switcher: the left and right areas change selectedIndex, restyle both labels and
 * indicators through updateTabState, and report the new index to a TabChangeListener. The
 * constructor inflates the layout, reads the background, colours, texts and text size from the
 * VolunteerTabView styleable attributes, applies them, and only then binds the click listeners.
 * The selected label gets selectedColor, a 15sp size and a visible indicator; the other label gets
 * unselectedColor, 12sp and a hidden indicator.
 */
package com.sytevel.up.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytevel.up.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * @Desc: 左右两个tab切换的view
 */
public class VolunteerTabView extends AutoRelativeLayout implements View.OnClickListener {

    private Context context;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private TextView leftText;
    private TextView rightText;

    private RelativeLayout backgroundLayout;
    private View leftIndicator;
    private View rightIndicator;
    private LinearLayout contentLayout;
    /**
     * Selected and unselected label sizes in sp, applied by updateTabState through the
     * one-argument setTextSize.
     */
    private static final float LEFT_TEXT_SIZE = 15f;
    private static final float RIGHT_TEXT_SIZE = 12f;
    /**
     * Starts at 1, so the left tab shows as selected after construction.
     */
    public int selectedIndex = 1;   // 1：左边选中。2：右边选中

    private int selectedColor;      //选中的文字颜色
    private int unselectedColor;    //未选中文字颜色

    public VolunteerTabView(Context context) {
        this(context, null);
    }

    public VolunteerTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.volunteer_tab_layout, this);
        backgroundLayout = (RelativeLayout) findViewById(R.id.rl_bg);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content_bg);
        leftLayout = (LinearLayout) findViewById(R.id.ll_left);
        rightLayout = (LinearLayout) findViewById(R.id.ll_right);
        leftText = (TextView) findViewById(R.id.tv_left);
        rightText = (TextView) findViewById(R.id.tv_right);
        rightIndicator = findViewById(R.id.v_right);
        leftIndicator = findViewById(R.id.v_left);

        // Attributes are read by index position in the styleable and must be recycled below once
        // every value is read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VolunteerTabView);
        // Defaults to 12 pixels when the attribute is missing.
        float textsize = array.getDimension(4, 12);
        String leftTxt = array.getString(5);
        String rightTxt = array.getString(6);
        array.getColor(1, getResources().getColor(R.color.gray));
        // These colours must be stored before updateTabState runs on the next lines, since it
        // reads them.
        selectedColor = array.getColor(3, getResources().getColor(R.color.red));
        unselectedColor = array.getColor(2, getResources().getColor(R.color.black));
        int background = array.getColor(0, getResources().getColor(R.color.white));

        setBgColor(background);
        updateTabState();
        setLeftText(leftTxt);
        setRightText(rightTxt);
        // Runs after updateTabState, so both labels start at the attribute size in pixels; the
        // first click calls updateTabState again, which sets them back to 15sp and 12sp.
        setmTextSize(textsize);
        array.recycle();

        // Bound last, so no click can reach onClick before the constructor has finished setting
        // everything up.
        rightLayout.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only ll_left and ll_right are registered, so selectedIndex is always 1 or 2 here, and
        // the listener is called even when the tab was already selected.
        switch (view.getId()) {
            case R.id.ll_left:
                selectedIndex = 1;
                break;
            case R.id.ll_right:
                selectedIndex = 2;
                break;
        }
        updateTabState();
        if (listener != null) {
            listener.onTabChanged(selectedIndex);
        }
    }

    /**
     * @param leftTxt 左边tab的文字内容
     */
    public void setLeftText(String leftTxt) {
        if (leftText != null) {
            leftText.setText(leftTxt);
        }
    }

    /**
     * @param textSizes tab的文字大小，因为要变化，所以这里设置默认统一的
     */
    public void setmTextSize(float textSizes) {
        if (leftText != null && rightText != null) {
            // COMPLEX_UNIT_PX means the value is applied as raw pixels, unlike the sp sizes
            // updateTabState uses.
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes);
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes);
        }

    }


    /**
     * @param rightTxt 右边的tab内容
     */
    public void setRightText(String rightTxt) {
        if (rightText != null) {
            rightText.setText(rightTxt);
        }

    }

    /**
     * Expects a colour value, not a resource id, and colours contentLayout rather than the outer
     * backgroundLayout.
     */
    public void setBgColor(int bgColorId) {
        if (contentLayout != null) {
            contentLayout.setBackgroundColor(bgColorId);
        }
    }

    public void updateTabState() {
        // Returns early unless both labels were found; the indicators are used without a check.
        if (!(rightText != null && leftText != null)) {
            return;
        }
        // Any value other than 1 is treated as the right tab being selected.
        if (selectedIndex == 1) {
            leftText.setTextColor(selectedColor);
            rightText.setTextColor(unselectedColor);
            leftText.setTextSize(LEFT_TEXT_SIZE);
            rightText.setTextSize(RIGHT_TEXT_SIZE);
            leftIndicator.setVisibility(VISIBLE);
            rightIndicator.setVisibility(GONE);
        } else {
            leftText.setTextColor(unselectedColor);
            rightText.setTextColor(selectedColor);
            leftText.setTextSize(RIGHT_TEXT_SIZE);
            rightText.setTextSize(LEFT_TEXT_SIZE);
            leftIndicator.setVisibility(GONE);
            rightIndicator.setVisibility(VISIBLE);

        }

    }


    /**
     * 状态改变的时候的回调接口
     */
    public interface TabChangeListener {
        void onTabChanged(int changeState);
    }

    /**
     * Only one listener is held; setting another replaces it, and null stops callbacks.
     */
    private TabChangeListener listener = null;

    /**
     * Despite its name, registers the listener that onClick calls with the new selectedIndex.
     */
    public void setOnTextColorChangeCallback(TabChangeListener listener) {
        this.listener = listener;
    }
}
