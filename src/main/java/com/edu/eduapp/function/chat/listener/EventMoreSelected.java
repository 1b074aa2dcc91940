/*
 * An immutable event carrying a target user id and two flags. All three are fixed in the
 * constructor and only read through getters, so a posted instance cannot change while subscribers
 * handle it.
 */
package com.edu.eduapp.function.chat.listener;

/**
 * 多选消息后的操作事件：toUserId 为转发目标，或 MoreSelectedCollection / MoreSelectedEmail /
 * MoreSelectedDelete 标记
 */
public class EventMoreSelected {

    private final String toUserId;
    private final boolean isSingleOrMerge;
    private final boolean isGroupMsg;

    public EventMoreSelected(String toUserId, boolean isSingleOrMerge, boolean isGroupMsg) {
        this.toUserId = toUserId;
        this.isSingleOrMerge = isSingleOrMerge;
        this.isGroupMsg = isGroupMsg;
    }

    public String getToUserId() {
        return toUserId;
    }

    public boolean isSingleOrMerge() {
        return isSingleOrMerge;
    }

    public boolean isGroupMsg() {
        return isGroupMsg;
    }
}
