/*
 * Turns a fling on a MyPagerGridLayoutManager list into a target page, then uses the manager's
 * page math for how far the list must still move. Other layout managers get no snap view, no
 * target and a zero distance.
 */
package com.edu.eduapp.widget.pagescroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Makes a MyPagerGridLayoutManager list come to rest on a page edge: a fling faster than the
 * threshold (px per second) turns one page, anything slower returns to the page most in view.
 */
public class PagerGridSnapHelper extends SnapHelper {
    private int flingThreshold = 1000;

    public void setFlingThreshold(int flingThreshold) {
        this.flingThreshold = flingThreshold;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager instanceof MyPagerGridLayoutManager) {
            MyPagerGridLayoutManager manager = (MyPagerGridLayoutManager) layoutManager;
            // Distance to the start of the target view's page, negative when that page lies to the
            // left.
            out[0] = manager.distanceToPage(manager.pageOf(manager.getPosition(targetView)));
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof MyPagerGridLayoutManager) || layoutManager.getChildCount() == 0) {
            return null;
        }
        MyPagerGridLayoutManager manager = (MyPagerGridLayoutManager) layoutManager;
        int page = manager.nearestPage();
        View best = null;
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            if (manager.pageOf(manager.getPosition(child)) == page) {
                // First child on the nearest page; failing that, the last child visited.
                return child;
            }
            best = child;
        }
        return best;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof MyPagerGridLayoutManager) || layoutManager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        MyPagerGridLayoutManager manager = (MyPagerGridLayoutManager) layoutManager;
        int current = manager.nearestPage();
        int count = manager.getItemCount();
        int page = current;
        if (Math.abs(velocityX) >= flingThreshold) {
            // start is the page whose start lies at or before the offset: width 1000 with offset
            // 1600 gives nearest 2 but start 1, so a rightward fling lands on 2 and a leftward one
            // on 1.
            int start = manager.distanceToPage(current) > 0 ? current - 1 : current;
            page = velocityX > 0 ? start + 1 : start;
        }
        int lastPage = manager.pageOf(count - 1);
        page = Math.max(0, Math.min(lastPage, page));
        // Returns the first position on the chosen page.
        for (int position = 0; position < count; position++) {
            if (manager.pageOf(position) == page) {
                return position;
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
