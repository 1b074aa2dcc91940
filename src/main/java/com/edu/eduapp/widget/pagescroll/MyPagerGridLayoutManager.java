/*
 * Positions RecyclerView items in pages of rows by columns laid side by side, and scrolls across
 * them with a single horizontal offset. Every layout or scroll detaches all children and re-adds
 * only the items whose computed rectangle overlaps the visible page width, shifted left by that
 * offset. Page count and nearest page reach the listener only when they change: after layouts,
 * when scrolling goes idle, and during scrolls if changeSelectInScrolling is set.
 * PagerGridSnapHelper reads pageOf, distanceToPage and nearestPage to choose where a fling ends.
 */
package com.edu.eduapp.widget.pagescroll;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns placed side by side; the list scrolls sideways
 * through the pages (PagerGridSnapHelper makes it stop on page edges). With span on, each item
 * takes a whole page, as the single loading item does. The PageListener hears the page count and
 * the page in view.
 */
public class MyPagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    private final int rows;
    private final int columns;
    private final int orientation;
    private boolean span;
    private boolean changeSelectInScrolling;
    /**
     * Scroll position in px from the start of page 0, kept between 0 and maxOffset.
     */
    private int offsetX;
    /**
     * -1 means nothing reported yet, so the next notifyPages reports both values.
     */
    private int pageCount = -1;
    private int pageIndex = -1;
    private PageListener pageListener;
    private final Rect itemRect = new Rect();

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    /**
     * @param orientation only HORIZONTAL paging is laid out
     */
    public MyPagerGridLayoutManager(int rows, int columns, int orientation) {
        // At least 1, so perPage and the divisions by it never meet 0.
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.orientation = orientation;
    }

    public void setSpan(boolean span) {
        if (this.span != span) {
            this.span = span;
            // Page widths and counts change with span, so scrolling restarts at the first page.
            offsetX = 0;
            requestLayout();
        }
    }

    public void setChangeSelectInScrolling(boolean changeSelectInScrolling) {
        this.changeSelectInScrolling = changeSelectInScrolling;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
        pageCount = -1;
        pageIndex = -1;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    private int perPage() {
        return span ? 1 : rows * columns;
    }

    int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pages() {
        // Rounded-up division: 10 items at 2 x 4 make 2 pages; no items make 0, which maxOffset
        // clamps to an offset of 0.
        return (getItemCount() + perPage() - 1) / perPage();
    }

    private int maxOffset() {
        return Math.max(0, (pages() - 1) * pageWidth());
    }

    /** Page of the item at the given adapter position. */
    int pageOf(int position) {
        return position / perPage();
    }

    /** Distance in px from the current scroll to the start of the given page. */
    int distanceToPage(int page) {
        return page * pageWidth() - offsetX;
    }

    /** The page most in view. */
    int nearestPage() {
        int width = pageWidth();
        // Rounds to the nearer page start: width 1000 with offset 1400 gives page 1, with 1600
        // page 2; 0 while the list has no width.
        return width <= 0 ? 0 : Math.round(offsetX / (float) width);
    }

    private void rectOf(int position) {
        int page = position / perPage();
        int index = position % perPage();
        int cols = span ? 1 : columns;
        int itemWidth = pageWidth() / cols;
        // a single page shares its height among the rows its items fill (the holder sizes the list by them)
        int filledRows = Math.max(1, Math.min(rows, (getItemCount() + columns - 1) / columns));
        int itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (span ? 1 : filledRows);
        // itemRect is in content coordinates: page width 1000, 4 columns and 8 per page put
        // position 9 on page 1 at index 1, 250 px wide and 1250 px after the left padding.
        int left = getPaddingLeft() + page * pageWidth() + (index % cols) * itemWidth;
        int top = getPaddingTop() + (index / cols) * itemHeight;
        itemRect.set(left, top, left + itemWidth, top + itemHeight);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            notifyPages();
            return;
        }
        // Clamped again because fewer items or a narrower list can lower the maximum.
        offsetX = Math.min(offsetX, maxOffset());
        fill(recycler);
        notifyPages();
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int left = offsetX + getPaddingLeft();
        int right = left + pageWidth();
        for (int i = 0; i < getItemCount(); i++) {
            rectOf(i);
            // Items wholly outside the visible page width are skipped and get no view.
            if (itemRect.right <= left || itemRect.left >= right) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            child.measure(View.MeasureSpec.makeMeasureSpec(itemRect.width(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemRect.height(), View.MeasureSpec.EXACTLY));
            // Subtracting offsetX turns content coordinates into screen coordinates.
            layoutDecorated(child, itemRect.left - offsetX, itemRect.top, itemRect.right - offsetX, itemRect.bottom);
        }
        // The scrap list is copied first because recycling a scrapped view takes it out of that
        // list; what remains there is no longer in view.
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Offset 900, maximum 1000 and dx 300 give target 1000 and a return of 100, telling
        // RecyclerView the edge was reached.
        int target = Math.max(0, Math.min(maxOffset(), offsetX + dx));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler);
        if (changeSelectInScrolling) {
            notifyPages();
        }
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            notifyPages();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps to the start of the position's page; requestLayout lets onLayoutChildren fill it.
        offsetX = Math.min(maxOffset(), pageOf(position) * pageWidth());
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // +1 when the target page lies to the right, -1 to the left, 0 when already at its start.
        return new PointF(Integer.signum(distanceToPage(pageOf(targetPosition))), 0);
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return pages() * pageWidth();
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }

    private void notifyPages() {
        if (pageListener == null) {
            return;
        }
        int count = pages();
        if (count != pageCount) {
            pageCount = count;
            pageListener.onPageSizeChanged(count);
        }
        // Clamped to the last page, and 0 when there are none.
        int page = Math.min(nearestPage(), Math.max(0, count - 1));
        if (page != pageIndex) {
            pageIndex = page;
            pageListener.onPageSelect(page);
        }
    }
}
