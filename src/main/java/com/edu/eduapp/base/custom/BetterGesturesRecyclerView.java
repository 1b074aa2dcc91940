/*
 * Remembers where the tracked pointer went down, then decides on the first moves whether this list
 * should take the gesture. A move is intercepted only past the touch slop, and, if the list
 * scrolls one way only, only when the move goes more along that axis than across it. Once the list
 * is dragging, the default handling takes over.
 */
package com.edu.eduapp.base.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView nested in a list that scrolls the other way: it takes over a gesture only when
 * the movement goes mostly along its own scroll direction, so a slightly slanted drag still
 * scrolls the parent.
 */
public class BetterGesturesRecyclerView extends RecyclerView {

    /**
     * Id of the pointer whose start point is stored. It is -1 until the first down event.
     */
    private int pointerId = -1;
    private float initialX;
    private float initialY;
    /**
     * Distance in px a finger must move before it counts as a drag.
     */
    private final int touchSlop;

    public BetterGesturesRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public BetterGesturesRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterGesturesRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        LayoutManager manager = getLayoutManager();
        if (manager == null) return super.onInterceptTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pointerId = e.getPointerId(0);
                initialX = e.getX();
                initialY = e.getY();
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_POINTER_DOWN:
                // A newly pressed finger becomes the tracked one, and the start point moves to
                // where it went down.
                int index = e.getActionIndex();
                pointerId = e.getPointerId(index);
                initialX = e.getX(index);
                initialY = e.getY(index);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE:
                int moveIndex = e.findPointerIndex(pointerId);
                // If the tracked pointer is no longer in the event, for example after it was
                // lifted, the move is not intercepted.
                if (moveIndex < 0) return false;
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    float dx = e.getX(moveIndex) - initialX;
                    float dy = e.getY(moveIndex) - initialY;
                    // Example: in a horizontal-only list with slop 8, dx 20 and dy 15 intercept,
                    // while dx 10 and dy 30 leave the gesture to the parent. If the list scrolls
                    // both ways, only the slop is checked.
                    boolean horizontal = manager.canScrollHorizontally() && Math.abs(dx) > touchSlop
                            && (manager.canScrollVertically() || Math.abs(dx) > Math.abs(dy));
                    boolean vertical = manager.canScrollVertically() && Math.abs(dy) > touchSlop
                            && (manager.canScrollHorizontally() || Math.abs(dy) > Math.abs(dx));
                    // Even when the direction fits, RecyclerView's own logic still makes the final
                    // decision.
                    return (horizontal || vertical) && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);
            default:
                return super.onInterceptTouchEvent(e);
        }
    }
}
