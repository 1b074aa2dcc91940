package com.edu.eduapp.widget.kdtablayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.edu.eduapp.widget.kdtablayout.widget.KDTab;
import com.edu.eduapp.widget.kdtablayout.widget.KDTabIndicator;

/**
 * Tab strip for a ViewPager. Tabs and indicator come from a KDTabAdapter; once setViewPager is
 * called the selection and the indicator follow the pager as it scrolls, and the selected tab is
 * scrolled into view. Tapping a tab is up to the tab's own click listener (the adapters move the
 * pager there).
 * <p>
 * Tab modes: {@link #TAB_MODE_SCROLL} keeps every tab at its own width from the left edge;
 * {@link #TAB_MODE_SPREAD} (the default) shares the width equally when the tabs fit. Either way
 * the strip scrolls when the tabs are wider than the layout.
 */
public class KDTabLayout extends HorizontalScrollView {
    public static final int TAB_MODE_SCROLL = 0;
    public static final int TAB_MODE_SPREAD = 1;

    /**
     * Single child of the scroll view; it holds the tabs and draws the indicator.
     */
    private final TabStrip strip;
    private KDTabAdapter contentAdapter;
    private KDTabIndicator indicator;
    private int tabMode = TAB_MODE_SPREAD;
    private ViewPager viewPager;
    /**
     * Selected tab and how far the pager has moved towards the next one (0 to 1, always 0 on the
     * last tab); together they are the indicator's place.
     */
    private int position;
    private float offset;
    private ValueAnimator animator;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Pager movement takes over from a running smoothScrollToItem animation, so the two
            // never fight over the selection.
            cancelAnimation();
            select(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            scrollToTab(position, true);
        }
    };

    public KDTabLayout(Context context) {
        this(context, null);
    }

    public KDTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // HorizontalScrollView measures the strip a second time at exactly its own width only when
        // the tabs are narrower than it; spread mode relies on that measure.
        setFillViewport(true);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public int getTabMode() {
        return tabMode;
    }

    public void setTabMode(int tabMode) {
        this.tabMode = tabMode;
        strip.requestLayout();
    }

    public KDTabAdapter getContentAdapter() {
        return contentAdapter;
    }

    public void setContentAdapter(KDTabAdapter contentAdapter) {
        this.contentAdapter = contentAdapter;
        init();
    }

    /**
     * Builds the tabs and the indicator again from the adapter, keeping the selected position.
     */
    public void init() {
        cancelAnimation();
        strip.removeAllViews();
        indicator = null;
        if (contentAdapter == null) {
            return;
        }
        int count = contentAdapter.getTabCount();
        for (int i = 0; i < count; i++) {
            strip.addView(contentAdapter.createTab(i),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // position survives a rebuild; with fewer tabs it is pulled back to the last one, or 0
        // when there are none.
        indicator = contentAdapter.createIndicator();
        if (position >= count) {
            position = Math.max(0, count - 1);
        }
        select(position, 0);
    }

    public void setViewPager(@NonNull ViewPager viewPager) {
        // Detach from the old pager so it stops driving this layout.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        // Matches the pager's current page at once instead of waiting for its first scroll.
        scrollToItem(viewPager.getCurrentItem());
    }

    public KDTab getTab(int position) {
        return (KDTab) strip.getChildAt(position);
    }

    public int getTabCount() {
        return strip.getChildCount();
    }

    /**
     * Selects the tab at once, without moving the pager.
     */
    public void scrollToItem(int position) {
        cancelAnimation();
        select(position, 0);
        scrollToTab(position, false);
    }

    /**
     * Moves the selection and the indicator to the tab with an animation, without moving the
     * pager.
     */
    public void smoothScrollToItem(int position) {
        cancelAnimation();
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        // Starts from where the indicator is now, even mid-scroll. From position 1 with offset 0.4
        // to tab 3, the value runs 1.4 to 3; at 2.7 it selects tab 2 with offset 0.7.
        final float from = this.position + offset;
        animator = ValueAnimator.ofFloat(from, position);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int index = (int) Math.floor(value);
            select(index, value - index);
        });
        animator.start();
        scrollToTab(position, true);
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Out-of-range positions are clamped to the tabs. Each tab gets a fraction: the current tab 1
     * - offset, the next one offset, the rest 0. For position 2 and offset 0.3, tab 2 gets 0.7 and
     * tab 3 gets 0.3.
     */
    private void select(int position, float offset) {
        int count = getTabCount();
        if (count == 0) {
            return;
        }
        this.position = Math.max(0, Math.min(count - 1, position));
        this.offset = this.position == count - 1 ? 0 : offset;
        for (int i = 0; i < count; i++) {
            float fraction = 0;
            if (i == this.position) {
                fraction = 1 - this.offset;
            } else if (i == this.position + 1) {
                fraction = this.offset;
            }
            getTab(i).onScrolling(fraction);
        }
        // The indicator is drawn by the strip, so it must redraw even when no tab changed.
        strip.invalidate();
    }

    private void scrollToTab(int position, boolean smooth) {
        View tab = strip.getChildAt(position);
        if (tab == null) {
            return;
        }
        // A tab that hasn't been laid out yet has no width or left; try again after the next
        // layout pass.
        if (tab.getWidth() == 0) {
            post(() -> scrollToTab(position, smooth));
            return;
        }
        // Centres the tab in the layout; scrollTo and smoothScrollTo clamp to the scroll range, so
        // a value past either end stops at the edge.
        int x = tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2;
        if (smooth) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
    }

    /**
     * Row of tabs; it shares its width out in spread mode and draws the indicator on top.
     */
    private class TabStrip extends LinearLayout {

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int count = getChildCount();
            // Only an exact width can be shared out; in scroll mode or with no tabs each tab keeps
            // its own width.
            if (tabMode != TAB_MODE_SPREAD || count == 0
                    || MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                return;
            }
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int total = 0;
            for (int i = 0; i < count; i++) {
                total += getChildAt(i).getMeasuredWidth();
            }
            // Tabs that already fill or overflow keep their own widths and the strip scrolls.
            if (total >= width) {
                return;
            }
            // Integer division drops the remainder: 1000 px over 3 tabs gives 333 each, leaving 1
            // px unused at the right.
            int each = width / count;
            int childHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(each, MeasureSpec.EXACTLY), childHeight);
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // Drawn after the children so the indicator lies over the tabs. On the last tab from
            // and to are the same tab.
            super.dispatchDraw(canvas);
            if (indicator != null && getChildCount() > 0) {
                KDTab from = getTab(position);
                KDTab to = position + 1 < getChildCount() ? getTab(position + 1) : from;
                indicator.draw(canvas, from, to, offset);
            }
        }
    }
}
