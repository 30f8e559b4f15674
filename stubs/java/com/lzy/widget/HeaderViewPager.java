// Stand-in for the HeaderViewPager library (not served): a vertical layout whose first child (the header) scrolls
// away before the current tab's list scrolls; the children after it stay, the last one filling the height.
package com.lzy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class HeaderViewPager extends LinearLayout {

    private HeaderScrollHelper.ScrollableContainer container;
    private final int touchSlop;
    private float downY;
    private float lastY;

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer scrollableContainer) {
        container = scrollableContainer;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        if (count < 2) {
            return;
        }
        int fixed = 0;
        for (int i = 1; i < count - 1; i++) {
            fixed += getChildAt(i).getMeasuredHeight();
        }
        View last = getChildAt(count - 1);
        int height = Math.max(0, getMeasuredHeight() - fixed);
        last.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        scrollTo(0, Math.min(getScrollY(), maxScroll()));
    }

    private int maxScroll() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getMeasuredHeight();
    }

    private boolean listAtTop() {
        View list = container == null ? null : container.getScrollableView();
        return list == null || !list.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > touchSlop) {
            boolean up = ev.getY() < downY;
            return up ? getScrollY() < maxScroll() : getScrollY() > 0 && listAtTop();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a finger move scrolls the header, and lifting the finger leaves it where it is;
        // this stub has no fling, unlike the library, which keeps scrolling after a fast swipe.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int y = getScrollY() + (int) (lastY - ev.getY());
            scrollTo(0, Math.max(0, Math.min(y, maxScroll())));
        }
        lastY = ev.getY();
        return true;
    }
}
