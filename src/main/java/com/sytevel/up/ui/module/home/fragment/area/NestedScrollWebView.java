/*
 * A WebView that takes part in nested scrolling as a child. Each vertical drag is first offered to
 * a nested-scrolling parent, and the part that is left is reported back to it. Only moves where
 * the parent neither consumed anything nor shifted the view reach the WebView's own touch
 * handling. onTouchEvent runs the protocol, and every NestedScrollingChild method forwards to one
 * NestedScrollingChildHelper, so each constructor calls initNestedScrolling before anything else.
 * Two values carry over between events: the last touch Y and the accumulated window shift
 * nestedYOffset, both of which are set again on ACTION_DOWN.
 */
package com.sytevel.up.ui.module.home.fragment.area;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    public static final String TAG=NestedScrollWebView.class.getSimpleName();

    private int lastMotionY;//按下的y坐标
    private NestedScrollingChildHelper childHelper;//NestedScrollingChild接口的辅助类
    /**
     * Output arrays reused on every move and handed to the helper; index 1 holds the vertical
     * value that each dispatch call writes.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    /**
     * Total vertical distance the view has been shifted in the window since ACTION_DOWN; it is
     * added back to each incoming event so coordinates stay steady while the view itself moves.
     */
    private int nestedYOffset;

    public NestedScrollWebView(Context context) {
        super(context);
        initNestedScrolling();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNestedScrolling();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNestedScrolling();
    }


    private void initNestedScrolling() {
        childHelper = new NestedScrollingChildHelper(this);
        // Enabling goes through the helper, so childHelper has to be assigned on the line above or
        // this call would throw.
        setNestedScrollingEnabled(true);
    }


    // NestedScrollingChild implementation
    ////////////////////////////////////////////////////////////////

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        // A copy that is shifted by the parent's share and passed to the WebView on moves, while
        // the original event's Y drives the delta math.
        final MotionEvent extraEvent = MotionEvent.obtain(event);

        final int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN) {
            nestedYOffset = 0;
        }

        // eventY is read before the offset is applied, so the delta uses the raw position while
        // super receives the adjusted one.
        final int eventY = (int) event.getY();
        event.offsetLocation(0, nestedYOffset);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = eventY;
                // start NestedScroll
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // A second finger also ends the nested scroll, so multi-touch gestures fall back to
            // plain WebView handling.
            case MotionEvent.ACTION_POINTER_DOWN:
                // end NestedScroll
                stopNestedScroll();
                result = super.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved up: going from 500 to 480 gives dy = 20, a
                // scroll towards the content below.
                int dy = lastMotionY - eventY;

                // scrollOffset sits in the helper's consumed slot, so it receives what the parent
                // took; scrollConsumed sits in the window-offset slot and receives how far the
                // view moved on screen.
                if (dispatchNestedPreScroll(0, dy, scrollOffset, scrollConsumed)) {
                    dy -= scrollOffset[1];
                    extraEvent.offsetLocation(0, scrollConsumed[1]);
                    nestedYOffset += scrollConsumed[1];
                }

                int oldY = getScrollY();
                lastMotionY = eventY - scrollConsumed[1];
                // The local scroll is clamped at the top: with oldY 10 and dy -30, newScrollY
                // becomes 0 and dy becomes -20, the part this view cannot use.
                int newScrollY = Math.max(0, oldY + dy);
                dy -= newScrollY - oldY;

                // Passes newScrollY - dy as consumed and the leftover dy as unconsumed, which
                // gives 20 and -20 in the example above; scrollConsumed again receives the window
                // shift.
                if (dispatchNestedScroll(0, newScrollY - dy, 0, dy, scrollConsumed)) {
                    lastMotionY -= scrollConsumed[1];
                    extraEvent.offsetLocation(0, scrollConsumed[1]);
                    nestedYOffset += scrollConsumed[1];
                }

                // Only when the parent neither consumed nor moved the view does the WebView get
                // the event and scroll itself; otherwise the move belongs to the parent.
                if (scrollOffset[1] == 0 && scrollConsumed[1] == 0) {//没有滑动的数值，进行事件的传递。
                    result = super.onTouchEvent(extraEvent);
                    extraEvent.recycle();
                }
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int
            dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[]
            offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

}
