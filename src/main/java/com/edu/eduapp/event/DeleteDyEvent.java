/*
 * Carries the long id of the deleted item, fixed at construction.
 */
package com.edu.eduapp.event;

/**
 * 动态已删除
 */
public class DeleteDyEvent {

    private final long dyId;

    public DeleteDyEvent(long dyId) {
        this.dyId = dyId;
    }

    public long getDyId() {
        return dyId;
    }
}
