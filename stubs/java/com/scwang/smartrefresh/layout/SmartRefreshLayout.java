// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves:
// a pull-to-refresh / pull-up-to-load-more container around one content view (its first child).
// Pulling the content down past the header height starts a refresh, pulling it up past the footer
// height at the end of the content starts a load-more; finishRefresh / finishLoadMore end the state.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Draws its own header and footer as plain TextViews with fixed texts and one fixed height for
 * both, and has no setter for a custom header or footer such as the library's setRefreshHeader and
 * setRefreshFooter.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean enableOverScrollDrag = true;
    private boolean enableScrollContentWhenLoaded = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean noMoreData;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private TextView header;
    private TextView footer;
    private View content;
    private final int headerHeight;
    private final int touchSlop;
    private int state = STATE_NONE;
    private int spinner;
    private float downY;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildCount() > 0 ? getChildAt(0) : null;
        header = edge(Gravity.TOP, "下拉刷新");
        footer = edge(Gravity.BOTTOM, "上拉加载更多");
        if (content != null) {
            content.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Auto load-more: the content was scrolled to its end by the user's own scrolling.
                    if (enableAutoLoadMore && canLoadMore() && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
        moveSpinner(0);
    }

    private TextView edge(int gravity, String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, gravity));
        return view;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && state == STATE_NONE && content != null
                && (enableLoadMoreWhenContentNotFull || content.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || state == STATE_REFRESHING || state == STATE_LOADING) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = STATE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (beginDrag(ev)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Starts pulling once the finger has moved past the touch slop at an end of the content. */
    private boolean beginDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (dy > touchSlop && !content.canScrollVertically(-1) && (enableRefresh || enableOverScrollDrag)) {
            state = STATE_PULL_DOWN;
        } else if (dy < -touchSlop && !content.canScrollVertically(1) && (canLoadMore() || enableOverScrollDrag)) {
            state = STATE_PULL_UP;
        } else {
            return false;
        }
        downY = ev.getY();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || state == STATE_REFRESHING || state == STATE_LOADING) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch: this layout follows it itself.
                downY = ev.getY();
                state = STATE_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_NONE && !beginDrag(ev)) {
                    return true;
                }
                // Half of the finger's travel, the content resists the pull.
                int offset = (int) ((ev.getY() - downY) / 2);
                if (state == STATE_PULL_DOWN) {
                    moveSpinner(Math.max(0, offset));
                    header.setText(spinner >= headerHeight && enableRefresh ? "释放立即刷新" : "下拉刷新");
                } else {
                    moveSpinner(Math.min(0, offset));
                    if (!noMoreData) {
                        footer.setText(-spinner >= headerHeight && enableLoadMore ? "释放立即加载" : "上拉加载更多");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_PULL_DOWN && enableRefresh && spinner >= headerHeight) {
                    startRefresh();
                } else if (state == STATE_PULL_UP && -spinner >= headerHeight) {
                    state = STATE_NONE;
                    if (canLoadMore()) {
                        startLoadMore();
                    } else {
                        animateSpinner(0);
                    }
                } else if (state != STATE_NONE) {
                    state = STATE_NONE;
                    animateSpinner(0);
                }
                return true;
        }
        return true;
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        noMoreData = false;
        header.setText("正在刷新...");
        footer.setText("上拉加载更多");
        animateSpinner(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        footer.setText("正在加载...");
        animateSpinner(-headerHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void moveSpinner(int value) {
        spinner = value;
        if (content != null) {
            content.setTranslationY(value);
        }
        if (header != null) {
            header.setTranslationY(value - headerHeight);
            footer.setTranslationY(value + headerHeight);
        }
    }

    private void animateSpinner(int to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        if (footer != null) {
            footer.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        }
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        this.enableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        this.enableOverScrollDrag = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        this.enableScrollContentWhenLoaded = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        this.enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    /**
     * Ends the refresh and starts the return animation at once, while the library's no-argument
     * finishRefresh and finishLoadMore keep the header or footer shown until a short minimum time
     * since the start has passed.
     */
    public SmartRefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            header.setText("下拉刷新");
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            if (!noMoreData) {
                footer.setText(success ? "上拉加载更多" : "加载失败");
            }
            animateSpinner(0);
            if (success && enableScrollContentWhenLoaded && content != null) {
                // Brings the first of the newly loaded rows into view where the footer stood.
                content.scrollBy(0, headerHeight);
            }
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        if (footer != null) {
            footer.setText("没有更多数据了");
        }
        return finishLoadMore(true);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
