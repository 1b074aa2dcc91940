// Stand-in for daimajia's SwipeLayout (built on the old support library): a FrameLayout that shows or hides its drag view.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final boolean[] swipesEnabled = {true, true, true, true};
    private ShowMode showMode = ShowMode.PullOut;
    private DragEdge dragEdge = DragEdge.Right;
    private View dragView;
    private boolean opened;

    public enum DragEdge {Left, Top, Right, Bottom}

    public enum ShowMode {LayDown, PullOut}

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);
    }

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void addDrag(DragEdge edge, View child) {
        dragEdge = edge;
        dragView = child;
        child.setVisibility(opened ? VISIBLE : INVISIBLE);
    }

    /**
     * Opening only makes the drag view visible and brings it to the front, and no touch dragging
     * or slide animation takes place. showMode and the swipe-enabled flags are stored but never
     * read here. daimajia's SwipeLayout slides its views with ViewDragHelper according to them.
     */
    public void open() {
        if (dragView == null) {
            return;
        }
        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
            l.onStartOpen(this);
        }
        opened = true;
        dragView.setVisibility(VISIBLE);
        dragView.bringToFront();
    }

    public void close() {
        opened = false;
        if (dragView != null) {
            dragView.setVisibility(INVISIBLE);
        }
    }

    public boolean isLeftSwipeEnabled() {
        return swipesEnabled[0];
    }

    public void setLeftSwipeEnabled(boolean enabled) {
        swipesEnabled[0] = enabled;
    }

    public boolean isTopSwipeEnabled() {
        return swipesEnabled[1];
    }

    public void setTopSwipeEnabled(boolean enabled) {
        swipesEnabled[1] = enabled;
    }

    public boolean isRightSwipeEnabled() {
        return swipesEnabled[2];
    }

    public void setRightSwipeEnabled(boolean enabled) {
        swipesEnabled[2] = enabled;
    }

    public boolean isBottomSwipeEnabled() {
        return swipesEnabled[3];
    }

    public void setBottomSwipeEnabled(boolean enabled) {
        swipesEnabled[3] = enabled;
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
    }
}
