package com.edu.eduapp.widget.kdtablayout.widget;

import android.graphics.Canvas;

import com.edu.eduapp.widget.kdtablayout.KDTabLayout;

/**
 * Marker drawn over the tab strip under the selected tab.
 */
public abstract class KDTabIndicator {
    /**
     * Layout the indicator draws for; subclasses use it to redraw.
     */
    protected final KDTabLayout tabLayout;

    public KDTabIndicator(KDTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /**
     * Draws the marker on its way from one tab to the next, in the strip's coordinates.
     *
     * @param fraction how far the pager has moved from {@code from} towards {@code to}, 0 to 1
     */
    public abstract void draw(Canvas canvas, KDTab from, KDTab to, float fraction);
}
