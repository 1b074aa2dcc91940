package com.edu.eduapp.widget.kdtablayout.widget;

import android.content.Context;
import android.view.View;

/**
 * One tab of a KDTabLayout. The layout tells each tab how selected it is while the pager moves.
 */
public abstract class KDTab extends View {

    public KDTab(Context context) {
        super(context);
    }

    /**
     * @param fraction 1 when the tab is the selected page, 0 when it is not, and in between while
     *                 the pager scrolls towards or away from it
     */
    public abstract void onScrolling(float fraction);
}
