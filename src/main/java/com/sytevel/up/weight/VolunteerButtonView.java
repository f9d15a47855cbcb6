/*
 * Bottom bar of action buttons: it inflates its layout, looks up the collect, share, customer and
 * support views, and routes their clicks through onClick. Share, customer and support clicks go to
 * one ButtonItemClickListener set from outside. Until a listener is set, those clicks do nothing.
 */
package com.sytevel.up.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytevel.up.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * @Desc: 底部四个点击按钮的view
 */
public class VolunteerButtonView extends AutoRelativeLayout implements View.OnClickListener {

    /**
     * Kept from the constructor; not read elsewhere in this class.
     */
    private Context context;
    private LinearLayout collectLayout;
    private ImageView collectImage;
    private TextView collectText;
    private LinearLayout shareLayout;
    private LinearLayout customerLayout;
    private Button supportButton;
    private TextView noGoodsText;


    public VolunteerButtonView(Context context) {
        this(context, null);
    }

    public VolunteerButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        // Inflates into this view, so the lookups below find the bar's children.
        LayoutInflater.from(context).inflate(R.layout.volunteer_button_layout, this);

        collectLayout = (LinearLayout) findViewById(R.id.ll_collect_btn);
        collectImage = (ImageView) findViewById(R.id.collect_image);
        collectText = (TextView) findViewById(R.id.tv_collect_content);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share_btn);
        customerLayout = (LinearLayout) findViewById(R.id.ll_customer_btn);
        supportButton = (Button) findViewById(R.id.btn_support);
        noGoodsText = (TextView) findViewById(R.id.tv_no_goods);

        // Each of the four views uses this class as its listener, so all their clicks reach
        // onClick.
        collectLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        customerLayout.setOnClickListener(this);
        supportButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; each callback is guarded, so with no listener set
        // the click is dropped.
        switch (view.getId()) {
            case R.id.ll_collect_btn:
                break;
            case R.id.ll_share_btn:
                if (itemClickListener != null) {
                    itemClickListener.onShareClick();
                }
                break;
            case R.id.ll_customer_btn:
                if (itemClickListener != null) {
                    itemClickListener.onCustomerClick();
                }
                break;
            case R.id.btn_support:
                if (itemClickListener != null) {
                    itemClickListener.onSupportClick();
                }
                break;
        }
    }


    public void setCollectedStatus(boolean isCollect) {
        if (collectImage == null) {
            return;
        }
    }


    /**
     * 点击事件监听处理接口
     */
    public interface ButtonItemClickListener {
        /**
         * Called when the customer button area is clicked.
         */
        void onCustomerClick();

        /**
         * Called when the share button area is clicked.
         */
        void onShareClick();

        /**
         * Called when the support button is clicked.
         */
        void onSupportClick();
    }

    /**
     * Holds a single listener; a later setButtonItemClickListener call replaces it, and passing
     * null stops all callbacks.
     */
    private ButtonItemClickListener itemClickListener = null;

    public void setButtonItemClickListener(ButtonItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
