// Stand-in for daimajia's SimpleSwipeListener (built on the old support library): an empty listener to override.
package com.daimajia.swipe;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {
    @Override
    public void onStartOpen(SwipeLayout layout) {
    }
}
