/*
 * A row whose first child is the content and whose other children form a menu laid out just beyond
 * the view's edge, revealed by scrolling the whole group horizontally. onMeasure sums the menu
 * widths into menuWidth, and onLayout places the menu right of the content, or left when leftSwipe
 * is false. Touch handling takes over a mostly horizontal drag past the touch slop and scrolls
 * within the menu range. On release the Scroller animates the menu fully open if more than half
 * shows, otherwise closed; computeScroll drives that animation.
 */
package com.lc.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单：第一个子View为内容，其余子View为滑出的菜单
 */
public class SwipeMenuView extends ViewGroup {
    /**
     * When true, touching the content while the menu is open closes the menu and consumes the
     * gesture.
     */
    private boolean ios = true;
    /**
     * True puts the menu on the right, opened with positive scrollX; false mirrors it to the left
     * with negative scrollX.
     */
    private boolean leftSwipe = true;
    /**
     * Total width of the visible menu children, recomputed on each measure; it bounds scrolling
     * and sets the half-open threshold.
     */
    private int menuWidth;
    /**
     * downX and downY hold the gesture start for the drag test; lastX holds the previous event's x
     * for per-move scroll deltas.
     */
    private float downX, downY, lastX;
    private boolean dragging;
    private final int touchSlop;
    private final Scroller scroller;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public SwipeMenuView setIos(boolean ios) {
        this.ios = ios;
        return this;
    }

    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                // An unspecified width lets each menu child take its natural width.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
                menuWidth += child.getMeasuredWidth();
            }
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The group is only as wide as the content child; the menu lies outside these bounds and
        // shows only when scrolled into view.
        int width = getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // Once the group height is known, each menu child is measured again at exactly its width
        // and the full row height, so they all match the content's height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = getMeasuredWidth();
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                child.layout(0, 0, child.getMeasuredWidth(), getMeasuredHeight());
            } else if (leftSwipe) {
                // Menus stack rightward from the content's right edge. E.g. content 1080 wide with
                // menus 200 and 150 gives 1080..1280 and 1280..1430, so menuWidth is 350 and the
                // menu is fully open at scrollX 350.
                child.layout(right, 0, right + child.getMeasuredWidth(), getMeasuredHeight());
                right += child.getMeasuredWidth();
            } else {
                // Mirrored: menu children stack leftward from x 0 into negative coordinates.
                child.layout(left - child.getMeasuredWidth(), 0, left, getMeasuredHeight());
                left -= child.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A non-zero scrollX means the menu is at least partly open; isOnContent checks
                // that the touch lands on the content rather than the menu.
                if (ios && getScrollX() != 0 && isOnContent(ev)) {
                    smoothClose();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A drag starts only when horizontal travel exceeds both the touch slop and the
                // vertical travel; other moves stay with the children.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Keeps a scrolling parent, such as a list, from taking the gesture once the
                    // swipe has begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Moving left makes lastX - x positive and raises scrollX, and clamp keeps it
                    // in range; e.g. scrollX 100, lastX 500 and x 460 give 140.
                    scrollTo(clamp(getScrollX() + (int) (lastX - ev.getX())), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // More than half shown snaps open, otherwise closed; e.g. with menuWidth 350,
                    // scrollX 200 opens and 170 closes.
                    if (Math.abs(getScrollX()) > menuWidth / 2) {
                        smoothScroll(leftSwipe ? menuWidth : -menuWidth);
                    } else {
                        smoothClose();
                    }
                }
                dragging = false;
                break;
        }
        // Updated after every event so each move scrolls by the distance since the previous one.
        lastX = ev.getX();
        return true;
    }

    private boolean isOnContent(MotionEvent ev) {
        // Adding the scroll offset turns the touch into content coordinates, where the content
        // spans 0 to the measured width.
        float x = ev.getX() + getScrollX();
        return x >= 0 && x <= getMeasuredWidth();
    }

    private int clamp(int x) {
        // Left swipe keeps x in 0..menuWidth and right swipe in -menuWidth..0; e.g. with menuWidth
        // 350, 400 becomes 350 and -20 becomes 0.
        return leftSwipe ? Math.max(0, Math.min(menuWidth, x)) : Math.min(0, Math.max(-menuWidth, x));
    }

    private void smoothClose() {
        smoothScroll(0);
    }

    private void smoothScroll(int x) {
        // Animates from the current scroll to x over 250 ms; invalidate makes the next draw call
        // computeScroll.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame scrolls to its current x and asks for another frame,
        // until computeScrollOffset returns false.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }
}
