/*
 * Shows one tab per ViewPager page in a horizontally scrolling strip and keeps the two in step.
 * setViewPager hooks onPageSelected to recolor the tabs, and notifyDataSetChanged rebuilds every
 * tab from the adapter. A tab click first reports to the optional listener, then switches the
 * pager. notifyDataSetChanged reads the pager field, so setViewPager must run before any direct
 * call to it.
 */
package com.sytevel.lib_commom.widget.page;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytevel.lib_commom.R;

/**
 * ViewPager 标题栏: 每页一个标题(取自适配器的 getPageTitle), 点击切页, 选中页标红
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Holds only the tab TextViews, one per page in adapter order, so a child's index equals its
     * page position.
     */
    private LinearLayout tabsContainer;
    private ViewPager pager;
    private OnPagerTitleItemClickListener titleItemClickListener;

    public interface OnPagerTitleItemClickListener {
        void onItemClick(int position);

        void onItemReselected(int position);
    }

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the strip's width so the equal-weight tabs spread across it
        // instead of shrinking to their text.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPagerTitleItemClickListener(OnPagerTitleItemClickListener listener) {
        this.titleItemClickListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch each time, so a changed page count or title shows only
        // after this call.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager with no adapter yields zero tabs rather than a failure.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // Padding is in raw pixels, not dp.
            tab.setPadding(24, 0, 24, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (titleItemClickListener != null) {
                        // Checked before setCurrentItem, so tapping the current page reports a
                        // reselect, and the listener sees the pager still on its old page.
                        if (pager.getCurrentItem() == position) {
                            titleItemClickListener.onItemReselected(position);
                        } else {
                            titleItemClickListener.onItemClick(position);
                        }
                    }
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Highlights the page already showing, since onPageSelected fires only for later changes.
        updateSelection(pager.getCurrentItem());
    }

    private void updateSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // The cast holds because only notifyDataSetChanged adds children, and it adds only
            // TextViews.
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            // A position with no matching tab leaves every tab in the unselected color.
            tab.setTextColor(getResources().getColor(i == position ? R.color.theme : R.color.title_black_color));
        }
    }
}
