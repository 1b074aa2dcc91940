/*
 * Immutable event holding only a status code, set by the constructor and read through getStatus.
 */
package com.edu.eduapp.function.home.vmsg.room;

/**
 * 群管理变更事件：status 1 表示成员列表需要刷新
 */
public class RoomManageEvent {

    private final int status;

    public RoomManageEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
