/*
 * Carries the long id of the item to refresh, fixed once constructed.
 */
package com.edu.eduapp.event;

/**
 * 动态有变化，刷新该条动态
 */
public class RefreshDyEvent {

    private final long dyId;

    public RefreshDyEvent(long dyId) {
        this.dyId = dyId;
    }

    public long getDyId() {
        return dyId;
    }
}
