/*
 * A LinearLayoutManager whose vertical and horizontal scrolling can each be switched off.
 * RecyclerView consults canScrollVertically and canScrollHorizontally, so returning false there
 * blocks scrolling in that direction. Both flags start true, so it behaves as a plain manager
 * until a setter is called.
 */
package com.edu.eduapp.xmpp.common;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoScrollManager extends LinearLayoutManager {
    private boolean isVerticalScrollEnable = true;
    private boolean isHorizontalScrollEnable = true;

    public NoScrollManager(Context context) {
        super(context);
    }

    public void setVerticalScrollEnable(boolean isVerticalScrollEnable) {
        this.isVerticalScrollEnable = isVerticalScrollEnable;
    }

    public void setHorizontalScrollEnable(boolean isHorizontalScrollEnable) {
        this.isHorizontalScrollEnable = isHorizontalScrollEnable;
    }

    @Override
    public boolean canScrollVertically() {
        return isVerticalScrollEnable;
    }

    @Override
    public boolean canScrollHorizontally() {
        return isHorizontalScrollEnable;
    }
}
