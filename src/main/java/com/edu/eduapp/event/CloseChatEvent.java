/*
 * Holds one final int saying which chat kind to close, set once in the constructor.
 */
package com.edu.eduapp.event;

/**
 * 关闭聊天页面：0 单聊，1 群聊
 */
public class CloseChatEvent {

    private final int closeWho;

    public CloseChatEvent(int closeWho) {
        this.closeWho = closeWho;
    }

    public int getCloseWho() {
        return closeWho;
    }
}
