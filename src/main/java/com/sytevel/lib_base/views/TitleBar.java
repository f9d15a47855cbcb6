/*
 * Builds a title bar by inflating a layout that holds a back button and a title, adding it to this
 * RelativeLayout, and sending back taps to a listener that the host sets. The constructor
 * registers this view as the back button's click handler, and onClick forwards to
 * OnBackClickListener. setTitleText changes the title from either a string or a string resource
 * id.
 */
package com.sytevel.lib_base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytevel.lib_base.R;

public class TitleBar extends RelativeLayout implements View.OnClickListener{

    private Context context;

    private View rootView;
    private TextView titleView;

    private LinearLayout backButton;

    private OnBackClickListener clickListener;



    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Inflated without a parent, so the layout root's own params are dropped; the next line
        // sets match-parent width and wrap-content height instead.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.title_bar, null);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.addView(rootView);

        backButton = rootView.findViewById(R.id.top_bar_back);
        titleView = rootView.findViewById(R.id.top_bar_title);
        backButton.setOnClickListener(this);
    }

    public void setTitleText(String text){
        titleView.setText(text);
    }

    /**
     * The int is read as a string resource id, not as a number to display.
     */
    public void setTitleText(int text){
        titleView.setText(text);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_bar_back) {
            // A listener must be set through setTitleBarClickListener before the back button is
            // tapped, since it is called here without a null check.
            clickListener.onBackClick();

        }
    }

    public void setTitleBarClickListener(OnBackClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface OnBackClickListener{
        void onBackClick();
    }



}
