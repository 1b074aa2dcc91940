package com.edu.eduapp.function.home.alumni.tab;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns raw AppBarLayout offsets into three states and calls onStateChanged only when the state
 * actually changes, so subclasses see each transition once.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        //展开,折叠,中间状态
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts as IDLE, so the first offset of 0 or full collapse reports a change, but a first
     * offset in between does not.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int i) {
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(layout, i,State.EXPANDED);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= layout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(layout, i, State.COLLAPSED);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(layout, i, State.IDLE);
            }
            mCurrentState = State.IDLE;
        }
    }

    /**
     * Callback for when the {@link State} has changed.
     *
     * @param appBarLayout The {@link AppBarLayout}.
     * @param verticalOffset The vertical offset of the {@link AppBarLayout}.
     * @param state The new {@link State} of the {@link AppBarLayout}.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout,int verticalOffset, State state);

}
